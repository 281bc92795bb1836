// Stands in for androidx.recyclerview.widget.StaggeredGridLayoutManager, laid out as an even grid
// of spanCount columns (rows when horizontal); an item whose LayoutParams are full-span takes a
// whole line.
package androidx.recyclerview.widget;

public class StaggeredGridLayoutManager extends RecyclerView.LayoutManager {
    public static class LayoutParams extends RecyclerView.LayoutParams {
        private boolean fullSpan;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public void setFullSpan(boolean fullSpan) {
            this.fullSpan = fullSpan;
        }

        public boolean isFullSpan() {
            return fullSpan;
        }
    }

    private final int spanCount;

    public StaggeredGridLayoutManager(int spanCount, int orientation) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) throw new IllegalArgumentException("invalid orientation.");
        this.spanCount = Math.max(1, spanCount);
        this.orientation = orientation;
    }

    @Override
    int spanCount() {
        return spanCount;
    }

    @Override
    int spanSize(int position) {
        // Each item takes one column unless it is full-span, while the real class puts each item
        // in whichever column currently ends first.
        return rv != null && rv.isFullSpan(position) ? spanCount : 1;
    }

    public int[] findLastVisibleItemPositions(int[] into) {
        return visibleEdges(into, false);
    }
}
