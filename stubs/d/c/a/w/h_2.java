// Stand-in for Volley's JsonArrayRequest under its shrunk name.
package d.c.a.w;

import com.android.volley.toolbox.JsonArrayRequest;

import d.c.a.p;

import org.json.JSONArray;

public class h_2 extends JsonArrayRequest {
    public h_2(String url, p.b_2<JSONArray> listener, p.a_2 errorListener) {
        super(url, listener::a, p.errors(errorListener));
    }
}
