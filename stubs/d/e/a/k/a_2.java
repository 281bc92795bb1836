// Stand-in for the colour-picker dialog's shrunk OK listener `d.e.a.k.a_2`: the dialog, the chosen colour, all chosen colours.
package d.e.a.k;

import android.content.DialogInterface;

public interface a_2 {
    void a(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
