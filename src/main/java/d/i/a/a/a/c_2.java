package d.i.a.a.a;

import android.content.Context;

import app.adapters.ImageListAdapter;

import java.util.List;

/**
 * The gallery's adapter: ImageListAdapter under the name the gallery uses.
 */
public class c_2 extends ImageListAdapter {

    public c_2(List<d.i.a.a.f.b_2> images, Context context) {
        super(images, context);
    }
}
