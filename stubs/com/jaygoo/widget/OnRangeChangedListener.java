// Stand-in for com.jaygoo.widget.OnRangeChangedListener: the listener a_2 under its readable name.
package com.jaygoo.widget;

public interface OnRangeChangedListener extends a_2 {
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    default void a(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
        onRangeChanged(view, leftValue, rightValue, isFromUser);
    }
}
