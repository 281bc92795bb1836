// Stand-in for the help dialog `d.j.a.c_2`: a dialog with a coloured header (icon, title), subtitle,
// message and an OK button; "show once" dialogs are skipped when already shown (registry, or saved flag).
package d.j.a;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class c_2 extends Dialog {
    private final Context context;
    private int headerColor = Color.DKGRAY, icon, textColor = Color.WHITE, buttonColor = Color.DKGRAY, id = -1, onceKey = -1;
    private CharSequence title, subtitle, message;
    private boolean once, restoring;
    private d_2 registry;

    public c_2(Context context) {
        this(context, 0);
    }

    public c_2(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    /** Header colour resource. */
    public c_2 r(int colorRes) {
        headerColor = context.getColor(colorRes);
        return this;
    }

    /** Header icon. */
    public c_2 j(int drawableRes) {
        icon = drawableRes;
        return this;
    }

    /** Registers this dialog under an id with its screen's registry. */
    public c_2 k(int id, d_2 registry) {
        this.id = id;
        this.registry = registry;
        return this;
    }

    /** Key under which "already shown" is remembered. */
    public c_2 B(int key) {
        onceKey = key;
        return this;
    }

    /** Show only once. */
    public c_2 A(boolean once) {
        this.once = once;
        return this;
    }

    /** Saved state of the screen: a restored screen does not show a once-only dialog again. */
    public c_2 n(Bundle savedInstanceState) {
        restoring = savedInstanceState != null;
        return this;
    }

    /** Title resource. */
    public c_2 l(int stringRes) {
        title = context.getString(stringRes);
        return this;
    }

    /** Title. */
    public c_2 s(String title) {
        this.title = title;
        return this;
    }

    /** Subtitle resource. */
    public c_2 o(int stringRes) {
        subtitle = context.getString(stringRes);
        return this;
    }

    /** Message. */
    public c_2 m(CharSequence message) {
        this.message = message;
        return this;
    }

    /** Title and button text colour. */
    public c_2 t(int color) {
        textColor = color;
        return this;
    }

    /** Button colour. */
    public c_2 z(int color) {
        buttonColor = color;
        return this;
    }

    /** Shows the dialog unless it is a once-only one already shown. */
    public void u() {
        android.content.SharedPreferences prefs = context.getSharedPreferences("help_dialogs", Context.MODE_PRIVATE);
        String key = "shown_" + onceKey;
        if (once && (restoring || (registry != null && registry.shown.contains(id)) || prefs.getBoolean(key, false))) return;
        if (registry != null) registry.shown.add(id);
        if (once) prefs.edit().putBoolean(key, true).apply();
        float dp = context.getResources().getDisplayMetrics().density;
        int p = (int) (16 * dp);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        TextView header = new TextView(context);
        header.setText(title);
        header.setTextColor(textColor);
        header.setTextSize(20);
        header.setBackgroundColor(headerColor);
        header.setGravity(Gravity.CENTER);
        header.setPadding(p, p, p, p);
        if (icon != 0) header.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        root.addView(header);
        for (CharSequence text : new CharSequence[]{subtitle, message}) {
            if (text == null) continue;
            TextView view = new TextView(context);
            view.setText(text);
            view.setTextColor(Color.DKGRAY);
            view.setPadding(p, p / 2, p, p / 2);
            root.addView(view);
        }
        Button ok = new Button(context);
        ok.setText(android.R.string.ok);
        ok.setTextColor(textColor);
        ok.setBackgroundColor(buttonColor);
        ok.setOnClickListener(v -> dismiss());
        root.addView(ok);
        setContentView(root);
        show();
    }
}
