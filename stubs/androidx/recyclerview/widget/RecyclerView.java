// Stands in for androidx.recyclerview.widget.RecyclerView: makes and binds view holders for the
// adapter's items that fall in the viewport, lays them out in lines by its layout manager (a line is
// one item of a list or one row of a grid), reuses holders that leave the viewport, scrolls by
// drag/scrollBy/scrollToPosition, reports scrolling to its OnScrollListeners and hands touches to its
// item touch listeners.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class RecyclerView extends ViewGroup {
    public static final int HORIZONTAL = 0, VERTICAL = 1, NO_POSITION = -1;
    public static final int SCROLL_STATE_IDLE = 0, SCROLL_STATE_DRAGGING = 1, SCROLL_STATE_SETTLING = 2;

    public interface OnItemTouchListener {
        boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e);

        void onTouchEvent(RecyclerView recyclerView, MotionEvent e);

        void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept);
    }

    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = NO_POSITION, viewType, spanIndex, spanSize = 1;
        boolean stale;

        public ViewHolder(View itemView) {
            if (itemView == null) throw new IllegalArgumentException("itemView may not be null");
            this.itemView = itemView;
        }

    }

    /** Shrunk names: e = getItemCount, g = getItemViewType, j = notifyDataSetChanged,
     *  l = notifyItemInserted, n = notifyItemRangeInserted, o = notifyItemRemoved. */
    public abstract static class Adapter<VH extends ViewHolder> {
        final ArrayList<RecyclerView> views = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            for (RecyclerView rv : views) rv.itemsChanged();
        }

        /**
         * Treated as a full data change: every shown holder is rebound at the next layout, with
         * none of the library's item animations or position shifting of unchanged holders.
         */
        public final void notifyItemInserted(int position) {
            notifyDataSetChanged();
        }

        public final void notifyItemRangeInserted(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        public final void notifyItemRemoved(int position) {
            notifyDataSetChanged();
        }

    }

    /** Arranges items in lines of spanCount spans along its orientation. */
    public abstract static class LayoutManager {
        public static final int HORIZONTAL = RecyclerView.HORIZONTAL, VERTICAL = RecyclerView.VERTICAL;
        RecyclerView rv;
        int orientation = VERTICAL;

        int spanCount() {
            return 1;
        }

        int spanSize(int position) {
            return 1;
        }

        public boolean canScrollVertically() {
            return orientation == VERTICAL;
        }

        public boolean canScrollHorizontally() {
            return orientation == HORIZONTAL;
        }

        public int getItemCount() {
            return rv == null || rv.adapter == null ? 0 : rv.adapter.getItemCount();
        }

        public int getChildCount() {
            return rv == null ? 0 : rv.getChildCount();
        }

        /** First (or last) visible adapter position in each span, NO_POSITION where none. */
        int[] visibleEdges(int[] into, boolean first) {
            int spans = spanCount();
            int[] out = into != null && into.length >= spans ? into : new int[spans];
            java.util.Arrays.fill(out, NO_POSITION);
            if (rv == null) return out;
            for (ViewHolder h : rv.shown.values()) {
                for (int s = h.spanIndex; s < h.spanIndex + h.spanSize && s < spans; s++) {
                    if (out[s] == NO_POSITION || (first ? h.position < out[s] : h.position > out[s])) out[s] = h.position;
                }
            }
            return out;
        }

        int visibleEdge(boolean first) {
            int best = NO_POSITION;
            for (int p : visibleEdges(null, first)) {
                if (p != NO_POSITION && (best == NO_POSITION || (first ? p < best : p > best))) best = p;
            }
            return best;
        }
    }

    public static class LayoutParams extends MarginLayoutParams {
        ViewHolder holder;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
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

    private Adapter adapter;
    private LayoutManager layout;
    private final ArrayList<OnScrollListener> scrollListeners = new ArrayList<>();
    private final ArrayList<OnItemTouchListener> touchListeners = new ArrayList<>();
    private final HashMap<Integer, ArrayList<ViewHolder>> pool = new HashMap<>();
    final HashMap<Integer, ViewHolder> shown = new HashMap<>();
    private final HashMap<Integer, Boolean> fullSpanByType = new HashMap<>();
    private final HashMap<Integer, Integer> lineSizes = new HashMap<>();
    private final int touchSlop;

    // lines[i] is the first position of line i; lines[lineCount] is the item count.
    private int[] lines = {0};
    private int[] spanIndexes = {};
    private int anchorLine, anchorOffset, pendingPosition = NO_POSITION;
    private int shownFirst = NO_POSITION, shownLast = NO_POSITION;
    private int scrollState = SCROLL_STATE_IDLE;
    private int filling;

    private OnItemTouchListener touchTarget;
    private boolean downIntercepted, dragging;
    private float lastX, lastY;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    // ---- setup
    public void setAdapter(Adapter newAdapter) {
        if (adapter != null) adapter.views.remove(this);
        clearHolders();
        adapter = newAdapter;
        if (adapter != null) adapter.views.add(this);
        anchorLine = anchorOffset = 0;
        requestLayout();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LayoutManager manager) {
        if (layout != null) layout.rv = null;
        layout = manager;
        if (layout != null) layout.rv = this;
        clearHolders();
        anchorLine = anchorOffset = 0;
        requestLayout();
    }

    /**
     * Empty in this stub; the library uses the flag to skip relayout of the whole view when only
     * adapter contents change.
     */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    public void addOnItemTouchListener(OnItemTouchListener listener) {
        touchListeners.add(listener);
    }

    // ---- queries
    public View findChildViewUnder(float x, float y) {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View c = getChildAt(i);
            float tx = c.getTranslationX(), ty = c.getTranslationY();
            if (x >= c.getLeft() + tx && x <= c.getRight() + tx && y >= c.getTop() + ty && y <= c.getBottom() + ty) return c;
        }
        return null;
    }

    public ViewHolder getChildViewHolder(View child) {
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        return lp instanceof LayoutParams ? ((LayoutParams) lp).holder : null;
    }

    public int getChildAdapterPosition(View child) {
        ViewHolder h = getChildViewHolder(child);
        return h == null || h.stale ? NO_POSITION : h.position;
    }

    // ---- data changes: every visible holder is bound again at the next layout
    void itemsChanged() {
        for (ViewHolder h : shown.values()) h.stale = true;
        requestLayout();
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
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

    @Override
    public void requestLayout() {
        if (filling == 0) super.requestLayout();
    }

    // ---- scrolling
    @Override
    public void scrollBy(int x, int y) {
        if (layout == null || adapter == null) return;
        boolean vertical = layout.orientation == VERTICAL;
        int wanted = vertical ? (layout.canScrollVertically() ? y : 0) : (layout.canScrollHorizontally() ? x : 0);
        if (wanted == 0) return;
        int done = scrollLines(wanted);
        if (done != 0) dispatchScrolled(vertical ? 0 : done, vertical ? done : 0);
    }

    public void scrollToPosition(int position) {
        // Kept even with no layout manager or adapter and applied at a later layout, while the
        // library logs an error and drops the call when no layout manager is set.
        pendingPosition = position;
        requestLayout();
    }

    /** Moves to the item by real scroll steps, so listeners see the distance travelled. */
    public void smoothScrollToPosition(int position) {
        if (layout == null || adapter == null || getWidth() == 0) {
            scrollToPosition(position);
            return;
        }
        computeLines();
        lineSizes.clear();
        int target = lineOf(Math.max(0, Math.min(position, adapter.getItemCount() - 1)));
        int distance = anchorOffset;   // the target line's start lies at anchorOffset plus the lines between
        for (int l = anchorLine; l < target; l++) distance += lineSize(l);
        for (int l = target; l < anchorLine; l++) distance -= lineSize(l);
        // The whole distance is covered synchronously in one scrollBy between SETTLING and IDLE,
        // whereas the library animates the scroll over several frames and reports IDLE when it
        // ends.
        setScrollState(SCROLL_STATE_SETTLING);
        if (layout.orientation == VERTICAL) scrollBy(0, distance);
        else scrollBy(distance, 0);
        setScrollState(SCROLL_STATE_IDLE);
    }

    private void setScrollState(int state) {
        if (state == scrollState) return;
        scrollState = state;
        for (OnScrollListener l : new ArrayList<>(scrollListeners)) l.onScrollStateChanged(this, state);
    }

    private void dispatchScrolled(int dx, int dy) {
        for (OnScrollListener l : new ArrayList<>(scrollListeners)) l.onScrolled(this, dx, dy);
    }

    // ---- touches
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            touchTarget = null;
            downIntercepted = true;
        }
        for (OnItemTouchListener l : new ArrayList<>(touchListeners)) {
            if (l.onInterceptTouchEvent(this, e)) {
                touchTarget = l;
                return true;
            }
        }
        return trackDrag(e, false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int action = e.getActionMasked();
        if (touchTarget != null) {
            touchTarget.onTouchEvent(this, e);
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) touchTarget = null;
            return true;
        }
        // A down already went to the listeners in onInterceptTouchEvent.
        if (!(action == MotionEvent.ACTION_DOWN && downIntercepted)) {
            for (OnItemTouchListener l : new ArrayList<>(touchListeners)) {
                if (l.onInterceptTouchEvent(this, e)) {
                    touchTarget = l;
                    return true;
                }
            }
        }
        downIntercepted = false;
        trackDrag(e, true);
        // Always consumes the event; the library's onTouchEvent returns false when no layout
        // manager is set.
        return true;
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallow) {
        for (OnItemTouchListener l : touchListeners) l.onRequestDisallowInterceptTouchEvent(disallow);
        super.requestDisallowInterceptTouchEvent(disallow);
    }

    /** Follows a finger along the scrolling axis; returns whether a drag is under way. */
    private boolean trackDrag(MotionEvent e, boolean scroll) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = e.getX();
                lastY = e.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (layout == null) break;
                boolean vertical = layout.orientation == VERTICAL;
                float delta = vertical ? lastY - e.getY() : lastX - e.getX();
                boolean canScroll = vertical ? layout.canScrollVertically() : layout.canScrollHorizontally();
                if (!dragging && canScroll && Math.abs(delta) > touchSlop) {
                    dragging = true;
                    if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                    setScrollState(SCROLL_STATE_DRAGGING);
                }
                if (dragging && scroll) {
                    if (vertical) scrollBy(0, (int) delta);
                    else scrollBy((int) delta, 0);
                    lastX = e.getX();
                    lastY = e.getY();
                }
                break;
            // No fling in this stub: release goes straight to IDLE, while the library may fling
            // with the release velocity and report SETTLING first.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                setScrollState(SCROLL_STATE_IDLE);
                break;
        }
        return dragging;
    }

    // ---- measuring and layout
    private boolean vertical() {
        return layout.orientation == VERTICAL;
    }

    private int mainExtent() {
        return vertical() ? getHeight() - getPaddingTop() - getPaddingBottom() : getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int crossExtent() {
        return vertical() ? getWidth() - getPaddingLeft() - getPaddingRight() : getHeight() - getPaddingTop() - getPaddingBottom();
    }

    /** Splits the items into lines, each holding items whose span sizes add up to at most spanCount. */
    private void computeLines() {
        int count = adapter.getItemCount(), spans = layout.spanCount();
        int[] starts = new int[count + 1];
        spanIndexes = new int[count];
        int n = 0, used = spans;
        for (int p = 0; p < count; p++) {
            int size = Math.max(1, Math.min(layout.spanSize(p), spans));
            if (used + size > spans) {
                starts[n++] = p;
                used = 0;
            }
            spanIndexes[p] = used;
            used += size;
        }
        starts[n] = count;
        lines = java.util.Arrays.copyOf(starts, n + 1);
    }

    private int lineCount() {
        return lines.length - 1;
    }

    private int lineOf(int position) {
        int l = 0;
        while (l + 1 < lineCount() && lines[l + 1] <= position) l++;
        return l;
    }

    /** A holder for a position: the one showing it, else one from the pool or a new one, bound. */
    private ViewHolder obtain(int position) {
        int type = adapter.getItemViewType(position);
        ViewHolder h = shown.get(position);
        if (h != null && h.viewType != type) {
            recycle(h);
            shown.remove(position);
            h = null;
        }
        if (h == null) {
            h = takeFromPool(type);
            h.stale = true;
            ViewGroup.LayoutParams lp = h.itemView.getLayoutParams();
            LayoutParams rlp = lp == null ? (LayoutParams) generateDefaultLayoutParams()
                    : lp instanceof LayoutParams ? (LayoutParams) lp : (LayoutParams) generateLayoutParams(lp);
            rlp.holder = h;
            addViewInLayout(h.itemView, -1, rlp, true);
            shown.put(position, h);
        }
        if (h.stale || h.position != position) {
            h.position = position;
            h.stale = false;
            adapter.onBindViewHolder(h, position);
        }
        h.spanIndex = spanIndexes[position];
        h.spanSize = Math.max(1, Math.min(layout.spanSize(position), layout.spanCount()));
        return h;
    }

    private ViewHolder takeFromPool(int type) {
        ArrayList<ViewHolder> list = pool.get(type);
        if (list != null && !list.isEmpty()) return list.remove(list.size() - 1);
        ViewHolder h = adapter.onCreateViewHolder(this, type);
        h.viewType = type;
        return h;
    }

    private void recycle(ViewHolder h) {
        if (h.itemView.getParent() == this) removeViewInLayout(h.itemView);
        h.position = NO_POSITION;
        pool.computeIfAbsent(h.viewType, k -> new ArrayList<>()).add(h);
    }

    private void clearHolders() {
        for (ViewHolder h : shown.values()) if (h.itemView.getParent() == this) removeViewInLayout(h.itemView);
        shown.clear();
        pool.clear();
        fullSpanByType.clear();
        invalidate();
    }

    /** Whether items of a view type take a whole line (learnt from one holder of that type). */
    boolean isFullSpan(int position) {
        int type = adapter.getItemViewType(position);
        Boolean full = fullSpanByType.get(type);
        if (full == null) {
            ViewHolder h = takeFromPool(type);
            ViewGroup.LayoutParams lp = h.itemView.getLayoutParams();
            full = lp instanceof StaggeredGridLayoutManager.LayoutParams && ((StaggeredGridLayoutManager.LayoutParams) lp).isFullSpan();
            fullSpanByType.put(type, full);
            pool.computeIfAbsent(type, k -> new ArrayList<>()).add(h);
        }
        return full;
    }

    private static int scrollingSpec(int size, int mode, int childSize) {
        if (childSize >= 0) return MeasureSpec.makeMeasureSpec(childSize, MeasureSpec.EXACTLY);
        if (childSize == ViewGroup.LayoutParams.MATCH_PARENT && mode != MeasureSpec.UNSPECIFIED) {
            return MeasureSpec.makeMeasureSpec(size, mode);
        }
        return MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
    }

    private void measureItem(ViewHolder h, int cross, int crossMode, int main, int mainMode) {
        LayoutParams lp = (LayoutParams) h.itemView.getLayoutParams();
        int spans = layout.spanCount();
        int spanCross = crossMode == MeasureSpec.UNSPECIFIED ? cross : cross * h.spanSize / spans;
        int spanMode = crossMode == MeasureSpec.UNSPECIFIED ? MeasureSpec.UNSPECIFIED : spans > 1 ? MeasureSpec.EXACTLY : crossMode;
        if (vertical()) {
            h.itemView.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(spanCross, spanMode), lp.leftMargin + lp.rightMargin, lp.width),
                    scrollingSpec(main - lp.topMargin - lp.bottomMargin, mainMode, lp.height));
        } else {
            h.itemView.measure(scrollingSpec(main - lp.leftMargin - lp.rightMargin, mainMode, lp.width),
                    getChildMeasureSpec(MeasureSpec.makeMeasureSpec(spanCross, spanMode), lp.topMargin + lp.bottomMargin, lp.height));
        }
    }

    private int mainSize(ViewHolder h) {
        LayoutParams lp = (LayoutParams) h.itemView.getLayoutParams();
        return vertical() ? h.itemView.getMeasuredHeight() + lp.topMargin + lp.bottomMargin
                : h.itemView.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
    }

    private int crossSize(ViewHolder h) {
        LayoutParams lp = (LayoutParams) h.itemView.getLayoutParams();
        return vertical() ? h.itemView.getMeasuredWidth() + lp.leftMargin + lp.rightMargin
                : h.itemView.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
    }

    /** Binds and measures the items of a line at the current size; its size along the scroll axis. */
    private int lineSize(int line) {
        Integer known = lineSizes.get(line);
        if (known != null) return known;
        int size = 0;
        for (int p = lines[line]; p < lines[line + 1]; p++) {
            ViewHolder h = obtain(p);
            measureItem(h, crossExtent(), MeasureSpec.EXACTLY, mainExtent(), MeasureSpec.EXACTLY);
            size = Math.max(size, mainSize(h));
        }
        lineSizes.put(line, size);
        return size;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (layout == null || adapter == null) {
            setMeasuredDimension(resolveSize(getPaddingLeft() + getPaddingRight(), widthSpec), resolveSize(getPaddingTop() + getPaddingBottom(), heightSpec));
            return;
        }
        boolean vertical = vertical();
        int mainSpec = vertical ? heightSpec : widthSpec, crossSpec = vertical ? widthSpec : heightSpec;
        int mainPad = vertical ? getPaddingTop() + getPaddingBottom() : getPaddingLeft() + getPaddingRight();
        int crossPad = vertical ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
        int mainMode = MeasureSpec.getMode(mainSpec), crossMode = MeasureSpec.getMode(crossSpec);
        int main = MeasureSpec.getSize(mainSpec), cross = MeasureSpec.getSize(crossSpec);
        if (mainMode != MeasureSpec.EXACTLY || crossMode != MeasureSpec.EXACTLY) {
            // Wrapping content: measure lines from the start until the room runs out.
            filling++;
            try {
                computeLines();
                int contentMain = 0, contentCross = 0, limit = mainMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : main - mainPad;
                for (int l = 0; l < lineCount() && contentMain < limit; l++) {
                    int size = 0;
                    for (int p = lines[l]; p < lines[l + 1]; p++) {
                        ViewHolder h = obtain(p);
                        measureItem(h, Math.max(0, cross - crossPad), crossMode, Math.max(0, main - mainPad), mainMode);
                        size = Math.max(size, mainSize(h));
                        contentCross = Math.max(contentCross, crossSize(h) * layout.spanCount() / h.spanSize);
                    }
                    contentMain += size;
                }
                if (mainMode != MeasureSpec.EXACTLY) main = mainMode == MeasureSpec.AT_MOST ? Math.min(main, contentMain + mainPad) : contentMain + mainPad;
                if (crossMode != MeasureSpec.EXACTLY) cross = crossMode == MeasureSpec.AT_MOST ? Math.min(cross, contentCross + crossPad) : contentCross + crossPad;
            } finally {
                filling--;
            }
        }
        if (vertical) setMeasuredDimension(cross, main);
        else setMeasuredDimension(main, cross);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (layout == null || adapter == null) return;
        if (pendingPosition != NO_POSITION) {
            computeLines();
            int count = adapter.getItemCount();
            anchorLine = count == 0 ? 0 : lineOf(Math.max(0, Math.min(pendingPosition, count - 1)));
            anchorOffset = 0;
            pendingPosition = NO_POSITION;
        }
        scrollLines(0);
        int first = layout.visibleEdge(true), last = layout.visibleEdge(false);
        if (first != shownFirst || last != shownLast) {
            shownFirst = first;
            shownLast = last;
            dispatchScrolled(0, 0);
        }
    }

    /**
     * Moves the content by delta pixels along the scroll axis (positive shows later items), keeping
     * it within its ends, and lays out the lines that then fall in the viewport; returns the
     * distance actually moved.
     */
    private int scrollLines(int delta) {
        filling++;
        try {
            computeLines();
            lineSizes.clear();
            int n = lineCount(), extent = mainExtent();
            if (n == 0) anchorLine = anchorOffset = 0;
            if (n == 0 || extent <= 0) {
                place(0, 0);
                return 0;
            }
            if (anchorLine >= n) {
                anchorLine = n - 1;
                anchorOffset = 0;
            }
            int moved = delta;
            anchorOffset -= delta;
            moved += settleTop();
            while (anchorLine < n - 1 && anchorOffset + lineSize(anchorLine) <= 0) {
                anchorOffset += lineSize(anchorLine);
                release(anchorLine++);
            }
            int end = anchorOffset;
            for (int l = anchorLine; l < n && end < extent; l++) end += lineSize(l);
            if (end < extent) {
                anchorOffset += extent - end;
                moved -= extent - end;
                moved += settleTop();
            }
            place(n, extent);
            return moved;
        } finally {
            filling--;
        }
    }

    /** Brings the anchor back to the line at the viewport's start; returns the overshoot past the top. */
    private int settleTop() {
        while (anchorOffset > 0 && anchorLine > 0) {
            anchorLine--;
            anchorOffset -= lineSize(anchorLine);
            // lines pushed past the viewport's end give their holders back
            int at = anchorOffset, l = anchorLine, extent = mainExtent();
            while (l < lineCount() && at < extent) at += lineSize(l++);
            while (l < lineCount() && shown.containsKey(lines[l])) release(l++);
        }
        if (anchorOffset > 0) {
            int over = anchorOffset;
            anchorOffset = 0;
            return over;
        }
        return 0;
    }

    private void release(int line) {
        for (int p = lines[line]; p < lines[line + 1]; p++) {
            ViewHolder h = shown.remove(p);
            if (h != null) recycle(h);
        }
    }

    private void place(int n, int extent) {
        HashMap<Integer, ViewHolder> used = new HashMap<>();
        boolean vertical = vertical();
        int spans = layout.spanCount(), cross = crossExtent();
        int at = anchorOffset;
        for (int line = anchorLine; line < n && at < extent; line++) {
            int size = lineSize(line);
            for (int p = lines[line]; p < lines[line + 1]; p++) {
                ViewHolder h = obtain(p);
                used.put(p, h);
                LayoutParams lp = (LayoutParams) h.itemView.getLayoutParams();
                int crossStart = cross * h.spanIndex / spans;
                int w = h.itemView.getMeasuredWidth(), ht = h.itemView.getMeasuredHeight();
                int left = vertical ? getPaddingLeft() + crossStart + lp.leftMargin : getPaddingLeft() + at + lp.leftMargin;
                int top = vertical ? getPaddingTop() + at + lp.topMargin : getPaddingTop() + crossStart + lp.topMargin;
                h.itemView.layout(left, top, left + w, top + ht);
            }
            at += size;
        }
        for (Iterator<Map.Entry<Integer, ViewHolder>> it = shown.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<Integer, ViewHolder> e = it.next();
            if (used.get(e.getKey()) != e.getValue()) {
                recycle(e.getValue());
                it.remove();
            }
        }
        invalidate();
    }
}
