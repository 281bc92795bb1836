package d.i.a.a.f;

import app.adapters.ImageListAdapter;

import java.io.File;

/**
 * A saved image of the gallery: ImageListAdapter.ImageSelection under the name the gallery uses.
 */
public class b_2 extends ImageListAdapter.ImageSelection {

    public b_2(File file) {
        super(file);
    }
}
