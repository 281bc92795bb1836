// Stand-in for Volley's Response: the answer and error listener types.
package com.android.volley;

/**
 * Not generic, unlike Volley's Response<T>.
 */
public class Response {
    public interface Listener<T> {
        void onResponse(T response);
    }

    public interface ErrorListener {
        void onErrorResponse(VolleyError error);
    }
}
