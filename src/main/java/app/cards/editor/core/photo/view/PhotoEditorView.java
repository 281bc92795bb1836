/*
 * Holds the photo stickers in a list whose order is the drawing order and, reversed, the hit-test
 * order. A finger that lands on a sticker raises it to the end of the list and drags it by the
 * distance moved between events. The held sticker stays in touchedSticker until the finger lifts
 * or the gesture is cancelled.
 */
package app.cards.editor.core.photo.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.cards.editor.core.photo.sticker.ImageSticker;

/**
 * The photo layer: draws its photo stickers in the order added and lets a finger drag one. A
 * gesture that starts on a sticker is taken by this view and each of its events is reported to
 * the listener; a touch beside every sticker is left to the views beneath.
 */
public class PhotoEditorView extends View {

    public interface OnTouchPhotoViewListener {
        void onTouch(MotionEvent event);
    }

    private final List<ImageSticker> stickers = new ArrayList<>();
    /**
     * The sticker being dragged; null when no gesture that began on a sticker is in progress.
     */
    private ImageSticker touchedSticker;
    private OnTouchPhotoViewListener listener;
    /**
     * Position of the previous event in the gesture, so each move shifts the sticker by the change
     * since then.
     */
    private float lastX;
    private float lastY;

    public PhotoEditorView(Context context) {
        super(context);
    }

    public void addSticker(ImageSticker sticker) {
        stickers.add(sticker);
        invalidate();
    }

    public void setOnTouchPhotoView(OnTouchPhotoViewListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (ImageSticker sticker : stickers) {
            sticker.draw(canvas);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchedSticker = null;
                // The last added is drawn on top, so it is tested first.
                for (int i = stickers.size() - 1; i >= 0; i--) {
                    if (stickers.get(i).contains(event.getX(), event.getY())) {
                        // Moving it to the end of the list draws it above all others and makes it
                        // the first tested on the next touch.
                        touchedSticker = stickers.remove(i);
                        stickers.add(touchedSticker);
                        break;
                    }
                }
                if (touchedSticker == null) {
                    // Returning false on ACTION_DOWN makes Android send the rest of this gesture
                    // elsewhere, so views beneath receive it.
                    return false;
                }
                lastX = event.getX();
                lastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchedSticker == null) {
                    return false;
                }
                // Example: a down at (100, 100) then a move to (110, 95) shifts the sticker by
                // (10, -5).
                touchedSticker.moveBy(event.getX() - lastX, event.getY() - lastY);
                lastX = event.getX();
                lastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (touchedSticker == null) {
                    return false;
                }
                touchedSticker = null;
                break;
            default:
                // Other actions, such as a second finger going down, reach the listener only while
                // a sticker is held.
                if (touchedSticker == null) {
                    return false;
                }
        }
        if (listener != null) {
            listener.onTouch(event);
        }
        return true;
    }
}
