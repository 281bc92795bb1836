// Stand-in for the help dialog com.yarolegovich.lovelydialog.LovelyInfoDialog: a dialog with a coloured
// header (icon, top title), title, message and an OK button; "show once" dialogs are skipped when
// already shown (state handler, or saved flag).
package com.yarolegovich.lovelydialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class LovelyInfoDialog {
    private final Context context;
    private final Dialog dialog;
    private int headerColor = Color.DKGRAY, icon, textColor = Color.WHITE, buttonColor = Color.DKGRAY, id = -1, onceKey = -1;
    private CharSequence topTitle, title, message;
    private boolean once, restoring;
    private LovelySaveStateHandler registry;

    public LovelyInfoDialog(Context context) {
        this(context, 0);
    }

    public LovelyInfoDialog(Context context, int theme) {
        this.context = context;
        dialog = new Dialog(context, theme);
    }

    /** Header colour resource. */
    public LovelyInfoDialog setTopColorRes(int colorRes) {
        headerColor = context.getColor(colorRes);
        return this;
    }

    /** Header icon. */
    public LovelyInfoDialog setIcon(int drawableRes) {
        icon = drawableRes;
        return this;
    }

    /** Registers this dialog under an id with its screen's state handler. */
    public LovelyInfoDialog setInstanceStateHandler(int id, LovelySaveStateHandler registry) {
        this.id = id;
        this.registry = registry;
        return this;
    }

    /** Key under which "already shown" is remembered. */
    public LovelyInfoDialog setNotShowAgainOptionEnabled(int key) {
        onceKey = key;
        return this;
    }

    /** Show only once. */
    public LovelyInfoDialog setNotShowAgainOptionChecked(boolean once) {
        this.once = once;
        return this;
    }

    /** Saved state of the screen: a restored screen does not show a once-only dialog again. */
    public LovelyInfoDialog setSavedInstanceState(Bundle savedInstanceState) {
        restoring = savedInstanceState != null;
        return this;
    }

    public LovelyInfoDialog setMessage(int stringRes) {
        message = context.getString(stringRes);
        return this;
    }

    /** Title in the coloured header. */
    public LovelyInfoDialog setTopTitle(CharSequence title) {
        topTitle = title;
        return this;
    }

    public LovelyInfoDialog setTitle(int stringRes) {
        title = context.getString(stringRes);
        return this;
    }

    public LovelyInfoDialog setMessage(CharSequence message) {
        this.message = message;
        return this;
    }

    /** Top title and button text colour. */
    public LovelyInfoDialog setTopTitleColor(int color) {
        textColor = color;
        return this;
    }

    /** Button colour. */
    public LovelyInfoDialog setConfirmButtonColor(int color) {
        buttonColor = color;
        return this;
    }

    /** Shows the dialog unless it is a once-only one already shown. */
    public Dialog show() {
        android.content.SharedPreferences prefs = context.getSharedPreferences("help_dialogs", Context.MODE_PRIVATE);
        String key = "shown_" + onceKey;
        if (once && (restoring || (registry != null && registry.shown.contains(id)) || prefs.getBoolean(key, false))) return dialog;
        if (registry != null) registry.shown.add(id);
        // The "shown" flag is saved as soon as the dialog opens, and no checkbox is drawn. The
        // library instead shows a "don't show again" checkbox and stores its state under this key,
        // so a dialog is skipped only after the user has ticked it.
        if (once) prefs.edit().putBoolean(key, true).apply();
        float dp = context.getResources().getDisplayMetrics().density;
        int p = (int) (16 * dp);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        TextView header = new TextView(context);
        header.setText(topTitle);
        header.setTextColor(textColor);
        header.setTextSize(20);
        header.setBackgroundColor(headerColor);
        header.setGravity(Gravity.CENTER);
        header.setPadding(p, p, p, p);
        if (icon != 0) header.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        root.addView(header);
        for (CharSequence text : new CharSequence[]{title, message}) {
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
        ok.setOnClickListener(v -> dialog.dismiss());
        root.addView(ok);
        dialog.setContentView(root);
        dialog.show();
        return dialog;
    }
}
