// Stand-in for Volley's RequestQueue under its shrunk name: a() = add.
package d.c.a;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

public class o extends RequestQueue {
    public <T> Request<T> a(Request<T> request) {
        return add(request);
    }
}
