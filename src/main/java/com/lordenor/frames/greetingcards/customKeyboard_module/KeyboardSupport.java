/*
 * Two static helpers: one probes glyph coverage with a fresh default Paint, the other shows a
 * simple alert. A caller can use the first one's result to decide whether to call the second.
 */
package com.lordenor.frames.greetingcards.customKeyboard_module;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Paint;

/**
 * Checks whether the device's fonts can draw a script, and tells the user when they cannot.
 */
public class KeyboardSupport {

    /**
     * True when the default font has a glyph for every character of the sample text; spaces are
     * not tested.
     */
    public static boolean isKeyboardSupported(Context context, String sample) {
        Paint paint = new Paint();
        // Steps by code point, so a character stored as a surrogate pair is tested once as a
        // whole. An empty sample returns true and a null one throws.
        for (int i = 0; i < sample.length(); i += Character.charCount(sample.codePointAt(i))) {
            int codePoint = sample.codePointAt(i);
            // Returns at the first missing glyph, so later characters are not checked.
            if (!Character.isWhitespace(codePoint) && !paint.hasGlyph(new String(Character.toChars(codePoint)))) {
                return false;
            }
        }
        return true;
    }

    /** Shows a dialog with the title and message and an OK button that closes it. */
    public static void showAlert(Context context, String title, String message) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
