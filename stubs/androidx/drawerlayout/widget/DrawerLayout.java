// Stands in for androidx.drawerlayout.widget.DrawerLayout: the content child fills the layout and a
// child with layout_gravity start/end is a drawer that slides in over it. A tap outside an open
// drawer closes it.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class DrawerLayout extends ViewGroup {
    public DrawerLayout(Context context) {
        this(context, null);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void openDrawer(int gravity) {
        View drawer = findDrawer(gravity);
        if (drawer == null) throw new IllegalArgumentException("No drawer view found with gravity " + gravity);
        // The drawer jumps open or closed at the next layout, with no slide animation and no
        // edge-swipe drag, unlike the library, which animates it through ViewDragHelper.
        setOpen(drawer, true);
    }

    public void closeDrawers() {
        for (int i = 0; i < getChildCount(); i++) if (isDrawer(getChildAt(i))) setOpen(getChildAt(i), false);
    }

    public boolean isDrawerOpen(int gravity) {
        View drawer = findDrawer(gravity);
        return drawer != null && ((LayoutParams) drawer.getLayoutParams()).open;
    }

    private void setOpen(View drawer, boolean open) {
        ((LayoutParams) drawer.getLayoutParams()).open = open;
        requestLayout();
        invalidate();
    }

    private int side(View child) {
        int g = Gravity.getAbsoluteGravity(((LayoutParams) child.getLayoutParams()).gravity, getLayoutDirection());
        return g & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    private boolean isDrawer(View child) {
        int side = side(child);
        return side == Gravity.LEFT || side == Gravity.RIGHT;
    }

    private View findDrawer(int gravity) {
        int wanted = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) if (isDrawer(getChildAt(i)) && side(getChildAt(i)) == wanted) return getChildAt(i);
        return null;
    }

    private View openDrawerView() {
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (isDrawer(c) && ((LayoutParams) c.getLayoutParams()).open) return c;
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Any measure spec is accepted here; outside edit mode the library throws
        // IllegalArgumentException unless both specs are EXACTLY.
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        int w = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), h = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int vertical = MeasureSpec.makeMeasureSpec(Math.max(0, height - lp.topMargin - lp.bottomMargin), MeasureSpec.EXACTLY);
            if (isDrawer(child)) {
                // Only the drawer's own margins are reserved; the library also keeps a minimum
                // margin of 64dp so part of the content stays visible beside the drawer.
                child.measure(getChildMeasureSpec(w, lp.leftMargin + lp.rightMargin, lp.width), vertical);
            } else {
                child.measure(MeasureSpec.makeMeasureSpec(Math.max(0, width - lp.leftMargin - lp.rightMargin), MeasureSpec.EXACTLY), vertical);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth(), top = lp.topMargin;
            int left;
            if (!isDrawer(child)) left = lp.leftMargin;
            else if (side(child) == Gravity.LEFT) left = lp.open ? 0 : -cw;
            else left = lp.open ? width - cw : width;
            child.layout(left, top, left + cw, top + child.getMeasuredHeight());
        }
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean more = super.drawChild(canvas, child, drawingTime);
        // The scrim is all or nothing while a drawer is open, whereas the library fades it in step
        // with the drawer's slide offset.
        if (!isDrawer(child) && openDrawerView() != null) canvas.drawColor(0x99000000);
        return more;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View open = openDrawerView();
        return open != null && ev.getActionMasked() == MotionEvent.ACTION_DOWN && !inside(open, ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View open = openDrawerView();
        if (open == null) return false;
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && !inside(open, ev)) closeDrawers();
        return true;
    }

    private static boolean inside(View v, MotionEvent ev) {
        return ev.getX() >= v.getLeft() && ev.getX() < v.getRight() && ev.getY() >= v.getTop() && ev.getY() < v.getBottom();
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    public static class LayoutParams extends MarginLayoutParams {
        public int gravity = Gravity.NO_GRAVITY;
        boolean open;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            TypedArray a = c.obtainStyledAttributes(attrs, new int[]{android.R.attr.layout_gravity});
            gravity = a.getInt(0, Gravity.NO_GRAVITY);
            a.recycle();
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
