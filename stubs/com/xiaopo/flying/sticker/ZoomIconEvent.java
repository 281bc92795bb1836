// Stand-in for com.xiaopo.flying.sticker.ZoomIconEvent: dragging the icon scales and rotates the selected sticker.
package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

public class ZoomIconEvent implements StickerIconEvent {
    public void onActionDown(StickerView view, MotionEvent event) {
    }

    public void onActionMove(StickerView view, MotionEvent event) {
        view.zoomAndRotateCurrent(event);
    }

    public void onActionUp(StickerView view, MotionEvent event) {
        view.zoomFinished();
    }
}
