/*
 * Adds only a show-and-animate step to the framework KeyboardView. Keys, layout and input handling
 * all come from the base class, set up through the two XML-inflation constructors.
 */
package com.lordenor.frames.greetingcards.customKeyboard_module;

import android.content.Context;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;

/**
 * The in-app keyboard for scripts the system keyboard may lack: a KeyboardView that can slide in.
 */
public class CustomKeyboardView extends KeyboardView {

    public CustomKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomKeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Makes the keyboard visible and plays the given animation on it. */
    public void showWithAnimation(Animation animation) {
        // Made visible first, because a view that is not visible is not drawn and its animation
        // would not be seen.
        setVisibility(View.VISIBLE);
        startAnimation(animation);
    }

    /**
     * Same as showWithAnimation.
     */
    public void animateIn(Animation animation) {
        showWithAnimation(animation);
    }
}
