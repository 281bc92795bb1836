// Stand-in for cn.pedant.SweetAlert.SweetAlertDialog: an alert with a type mark, title, content and a
// confirm button whose listener receives the dialog.
package cn.pedant.SweetAlert;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SweetAlertDialog extends Dialog {
    public static final int ERROR_TYPE = 1;

    public interface OnSweetClickListener {
        void onClick(SweetAlertDialog dialog);
    }

    private final int type;
    private String title, content, confirmText = "OK";
    private OnSweetClickListener onConfirm;

    public SweetAlertDialog(Context context, int type) {
        super(context);
        this.type = type;
    }

    /** Title. */
    public SweetAlertDialog setTitleText(String title) {
        this.title = title;
        return this;
    }

    /** Content text. */
    public SweetAlertDialog setContentText(String content) {
        this.content = content;
        return this;
    }

    /** Confirm button text and listener. */
    public SweetAlertDialog setConfirmButton(String text, OnSweetClickListener listener) {
        confirmText = text;
        onConfirm = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int p = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(p, p, p, p);
        root.setBackgroundColor(Color.WHITE);
        TextView mark = new TextView(getContext());
        // Any type but ERROR_TYPE draws the success tick here, while the real dialog also has
        // normal, warning and progress looks.
        mark.setText(type == ERROR_TYPE ? "\u2716" : "\u2714");
        mark.setTextSize(40);
        mark.setTextColor(type == ERROR_TYPE ? 0xFFF27474 : 0xFFA5DC86);
        root.addView(mark);
        for (String s : new String[]{title, content}) {
            if (s == null) continue;
            TextView text = new TextView(getContext());
            text.setText(s);
            text.setGravity(Gravity.CENTER);
            root.addView(text);
        }
        Button confirm = new Button(getContext());
        confirm.setText(confirmText);
        confirm.setOnClickListener(v -> {
            // With no listener the dialog closes at once, without the real dialog's dismiss
            // animation.
            if (onConfirm != null) onConfirm.onClick(this);
            else dismiss();
        });
        root.addView(confirm);
        setContentView(root);
    }
}
