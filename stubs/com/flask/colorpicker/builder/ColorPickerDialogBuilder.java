// Stand-in for the colour-picker dialog's ColorPickerDialogBuilder: an AlertDialog holding the colour
// wheel, with a title, OK (reports the chosen colour) and Cancel buttons.
package com.flask.colorpicker.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;

public class ColorPickerDialogBuilder {
    private final Context context;
    private final AlertDialog.Builder builder;
    private int density = 10;
    private OnColorSelectedListener onSelected;
    private String okText;
    private ColorPickerClickListener onOk;

    private ColorPickerDialogBuilder(Context context) {
        this.context = context;
        builder = new AlertDialog.Builder(context);
    }

    public static ColorPickerDialogBuilder with(Context context) {
        return new ColorPickerDialogBuilder(context);
    }

    /** Title. */
    public ColorPickerDialogBuilder setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    /** Wheel type. */
    public ColorPickerDialogBuilder wheelType(ColorPickerView.WHEEL_TYPE type) {
        // The wheel type is ignored here, while the library uses it to choose how the wheel is
        // drawn.
        return this;
    }

    /** Density: how many colours the wheel offers per ring. */
    public ColorPickerDialogBuilder density(int density) {
        this.density = density;
        return this;
    }

    /** Called on each colour tapped. */
    public ColorPickerDialogBuilder setOnColorSelectedListener(OnColorSelectedListener listener) {
        onSelected = listener;
        return this;
    }

    /** Positive button: text and what gets the chosen colour. */
    public ColorPickerDialogBuilder setPositiveButton(String text, ColorPickerClickListener listener) {
        okText = text;
        onOk = listener;
        return this;
    }

    /** Negative button. */
    public ColorPickerDialogBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    /** Builds the dialog. */
    public AlertDialog build() {
        final ColorPickerView wheel = new ColorPickerView(context, density);
        wheel.setListener(onSelected);
        builder.setView(wheel);
        if (okText != null) builder.setPositiveButton(okText, (dialog, which) -> {
            // allColors holds only the chosen colour in this stub; the library passes the colours
            // of all its selection slots.
            if (onOk != null) onOk.onClick(dialog, wheel.getSelected(), new Integer[]{wheel.getSelected()});
        });
        return builder.create();
    }
}
