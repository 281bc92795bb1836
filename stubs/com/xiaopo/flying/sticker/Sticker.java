// Stand-in for the sticker base of com.xiaopo.flying.sticker (sticker library): a drawable item
// with a placement matrix, alpha and horizontal flip, drawn and hit-tested by StickerView.
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public abstract class Sticker {
    final Matrix matrix = new Matrix();
    boolean flipped, placed;
    int alpha = 255;
    StickerView host;

    /** The drawable shown, or null when the sticker draws itself (text). */
    public abstract Drawable getDrawable();

    /** Height in the sticker's own (unscaled) units. */
    public abstract int getHeight();

    abstract int width();

    abstract void drawContent(Canvas canvas);

    /** Sets the opacity, 0..255. */
    public void setAlpha(int alpha) {
        this.alpha = Math.max(0, Math.min(255, alpha));
    }

    /** Tints the drawable with the colour and mode; returns this sticker. */
    public Sticker setColorFilter(int color, PorterDuff.Mode mode) {
        Drawable d = getDrawable();
        if (d != null) d.setColorFilter(color, mode);
        return this;
    }

    void draw(Canvas canvas) {
        int count = canvas.save();
        canvas.concat(matrix);
        if (flipped) canvas.scale(-1, 1, width() / 2f, getHeight() / 2f);
        if (alpha < 255) canvas.saveLayerAlpha(0, 0, width(), getHeight(), alpha);
        drawContent(canvas);
        canvas.restoreToCount(count);
    }

    /** Corners left-top, right-top, left-bottom, right-bottom in view coordinates (x,y pairs). */
    float[] corners() {
        float[] p = {0, 0, width(), 0, 0, getHeight(), width(), getHeight()};
        matrix.mapPoints(p);
        return p;
    }

    PointF centre() {
        float[] p = {width() / 2f, getHeight() / 2f};
        matrix.mapPoints(p);
        return new PointF(p[0], p[1]);
    }

    boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) return false;
        float[] p = {x, y};
        inverse.mapPoints(p);
        return p[0] >= 0 && p[1] >= 0 && p[0] <= width() && p[1] <= getHeight();
    }
}
