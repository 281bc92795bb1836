// Stand-in for com.afollestad.materialdialogs.MaterialDialog: the dialog its buttons' callbacks receive.
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;

/**
 * Unlike the real dialog, it has no Builder and no buttons.
 */
public class MaterialDialog extends Dialog {
    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    public MaterialDialog(Context context) {
        super(context);
    }
}
