package com.lordenor.frames.greetingcards.customKeyboard_module;

import android.content.Context;

/**
 * The same checks as KeyboardSupport under the name TextEditFragment uses.
 */
public class KeyboardUtils extends KeyboardSupport {

    public static boolean isUrduSupported(Context context, String sample) {
        return isKeyboardSupported(context, sample);
    }
}
