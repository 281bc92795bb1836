// Stand-in for com.xiaopo.flying.sticker.StickerView: draws its stickers over its children; touch selects
// the topmost sticker, drags it, pinch-scales/rotates it; corner icons delete, flip, zoom; events go to the listener.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class StickerView extends FrameLayout {
    public interface OnStickerOperationListener {
        void onStickerAdded(Sticker sticker);

        void onStickerDragFinished(Sticker sticker);

        void onStickerFlipped(Sticker sticker);

        void onStickerZoomFinished(Sticker sticker);

        void onStickerDeleted(Sticker sticker);

        /** A touch outside every sticker. */
        void onStickerTouchOutside();

        void onStickerDoubleTapped(Sticker sticker);

        void onStickerClicked(Sticker sticker);

        void onStickerTouchedDown(Sticker sticker);
    }

    private static final int NONE = 0, DRAG = 1, ICON = 2, PINCH = 3;
    private final List<Sticker> stickers = new ArrayList<>();
    private final List<BitmapStickerIcon> icons = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix downMatrix = new Matrix();
    private final float iconRadius;
    private final int touchSlop;
    private OnStickerOperationListener listener;
    private Sticker current, lastClicked;
    private BitmapStickerIcon currentIcon;
    private boolean locked, showIcons = true;
    private int mode = NONE;
    private float downX, downY, downDist, downAngle;
    private long lastClickTime;
    private PointF mid = new PointF();

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        float dp = context.getResources().getDisplayMetrics().density;
        iconRadius = 12 * dp;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(2 * dp);
        borderPaint.setShadowLayer(dp, 0, 0, Color.BLACK);
        iconPaint.setColor(0xFF607D8B);
        BitmapStickerIcon delete = new BitmapStickerIcon(context.getDrawable(android.R.drawable.ic_menu_close_clear_cancel), 0);
        delete.setIconEvent(new DeleteIconEvent());
        BitmapStickerIcon flip = new BitmapStickerIcon(context.getDrawable(android.R.drawable.ic_menu_rotate), 1);
        flip.setIconEvent(new FlipHorizontallyEvent());
        BitmapStickerIcon zoom = new BitmapStickerIcon(context.getDrawable(android.R.drawable.ic_menu_zoom), 3);
        zoom.setIconEvent(new ZoomIconEvent());
        icons.add(delete);
        icons.add(flip);
        icons.add(zoom);
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.listener = listener;
    }

    /** Adds the sticker centred and fitted to the view and selects it (an already shown one is only selected). */
    public void addSticker(Sticker sticker) {
        if (!stickers.contains(sticker)) {
            stickers.add(sticker);
            sticker.host = this;
            if (getWidth() > 0) place(sticker);
            if (listener != null) listener.onStickerAdded(sticker);
        }
        current = sticker;
        invalidate();
    }

    /** Here only a redraw after the sticker was changed, in whichever sticker view shows it. */
    public void replace(Sticker sticker) {
        // The library's replace does more than redraw: it puts the given sticker in the place of
        // the selected one in its list and selects it.
        if (sticker != null && sticker.host != null && sticker.host != this) sticker.host.invalidate();
        invalidate();
    }

    /** Locks (true) or unlocks the view: a locked view ignores touches and draws no border or icons. */
    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    public void setShowIcons(boolean show) {
        showIcons = show;
        invalidate();
    }

    /** The icons stay as they are; the stickers are redrawn. */
    public void configDefaultIcons() {
        invalidate();
    }

    private void place(Sticker s) {
        float vw = getWidth(), vh = getHeight(), sw = s.width(), sh = s.getHeight();
        float scale = Math.min(vw / sw, vh / sh) / 2;
        if (s instanceof TextSticker) scale = Math.min(scale, 1);
        s.matrix.setTranslate((vw - sw) / 2, (vh - sh) / 2);
        s.matrix.postScale(scale, scale, vw / 2, vh / 2);
        s.placed = true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        for (Sticker s : stickers) if (!s.placed && w > 0) place(s);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker s : stickers) s.draw(canvas);
        if (current == null || locked || !stickers.contains(current)) return;
        float[] c = current.corners();
        canvas.drawLine(c[0], c[1], c[2], c[3], borderPaint);
        canvas.drawLine(c[2], c[3], c[6], c[7], borderPaint);
        canvas.drawLine(c[6], c[7], c[4], c[5], borderPaint);
        canvas.drawLine(c[4], c[5], c[0], c[1], borderPaint);
        if (!showIcons) return;
        for (BitmapStickerIcon icon : icons) {
            icon.x = c[icon.gravity * 2];
            icon.y = c[icon.gravity * 2 + 1];
            icon.draw(canvas, iconPaint, iconRadius);
        }
    }

    private BitmapStickerIcon iconAt(float x, float y) {
        if (current == null || !showIcons) return null;
        float[] c = current.corners();
        for (BitmapStickerIcon icon : icons) {
            icon.x = c[icon.gravity * 2];
            icon.y = c[icon.gravity * 2 + 1];
            if (icon.hit(x, y, iconRadius)) return icon;
        }
        return null;
    }

    private Sticker stickerAt(float x, float y) {
        for (int n = stickers.size() - 1; n >= 0; n--) if (stickers.get(n).contains(x, y)) return stickers.get(n);
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !locked && ev.getActionMasked() == MotionEvent.ACTION_DOWN
                && (iconAt(ev.getX(), ev.getY()) != null || stickerAt(ev.getX(), ev.getY()) != null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (locked) return false;
        float x = ev.getX(), y = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                currentIcon = iconAt(x, y);
                if (currentIcon != null) {
                    mode = ICON;
                    downMatrix.set(current.matrix);
                    mid = current.centre();
                    downDist = distance(mid.x, mid.y, x, y);
                    downAngle = angle(mid.x, mid.y, x, y);
                    currentIcon.event.onActionDown(this, ev);
                    return true;
                }
                Sticker hit = stickerAt(x, y);
                current = hit;
                invalidate();
                if (hit == null) {
                    mode = NONE;
                    if (listener != null) listener.onStickerTouchOutside();
                    return false;
                }
                mode = DRAG;
                downMatrix.set(hit.matrix);
                if (listener != null) listener.onStickerTouchedDown(hit);
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (current != null && ev.getPointerCount() == 2) {
                    mode = PINCH;
                    downMatrix.set(current.matrix);
                    mid = new PointF((ev.getX(0) + ev.getX(1)) / 2, (ev.getY(0) + ev.getY(1)) / 2);
                    downDist = distance(ev.getX(0), ev.getY(0), ev.getX(1), ev.getY(1));
                    downAngle = angle(ev.getX(0), ev.getY(0), ev.getX(1), ev.getY(1));
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG && current != null) {
                    current.matrix.set(downMatrix);
                    current.matrix.postTranslate(x - downX, y - downY);
                } else if (mode == ICON) {
                    currentIcon.event.onActionMove(this, ev);
                } else if (mode == PINCH && current != null && ev.getPointerCount() >= 2 && downDist > 0) {
                    float scale = distance(ev.getX(0), ev.getY(0), ev.getX(1), ev.getY(1)) / downDist;
                    current.matrix.set(downMatrix);
                    current.matrix.postScale(scale, scale, mid.x, mid.y);
                    current.matrix.postRotate(angle(ev.getX(0), ev.getY(0), ev.getX(1), ev.getY(1)) - downAngle, mid.x, mid.y);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                if (mode == PINCH && current != null && listener != null) listener.onStickerZoomFinished(current);
                mode = NONE;
                return true;
            case MotionEvent.ACTION_UP:
                if (mode == ICON) {
                    lastClicked = null;
                    currentIcon.event.onActionUp(this, ev);
                } else if (mode == DRAG && current != null && listener != null) {
                    if (Math.abs(x - downX) < touchSlop && Math.abs(y - downY) < touchSlop) {
                        long now = ev.getEventTime();
                        boolean twice = current == lastClicked && now - lastClickTime < ViewConfiguration.getDoubleTapTimeout();
                        lastClicked = current;
                        lastClickTime = now;
                        listener.onStickerClicked(current);
                        if (twice) listener.onStickerDoubleTapped(current);
                    } else {
                        lastClicked = null;
                        listener.onStickerDragFinished(current);
                    }
                }
                mode = NONE;
                currentIcon = null;
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                mode = NONE;
                return true;
        }
        return true;
    }

    void zoomAndRotateCurrent(MotionEvent ev) {
        if (current == null || downDist == 0) return;
        float scale = distance(mid.x, mid.y, ev.getX(), ev.getY()) / downDist;
        current.matrix.set(downMatrix);
        current.matrix.postScale(scale, scale, mid.x, mid.y);
        current.matrix.postRotate(angle(mid.x, mid.y, ev.getX(), ev.getY()) - downAngle, mid.x, mid.y);
        invalidate();
    }

    void zoomFinished() {
        if (current != null && listener != null) listener.onStickerZoomFinished(current);
    }

    void flipCurrent() {
        if (current == null) return;
        current.flipped = !current.flipped;
        invalidate();
        if (listener != null) listener.onStickerFlipped(current);
    }

    void removeCurrent() {
        Sticker s = current;
        if (s == null) return;
        stickers.remove(s);
        s.host = null;
        current = null;
        invalidate();
        if (listener != null) listener.onStickerDeleted(s);
    }

    private static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    private static float angle(float x1, float y1, float x2, float y2) {
        return (float) Math.toDegrees(Math.atan2(y2 - y1, x2 - x1));
    }
}
