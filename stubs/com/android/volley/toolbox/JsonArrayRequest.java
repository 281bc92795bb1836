// Stand-in for Volley's JsonArrayRequest: a GET whose body is a JSON array.
package com.android.volley.toolbox;

import com.android.volley.Request;
import com.android.volley.Response;

import org.json.JSONArray;

public class JsonArrayRequest extends Request<JSONArray> {
    /**
     * Volley also has a constructor taking a method and a body.
     */
    public JsonArrayRequest(String url, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        super(url, listener, errorListener);
    }

    @Override
    protected JSONArray parse(String body) throws Exception {
        return new JSONArray(body);
    }
}
