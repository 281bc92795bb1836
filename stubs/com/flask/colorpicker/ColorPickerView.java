// Stand-in for the colour-picker dialog's wheel view com.flask.colorpicker.ColorPickerView: rings of
// colour dots by hue (around) and saturation (outwards); a tap selects the nearest dot.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ColorPickerView extends View {
    /**
     * Only FLOWER exists, and the wheel is drawn the same way whatever the type; the real view
     * also offers CIRCLE.
     */
    public enum WHEEL_TYPE { FLOWER }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<float[]> dots = new ArrayList<>();
    private final int density;
    private float dotRadius;
    private int selected = Color.WHITE;
    private OnColorSelectedListener listener;

    public ColorPickerView(Context context, int density) {
        super(context);
        this.density = Math.max(2, density);
    }

    public void setListener(OnColorSelectedListener listener) {
        this.listener = listener;
    }

    public int getSelected() {
        return selected;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = getDefaultSize((int) (280 * getResources().getDisplayMetrics().density), widthMeasureSpec);
        setMeasuredDimension(w, w);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        dots.clear();
        float cx = w / 2f, cy = h / 2f, outer = Math.min(w, h) / 2f;
        int rings = density / 2;
        dotRadius = outer / (rings + 1) / 2.2f;
        dots.add(new float[]{cx, cy, Color.WHITE});
        for (int r = 1; r <= rings; r++) {
            float radius = outer * r / (rings + 1);
            int count = Math.max(6, density * r / 2);
            for (int n = 0; n < count; n++) {
                double a = 2 * Math.PI * n / count;
                int color = Color.HSVToColor(new float[]{(float) Math.toDegrees(a), (float) r / rings, 1});
                dots.add(new float[]{cx + radius * (float) Math.cos(a), cy + radius * (float) Math.sin(a), color});
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.DKGRAY);
        for (float[] d : dots) {
            paint.setColor((int) d[2]);
            boolean sel = (int) d[2] == selected;
            canvas.drawCircle(d[0], d[1], sel ? dotRadius * 1.3f : dotRadius, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float best = Float.MAX_VALUE;
            for (float[] d : dots) {
                float dist = (float) Math.hypot(d[0] - event.getX(), d[1] - event.getY());
                if (dist < best) {
                    best = dist;
                    selected = (int) d[2];
                }
            }
            invalidate();
            if (listener != null) listener.onColorSelected(selected);
        }
        return true;
    }
}
