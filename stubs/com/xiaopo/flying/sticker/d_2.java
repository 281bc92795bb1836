// Stand-in for the sticker library's shrunk `d_2`: the same drawable-with-tag sticker as DrawableSticker.
package com.xiaopo.flying.sticker;

import android.graphics.drawable.Drawable;

public class d_2 extends DrawableSticker {
    public d_2(Drawable drawable, String tag) {
        super(drawable, tag);
    }
}
