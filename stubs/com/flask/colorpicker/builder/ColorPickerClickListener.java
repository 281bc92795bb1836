// Stand-in for the colour-picker dialog's OK listener ColorPickerClickListener: the dialog, the chosen
// colour, all chosen colours.
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

public interface ColorPickerClickListener {
    void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
