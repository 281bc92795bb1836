// Stand-in for the pop-up picker `h.a.a.d_2`: a pop-up list of labelled items (0 a row, 1 a column) shown
// under its anchor view; a tapped item goes to the listener (d_3) and closes the pop-up.
package h.a.a;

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

public class d_2 {
    public interface d_3 {
        void a(a_2 item);
    }

    private final Context context;
    private final int orientation;
    private final List<a_2> items = new ArrayList<>();
    private int background = Color.WHITE, textColor = Color.BLACK, dividerColor = Color.LTGRAY;
    private boolean dividers;
    private d_3 listener;
    private PopupWindow popup;

    public d_2(Context context, int orientation) {
        this.context = context;
        this.orientation = orientation;
    }

    public void i(a_2... items) {
        this.items.addAll(Arrays.asList(items));
    }

    public void r(d_3 listener) {
        this.listener = listener;
    }

    /** Background colour. */
    public void o(int color) {
        background = color;
    }

    /** Background colour resource. */
    public void u(int colorRes) {
        background = context.getColor(colorRes);
    }

    /** Text colour. */
    public void m(int color) {
        textColor = color;
    }

    /** Text colour resource. */
    public void n(int colorRes) {
        textColor = context.getColor(colorRes);
    }

    /** Divider colour. */
    public void t(int color) {
        dividerColor = color;
    }

    /** Divider colour resource. */
    public void p(int colorRes) {
        dividerColor = context.getColor(colorRes);
    }

    /** Whether dividers separate the items. */
    public void q(boolean show) {
        dividers = show;
    }

    /** Shows the pop-up under the anchor. */
    public void v(View anchor) {
        if (popup != null) popup.dismiss();
        float dp = context.getResources().getDisplayMetrics().density;
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(orientation == 0 ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        list.setBackgroundColor(background);
        for (final a_2 item : items) {
            if (dividers && list.getChildCount() > 0) {
                View line = new View(context);
                line.setBackgroundColor(dividerColor);
                list.addView(line, orientation == 0 ? new LinearLayout.LayoutParams(Math.max(1, (int) dp), ViewGroup.LayoutParams.MATCH_PARENT)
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
                if (listener != null) listener.a(item);
            });
            list.addView(label);
        }
        popup = new PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(background));
        popup.setOutsideTouchable(true);
        popup.showAsDropDown(anchor);
    }
}
