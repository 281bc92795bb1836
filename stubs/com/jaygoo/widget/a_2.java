// Stand-in for the range seek bar's shrunk listener `a_2` (com.jaygoo.widget): a value changed,
// b tracking started, c tracking stopped.
package com.jaygoo.widget;

public interface a_2 {
    void a(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void b(RangeSeekBar view, boolean isLeft);

    void c(RangeSeekBar view, boolean isLeft);
}
