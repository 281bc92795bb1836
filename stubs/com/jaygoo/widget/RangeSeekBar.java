// Stand-in for com.jaygoo.widget.RangeSeekBar (single-thumb mode, range 0..100): dragging the thumb
// changes the value, shown above the thumb in the indicator format, and reports it to the listener.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.text.DecimalFormat;

public class RangeSeekBar extends View {
    /**
     * The range is fixed at 0..100 in this stub, while the library's bar takes its range from
     * attributes or from setRange.
     */
    private final float min = 0, max = 100;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dp;
    private float value;
    private OnRangeChangedListener listener;
    private DecimalFormat format = new DecimalFormat("0.0");

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        dp = context.getResources().getDisplayMetrics().density;
        paint.setTextSize(12 * dp);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setIndicatorTextDecimalFormat(String pattern) {
        format = new DecimalFormat(pattern);
        invalidate();
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    /** Corner radius of the track. */
    public float getProgressRadius() {
        return 2 * dp;
    }

    private float thumbRadius() {
        return 10 * dp;
    }

    private float trackLeft() {
        return getPaddingLeft() + thumbRadius();
    }

    private float trackWidth() {
        return Math.max(1, getWidth() - getPaddingRight() - thumbRadius() - trackLeft());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (48 * dp), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() * 0.6f, r = getProgressRadius();
        float x = trackLeft() + trackWidth() * (value - min) / (max - min);
        paint.setColor(Color.LTGRAY);
        canvas.drawRoundRect(trackLeft(), cy - r, trackLeft() + trackWidth(), cy + r, r, r, paint);
        paint.setColor(0xFF3F51B5);
        canvas.drawRoundRect(trackLeft(), cy - r, x, cy + r, r, r, paint);
        canvas.drawCircle(x, cy, thumbRadius(), paint);
        paint.setColor(Color.DKGRAY);
        canvas.drawText(format.format(value), x, cy - thumbRadius() - 4 * dp, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) listener.onStartTrackingTouch(this, true);
                track(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                track(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                track(event.getX());
                if (listener != null) listener.onStopTrackingTouch(this, true);
                return true;
        }
        return true;
    }

    private void track(float x) {
        float v = min + (x - trackLeft()) / trackWidth() * (max - min);
        v = Math.max(min, Math.min(max, v));
        if (v == value) return;
        value = v;
        invalidate();
        if (listener != null) listener.onRangeChanged(this, value, max, true);
    }
}
