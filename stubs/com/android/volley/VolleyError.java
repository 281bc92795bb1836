// Stand-in for Volley's VolleyError: a failed request (network, HTTP status or parse error).
package com.android.volley;

/**
 * It carries no networkResponse here.
 */
public class VolleyError extends Exception {
    public VolleyError(String message) {
        super(message);
    }

    public VolleyError(String message, Throwable cause) {
        super(message, cause);
    }
}
