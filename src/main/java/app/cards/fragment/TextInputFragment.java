/*
 * Lets the user type the text of a text sticker, using either the system soft input or a custom
 * on-screen keyboard chosen from the activity's language settings. onCreateView inflates the
 * screen, fills the field according to the mode flags and wires back, add and cancel buttons;
 * setupKeyboardForLanguage loads a layout into the custom view and installs a KeyboardListener
 * plus a touch listener that places the cursor by hand. The add button runs saveText, which writes
 * into state shared with MainActivity (textStickers, textList, textCount, selectedIndex), then
 * showHelpGuide. Every closing path pops the back stack only when it holds more than one entry,
 * then hides the eraser layout and the keyboards.
 */
package app.cards.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.textsticker.TextStickerView;
import com.lordenor.frames.greetingcards.Activities.MainActivity;
import com.lordenor.frames.greetingcards.R;
import com.lordenor.frames.greetingcards.customKeyboard_module.CustomKeyboardView;
import com.lordenor.frames.greetingcards.customKeyboard_module.KeyboardSupport;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.TextSticker;
import com.yarolegovich.lovelydialog.LovelyInfoDialog;

/**
 * Screen for typing the text of a text sticker. The isAdding and isEditing flags pick the mode:
 * adding creates a new sticker, and the other two modes rewrite the text of the sticker at
 * activity.selectedIndex. When both flags are true, no mode matches, so the field keeps its layout
 * text and saveText changes nothing.
 */
@SuppressLint("ValidFragment")
public class TextInputFragment extends Fragment {
    /**
     * Tag for this class's debug logs, except the touch handler, which logs under its own tag.
     */
    private final String logTag = "myfilters";
    /**
     * Keyboard view inside this fragment's layout. It is separate from activity.keyboardView,
     * which this class only ever hides.
     */
    public CustomKeyboardView keyboardView;
    Button backButton;
    Button addButton;
    Button cancelButton;
    /**
     * The only source of text that saveText reads; KeyboardListener writes into the same view.
     */
    EditText inputField;
    MainActivity activity;
    /**
     * Shown in the field in both non-adding modes; ignored when adding.
     */
    String initialText;
    boolean isAdding;
    boolean isEditing;
    Sticker stickerItem;
    StickerView stickerView;
    /**
     * Built anew on each successful add and placed in the activity's text dialog container.
     */
    TextEditorFragment textDialog;
    /**
     * Taken from activity.textSticker in onCreateView and handed to the TextEditorFragment that
     * saveText opens.
     */
    TextSticker stickerManager;
    /**
     * Last layout built by setupKeyboardForLanguage. KeyboardListener builds its own Keyboard
     * objects when pages switch and never updates this field.
     */
    private Keyboard keyboard;

    /**
     * Only stores its arguments. onCreateView reads activity straight away, so mainActivity must
     * not be null.
     */
    @SuppressLint("ValidFragment")
    public TextInputFragment(MainActivity mainActivity, String initialText, boolean isAdding, boolean isEditing, Sticker textsticker) {
        activity = mainActivity;
        this.initialText = initialText;
        this.isAdding = isAdding;
        this.isEditing = isEditing;
        stickerItem = textsticker;
    }

