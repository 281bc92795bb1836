// Stands in for androidx.recyclerview.widget.GridLayoutManager: lines of spanCount equal spans,
// each item taking the number of spans its span size lookup (c_2, set by b3) gives.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    /** Span size lookup; f = getSpanSize. */
    public abstract static class c_2 {
        public abstract int f(int position);
    }

    private final int spanCount;
    private c_2 lookup;

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        if (spanCount < 1) throw new IllegalArgumentException("Span count should be at least 1. Provided " + spanCount);
        this.spanCount = spanCount;
    }

    public void b3(c_2 spanSizeLookup) {
        lookup = spanSizeLookup;
        if (rv != null) rv.requestLayout();
    }

    @Override
    int spanCount() {
        return spanCount;
    }

    @Override
    int spanSize(int position) {
        return lookup == null ? 1 : lookup.f(position);
    }
}
