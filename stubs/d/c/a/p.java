// Stand-in for Volley's Response under its shrunk name: b_2 = answer listener, a_2 = error listener.
package d.c.a;

import com.android.volley.Response;

public class p extends Response {
    public interface b_2<T> {
        void a(T response);
    }

    public interface a_2 {
        void a(u error);
    }

    /** The readable listener that hands errors on to a shrunk-name error listener. */
    public static Response.ErrorListener errors(a_2 listener) {
        return error -> listener.a(error instanceof u ? (u) error : new u(error));
    }
}