    /**
     * Animates only from GONE. onCreateView starts the view as INVISIBLE, so on the first call
     * this is skipped and the view just appears. The slide runs only after a fallback branch below
     * has set the view to GONE.
     */
    private void animateKeyboardIn() {
        boolean isKeyboardOut = keyboardView.getVisibility() == View.GONE;//if the keyboard is out
        if (isKeyboardOut) {
            // getActivity() is used here, so the fragment must be attached when this runs.
            Animation inAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_from_bottom);
            keyboardView.showWithAnimation(inAnimation);
        }
    }

    /**
     * Builds the screen and sets the starting state. It reads activity.textSticker, stickerView,
     * language and keyboardView, so the activity must have them ready before the fragment is
     * shown.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.full_fragment_for_text, container, false);

        // Read once here. If the activity later replaces textSticker or stickerView, these fields
        // keep the references they held at creation.
        stickerManager = activity.textSticker;
        stickerView = activity.stickerView;

        // All four views must exist in full_fragment_for_text, or the listener calls below fail on
        // null.
        inputField = rootView.findViewById(R.id.__et_txt);
        backButton = rootView.findViewById(R.id.btnback);
        addButton = rootView.findViewById(R.id.__txt_add__);
        cancelButton = rootView.findViewById(R.id.__txt_cancel__);

        keyboardView = rootView.findViewById(R.id.keyboardview);

        // INVISIBLE rather than GONE keeps the keyboard's space in the layout. It also means
        // animateKeyboardIn will not slide it in on the first call.
        keyboardView.setVisibility(View.INVISIBLE);
        // The activity's own keyboard view is hidden too, so only this fragment's view can take
        // keys while the field is in use.
        activity.keyboardView.setVisibility(View.INVISIBLE);

        // for checking the keyboard select
        String currentLanguage = activity.language;
        // A null language skips both tests, so no keyboard is shown and the touch listener from
        // setupKeyboardForLanguage is never attached.
        if (currentLanguage != null) {
            // This test runs first and already matches ru, zh and ms, so those codes always get
            // the system soft keyboard. Only the other codes in the next test reach the custom
            // keyboard.
            if (currentLanguage.equals("English") ||
                    activity.getCurrentLanguage().toString().equals("ru") ||
                    activity.getCurrentLanguage().toString().equals("zh") ||
                    activity.getCurrentLanguage().toString().equals("ms") ||
                    activity.getCurrentLanguage().toString().equals("ru")) {
                Log.d(logTag, "yess the select language is english");
                InputMethodManager keyboard = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                // toggleSoftInput flips the current state: if the system input is closed it opens
                // with SHOW_FORCED, and if it is already open it is hidden instead; showSoftInput
                // on the next line then asks for it for this field.
                keyboard.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
                keyboard.showSoftInput(inputField, 0);
                // The field takes focus so typed text and the system input are directed at it.
                inputField.requestFocus();
            } else if (activity.language.equals("urdu") ||
                    activity.language.equals("arabic") ||
                    activity.getCurrentLanguage().toString().equals("fr") ||
                    activity.getCurrentLanguage().toString().equals("es") ||
                    activity.getCurrentLanguage().toString().equals("hi") ||
                    activity.getCurrentLanguage().toString().equals("ms") ||
                    activity.getCurrentLanguage().toString().equals("pt") ||
                    activity.getCurrentLanguage().toString().equals("zh") ||
                    activity.getCurrentLanguage().toString().equals("ru")) {
                Log.d(logTag, "yess the select language: " + activity.getCurrentLanguage().toString());
                // Set VISIBLE before setupKeyboardForLanguage, so animateKeyboardIn there sees no
                // GONE state and shows the keyboard without sliding it in.
                keyboardView.setVisibility(View.VISIBLE);
                keyboardView.setEnabled(true);
                // setupKeyboardForLanguage picks a layout by the code from activity.P(), not by
                // the language name tested here.
                setupKeyboardForLanguage();

                // The cursor is made visible because the custom keyboard does not come from the
                // system input, which would normally show it.
                inputField.setCursorVisible(true);
            }
        }

        // Adding starts from an empty field. The other two modes start from initialText.
        if (isAdding && !isEditing)
            inputField.setText("");
        else if (!isAdding && !isEditing)
            inputField.setText(initialText);
        else if (isEditing && !isAdding)
            inputField.setText(initialText);

        // For back  press to the Main screen
        backButton.setOnClickListener(new View.OnClickListener() {
            // Does nothing at all when the back stack has one entry or none, so the screen then
            // stays open.
            @Override
            public void onClick(View v) {
                // Back and cancel do the same cleanup. They hide the system soft input and also
                // the activity's own keyboard view, which onCreateView made INVISIBLE.
                if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 1) {
                    // popBackStack is queued, not run at once, so the rest of this block still
                    // runs while the fragment is attached and its views have window tokens.
                    getActivity().getSupportFragmentManager().popBackStack();
                    activity.eraserLayout.setVisibility(View.INVISIBLE);
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The button's window token is the fragment's window, so this closes the
                    // system input whichever view holds focus.
                    imm.hideSoftInputFromWindow(backButton.getWindowToken(), 0);

                    if (activity.keyboardView.getVisibility() == View.VISIBLE) {
                        activity.keyboardView.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });

        // for the save button
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // showHelpGuide also runs when saveText rejects empty input, so the guide appears
                // together with the toast.
                saveText();
                // Runs after saveText on every press, including when the field was empty and
                // nothing was saved.
                showHelpGuide();

            }
        });

        // for the cancel button
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same steps as the back button, with the two hide steps in the other order; the
                // end state is the same.
                if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 1) {
                    getActivity().getSupportFragmentManager().popBackStack();
                    activity.eraserLayout.setVisibility(View.INVISIBLE);
                    if (activity.keyboardView.getVisibility() == View.VISIBLE) {
                        activity.keyboardView.setVisibility(View.INVISIBLE);
                    }
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(cancelButton.getWindowToken(), 0);
                }
            }
        });

        // The view is returned with the keyboard either INVISIBLE or already set up, depending on
        // which language test matched.
        return rootView;
    }

    /**
     * The activity is used only to get the input service. The window token always comes from
     * inputField.
     */
    public void hideKeyboard(Activity activity) {
        // Uses the activity passed in rather than the field of the same name, so it also works
        // when called with getActivity().
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

        // Flags 0 hides the input whether it was shown explicitly or implicitly.
        imm.hideSoftInputFromWindow(inputField.getWindowToken(), 0);
    }

    /**
     * For each supported code, this checks whether the device can show a sample string in that
     * script. If it can, it loads the matching layout into the custom view and shows it. If not,
     * it shows an alert, hides the custom view with GONE and asks for the system soft input. Codes
     * not listed load no layout, but the listeners at the end are still set. This method rebuilds
     * the Keyboard on every call, so it is safe to call again.
     */
    public void setupKeyboardForLanguage() {

        // The language code is read anew in each test below, from getCurrentLanguage() converted
        // with toString().
        Log.d(logTag, "Enter into the selectlanguage2 button and current language is: " + activity.getCurrentLanguage().toString());

        if (activity.getCurrentLanguage().toString() != null) {
            if (activity.getCurrentLanguage().toString().equals("ur")) {
                boolean ifInstalledUrdu = KeyboardSupport.isKeyboardSupported(getActivity(), "اب پ");
                if (ifInstalledUrdu) {
                    // Only the Urdu branch closes the system input before showing the custom
                    // keyboard; the other success branches leave it as it is.
                    hideKeyboard(getActivity());
                    keyboard = new Keyboard(getActivity(), R.xml.urdu_layout_01);
                    // Must run before the next line: animateKeyboardIn only slides in from GONE,
                    // and once the view is VISIBLE it would do nothing.
                    animateKeyboardIn();
                    keyboardView.setVisibility(View.VISIBLE);
                    // The layout is handed to the view only in success branches; the fallbacks
                    // build a Keyboard but never give it to the view.
                    keyboardView.setKeyboard(keyboard);
                    // Focus keeps the field as the target of the enter and delete events that
                    // KeyboardListener sends through the activity.
                    inputField.requestFocus();
                    inputField.setFocusable(true);
                    inputField.setFocusableInTouchMode(true);
                    // Every success branch, whatever the language, sets this same hint resource.
                    inputField.setHint(getResources().getString(R.string.txt_addtext_ed_hint_ur));
                } else {
                    KeyboardSupport.showAlert(getActivity(),
                            getResources().getString(R.string.app_name),
                            "Urdu keyboard is not supported by your device");
                    // The Urdu, Arabic and Hindi fallbacks all load the Hindi first page here. The
                    // view is GONE, so this layout is not shown.
                    keyboard = new Keyboard(getActivity(), R.xml.kbd_hin1);
                    // GONE rather than INVISIBLE removes the space and lets a later successful
                    // call slide the keyboard in.
                    keyboardView.setVisibility(View.GONE);
                    // This local shadows the Keyboard field. The field assignment on the line
                    // above is unaffected.
                    InputMethodManager keyboard = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Flags 0 is an ordinary request, so the system may decline if the field does
                    // not hold focus.
                    keyboard.showSoftInput(inputField, 0);

                    // The listener stays cleared, as the view is GONE, so touches reach the field.
                    inputField.setOnTouchListener(null);
                }
            } else if (activity.getCurrentLanguage().toString().equals("ar")) {

                // Tests the same sample string as the Urdu branch.
                boolean ifInstalledArabic = KeyboardSupport.isKeyboardSupported(getActivity(), "اب پ");
                if (ifInstalledArabic) {
                    // Unlike the Urdu branch, the system input is not closed first, so it may stay
                    // open beside the custom view.
                    keyboard = new Keyboard(getActivity(), R.xml.kbd_arabic1);
                    animateKeyboardIn();
                    keyboardView.setVisibility(View.VISIBLE);
                    keyboardView.setKeyboard(keyboard);
                    inputField.requestFocus();
                    inputField.setFocusable(true);
                    inputField.setFocusableInTouchMode(true);
                    inputField.setHint(getResources().getString(R.string.txt_addtext_ed_hint_ur));

                } else {
                    KeyboardSupport.showAlert(getActivity(),
                            getResources().getString(R.string.app_name),
                            "Arabic keyboard is not supported by your device");
                    keyboard = new Keyboard(getActivity(), R.xml.kbd_hin1);
                    keyboardView.setVisibility(View.GONE);
                    InputMethodManager keyboard = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    keyboard.showSoftInput(inputField, 0);

                    inputField.setOnTouchListener(null);
                }
            } else if (activity.getCurrentLanguage().toString().equals("hi")) {
                boolean ifInstalledHindi = KeyboardSupport.isKeyboardSupported(getActivity(), "एक बी सी");
                if (ifInstalledHindi) {
                    // The first Hindi page; KeyboardListener codes -106 and -107 switch between
                    // this and the second page.
                    keyboard = new Keyboard(getActivity(), R.xml.kbd_hin1);
                    animateKeyboardIn();
                    keyboardView.setVisibility(View.VISIBLE);
                    keyboardView.setKeyboard(keyboard);
                    inputField.requestFocus();
                    inputField.setFocusable(true);
                    inputField.setFocusableInTouchMode(true);
                    inputField.setHint(getResources().getString(R.string.txt_addtext_ed_hint_ur));
                } else {
                    KeyboardSupport.showAlert(getActivity(),
                            getResources().getString(R.string.app_name),
                            "Hindi keyboard is not supported by your device");
                    keyboard = new Keyboard(getActivity(), R.xml.kbd_hin1);
                    keyboardView.setVisibility(View.GONE);
                    InputMethodManager keyboard = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    keyboard.showSoftInput(inputField, 0);

                    inputField.setOnTouchListener(null);
                }
            } else if (activity.getCurrentLanguage().toString().equals("fr")) {
                // Spanish, Portuguese and German test the same sample string as one another, and
                // French uses a different one.
                boolean ifInstallFrench =
                        KeyboardSupport.isKeyboardSupported(getActivity(), "A Z E");
                if (ifInstallFrench) {
                    keyboard = new Keyboard(getActivity(), R.xml.kbd_french1);
                    animateKeyboardIn();
                    keyboardView.setVisibility(View.VISIBLE);
                    keyboardView.setKeyboard(keyboard);
                    inputField.requestFocus();
                    inputField.setFocusable(true);
                    inputField.setFocusableInTouchMode(true);
                    inputField.setHint(getResources().getString(R.string.txt_addtext_ed_hint_ur));

                } else {
                    KeyboardSupport.showAlert(getActivity(),
                            getResources().getString(R.string.app_name),
                            "French keyboard is not supported by your device");
                    // Unlike the Urdu, Arabic and Hindi fallbacks, the French, Spanish, Portuguese
                    // and German fallbacks load their own first page.
                    keyboard = new Keyboard(getActivity(), R.xml.kbd_french1);
                    keyboardView.setVisibility(View.GONE);
                    InputMethodManager keyboard = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    keyboard.showSoftInput(inputField, 0);

                    inputField.setOnTouchListener(null);
                }

            } else if (activity.getCurrentLanguage().toString().equals("es")) {
                boolean ifInstalledSpanish =
                        KeyboardSupport.isKeyboardSupported(getActivity(), "Q W E");

                if (ifInstalledSpanish) {
                    keyboard = new Keyboard(getActivity(), R.xml.kbd_spanish1);
                    animateKeyboardIn();
                    keyboardView.setVisibility(View.VISIBLE);
                    keyboardView.setKeyboard(keyboard);
                    inputField.requestFocus();
                    inputField.setFocusable(true);
                    inputField.setFocusableInTouchMode(true);
                    inputField.setHint(getResources().getString(R.string.txt_addtext_ed_hint_ur));
                } else {
                    KeyboardSupport.showAlert(getActivity(),
                            getResources().getString(R.string.app_name),
                            "Spanish keyboard is not supported by your device");
                    keyboard = new Keyboard(getActivity(), R.xml.kbd_spanish1);
                    keyboardView.setVisibility(View.GONE);
                    InputMethodManager keyboard = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    keyboard.showSoftInput(inputField, 0);

                    inputField.setOnTouchListener(null);
                }
            } else if (activity.getCurrentLanguage().toString().equals("pt")) {
                boolean ifInstalledPortuguese =
                        KeyboardSupport.isKeyboardSupported(getActivity(), "Q W E");

                if (ifInstalledPortuguese) {
                    keyboard = new Keyboard(getActivity(), R.xml.kbd_portugues1);
                    animateKeyboardIn();
                    keyboardView.setVisibility(View.VISIBLE);
                    keyboardView.setKeyboard(keyboard);
                    inputField.requestFocus();
                    inputField.setFocusable(true);
                    inputField.setFocusableInTouchMode(true);
                    inputField.setHint(getResources().getString(R.string.txt_addtext_ed_hint_ur));

                } else {
                    KeyboardSupport.showAlert(getActivity(),
                            getResources().getString(R.string.app_name),
                            "Portuguese keyboard is not supported by your device");

                    keyboard = new Keyboard(getActivity(), R.xml.kbd_portugues1);
                    keyboardView.setVisibility(View.GONE);
                    InputMethodManager keyboard = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    keyboard.showSoftInput(inputField, 0);

                    inputField.setOnTouchListener(null);
                }

            } else if (activity.getCurrentLanguage().toString().equals("gr")) {
                boolean ifInstalledGermen =
                        KeyboardSupport.isKeyboardSupported(getActivity(), "Q W E");

                if (ifInstalledGermen) {

                    // The first German page; codes -152 to -156 in KeyboardListener move between
                    // the four German pages.
                    keyboard = new Keyboard(getActivity(), R.xml.kbd_german1);
                    animateKeyboardIn();
                    keyboardView.setVisibility(View.VISIBLE);
                    keyboardView.setKeyboard(keyboard);
                    inputField.requestFocus();
                    inputField.setFocusable(true);
                    inputField.setFocusableInTouchMode(true);
                    inputField.setHint(getResources().getString(R.string.txt_addtext_ed_hint_ur));

                } else {
                    KeyboardSupport.showAlert(getActivity(),
                            getResources().getString(R.string.app_name),
                            "German keyboard is not supported by your device");

                    keyboard = new Keyboard(getActivity(), R.xml.kbd_german1);
                    keyboardView.setVisibility(View.GONE);
                    InputMethodManager keyboard = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    keyboard.showSoftInput(inputField, 0);

                    inputField.setOnTouchListener(null);
                }
            }

        }
        // This runs on every call, so each call installs a new listener with the current
        // inputField and keyboardView.
        keyboardView.setOnKeyboardActionListener(new KeyboardListener(getActivity(), inputField, keyboardView));

        // Only while the custom keyboard shows; a fallback branch keeps its null listener, so the
        // field keeps the system keyboard and the alert is not shown again on touch.
        if (keyboardView.getVisibility() == View.VISIBLE)
        inputField.setOnTouchListener(new View.OnTouchListener() {

            // The layout is rebuilt only when the keyboard was hidden, so the chosen page stays.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // If this call fails the support test, it clears the touch listener, so this touch
                // finishes here but later ones go to the field's own handling.
                if (keyboardView.getVisibility() != View.VISIBLE) setupKeyboardForLanguage();

                // Only the finger-up event places the cursor; down and move events are consumed
                // with no effect.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    Log.d("SaveDialog", "in here where I want");

                    // The cast holds because this listener is only ever set on inputField.
                    EditText edtext = (EditText) v;

                    Layout layout = edtext.getLayout();

                    // Touch coordinates are relative to the view, so the scroll is added to map
                    // them into layout space.
                    float x = event.getX() + inputField.getScrollX();

                    // Maps the touch height to the text line under it; the scroll is added for the
                    // same reason as on the x axis.
                    int line = layout.getLineForVertical((int) (event.getY() + inputField.getScrollY()));
                    int offset = layout.getOffsetForHorizontal(line, x);
                    // Offset 0 leaves the selection as it was. Past the end of a line the cursor
                    // goes to the offset, and inside it goes one before: in "abc", a tap nearest
                    // the boundary after "b" gives offset 2 and a cursor after "a".
                    if (offset > 0) {
                        if (x > layout.getLineMax(line))
                            inputField.setSelection(offset);     // touch was at end of text
                        else
                            inputField.setSelection(offset - 1);
                    }
                    // The field is made focusable so that it can hold focus for the enter and
                    // delete events from KeyboardListener.
                    inputField.setCursorVisible(true);
                    inputField.setFocusable(true);
                }

                // Returning true consumes the event, so the EditText's own handling never runs.
                // That is why the cursor is placed by hand above and the soft input is driven by
                // setupKeyboardForLanguage.
                return true;
            }
        });
    }

    public void showHelpGuide() {

        //This is how you save some text in a SpannableString
        SpannableString helptext = new SpannableString(getResources().getString(R.string.homescreen_help));

        //Now lets assign Drawables with their references
        Drawable drawable = getResources().getDrawable(R.drawable.ik_bold);
        // ImageSpan draws using the drawable's bounds. With the default empty bounds, the icon
        // would take no space.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

        //Finally using the placeholders left in the Text, put the images into the correct span
        helptext.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), helptext.toString().indexOf("@111"), helptext.toString().indexOf("@111") + 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // The same variable is reused for each icon; each ImageSpan keeps the drawable it was
        // given, so replacing the variable does not change earlier spans.
        drawable = getResources().getDrawable(R.drawable.ik_italics);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        helptext.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), helptext.toString().indexOf("@222"), helptext.toString().indexOf("@222") + 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        drawable = getResources().getDrawable(R.drawable.ik_underline);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        helptext.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), helptext.toString().indexOf("@333"), helptext.toString().indexOf("@333") + 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        drawable = getResources().getDrawable(R.drawable.ik_alignment);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        helptext.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), helptext.toString().indexOf("@444"), helptext.toString().indexOf("@444") + 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        drawable = getResources().getDrawable(R.drawable.ik_font);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        helptext.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), helptext.toString().indexOf("@555"), helptext.toString().indexOf("@555") + 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        drawable = getResources().getDrawable(R.drawable.ik_interconnectedcircles);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        helptext.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), helptext.toString().indexOf("@666"), helptext.toString().indexOf("@666") + 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        drawable = getResources().getDrawable(R.drawable.ik_text);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        helptext.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), helptext.toString().indexOf("@777"), helptext.toString().indexOf("@777") + 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        drawable = getResources().getDrawable(R.drawable.ik_edit);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        helptext.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), helptext.toString().indexOf("@888"), helptext.toString().indexOf("@888") + 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);


        // getContext() must be non-null, so this only works while the fragment is attached; after
        // the back stack pop in saveText it still is, as the pop is queued.
        LovelyInfoDialog helpDialog = new LovelyInfoDialog(getContext(), R.style.TintTheme);
        helpDialog.setTopColorRes(R.color.bar)
                .setNotShowAgainOptionEnabled(1)
                .setNotShowAgainOptionChecked(false)
                .setTopTitle(getResources().getString(R.string.impotantguide))
                .setTitle(R.string.pleasereadit)
                .setTopTitleColor(getResources().getColor(R.color.white))
                .setConfirmButtonColor(getResources().getColor(R.color.colorPrimary))
                .setMessage(helptext)
                .show();
    }

    /**
     * Only the exact empty string is rejected, so text made only of spaces is saved.
     */
    public void saveText() {

        if (inputField.getText().toString().equals("")) {
            // The toast uses the activity as its context, so it appears even if the fragment is
            // being removed.
            Toast.makeText(activity, activity.getResources().getString(R.string.entertetx), Toast.LENGTH_SHORT).show();
        } else {
            // For new text sticker adding----------------------------------------
            if (isAdding && !isEditing) {

                // activity.textCount must be below the length of textStickers. It must also be at
                // most the size of textList, because of the add(index, value) call below.
                activity.textStickers[activity.textCount] = new TextStickerView(activity);
                // The text is set before the view is added to the layout, so it first appears with
                // its final text.
                activity.textStickers[activity.textCount].setText(inputField.getText().toString());
                // selectedIndex is set to the new slot before the styling calls. Those calls
                // address the sticker through selectedIndex, and the others address it through
                // textCount, so both must name the same slot until textCount is incremented.
                activity.selectedIndex = activity.textCount;

                // MATCH_PARENT width and WRAP_CONTENT height inside the activity's RelativeLayout.
                activity.textStickers[activity.selectedIndex].setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));


                // activity.textLayout owns the sticker view from here; textStickers keeps a second
                // reference at the same index.
                activity.textLayout.addView(activity.textStickers[activity.textCount]);

                // The identifier equals the array slot, so the sticker can be looked up again by
                // its index.
                activity.textStickers[activity.textCount].setIdentifier(activity.textCount);

                // The font file must exist in assets, or createFromAsset throws. Font path and
                // typeface use the same file name so that they stay consistent.
                activity.textStickers[activity.textCount].setfontstyle(Typeface.createFromAsset(activity.getAssets(), "AliquamREG_1.ttf"));
                activity.textStickers[activity.textCount].setFontpath("AliquamREG_1.ttf");
                // add at index textCount appends when textCount equals textList's size; a smaller
                // count inserts and shifts later entries, so the list index and the array index no
                // longer match.
                activity.textList.add(activity.textCount, inputField.getText().toString());
                // for setting the default text color-------------------------------------------
                activity.textStickers[activity.selectedIndex].setTextColor(Color.BLACK);
                // Clearing the shader drops any gradient, so the plain black color set above is
                // what is drawn.
                activity.textStickers[activity.selectedIndex].textPaint.setShader(null);
                activity.textStickers[activity.selectedIndex].setText_fill_type("c");
                // Color.TRANSPARENT is 0, so this stores "000000".
                activity.textStickers[activity.selectedIndex].setText_fill(String.format("%06X", Color.TRANSPARENT));
                // The sticker is already created and counted here, whatever the test below
                // decides.
                activity.textCount++;


                // The following steps run only when r().w().l0() is above 1. In that case a new
                // TextEditorFragment is built with the same stickerManager, after the soft input
                // is hidden.
                if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 1) {
                    getActivity().getSupportFragmentManager().popBackStack();
                    activity.eraserLayout.setVisibility(View.INVISIBLE);
                    if (activity.keyboardView.getVisibility() == View.VISIBLE) {
                        activity.keyboardView.setVisibility(View.INVISIBLE);
                    }

                    // A new editor is made for each added sticker, sharing stickerManager with
                    // earlier ones.
                    textDialog = new TextEditorFragment(activity, stickerManager);
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(addButton.getWindowToken(), 0);
                    // The replace and addToBackStack are queued after the pop above, so the editor
                    // ends up on top of the stack that remains.
                    FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
                    ft.replace(R.id.Text_dialog_framelayout, textDialog, "fragment");
                    ft.addToBackStack(null);
                    // commit is asynchronous; the transaction runs later on the main thread, after
                    // the queued pop.
                    ft.commit();

                }


            } else if (!isAdding && !isEditing) {
                // Text  Sticker Updating----------------------------------------
                if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 1) {
                    // Rewrites the sticker at selectedIndex; it must name an existing slot, and
                    // textList.set throws if selectedIndex is not below the list's size.
                    getActivity().getSupportFragmentManager().popBackStack();
                    activity.eraserLayout.setVisibility(View.INVISIBLE);
                    if (activity.keyboardView.getVisibility() == View.VISIBLE) {
                        activity.keyboardView.setVisibility(View.INVISIBLE);
                    }


                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(addButton.getWindowToken(), 0);

                    // The array view and textList are both updated so that they keep the same text
                    // for this slot.
                    activity.textStickers[activity.selectedIndex].setText(inputField.getText().toString());


                    activity.textList.set(activity.selectedIndex, inputField.getText().toString());


                    Log.d(logTag, "point of X is====" + stickerView.getX() + "and Point of Y is=====" + stickerView.getY());

                    Log.d(logTag, "point of X is====" + stickerView.getX() + "and Point of Y is=====" + stickerView.getY());

                }
                // This runs even when the back stack test fails; the text is then not written, but
                // the activity keyboard is still hidden.
                if (activity.keyboardView.getVisibility() == View.VISIBLE) {
                    activity.keyboardView.setVisibility(View.INVISIBLE);
                }

            } else if (isEditing && !isAdding) {
                // For calling from edit mode here is text updating---------------
                if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 1) {
                    // Same write as the update path, but the activity keyboard is only hidden by
                    // the check after this block.
                    getActivity().getSupportFragmentManager().popBackStack();
                    activity.eraserLayout.setVisibility(View.INVISIBLE);

                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(addButton.getWindowToken(), 0);

                    // selectedIndex is set elsewhere in the activity before this fragment opens in
                    // edit mode.
                    activity.textStickers[activity.selectedIndex].setText(inputField.getText().toString());


                    activity.textList.set(activity.selectedIndex, inputField.getText().toString());
                    Log.d(logTag, "point of X is====" + stickerView.getX() + "and Point of Y is=====" + stickerView.getY());


                }
                // Runs whether or not the text was written above.
                if (activity.keyboardView.getVisibility() == View.VISIBLE) {
                    activity.keyboardView.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    //====================For all keyboard button--------------------------------------
    public class KeyboardListener implements KeyboardView.OnKeyboardActionListener {
        /**
         * Handles keys from the custom keyboard. Negative codes switch between numbered layouts of
         * a language, 66 and 67 are forwarded as key events, and text keys go through onText.
         */
        EditText inputField;
        /**
         * The view whose layout is replaced when a page-switch code arrives; set once in the
         * constructor.
         */
        CustomKeyboardView keyboardView;
        /**
         * Used both to build Keyboard layouts and to dispatch key events into the window.
         */
        private Activity context;

        /**
         * Every argument is stored as given. setupKeyboardForLanguage passes getActivity(), so a
         * null activity would make onKey fail.
         */
        public KeyboardListener(Activity context, EditText inputField, CustomKeyboardView keyboardView) {

            this.context = context;
            this.inputField = inputField;
            this.keyboardView = keyboardView;

        }

        /**
         * The two groups are checked separately: a code of 66 or 67 is dispatched first, then also
         * passes through the switch, where it matches no case.
         */
        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            // 66 and 67 are KeyEvent.KEYCODE_ENTER and KEYCODE_DEL. Only ACTION_DOWN is sent, and
            // it goes to the activity, which passes it to the focused view, so inputField must
            // hold focus.
            if (primaryCode == 66 || primaryCode == 67) {
                // The same time is used as down time and event time, as the event has no matching
                // press before it.
                long eventTime = System.currentTimeMillis();
                // Repeat count, meta state, device id and scan code are all 0; only the
                // soft-keyboard and keep-touch-mode flags are set.
                KeyEvent event = new KeyEvent(eventTime, eventTime, KeyEvent.ACTION_DOWN, primaryCode, 0, 0, 0, 0, KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
                context.dispatchKeyEvent(event);
            }


            // The codes come in pairs that move between layouts. Any code not listed, including
            // all positive ones, changes nothing here.
            switch (primaryCode) {
                // Each press builds a new Keyboard from its XML resource; nothing is cached
                // between presses.
                case -106:
                    keyboardView.setKeyboard(new Keyboard(context, R.xml.kbd_hin2));
                    break;
                case -107:
                    keyboardView.setKeyboard(new Keyboard(context, R.xml.kbd_hin1));
                    break;

                // Urdu pages: -108 goes to page 2, -109 and -112 to page 1, -110, -111 and -120 to
                // page 3, and -113 to page 4.
                case -108:
                    keyboardView.setKeyboard(new Keyboard(context, R.xml.urdu_layout_02));
                    break;

                case -109:
                    keyboardView.setKeyboard(new Keyboard(context, R.xml.urdu_layout_01));
                    break;

                case -110:
                    keyboardView.setKeyboard(new Keyboard(context, R.xml.urdu_layout_03));
                    break;

                case -111:
                    keyboardView.setKeyboard(new Keyboard(context, R.xml.urdu_layout_03));
                    break;

                case -112:
                    keyboardView.setKeyboard(new Keyboard(context, R.xml.urdu_layout_01));
                    break;

                case -113:
                    keyboardView.setKeyboard(new Keyboard(context, R.xml.urdu_layout_04));
                    break;

                // Arabic pages: -114 goes to page 2, -115 and -117 to page 1, -116 and -119 to
                // page 3, and -118 to page 4.
                case -114:
                    keyboardView.setKeyboard(new Keyboard(context, R.xml.kbd_arabic2));
                    break;

                case -115:
                    keyboardView.setKeyboard(new Keyboard(context, R.xml.kbd_arabic1));
                    break;

                case -116:
                    keyboardView.setKeyboard(new Keyboard(context, R.xml.kbd_arabic3));
                    break;

                case -117:
                    keyboardView.setKeyboard(new Keyboard(context, R.xml.kbd_arabic1));
                    break;

                case -118:
                    keyboardView.setKeyboard(new Keyboard(context, R.xml.kbd_arabic4));
                    break;

                case -119:
                    keyboardView.setKeyboard(new Keyboard(context, R.xml.kbd_arabic3));
                    break;

                case -120:
                    keyboardView.setKeyboard(new Keyboard(context, R.xml.urdu_layout_03));
                    break;

                // For french language --------------------------------------------
                case -133:
                    // French pages: -133 goes to page 2, -134 and -138 to page 3, -135 and -137 to
                    // page 1, and -136 to page 4.
                    keyboardView.setKeyboard(new Keyboard(context, R.xml.kbd_french2));
                    break;

                case -134:
                    keyboardView.setKeyboard(new Keyboard(context, R.xml.kbd_french3));
                    break;

                case -135:
                    keyboardView.setKeyboard(new Keyboard(context, R.xml.kbd_french1));
                    break;

                case -136:
                    keyboardView.setKeyboard(new Keyboard(context, R.xml.kbd_french4));
                    break;

                case -137:
                    keyboardView.setKeyboard(new Keyboard(context, R.xml.kbd_french1));
                    break;

                case -138:
                    keyboardView.setKeyboard(new Keyboard(context, R.xml.kbd_french3));
                    break;

                // For spanish
                case -139:
                    // Spanish follows the same pattern as French, with codes -139 to -144.
                    keyboardView.setKeyboard(new Keyboard(context, R.xml.kbd_spanish2));
                    break;

                case -140:
                    keyboardView.setKeyboard(new Keyboard(context, R.xml.kbd_spanish3));
                    break;

                case -141:
                    keyboardView.setKeyboard(new Keyboard(context, R.xml.kbd_spanish1));
                    break;

                case -142:
                    keyboardView.setKeyboard(new Keyboard(context, R.xml.kbd_spanish4));
                    break;

                case -143:
                    keyboardView.setKeyboard(new Keyboard(context, R.xml.kbd_spanish1));
                    break;

                case -144:
                    keyboardView.setKeyboard(new Keyboard(context, R.xml.kbd_spanish3));
                    break;

                // For portuguese
                case -145:
                    // Portuguese: -145 goes to page 2, -146 and -151 to page 3, -147 and -150 to
                    // page 1, and -149 to page 4.
                    keyboardView.setKeyboard(new Keyboard(context, R.xml.kbd_portugues2));
                    break;

                case -146:
                    keyboardView.setKeyboard(new Keyboard(context, R.xml.kbd_portugues3));
                    break;

                case -147:
                    keyboardView.setKeyboard(new Keyboard(context, R.xml.kbd_portugues1));
                    break;

                case -149:
                    keyboardView.setKeyboard(new Keyboard(context, R.xml.kbd_portugues4));
                    break;

                case -150:
                    keyboardView.setKeyboard(new Keyboard(context, R.xml.kbd_portugues1));
                    break;

                case -151:
                    keyboardView.setKeyboard(new Keyboard(context, R.xml.kbd_portugues3));
                    break;

                // For german
                case -152:
                    // German: -152 goes to page 2, -153 and -156 to page 3, -154 to page 1, and
                    // -155 to page 4.
                    keyboardView.setKeyboard(new Keyboard(context, R.xml.kbd_german2));
                    break;

                case -153:
                    keyboardView.setKeyboard(new Keyboard(context, R.xml.kbd_german3));
                    break;


                case -154:
                    keyboardView.setKeyboard(new Keyboard(context, R.xml.kbd_german1));
                    break;


                case -155:
                    keyboardView.setKeyboard(new Keyboard(context, R.xml.kbd_german4));
                    break;

                case -156:
                    keyboardView.setKeyboard(new Keyboard(context, R.xml.kbd_german3));
                    break;

                // Ordinary character keys reach onKey too but change nothing here; their text
                // arrives through onText.
                default:

                    break;

            }


        }


        /**
         * Makes the cursor visible on any key press, before the key is handled.
         */
        @Override
        public void onPress(int primaryCode) {
            inputField.setCursorVisible(true);
        }

        /**
         * Inserts at the selection end only. A selected range is kept, not replaced. There must be
         * a cursor: with no selection getSelectionEnd is -1 and substring throws.
         */
        @Override
        public void onText(CharSequence text) {
            int pos = inputField.getSelectionEnd();
            String curr_text = inputField.getText().toString();
            String before = curr_text.substring(0, pos);
            String after = curr_text.substring(pos);
            // setText replaces the whole content, so any spans on the old text are dropped. That
            // is why the cursor is set again right after.
            inputField.setText(before + text + after);
            // The cursor moves past the inserted text: "ab|c" with "xy" gives "abxy|c".
            inputField.setSelection(pos + text.length());
            // setText can reset cursor state, so visibility is set again after the new selection.
            inputField.setCursorVisible(true);
            // keyboardView refers to the fragment's field here, which is the same view given to
            // this listener's constructor.
            TextInputFragment.this.keyboardView.setEnabled(true);

        }

        /**
         * Key releases need no action; all work is done in onKey and onText.
         */
        @Override
        public void onRelease(int primaryCode) {
        }

        /**
         * Swipe gestures on the keyboard are ignored; none of the four swipe callbacks does
         * anything.
         */
        @Override
        public void swipeDown() {
        }

        @Override
        public void swipeLeft() {
        }

        @Override
        public void swipeRight() {
        }

        @Override
        public void swipeUp() {
        }


    }

}
