// Stand-in for Volley's VolleyError under its shrunk name.
package d.c.a;

import com.android.volley.VolleyError;

public class u extends VolleyError {
    public u(VolleyError cause) {
        super(cause.getMessage(), cause);
    }
}
