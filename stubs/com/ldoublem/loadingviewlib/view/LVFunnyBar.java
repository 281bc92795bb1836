// Stand-in for com.ldoublem.loadingviewlib.view.LVFunnyBar: a loading animation of bars rising and
// falling in turn, in the view colour; startAnim starts it, hiding or detaching the view stops it.
package com.ldoublem.loadingviewlib.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class LVFunnyBar extends View {
    private static final int BARS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float phase;

    public LVFunnyBar(Context context) {
        this(context, null);
    }

    public LVFunnyBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF3F51B5);
    }

    public void setViewColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    /** Starts the animation. */
    public void startAnim() {
        stop();
        animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(a -> {
            phase = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    /**
     * This is private here, while the library's loading views also offer a public stopAnim.
     */
    private void stop() {
        if (animator != null) animator.cancel();
        animator = null;
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility != VISIBLE) stop();
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float slot = (float) getWidth() / BARS, h = getHeight();
        for (int n = 0; n < BARS; n++) {
            double wave = Math.sin(2 * Math.PI * (phase - (float) n / BARS));
            float barH = h * (0.3f + 0.35f * (float) (wave + 1));
            canvas.drawRect(n * slot + slot * 0.2f, (h - barH) / 2, (n + 1) * slot - slot * 0.2f, (h + barH) / 2, paint);
        }
    }
}
