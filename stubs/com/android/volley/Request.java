// Stand-in for Volley's Request: a GET of one URL whose body is parsed into T and delivered to its
// listeners.
package com.android.volley;

public abstract class Request<T> {
    private final String url;
    private final Response.Listener<T> listener;
    private final Response.ErrorListener errorListener;

    /**
     * There is no method argument, so every request is a GET, while Volley's Request takes the
     * HTTP method.
     */
    protected Request(String url, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        this.url = url;
        this.listener = listener;
        this.errorListener = errorListener;
    }

    public String getUrl() {
        return url;
    }

    /** Turns the response body into the answer; runs on the queue's background thread. */
    protected abstract T parse(String body) throws Exception;

    void deliverResponse(T response) {
        if (listener != null) listener.onResponse(response);
    }

    void deliverError(VolleyError error) {
        if (errorListener != null) errorListener.onErrorResponse(error);
    }
}
