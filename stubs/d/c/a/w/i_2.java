// Stand-in for Volley's JsonObjectRequest under its shrunk name.
package d.c.a.w;

import com.android.volley.toolbox.JsonObjectRequest;

import d.c.a.p;

import org.json.JSONObject;

public class i_2 extends JsonObjectRequest {
    public i_2(String url, p.b_2<JSONObject> listener, p.a_2 errorListener) {
        super(url, listener::a, p.errors(errorListener));
    }
}
