// Stand-in for com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog: a MaterialDialog with a
// coloured header holding the title, a description, a custom view and positive/negative buttons.
package com.github.javiersantos.materialstyleddialogs;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.javiersantos.materialstyleddialogs.enums.Style;

public class MaterialStyledDialog {
    public static class Builder {
        private final Context context;
        private int headerColor = Color.DKGRAY;
        private CharSequence title, description, positive, negative;
        private View custom;
        private MaterialDialog.SingleButtonCallback onPositive, onNegative;

        public Builder(Context context) {
            this.context = context;
        }

        /** Title. */
        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        /** Header colour resource. */
        public Builder setHeaderColor(int colorRes) {
            headerColor = context.getColor(colorRes);
            return this;
        }

        /**
         * The style is ignored here; in the library it chooses the header layout, such as a title
         * or an icon header.
         */
        public Builder setStyle(Style style) {
            return this;
        }

        /** Description. */
        public Builder setDescription(CharSequence description) {
            this.description = description;
            return this;
        }

        public Builder setCustomView(View view) {
            custom = view;
            return this;
        }

        /** Positive button text. */
        public Builder setPositiveText(CharSequence text) {
            positive = text;
            return this;
        }

        /** Positive button callback. */
        public Builder onPositive(MaterialDialog.SingleButtonCallback callback) {
            onPositive = callback;
            return this;
        }

        /** Negative button text. */
        public Builder setNegativeText(CharSequence text) {
            negative = text;
            return this;
        }

        /** Negative button callback. */
        public Builder onNegative(MaterialDialog.SingleButtonCallback callback) {
            onNegative = callback;
            return this;
        }

        /** Builds and shows the dialog. */
        public MaterialDialog show() {
            final MaterialDialog dialog = new MaterialDialog(context);
            int p = (int) (16 * context.getResources().getDisplayMetrics().density);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);
            TextView header = new TextView(context);
            header.setText(title);
            header.setTextColor(Color.WHITE);
            header.setTextSize(22);
            header.setGravity(Gravity.CENTER);
            header.setBackgroundColor(headerColor);
            header.setPadding(p, 2 * p, p, 2 * p);
            root.addView(header);
            if (description != null) {
                TextView text = new TextView(context);
                text.setText(description);
                text.setPadding(p, p, p, p);
                root.addView(text);
            }
            if (custom != null) {
                if (custom.getParent() != null) ((ViewGroup) custom.getParent()).removeView(custom);
                root.addView(custom);
            }
            LinearLayout buttons = new LinearLayout(context);
            buttons.setGravity(Gravity.END);
            addButton(buttons, dialog, negative, onNegative, DialogAction.NEGATIVE);
            addButton(buttons, dialog, positive, onPositive, DialogAction.POSITIVE);
            root.addView(buttons);
            dialog.setContentView(root);
            dialog.show();
            return dialog;
        }

        private void addButton(LinearLayout row, final MaterialDialog dialog, CharSequence text,
                               final MaterialDialog.SingleButtonCallback callback, final DialogAction action) {
            if (text == null) return;
            Button button = new Button(context);
            button.setText(text);
            // A tap only runs the callback and leaves the dialog open, while the library dismisses
            // the dialog after a button tap by default.
            button.setOnClickListener(v -> {
                if (callback != null) callback.onClick(dialog, action);
            });
            row.addView(button);
        }
    }
}
