/*
 * A linear layout manager that refuses vertical scrolling, so a RecyclerView laid out by it does
 * not scroll up or down itself.
 */
package com.lordenor.frames.greetingcards.Utils;

import androidx.recyclerview.widget.LinearLayoutManager;

public class CustomLinearLayoutManagerNoScroll extends LinearLayoutManager {

    protected CustomLinearLayoutManagerNoScroll() {
        super(null);
    }
    @Override
    public boolean canScrollVertically() {
        return false;
    }

}
