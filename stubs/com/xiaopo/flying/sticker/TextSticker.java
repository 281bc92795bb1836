// Stand-in for com.xiaopo.flying.sticker.TextSticker: text laid out with colour, alignment, typeface,
// underline and an optional rounded background.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

public class TextSticker extends Sticker {
    /** Background switch as the editor's checkbox last set it. */
    public boolean backgroundChecked;
    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int pad;
    private String text = "";
    private Layout.Alignment align = Layout.Alignment.ALIGN_CENTER;
    private StaticLayout layout;
    private int w = 1, h = 1;
    private int bgColor = Color.WHITE, bgRadius, bgAlpha = 255;
    private boolean bgOn;

    public TextSticker(Context context) {
        float sp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1, context.getResources().getDisplayMetrics());
        paint.setTextSize(32 * sp);
        paint.setColor(Color.BLACK);
        pad = (int) (8 * sp);
        resizeText();
    }

    public void setText(CharSequence text) {
        this.text = text == null ? "" : text.toString();
    }

    public String getText() {
        return text;
    }

    public void setTextColor(int color) {
        paint.setColor(color);
    }

    public void setTextAlign(Layout.Alignment alignment) {
        align = alignment;
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
    }

    public void removeUnderline() {
        paint.setUnderlineText(false);
    }

    public void addUnderline() {
        paint.setUnderlineText(true);
    }

    /** Background behind the text: colour, corner radius, alpha, and whether it is drawn. */
    public void setBackground(int color, int radius, int alpha, boolean on) {
        bgColor = color;
        bgRadius = radius;
        bgAlpha = alpha;
        bgOn = on;
    }

    public int getBackgroundColor() {
        return bgColor;
    }

    public int getBackgroundRadius() {
        return bgRadius;
    }

    public int getBackgroundAlpha() {
        return bgAlpha;
    }

    /** Lays the text out again after a change, keeping the sticker's centre where it was. */
    public void resizeText() {
        // The stub grows the sticker to fit the text, while the library's resizeText shrinks the
        // text size to fit the sticker's fixed bounds.
        PointF before = placed ? centre() : null;
        float widest = 1;
        for (String line : text.split("\n", -1)) widest = Math.max(widest, paint.measureText(line));
        int tw = (int) Math.ceil(widest);
        layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, tw).setAlignment(align).build();
        w = tw + 2 * pad;
        h = layout.getHeight() + 2 * pad;
        if (before != null) {
            PointF after = centre();
            matrix.postTranslate(before.x - after.x, before.y - after.y);
        }
    }

    /**
     * This stub always returns null, unlike the library's TextSticker, which returns the drawable
     * its text is drawn on.
     */
    @Override
    public Drawable getDrawable() {
        return null;
    }

    @Override
    public int getHeight() {
        return h;
    }

    @Override
    int width() {
        return w;
    }

    @Override
    void drawContent(Canvas canvas) {
        if (bgOn) {
            bgPaint.setColor(bgColor);
            bgPaint.setAlpha(bgAlpha);
            canvas.drawRoundRect(0, 0, w, h, bgRadius, bgRadius, bgPaint);
        }
        canvas.translate(pad, pad);
        layout.draw(canvas);
    }
}
