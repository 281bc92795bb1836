// Stand-in for the colour-picker dialog's shrunk builder `d.e.a.k.b_2`: an AlertDialog holding the colour
// wheel, with a title, OK (reports the chosen colour) and Cancel buttons.
package d.e.a.k;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import d.e.a.c_2;
import d.e.a.e_2;

public class b_2 {
    private final Context context;
    private final AlertDialog.Builder builder;
    private int density = 10;
    private e_2 onSelected;
    private String okText;
    private a_2 onOk;

    private b_2(Context context) {
        this.context = context;
        builder = new AlertDialog.Builder(context);
    }

    public static b_2 m(Context context) {
        return new b_2(context);
    }

    /** Title. */
    public b_2 k(String title) {
        builder.setTitle(title);
        return this;
    }

    /** Wheel type. */
    public b_2 l(c_2.c_3 type) {
        return this;
    }

    /** Density: how many colours the wheel offers per ring. */
    public b_2 c(int density) {
        this.density = density;
        return this;
    }

    /** Called on each colour tapped. */
    public b_2 i(e_2 listener) {
        onSelected = listener;
        return this;
    }

    /** Positive button: text and what gets the chosen colour. */
    public b_2 j(String text, a_2 listener) {
        okText = text;
        onOk = listener;
        return this;
    }

    /** Negative button. */
    public b_2 h(String text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    /** Builds the dialog. */
    public AlertDialog b() {
        final c_2 wheel = new c_2(context, density);
        wheel.setListener(onSelected);
        builder.setView(wheel);
        if (okText != null) builder.setPositiveButton(okText, (dialog, which) -> {
            if (onOk != null) onOk.a(dialog, wheel.getSelected(), new Integer[]{wheel.getSelected()});
        });
        return builder.create();
    }
}
