// Stand-in for Volley's toolbox.Volley under its shrunk name: a() = newRequestQueue.
package d.c.a.w;

import android.content.Context;

import com.android.volley.toolbox.Volley;

import d.c.a.o;

public class l extends Volley {
    public static o a(Context context) {
        return new o();
    }
}
