// Stand-in for the pop-up picker me.piruin.quickaction.QuickAction: a pop-up list of labelled items (a row
// or a column) shown under its anchor view; a tapped item goes to the listener and closes the pop-up.
package me.piruin.quickaction;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class QuickAction {
    public static final int HORIZONTAL = 0, VERTICAL = 1;

    public interface OnActionItemClickListener {
        void onItemClick(ActionItem item);
    }

    private final Context context;
    private final int orientation;
    private final List<ActionItem> items = new ArrayList<>();
    private int background = Color.WHITE, textColor = Color.BLACK, dividerColor = Color.LTGRAY;
    private boolean dividers;
    private OnActionItemClickListener listener;
    private PopupWindow popup;

    public QuickAction(Context context, int orientation) {
        this.context = context;
        this.orientation = orientation;
    }

    public void addActionItem(ActionItem... items) {
        this.items.addAll(Arrays.asList(items));
    }

    public void setOnActionItemClickListener(OnActionItemClickListener listener) {
        this.listener = listener;
    }

    /** Background colour. */
    public void setColor(int color) {
        background = color;
    }

    /** Background colour resource. */
    public void setColorRes(int colorRes) {
        background = context.getColor(colorRes);
    }

    /** Text colour. */
    public void setTextColor(int color) {
        textColor = color;
    }

    /** Text colour resource. */
    public void setTextColorRes(int colorRes) {
        textColor = context.getColor(colorRes);
    }

    /** Divider colour. */
    public void setDividerColor(int color) {
        dividerColor = color;
    }

    /** Divider colour resource. */
    public void setDividerColorRes(int colorRes) {
        dividerColor = context.getColor(colorRes);
    }

    /** Whether dividers separate the items. */
    public void setEnabledDivider(boolean show) {
        dividers = show;
    }

    /** Shows the pop-up under the anchor. */
    public void show(View anchor) {
        if (popup != null) popup.dismiss();
        float dp = context.getResources().getDisplayMetrics().density;
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(orientation == HORIZONTAL ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        list.setBackgroundColor(background);
        for (final ActionItem item : items) {
            if (dividers && list.getChildCount() > 0) {
                View line = new View(context);
                line.setBackgroundColor(dividerColor);
                list.addView(line, orientation == HORIZONTAL ? new LinearLayout.LayoutParams(Math.max(1, (int) dp), ViewGroup.LayoutParams.MATCH_PARENT)
                        : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, (int) dp)));
            }
            TextView label = new TextView(context);
            label.setText(item.title);
            label.setTextColor(textColor);
            label.setGravity(Gravity.CENTER_VERTICAL);
            label.setPadding((int) (16 * dp), (int) (12 * dp), (int) (16 * dp), (int) (12 * dp));
            if (item.icon != 0) {
                label.setCompoundDrawablesWithIntrinsicBounds(item.icon, 0, 0, 0);
                label.setCompoundDrawablePadding((int) (8 * dp));
            }
            label.setOnClickListener(v -> {
                popup.dismiss();
                if (listener != null) listener.onItemClick(item);
            });
            list.addView(label);
        }
        popup = new PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(background));
        popup.setOutsideTouchable(true);
        // The stub always drops the list below the anchor. The library's pop-up places itself
        // above or below the anchor, depending on the room there, and points an arrow at it.
        popup.showAsDropDown(anchor);
    }
}
