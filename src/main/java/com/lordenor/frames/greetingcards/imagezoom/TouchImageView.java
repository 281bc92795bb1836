/*
 * Keeps one Matrix as the only record of zoom and pan. Every gesture post-multiplies it and hands
 * it to setImageMatrix, and setting a bitmap or resizing the view resets it to the fit. Touch
 * state lives in the last* fields between events, and pinching decides whether a move zooms or
 * pans.
 */
package com.lordenor.frames.greetingcards.imagezoom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * An image view that shows its image fitted and centred, zooms it with two fingers about their
 * midpoint and, when panning is on, drags it with one. getCurrentZoom and getTransForm give the
 * mapping from image pixels to view pixels: view = image * zoom + translation.
 */
public class TouchImageView extends ImageView {

    /**
     * Upper zoom limit as a multiple of fitScale, so the image can grow to five times its fitted
     * size.
     */
    private static final float MAX_ZOOM = 5f;

    private final Matrix matrix = new Matrix();
    /**
     * Scratch array reused by the getters so reading the matrix does not allocate.
     */
    private final float[] values = new float[9];
    private boolean panEnabled = true;
    private boolean pinching;
    /**
     * Lower zoom limit: a pinch never shrinks the image below its fitted size.
     */
    private float fitScale = 1f;
    private float lastX;
    private float lastY;
    private float lastSpacing;
    private float lastMidX;
    private float lastMidY;

    public TouchImageView(Context context) {
        super(context);
        // The MATRIX scale type is needed for setImageMatrix to take effect.
        setScaleType(ScaleType.MATRIX);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        // Refitting here discards any earlier zoom and pan.
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    /** Scales the image to fit the view and centres it. */
    private void fitImage() {
        Drawable drawable = getDrawable();
        // Before layout the view has zero size, so fitting waits; onSizeChanged calls it again
        // once the size is known.
        if (drawable == null || getWidth() == 0 || getHeight() == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        float dw = drawable.getIntrinsicWidth();
        float dh = drawable.getIntrinsicHeight();
        // Example: a 1000x800 view and a 500x500 image give min(2, 1.6) = 1.6. The image becomes
        // 800x800 and is shifted by (100, 0) to centre it.
        fitScale = Math.min(getWidth() / dw, getHeight() / dh);
        matrix.setScale(fitScale, fitScale);
        matrix.postTranslate((getWidth() - dw * fitScale) / 2f, (getHeight() - dh * fitScale) / 2f);
        setImageMatrix(matrix);
    }

    /** Turns one-finger dragging of the image on or off; two-finger zoom stays on. */
    public void setPan(boolean pan) {
        panEnabled = pan;
    }

    public float getCurrentZoom() {
        matrix.getValues(values);
        // MSCALE_X equals the zoom because the matrix only ever takes uniform scales and
        // translations, never a rotation.
        return values[Matrix.MSCALE_X];
    }

    public PointF getTransForm() {
        matrix.getValues(values);
        return new PointF(values[Matrix.MTRANS_X], values[Matrix.MTRANS_Y]);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pinching = false;
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() >= 2) {
                    pinching = true;
                    lastSpacing = spacing(event);
                    lastMidX = (event.getX(0) + event.getX(1)) / 2f;
                    lastMidY = (event.getY(0) + event.getY(1)) / 2f;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (pinching && event.getPointerCount() >= 2) {
                    float spacing = spacing(event);
                    float midX = (event.getX(0) + event.getX(1)) / 2f;
                    float midY = (event.getY(0) + event.getY(1)) / 2f;
                    // Coincident fingers give a zero spacing, which would divide by zero, so the
                    // scale step is skipped then.
                    if (lastSpacing > 0) {
                        float zoom = getCurrentZoom();
                        // Example: fitScale 1.6, zoom 2 and fingers spreading from 200 to 300 px
                        // give a target of 3, which is inside [1.6, 8], so the factor is 1.5. The
                        // factor is relative because postScale multiplies the current scale.
                        float target = Math.max(fitScale, Math.min(fitScale * MAX_ZOOM, zoom * spacing / lastSpacing));
                        float factor = target / zoom;
                        matrix.postScale(factor, factor, midX, midY);
                    }
                    // Moving the midpoint also pans, so two fingers can zoom and drag at once.
                    matrix.postTranslate(midX - lastMidX, midY - lastMidY);
                    lastSpacing = spacing;
                    lastMidX = midX;
                    lastMidY = midY;
                    setImageMatrix(matrix);
                } else if (!pinching && panEnabled) {
                    // Moves by the change since the last event, because lastX and lastY are
                    // updated on every move.
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                    setImageMatrix(matrix);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pinching = false;
                break;
        }
        // Consumes every event, so the view keeps receiving the rest of each gesture.
        return true;
    }

    /**
     * Only pointers 0 and 1 are measured; any extra fingers are ignored.
     */
    private static float spacing(MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }
}
