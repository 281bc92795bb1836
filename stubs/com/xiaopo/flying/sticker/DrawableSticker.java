// Stand-in for com.xiaopo.flying.sticker.DrawableSticker: a sticker showing a drawable, with a tag.
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public class DrawableSticker extends Sticker {
    private final Drawable drawable;
    final String tag;

    public DrawableSticker(Drawable drawable, String tag) {
        this.drawable = drawable;
        this.tag = tag;
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    @Override
    public int getHeight() {
        int h = drawable.getIntrinsicHeight();
        // This stub falls back to 100, while the library returns the drawable's intrinsic height
        // as it is.
        return h > 0 ? h : 100;
    }

    @Override
    int width() {
        int w = drawable.getIntrinsicWidth();
        return w > 0 ? w : 100;
    }

    @Override
    void drawContent(Canvas canvas) {
        drawable.setBounds(0, 0, width(), getHeight());
        drawable.draw(canvas);
    }
}
