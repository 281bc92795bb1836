// Stand-in for the colour-picker dialog's OnColorSelectedListener: a colour was tapped in the wheel.
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int color);
}
