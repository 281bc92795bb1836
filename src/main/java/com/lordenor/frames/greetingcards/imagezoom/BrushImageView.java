/*
 * Draws its cursor over the normal image on each onDraw, using four public fields that callers set
 * directly. Nothing here redraws when they change, so new values show at the next draw.
 */
package com.lordenor.frames.greetingcards.imagezoom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The eraser's brush cursor over the image: a ring of the given radius where the stroke lands,
 * offset pixels above the finger at (centerX, centerY), and a dot at the finger joined to it.
 */
public class BrushImageView extends ImageView {

    public float offset;
    public float centerX;
    public float centerY;
    public float radius;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fingerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BrushImageView(Context context) {
        this(context, null);
    }

    public BrushImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(3);
        ringPaint.setColor(Color.RED);
        fingerPaint.setColor(Color.RED);
        fingerPaint.setStrokeWidth(2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The image is drawn first so the cursor lies on top of it.
        super.onDraw(canvas);
        float strokeY = centerY - offset;
        canvas.drawCircle(centerX, strokeY, radius, ringPaint);
        // Example: centerY 500, offset 100 and radius 30 put the ring's centre at y 400. The line
        // then runs from the ring's bottom at 430 down to the finger at 500.
        canvas.drawLine(centerX, strokeY + radius, centerX, centerY, fingerPaint);
        canvas.drawCircle(centerX, centerY, 8, fingerPaint);
    }
}
