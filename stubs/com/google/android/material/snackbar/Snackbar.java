// Stands in for material's Snackbar: shows the text in a bar at the bottom of the screen's content
// frame (found by walking up from the given view) and takes it away when its duration ends.
package com.google.android.material.snackbar;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

public class Snackbar {
    public static final int LENGTH_INDEFINITE = -2, LENGTH_SHORT = -1, LENGTH_LONG = 0;

    private final ViewGroup parent;
    private final TextView bar;
    private final int duration;

    private Snackbar(ViewGroup parent, CharSequence text, int duration) {
        this.parent = parent;
        this.duration = duration;
        bar = new TextView(parent.getContext());
        bar.setText(text);
        bar.setTextColor(Color.WHITE);
        bar.setBackgroundColor(0xFF323232);
        int padding = (int) (14 * parent.getResources().getDisplayMetrics().density);
        bar.setPadding(padding, padding, padding, padding);
    }

    public static Snackbar make(View view, CharSequence text, int duration) {
        ViewGroup fallback = null;
        // Material also stops at a CoordinatorLayout; this walk looks only for the content frame
        // or the first FrameLayout.
        for (Object v = view; v instanceof View; v = ((View) v).getParent()) {
            if (v instanceof FrameLayout) {
                if (((View) v).getId() == android.R.id.content) return new Snackbar((ViewGroup) v, text, duration);
                if (fallback == null) fallback = (ViewGroup) v;
            }
            ViewParent up = ((View) v).getParent();
            if (!(up instanceof View) && fallback == null && v instanceof ViewGroup) fallback = (ViewGroup) v;
        }
        if (fallback == null) throw new IllegalArgumentException("view has no parent to hold a snackbar");
        return new Snackbar(fallback, text, duration);
    }

    public static Snackbar make(View view, int resId, int duration) {
        return make(view, view.getResources().getText(resId), duration);
    }

    public View getView() {
        return bar;
    }

    public void show() {
        // Several bars may show at once here; material queues them so that only one is shown at a
        // time.
        if (bar.getParent() == null) {
            ViewGroup.LayoutParams lp = parent instanceof FrameLayout
                    ? new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)
                    : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            parent.addView(bar, lp);
        }
        if (duration != LENGTH_INDEFINITE) {
            bar.postDelayed(this::dismiss, duration == LENGTH_SHORT ? 1500 : duration == LENGTH_LONG ? 2750 : duration);
        }
    }

    public void dismiss() {
        if (bar.getParent() != null) parent.removeView(bar);
    }
}
