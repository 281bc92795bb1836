// Stands in for androidx.recyclerview.widget.GridLayoutManager: lines of spanCount equal spans,
// each item taking the number of spans its span size lookup gives.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    public abstract static class SpanSizeLookup {
        public abstract int getSpanSize(int position);
    }

    private final int spanCount;
    private SpanSizeLookup lookup;

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        if (spanCount < 1) throw new IllegalArgumentException("Span count should be at least 1. Provided " + spanCount);
        this.spanCount = spanCount;
    }

    public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) {
        lookup = spanSizeLookup;
        if (rv != null) rv.requestLayout();
    }

    @Override
    int spanCount() {
        return spanCount;
    }

    @Override
    int spanSize(int position) {
        // Sizes above spanCount are clamped later by RecyclerView, where the library's grid throws
        // IllegalArgumentException.
        return lookup == null ? 1 : lookup.getSpanSize(position);
    }
}
