// Stand-in for com.github.naz013.colorslider.ColorSlider: a row of colour swatches; touching one
// selects it and reports its position and colour to the listener.
package com.github.naz013.colorslider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ColorSlider extends View {
    public interface OnColorSelectedListener {
        void onColorChanged(int position, int color);
    }

    private final int[] colors;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnColorSelectedListener listener;
    private int selected = -1;

    public ColorSlider(Context context) {
        this(context, null);
    }

    public ColorSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        colors = new int[14];
        colors[0] = Color.BLACK;
        colors[1] = Color.WHITE;
        for (int n = 0; n < 12; n++) colors[n + 2] = Color.HSVToColor(new float[]{n * 30, 1, 1});
    }

    public void setListener(OnColorSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (32 * getResources().getDisplayMetrics().density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = (float) getWidth() / colors.length;
        for (int n = 0; n < colors.length; n++) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(colors[n]);
            float inset = n == selected ? 0 : getHeight() * 0.15f;
            canvas.drawRect(n * w, inset, (n + 1) * w, getHeight() - inset, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN && getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            int n = (int) (event.getX() / getWidth() * colors.length);
            n = Math.max(0, Math.min(colors.length - 1, n));
            if (n != selected) {
                selected = n;
                invalidate();
                if (listener != null) listener.onColorChanged(n, colors[n]);
            }
        }
        return true;
    }
}
