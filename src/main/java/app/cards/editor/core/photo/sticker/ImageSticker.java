/*
 * Holds one decoded photo together with the scale, mirror flag, position and angle used to draw it
 * and to hit-test touches. draw and contains both work about the same centre, the top-left corner
 * plus half the scaled size, so what is drawn and what answers a touch stay in step. moveBy shifts
 * that corner while dragging.
 */
package app.cards.editor.core.photo.sticker;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

/**
 * A photo placed on the photo layer: the image at a uri, drawn at a scale, optionally mirrored,
 * with its top-left corner at (x, y) and turned about its centre by an angle in radians.
 */
public class ImageSticker {

    private final BitmapDrawable drawable;
    private double scale = 1;
    private boolean flipped;
    private float x;
    private float y;
    private float angle;

    /**
     * Decodes the image file the uri points at.
     */
    public ImageSticker(Uri uri, Resources resources) {
        // decodeFile reads uri.getPath() as a file path; if the file cannot be decoded it returns
        // null, and getWidth and getHeight then throw because the drawable has no bitmap.
        Bitmap bitmap = BitmapFactory.decodeFile(uri.getPath());
        drawable = new BitmapDrawable(resources, bitmap);
        drawable.setFilterBitmap(true);
    }

    public void setScale(double scale) {
        this.scale = scale;
    }

    public void setFlipped(boolean flipped) {
        this.flipped = flipped;
    }

    /**
     * Puts the sticker's top-left corner at (x, y) and turns it by angle radians about its centre.
     */
    public void place(Context context, float x, float y, float angle) {
        this.x = x;
        this.y = y;
        this.angle = angle;
    }

    /** Width as drawn, after scaling. */
    public int getWidth() {
        // The scaled size is truncated, so a 101 px wide bitmap at scale 0.5 is 50 px wide.
        return (int) (drawable.getBitmap().getWidth() * scale);
    }

    /** Height as drawn, after scaling. */
    public int getHeight() {
        return (int) (drawable.getBitmap().getHeight() * scale);
    }

    public void moveBy(float dx, float dy) {
        x += dx;
        y += dy;
    }

    public void draw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        // save and restore keep the translate, rotate and mirror from carrying over to the next
        // sticker drawn on the same canvas.
        canvas.save();
        canvas.translate(x + w / 2f, y + h / 2f);
        canvas.rotate((float) Math.toDegrees(angle));
        if (flipped) {
            canvas.scale(-1, 1);
        }
        // Bounds run from -w/2 to w - w/2 so odd sizes still cover exactly w pixels: w = 51 gives
        // -25 to 26.
        drawable.setBounds(-w / 2, -h / 2, w - w / 2, h - h / 2);
        drawable.draw(canvas);
        canvas.restore();
    }

    /**
     * Whether the point falls on the sticker: the point is turned back by the sticker's angle
     * about its centre and tested against the unturned box.
     */
    public boolean contains(float px, float py) {
        int w = getWidth();
        int h = getHeight();
        float cx = x + w / 2f;
        float cy = y + h / 2f;
        double cos = Math.cos(-angle);
        double sin = Math.sin(-angle);
        double dx = px - cx;
        double dy = py - cy;
        // Example: a 100 by 40 sticker at (0, 0) turned by π/2 has centre (50, 20); the point (50,
        // 60) gives dx 0 and dy 40, so localX = 40 and localY = 0, which is inside since 40 <= 50
        // and 0 <= 20.
        double localX = dx * cos - dy * sin;
        double localY = dx * sin + dy * cos;
        return Math.abs(localX) <= w / 2f && Math.abs(localY) <= h / 2f;
    }
}
