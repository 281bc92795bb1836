/*
 * Edits one TextSticker shown on the activity's StickerView and mirrors each change onto the
 * sticker as it happens. The constructor stores the activity and sticker, onCreateView binds the
 * views and builds the popup items, and onViewCreated loads the sticker's text, hides the option
 * panels and wires every control. Each handler that changes the sticker then calls
 * stickerView.replace and invalidate so the canvas redraws. The background controls share
 * outlineColor, outlineWidth and opacity, and each one passes all three to setBackground together
 * with the no-colour checkbox state. Urdu input uses the activity's CustomKeyboardView with the
 * inner UrduKeyboardListener, which writes into the same EditText whose TextWatcher copies the
 * text to the sticker.
 */
package app.cards.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.text.Editable;
import android.text.Layout;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.github.naz013.colorslider.ColorSlider;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.lordenor.frames.greetingcards.Activities.MainActivity;
import com.lordenor.frames.greetingcards.R;
import com.lordenor.frames.greetingcards.customKeyboard_module.CustomKeyboardView;
import com.lordenor.frames.greetingcards.customKeyboard_module.KeyboardSupport;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

import me.piruin.quickaction.ActionItem;
import me.piruin.quickaction.QuickAction;

/**
 * The fragment has no no-argument constructor, so the activity and sticker arrive only through the
 * constructor below, and the lint suppression covers that. Every handler casts the sticker to
 * TextSticker, so any other Sticker type throws ClassCastException at the first cast in
 * onViewCreated.
 */
@SuppressLint("ValidFragment")
public class TextEditFragment extends Fragment implements View.OnTouchListener {
    /**
     * Bound to the same view id as editTextLayout, so both fields refer to one view.
     */
    RelativeLayout editTextContainer;
    EditText textInput;
    Button editOkButton;
    TextInputFragment textFragment;
    /**
     * Bold and italic together choose the Typeface style in the bold and italic click handlers,
     * and refreshStyleButtons repaints the three style buttons from these three flags.
     */
    Boolean boldEnabled = Boolean.FALSE;
    Boolean italicEnabled = Boolean.FALSE;
    /**
     * Flipped only by the underline button, so it starts FALSE even if the sticker already carries
     * an underline.
     */
    Boolean underlineEnabled = Boolean.FALSE;
    /**
     * Reused by both language choices; it is fetched from the EditText each time, so rule changes
     * accumulate on the field's own layout params.
     */
    RelativeLayout.LayoutParams editTextLayoutParams;
    /**
     * Starts null, and Typeface.create with a null family gives the default family, so the first
     * style change yields the default face in that style. Later changes derive from the previous
     * result.
     */
    Typeface typeface;
    /**
     * Background colour, width and opacity are held here between events because setBackground
     * needs all of them on every call, whichever single control moved.
     */
    int outlineColor = -1;
    int textColor;
    /**
     * Both opacity controls store 255 minus their position, so this start value matches a control
     * still at 0.
     */
    int opacity = 255;
    /**
     * Written by both edgeSeekBar and radiusSeekBar; whichever moved last decides the width sent
     * to setBackground.
     */
    int outlineWidth;
    /**
     * The sticker being edited, shared with the activity's StickerView; all edits mutate this
     * object in place and then hand it back through replace.
     */
    com.xiaopo.flying.sticker.Sticker sticker;
    StickerView stickerView;
    /**
     * Filled from the sticker in onViewCreated and used to seed the EditText and place its cursor
     * at the end.
     */
    public String stickerText;


    RecyclerView fontsRecyclerView;

    Button boldButton;
    Button italicButton;
    Button centerAlignButton;
    Button leftAlignButton;
    Button rightAlignButton;
    Button fontsButton;
    Button backgroundButton;
    Button textColorButton;
    Button colorPickerButton;
    Button bgColorButton;
    Button underlineButton;
    Button italicStyleButton;
    Button boldStyleButton;
    Button colorPickerAltButton;
    Button textInputButton;
    Button languageButton;
    Button textButton;
    Button bgColorCheckButton;
    Button backgroundOkButton;
    RangeSeekBar edgeSeekBar;
    RangeSeekBar opacityRangeBar;
    CheckBox noColorCheckBox;
    /**
     * Taken from the activity's layout rather than this fragment's, so it outlives the fragment
     * and is hidden by both OK handlers.
     */
    CustomKeyboardView keyboardView;
    int spareCounter = 0;
    /**
     * Popup listing English and Urdu, shown from languageButton; its item clicks switch between
     * the system keyboard and the custom one.
     */
    private QuickAction languageAdapter;
    /**
     * Popup listing the three alignments, shown from centerAlignButton; its clicks call the align
     * helpers.
     */
    private QuickAction alignAdapter;
    ActionItem englishLanguage;
    ActionItem urduLanguage;
    ActionItem rightAlignItem;
    ActionItem leftAlignItem;
    ActionItem centerAlignItem;
    /**
     * Filled from the sticker in onViewCreated alongside savedOutlineColor.
     */
    int savedBorderColor;
    int savedBorderWidth;
    /**
     * Changes the text colour live as the slider moves, without a confirm step.
     */
    ColorSlider textColorSlider;
    ColorSlider textBackgroundColorSlider;

    /**
     * Corner radius control for the text background; its progress becomes outlineWidth directly.
     */
    SeekBar radiusSeekBar;
    /**
     * Its progress is inverted into opacity, so moving it right lowers the alpha.
     */
    SeekBar transparencySeekBar;


    RelativeLayout editTextLayout;
    LinearLayout okButtonLayout;
    LinearLayout editTextBoxLayout;
    LinearLayout fontsLayout2;
    LinearLayout textColorLayout;
    LinearLayout backgroundOkLayout;
    RelativeLayout textBackgroundLayout;
    LinearLayout styleButtonLayout;
    LinearLayout styleButtonsLayout;


    /**
     * Holds the last keyboard layout loaded by enableUrduKeyboard; only the supported branch also
     * sets it on keyboardView.
     */
    private Keyboard keyboard;

    /**
     * Tag for the Log.d calls in this class, except the bold and italic handlers, which log under
     * their own tag.
     */
    private final String logTag = "myfilters";
    /**
     * Supplies the shared StickerView, the custom keyboard view, the toolbar buttons re-enabled on
     * OK and the current language string.
     */
    MainActivity mainActivity;


    /**
     * Only stores references; no view exists yet, so nothing here may touch views, and they are
     * bound in onCreateView.
     */
    @SuppressLint("ValidFragment")
    public TextEditFragment(MainActivity ma, com.xiaopo.flying.sticker.Sticker s) {
        mainActivity = ma;
        sticker = s;


    }

    /**
     * Each align helper sets the Layout.Alignment, re-measures with resizeText so the sticker
     * bounds fit the new layout, then replaces and invalidates to redraw.
     */
    private void alignCenterText() {

        ((TextSticker) sticker).setTextAlign(Layout.Alignment.ALIGN_CENTER);
        ((TextSticker) sticker).resizeText();
        // replace swaps the current sticker on the view for this same object, which makes the view
        // use its updated size.
        stickerView.replace(sticker);
        stickerView.invalidate();

    }

    /**
     * ALIGN_NORMAL is the start side, which is the left for left-to-right text.
     */
    private void alignLeftText() {
        ((TextSticker) sticker).setTextAlign(Layout.Alignment.ALIGN_NORMAL);
        ((TextSticker) sticker).resizeText();
        stickerView.replace(sticker);
        stickerView.invalidate();

    }

    /**
     * ALIGN_OPPOSITE is the end side, which is the right for left-to-right text.
     */
    private void alignRightText() {
        ((TextSticker) sticker).setTextAlign(Layout.Alignment.ALIGN_OPPOSITE);
        ((TextSticker) sticker).resizeText();
        stickerView.replace(sticker);
        stickerView.invalidate();
    }


    /**
     * Animates only from GONE; a keyboard that is INVISIBLE or already VISIBLE is left as it is,
     * so callers must check or set visibility after calling this.
     */
    private void showKeyboard() {
        if (keyboardView.getVisibility() == View.GONE) {
            Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_from_bottom);
            // animateIn comes from CustomKeyboardView and plays the slide-from-bottom animation
            // loaded just above.
            keyboardView.animateIn(animation);
        }
    }

    /**
     * Binds every view and builds the popup action items, but reads nothing from the sticker; the
     * sticker text and all listeners are applied in onViewCreated, which the framework calls after
     * this returns.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // With a null root the inflated root's layout_ attributes are not applied against the
        // container; the fragment manager still attaches the returned view.
        View view = inflater.inflate(R.layout.edit_text_fragment, null);

        // Taken from the activity at view creation, so every later replace and invalidate goes to
        // the activity's StickerView.
        stickerView=mainActivity.stickerView;
        noColorCheckBox = view.findViewById(R.id.check_nocolor);
        textInputButton = view.findViewById(R.id.entertext);
        languageButton = view.findViewById(R.id.urdukeyboard);


        Log.d(logTag, "getting sticker" +stickerView);


        edgeSeekBar = view.findViewById(R.id.new_seek_bar_edge);
        // The pattern "0" makes the slider indicator show whole numbers, matching the int cast in
        // its listener.
        edgeSeekBar.setIndicatorTextDecimalFormat("0");
        opacityRangeBar = view.findViewById(R.id.new_seek_bar_transparency);
        opacityRangeBar.setIndicatorTextDecimalFormat("0");
        backgroundOkButton = view.findViewById(R.id.btn_ok_for_bg); //ok btn for bg layout
        backgroundOkLayout = view.findViewById(R.id.btnoklayout_for_bg_layout); //ok button layout for bg layout
        keyboardView = mainActivity.findViewById(R.id.keyboardview);
        // stickerText is normally still null here because it is first read from the sticker in
        // onViewCreated.
        Log.d(logTag, "getting sticker text is  " + stickerText);
        boldButton = view.findViewById(R.id.btnBold);
        italicButton = view.findViewById(R.id.btnItalic);
        styleButtonsLayout = view.findViewById(R.id.buttomButtons);
        styleButtonLayout = view.findViewById(R.id.stylebuttonlayout);
        bgColorButton = view.findViewById(R.id.chk_bgcolor);
        colorPickerButton = view.findViewById(R.id.colorpicker);
        okButtonLayout = view.findViewById(R.id.btnoklayout);
        editTextLayout = view.findViewById(R.id.EditText_);
        editTextBoxLayout = view.findViewById(R.id.Edittextboxlayout);
        fontsLayout2 = view.findViewById(R.id.RecyclerView_layout);
        textColorLayout = view.findViewById(R.id.textcolorlayout);
        // Same id as editTextLayout above, so both names hide and show the same view.
        editTextContainer = view.findViewById(R.id.EditText_);
        textBackgroundLayout = view.findViewById(R.id.layout_txtbg);
        editOkButton = view.findViewById(R.id.edit_Dialog_okbtn);
        textColorButton = view.findViewById(R.id.text_color);
        underlineButton = view.findViewById(R.id.btnunderline);
        leftAlignButton = view.findViewById(R.id.btn_leftalign);
        centerAlignButton = view.findViewById(R.id.btncenterralign);
        rightAlignButton = view.findViewById(R.id.btnrightalign);
        textButton = view.findViewById(R.id.btnText);
        fontsButton = view.findViewById(R.id.btnFonts);
        textColorSlider = view.findViewById(R.id.colorslider_txt);
        textBackgroundColorSlider = view.findViewById(R.id.txtbg_color);
        // Same id as bgColorButton, so this is a second reference to that button.
        bgColorCheckButton = view.findViewById(R.id.chk_bgcolor);
        radiusSeekBar = view.findViewById(R.id.sb_txtbg_radius);
        transparencySeekBar = view.findViewById(R.id.sb_txtbg_transparent);
        backgroundButton = view.findViewById(R.id.background);
        // These three repeat the ids of boldButton, italicButton and colorPickerButton, so
        // clearing boldStyleButton's background clears boldButton's too.
        boldStyleButton = view.findViewById(R.id.btnBold);
        italicStyleButton = view.findViewById(R.id.btnItalic);
        colorPickerAltButton = view.findViewById(R.id.colorpicker);


        fontsRecyclerView = view.findViewById(R.id.recyclerview_for_fonts);
        textInput = view.findViewById(R.id.edit_Dialog_text__);


        // The radius runs from 0 to 100; the transparency runs from 0 to 255 so that 255 minus the
        // progress also stays within 0 to 255.
        radiusSeekBar.setMax(100);
        transparencySeekBar.setMax(255);


        // The item ids and titles are set here; the align listener in onViewCreated matches on
        // these exact titles, so a changed title must be changed there as well.
        leftAlignItem = new ActionItem(1, "Left Align", R.drawable.ic_leftalign);
        centerAlignItem = new ActionItem(2, "Center Align", R.drawable.ic_centeralign);
        rightAlignItem = new ActionItem(3, "Right Align", R.drawable.ic_rightalign);


        // The language listener matches on these two titles, so they must stay identical to the
        // strings it tests.
        englishLanguage = new ActionItem(1, "English");
        urduLanguage = new ActionItem(2, "Urdu");


        // The view returned here is the one passed to onViewCreated.
        return view;
    }

    /**
     * Runs after onCreateView, so all bound fields are set. It configures both popups, loads the
     * sticker text into the EditText before the TextWatcher exists, sets the starting panel
     * visibility and installs every listener.
     */
    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        // The background OK row stays hidden; no shown handler makes it visible again.
        backgroundOkLayout.setVisibility(View.INVISIBLE);
        Log.d(logTag, "Getting text is " + mainActivity.text);


        // Vertical popup anchored to whichever view is passed to show.
        languageAdapter = new QuickAction(getActivity(), QuickAction.VERTICAL);
        languageAdapter.setColor(ContextCompat.getColor(getActivity(), R.color.white));
        languageAdapter.setTextColorRes(R.color.colorPrimary);
        languageAdapter.setColorRes(R.color.white);
        // Order here is the order the items appear in the popup.
        languageAdapter.addActionItem(englishLanguage, urduLanguage);
        languageAdapter.setEnabledDivider(true);
        languageAdapter.setDividerColorRes(R.color.White);
        languageAdapter.setColor(-1);
        languageAdapter.setDividerColor(-1);


        // Must return non-null, because its length is used below to place the cursor and a null
        // text would throw there.
        stickerText = ((TextSticker) sticker).getText();


        // Starting state: of these panels only styleButtonLayout is visible, and each tool button
        // later shows its own panel and hides the others.
        fontsLayout2.setVisibility(View.INVISIBLE);
        styleButtonsLayout.setVisibility(View.INVISIBLE);

        editTextLayout.setVisibility(View.INVISIBLE);
        styleButtonLayout.setVisibility(View.VISIBLE);
        textBackgroundLayout.setVisibility(View.INVISIBLE);
        textColorLayout.setVisibility(View.INVISIBLE);
        okButtonLayout.setVisibility(View.INVISIBLE);
        editTextBoxLayout.setVisibility(View.INVISIBLE);


        // Same styling as the language popup, but listing the three alignment items.
        alignAdapter = new QuickAction(getActivity(), QuickAction.VERTICAL);
        alignAdapter.setColor(ContextCompat.getColor(getActivity(), R.color.white));
        alignAdapter.setTextColorRes(R.color.colorPrimary);
        alignAdapter.setColorRes(R.color.white);
        alignAdapter.addActionItem(leftAlignItem, centerAlignItem, rightAlignItem);
        alignAdapter.setEnabledDivider(true);
        alignAdapter.setDividerColorRes(R.color.White);
        alignAdapter.setColor(-1);
        alignAdapter.setDividerColor(-1);


        // Runs before addTextChangedListener below, so loading the existing text does not write
        // back to the sticker or reset its alignment to center.
        textInput.setText(stickerText);
        // Places the cursor after the last character, e.g. text of length 7 gives selection 7.
        textInput.setSelection(stickerText.length());

        // The checkbox state is stored on the sticker as backgroundChecked. It is also passed as the
        // last argument of setBackground, always together with the current colour, width and opacity.
        noColorCheckBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Both branches differ only in the flag value, which is stored on the sticker and
                // sent to setBackground with the current colour, width and opacity.
                if (isChecked) {

                    ((TextSticker) sticker).backgroundChecked = true;
                    ((TextSticker) sticker).setBackground(outlineColor, outlineWidth, opacity, true);
                    stickerView.replace(sticker);
                    stickerView.invalidate();
                } else {
                    ((TextSticker) sticker).backgroundChecked = false;
                    ((TextSticker) sticker).setBackground(outlineColor, outlineWidth, opacity, false);
                    stickerView.replace(sticker);
                    stickerView.invalidate();

                }
            }
        });


        // Opens TextInputFragment over id_frame with the sticker's current text, instead of
        // editing in the inline field; it also clears the highlights of three tool buttons and
        // hides three panels.
        textInputButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Set before the language check, so it is true even when neither branch runs.
                mainActivity.isEditingSticker = true;
                textBackgroundLayout.setVisibility(View.INVISIBLE);
                textColorLayout.setVisibility(View.INVISIBLE);
                fontsLayout2.setVisibility(View.INVISIBLE);
                colorPickerButton.setBackground(null);
                fontsButton.setBackground(null);
                backgroundButton.setBackground(null);

                // mainActivity.language must be non-null because equals is called on it. Both
                // branches build the same fragment; any other language value opens nothing.
                if (mainActivity.language.equals("english")) {
                    Log.d(logTag, "enter into the edit the text");
                    textFragment = new TextInputFragment(mainActivity, ((TextSticker) sticker).getText(), false, false, sticker);

                    // Shown in both branches before the transaction; nothing here hides it again.
                    mainActivity.eraserLayout.setVisibility(View.VISIBLE);
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    // The "text_fragment" tag lets the new fragment be found later by tag through
                    // the fragment manager.
                    transaction.replace(R.id.id_frame, textFragment, "text_fragment");
                    // Added to the back stack so Back or popBackStack returns to this fragment
                    // instead of removing it.
                    transaction.addToBackStack(null);
                    transaction.commit();
                } else if (mainActivity.language.equals("urdu") || mainActivity.language.equals("arabic")) {

                    textFragment = new TextInputFragment(mainActivity, ((TextSticker) sticker).getText(), false, false, sticker);

                    mainActivity.eraserLayout.setVisibility(View.VISIBLE);
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.replace(R.id.id_frame, textFragment, "text_fragment");
                    transaction.addToBackStack(null);
                    transaction.commit();


                }


            }
        });


        // Every non-empty change copies the whole field text to the sticker and forces center
        // alignment, so a left or right alignment chosen earlier is reset on the next keystroke.
        textInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Empty text is skipped, so deleting every character leaves the sticker showing
                // its last non-empty text.
                if ((charSequence.length() != 0)) {

                    // Reads the field rather than charSequence; both hold the same text while this
                    // callback runs.
                    String s = textInput.getText().toString();
                    Log.d(logTag, " the valu of new string is " + s);
                    Log.d(logTag, "Btn ok is clicked");
                    ((TextSticker) sticker).setText(s);
                    ((TextSticker) sticker).setTextAlign(Layout.Alignment.ALIGN_CENTER);
                    ((TextSticker) sticker).resizeText();
                    // Called after resizeText so the view picks up the new bounds of longer or
                    // shorter text.
                    stickerView.replace(sticker);
                    stickerView.invalidate();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // Re-applies the divider settings and shows the language popup anchored to this button.
        languageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                languageAdapter.setEnabledDivider(true);
                languageAdapter.setDividerColorRes(R.color.White);
                languageAdapter.show(view);

            }
        });


        // The left thumb's value becomes the background width; any exception from the sticker
        // update is caught and shown in a toast with the exception text.
        edgeSeekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser) {

                try {

                    Log.d(logTag, "the left value is    " + min);


                    // The cast drops the fraction, e.g. a thumb at 12.7 gives width 12.
                    int left = (int) min;


                    outlineWidth = left;
                    ((TextSticker) sticker).setBackground(outlineColor, outlineWidth, opacity, noColorCheckBox.isChecked());
                    stickerView.replace(sticker);
                    stickerView.invalidate();

                } catch (Exception e) {
                    // The handler returns after the toast, so a failing update leaves outlineWidth
                    // already changed.
                    Toast.makeText(getActivity(), e + " Your device is not compatible.. ", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });


        // Only the left thumb counts; it is inverted into opacity so moving it right makes the
        // background more transparent.
        opacityRangeBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser) {

                try {

                    // e.g. a thumb at 55 gives 200, and a thumb at 0 gives full opacity 255.
                    float op = 255 - min;

                    // The cast truncates, e.g. 199.6 becomes 199.
                    opacity = (int) op;
                    ((TextSticker) sticker).setBackground(outlineColor, outlineWidth, opacity, noColorCheckBox.isChecked());
                    stickerView.replace(sticker);
                    stickerView.invalidate();
                    stickerView.invalidate();


                } catch (Exception e) {

                    Toast.makeText(getActivity(), e + " Your device is not compatible...", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });


        // Closes the editor. With empty text it only pops the back stack and restores the
        // activity, leaving the sticker unchanged; otherwise it writes the text, re-measures,
        // hides the soft input and restores the activity.
        editOkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String s = textInput.getText().toString();
                Log.d(logTag, " the valu of new string is " + s);
                Log.d(logTag, "Btn ok is clicked");


                // Empty text: the sticker keeps its previous text because the watcher skipped the
                // empty change.
                if (textInput.getText().toString().equals("")) {


                    // Re-enabling the toolbar buttons and unlocking the sticker view hand control
                    // back to the activity.
                    getActivity().getSupportFragmentManager().popBackStack();
                    mainActivity.editTextDialogFrame.setVisibility(View.INVISIBLE);

                    mainActivity.framesButton.setEnabled(true);
                    mainActivity.stickersButton.setEnabled(true);
                    mainActivity.quotesButton.setEnabled(true);
                    mainActivity.addImageButton.setEnabled(true);
                    mainActivity.textButton.setEnabled(true);
                    // Unlocks the activity's other sticker view so it responds to touches again.
                    mainActivity.customizeStickerView.setLocked(false);
                    keyboardView.setVisibility(View.INVISIBLE);


                } else {
                    // Non-empty text closes the editor only when the back stack holds more than
                    // one entry, e.g. with exactly one entry a click does nothing.
                    if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 1) {

                        Log.d(logTag, "Enter into the btn ok  of edit text sticker");
                        ((TextSticker) sticker).setText(s);
                        ((TextSticker) sticker).resizeText();
                        stickerView.replace(sticker);
                        stickerView.invalidate();
                        // Hides the system soft input that may still be showing after English
                        // input.
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(editOkButton.getWindowToken(), 0);
                        // Pops this fragment's back stack entry, then the remaining lines restore
                        // the activity's controls.
                        getActivity().getSupportFragmentManager().popBackStack();
                        mainActivity.editTextDialogFrame.setVisibility(View.INVISIBLE);
                        editTextLayout.setVisibility(View.INVISIBLE);
                        okButtonLayout.setVisibility(View.INVISIBLE);
                        mainActivity.framesButton.setEnabled(true);
                        mainActivity.stickersButton.setEnabled(true);
                        mainActivity.quotesButton.setEnabled(true);
                        mainActivity.addImageButton.setEnabled(true);
                        mainActivity.textButton.setEnabled(true);
                        mainActivity.customizeStickerView.setLocked(false);

                        keyboardView.setVisibility(View.INVISIBLE);
                        mainActivity.textButton.setBackground(null);


                    }

                }
            }
        });


        // Toggles underline on the sticker without the empty-text check that the bold and italic
        // buttons use. After clearing the tool highlights it ends with refreshStyleButtons, so
        // bold and italic regain their highlights from their flags.
        underlineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                leftAlignButton.setBackground(null);
                rightAlignButton.setBackground(null);
                centerAlignButton.setBackground(null);
                colorPickerButton.setBackground(null);
                fontsButton.setBackground(null);
                backgroundButton.setBackground(null);
                italicButton.setBackground(null);
                boldButton.setBackground(null);

                // The flag is flipped after removing and before adding, and both paths re-measure
                // because underline can change the text bounds.
                if (underlineEnabled) {

                    ((TextSticker) sticker).removeUnderline();
                    ((TextSticker) sticker).resizeText();
                    stickerView.replace(sticker);
                    stickerView.invalidate();
                    underlineEnabled = Boolean.FALSE;
                } else {
                    underlineEnabled = Boolean.TRUE;

                    ((TextSticker) sticker).addUnderline();
                    ((TextSticker) sticker).resizeText();
                    stickerView.replace(sticker);
                    stickerView.invalidate();
                }
                // Repaints bold, italic and underline from the flags, undoing the clearing of the
                // bold and italic backgrounds done above.
                refreshStyleButtons();
            }
        });

        // Toggles bold while keeping italic. The four cases give styles 3, 1, 2 and 0, the
        // Typeface constants for bold italic, bold, italic and normal; the same typeface goes to
        // the EditText and the sticker.
        boldButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Empty text changes nothing but a toast; refreshStyleButtons still runs at the
                // end.
                if (textInput.getText().toString().equals("")) {
                    Toast.makeText(getActivity(), "Enter Text First", Toast.LENGTH_SHORT).show();
                } else {
                    boldButton.setBackgroundResource(R.drawable.background_style_buttons);
                    leftAlignButton.setBackground(null);
                    rightAlignButton.setBackground(null);
                    centerAlignButton.setBackground(null);
                    underlineButton.setBackground(null);
                    italicButton.setBackground(null);
                    colorPickerButton.setBackground(null);
                    fontsButton.setBackground(null);
                    backgroundButton.setBackground(null);



                    // Bold off and turning on: italic on gives style 3, italic off gives style 1.
                    if (!boldEnabled) {
                        boldButton.setBackgroundResource(R.drawable.background_style_buttons);

                        if (italicEnabled) {
                            // POSSIBLE VALUES ARE 0,1,2,3
                            italicButton.setBackgroundResource(R.drawable.background_style_buttons);
                            // The new typeface is derived from the previous one, so the chosen
                            // family is kept and only the style changes.
                            typeface = Typeface.create(typeface, 3);
                            textInput.setTypeface(typeface);

                            ((TextSticker) sticker).setTypeface(typeface);
                            stickerView.replace(sticker);
                            stickerView.invalidate();
                            boldEnabled = Boolean.TRUE;
                            italicEnabled = Boolean.TRUE;
                        } else {

                            italicButton.setBackground(null);


                            // Bold only; italicEnabled is written FALSE, matching the branch it is
                            // in.
                            typeface = Typeface.create(typeface, 1);
                            textInput.setTypeface(typeface);

                            ((TextSticker) sticker).setTypeface(typeface);
                            stickerView.replace(sticker);
                            stickerView.invalidate();
                            boldEnabled = Boolean.TRUE;
                            italicEnabled = Boolean.FALSE;
                            Log.d("Checks", "B: B t I f");


                        }
                    } else {
                        // Bold on and turning off: italic on gives style 2, italic off gives style
                        // 0.
                        boldButton.setBackground(null);
                        if (italicEnabled) {
                            italicButton.setBackgroundResource(R.drawable.background_style_buttons);
                            typeface = Typeface.create(typeface, 2);
                            textInput.setTypeface(typeface);

                            ((TextSticker) sticker).setTypeface(typeface);
                            stickerView.replace(sticker);
                            stickerView.invalidate();
                            boldEnabled = Boolean.FALSE;
                            italicEnabled = Boolean.TRUE;
                            Log.d("Checks", "B: B f I t");
                        } else {
                            italicButton.setBackground(null);

                            // Style 0 drops both bold and italic from the current family.
                            typeface = Typeface.create(typeface, 0);
                            textInput.setTypeface(typeface);

                            ((TextSticker) sticker).setTypeface(typeface);
                            stickerView.replace(sticker);
                            stickerView.invalidate();
                            boldEnabled = Boolean.FALSE;
                            italicEnabled = Boolean.FALSE;
                            Log.d("Checks", "B: B f I f");


                        }
                    }


                }
                // Repaints the three style buttons from the flags, overriding the background
                // changes made in the branches above.
                refreshStyleButtons();
            }
        });

        // Mirror of the bold handler with the roles swapped: italic toggles while bold is kept,
        // giving the same four style values.
        italicButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (textInput.getText().toString().equals("")) {
                    Toast.makeText(getActivity(), "Enter Text First", Toast.LENGTH_SHORT).show();
                } else {

                    italicButton.setBackgroundResource(R.drawable.background_style_buttons);
                    leftAlignButton.setBackground(null);
                    rightAlignButton.setBackground(null);
                    centerAlignButton.setBackground(null);
                    underlineButton.setBackground(null);
                    colorPickerButton.setBackground(null);
                    fontsButton.setBackground(null);
                    backgroundButton.setBackground(null);
                    boldButton.setBackground(null);
                    // Same view as boldButton, cleared twice here; refreshStyleButtons restores it
                    // if bold is on.
                    boldStyleButton.setBackground(null);


                    // Italic off and turning on: bold on gives style 3, bold off gives style 2.
                    if (!italicEnabled) {
                        italicButton.setBackgroundResource(R.drawable.background_style_buttons);
                        if (boldEnabled) {
                            // POSSIBLE VALUES ARE 0,1,2,3
                            boldButton.setBackgroundResource(R.drawable.background_style_buttons);
                            // Typeface constant 3 is BOLD_ITALIC, matching both flags set TRUE.
                            typeface = Typeface.create(typeface, 3);
                            textInput.setTypeface(typeface);

                            ((TextSticker) sticker).setTypeface(typeface);
                            stickerView.replace(sticker);
                            stickerView.invalidate();
                            boldEnabled = Boolean.TRUE;
                            italicEnabled = Boolean.TRUE;
                            Log.d("Checks", "I: B t I t");
                        } else {

                            boldButton.setBackground(null);
                            typeface = Typeface.create(typeface, 2);
                            textInput.setTypeface(typeface);

                            ((TextSticker) sticker).setTypeface(typeface);
                            stickerView.replace(sticker);
                            stickerView.invalidate();
                            boldEnabled = Boolean.FALSE;
                            italicEnabled = Boolean.TRUE;
                            Log.d("Checks", "I: B f I t");


                        }
                    } else {
                        italicButton.setBackground(null);
                        if (boldEnabled) {
                            boldButton.setBackgroundResource(R.drawable.background_style_buttons);
                            // Italic on and turning off: bold on gives style 1, bold off gives
                            // style 0.
                            typeface = Typeface.create(typeface, 1);
                            textInput.setTypeface(typeface);


                            ((TextSticker) sticker).setTypeface(typeface);
                            stickerView.replace(sticker);
                            stickerView.invalidate();
                            boldEnabled = Boolean.TRUE;
                            italicEnabled = Boolean.FALSE;
                            Log.d("Checks", "I: B t I f");

                        } else {
                            boldButton.setBackground(null);

                            typeface = Typeface.create(typeface, 0);
                            textInput.setTypeface(typeface);

                            ((TextSticker) sticker).setTypeface(typeface);
                            stickerView.replace(sticker);
                            stickerView.invalidate();
                            boldEnabled = Boolean.FALSE;
                            italicEnabled = Boolean.FALSE;
                            Log.d("Checks", "I: B f I f");


                        }
                    }

                }
                // Restores the highlights from the flags after the branch-level changes.
                refreshStyleButtons();
            }


        });

        // Highlights this button, clears the others and shows the alignment popup anchored to it;
        // the chosen item is handled by alignAdapter's listener.
        centerAlignButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (textInput.getText().toString().equals("")) {
                    Toast.makeText(getActivity(), "Enter Text First", Toast.LENGTH_SHORT).show();
                }
                centerAlignButton.setBackgroundResource(R.drawable.background_style_buttons);
                leftAlignButton.setBackground(null);
                rightAlignButton.setBackground(null);
                colorPickerButton.setBackground(null);
                fontsButton.setBackground(null);
                backgroundButton.setBackground(null);
                boldButton.setBackground(null);
                italicButton.setBackground(null);
                underlineButton.setBackground(null);

                alignAdapter.setEnabledDivider(true);
                alignAdapter.setDividerColorRes(R.color.White);
                // The popup is shown after the toast check without returning, so it opens for
                // empty text too.
                alignAdapter.show(view);


            }
        });


        // Dispatches on the titles set in onCreateView; an item whose title matches none of the
        // three does nothing.
        alignAdapter.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
            @Override
            public void onItemClick(ActionItem item) {

                String title = item.getTitle();
                if (title == "Left Align") {

                    alignLeftText();
                } else if (title == "Center Align") {

                    alignCenterText();
                } else if (title == "Right Align") {

                    alignRightText();

                }
            }
        });

        // English hides the custom keyboard and returns to the system soft input; Urdu hands off
        // to enableUrduKeyboard.
        languageAdapter.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
            @Override
            public void onItemClick(ActionItem item) {

                String title = item.getTitle();
                if (title == "English") {

                    // GONE rather than INVISIBLE, so a later showKeyboard call animates the custom
                    // keyboard back in.
                    keyboardView.setVisibility(View.GONE);
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Asks for the system keyboard on the EditText; this has no visible effect
                    // unless the field has focus.
                    imm.showSoftInput(textInput, 0);
                    // Removes the touch override installed by enableUrduKeyboard so touches reach
                    // the field's normal handling again.
                    textInput.setOnTouchListener(null);
                    editTextLayoutParams = (RelativeLayout.LayoutParams) textInput.getLayoutParams();
                    // Passing 0 as the anchor switches the ALIGN_PARENT_LEFT rule off on the
                    // field's layout params.
                    editTextLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
                    textInput.setHint(getActivity().getResources().getString(R.string.entertetx));
                    textInput.setLayoutParams(editTextLayoutParams);
                    // Left gravity puts English text at the left of the field, while the Urdu path
                    // uses right gravity.
                    textInput.setGravity(Gravity.LEFT);

                } else if (title == "Urdu") {

                    // Loads and shows the custom Urdu layout, or falls back to the system keyboard
                    // when the device cannot render it.
                    enableUrduKeyboard();

                }
            }
        });

        // Shows the fonts panel and its list, hides the other option panels and highlights only
        // this tool button.
        fontsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (textInput.getText().toString().equals("")) {
                    Toast.makeText(getActivity(), "Enter Text First", Toast.LENGTH_SHORT).show();
                } else {
                    okButtonLayout.setVisibility(View.INVISIBLE);
                    fontsLayout2.setVisibility(View.VISIBLE);
                    // The list is made visible explicitly as well as its parent panel.
                    fontsRecyclerView.setVisibility(View.VISIBLE);
                    styleButtonLayout.setVisibility(View.VISIBLE);
                    editTextLayout.setVisibility(View.INVISIBLE);
                    textBackgroundLayout.setVisibility(View.INVISIBLE);
                    editTextBoxLayout.setVisibility(View.INVISIBLE);
                    fontsButton.setBackgroundResource(R.drawable.background_style_buttons);
                    leftAlignButton.setBackground(null);
                    rightAlignButton.setBackground(null);
                    colorPickerButton.setBackground(null);
                    boldButton.setBackground(null);
                    italicButton.setBackground(null);
                    backgroundButton.setBackground(null);
                    centerAlignButton.setBackground(null);
                    underlineButton.setBackground(null);
                }
            }
        });


        // Shows the text colour panel with textColorSlider, hides the others and highlights only
        // this tool button.
        colorPickerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (textInput.getText().toString().equals("")) {
                    Toast.makeText(getActivity(), "Enter Text First", Toast.LENGTH_SHORT).show();
                } else {
                    okButtonLayout.setVisibility(View.INVISIBLE);
                    fontsLayout2.setVisibility(View.INVISIBLE);
                    // Only this panel and the style row are visible after the click.
                    textColorLayout.setVisibility(View.VISIBLE);
                    styleButtonLayout.setVisibility(View.VISIBLE);
                    editTextLayout.setVisibility(View.INVISIBLE);
                    editTextBoxLayout.setVisibility(View.INVISIBLE);
                    textBackgroundLayout.setVisibility(View.INVISIBLE);
                    colorPickerButton.setBackgroundResource(R.drawable.background_style_buttons);
                    boldButton.setBackground(null);
                    italicButton.setBackground(null);
                    leftAlignButton.setBackground(null);
                    rightAlignButton.setBackground(null);
                    fontsButton.setBackground(null);
                    backgroundButton.setBackground(null);
                    underlineButton.setBackground(null);
                    centerAlignButton.setBackground(null);
                }
            }
        });


        // Applies each colour at once to both the sticker and the EditText; colour does not change
        // the bounds, so resizeText is not needed.
        textColorSlider.setListener(new ColorSlider.OnColorSelectedListener() {
            @Override
            public void onColorChanged(int position, int color) {
                textColor = color;
                ((TextSticker) sticker).setTextColor(textColor);
                // The field shows the same colour as the sticker.
                textInput.setTextColor(textColor);

                stickerView.replace(sticker);
                stickerView.invalidate();
            }
        });

        // Hides three panels and opens a colour wheel dialog; only the OK button applies the
        // colour.
        textColorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editTextBoxLayout.setVisibility(View.INVISIBLE);
                fontsLayout2.setVisibility(View.INVISIBLE);
                textBackgroundLayout.setVisibility(View.INVISIBLE);
                // The builder is created per click, so each dialog starts fresh.
                ColorPickerDialogBuilder.with(getActivity())
                        .setTitle("Choose color")
                        .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                        .density(12)
                        .setOnColorSelectedListener(new OnColorSelectedListener() {
                            // Live selection in the wheel is ignored; nothing changes until OK.
                            @Override
                            public void onColorSelected(int color) {

                            }
                        })

                        .setPositiveButton("OK", new ColorPickerClickListener() {
                            // colour is the wheel's selected colour, applied to the sticker and
                            // the field.
                            @Override
                            public void onClick(DialogInterface dialogInterface, int colour, Integer[] integers) {
                                textColor = colour;
                                ((TextSticker) sticker).setTextColor(textColor);
                                textInput.setTextColor(textColor);

                                stickerView.replace(sticker);
                                stickerView.invalidate();
                            }
                        })
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            // Cancel closes the dialog and leaves the colour unchanged.
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                            }
                        })

                        .build()
                        .show();
            }
        });

        // Same steps as editOkButton for both empty and non-empty text.
        backgroundOkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String s = textInput.getText().toString();
                Log.d(logTag, " the valu of new string is " + s);
                Log.d(logTag, "Btn ok is clicked");


                if (textInput.getText().toString().equals("")) {


                    // Empty text: closes without touching the sticker.
                    getActivity().getSupportFragmentManager().popBackStack();
                    mainActivity.editTextDialogFrame.setVisibility(View.INVISIBLE);

                    mainActivity.framesButton.setEnabled(true);
                    mainActivity.stickersButton.setEnabled(true);
                    mainActivity.quotesButton.setEnabled(true);
                    mainActivity.addImageButton.setEnabled(true);
                    mainActivity.textButton.setEnabled(true);
                    mainActivity.customizeStickerView.setLocked(false);
                    keyboardView.setVisibility(View.INVISIBLE);


                } else {
                    // As in the other OK handler, nothing happens unless the back stack holds more
                    // than one entry.
                    if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 1) {

                        Log.d(logTag, "Enter into the btn ok  of edit text sticker");
                        ((TextSticker) sticker).setText(s);
                        ((TextSticker) sticker).resizeText();
                        stickerView.replace(sticker);
                        stickerView.invalidate();
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        // Uses editOkButton's window token; both buttons belong to this fragment's
                        // view, so they share a window.
                        imm.hideSoftInputFromWindow(editOkButton.getWindowToken(), 0);
                        getActivity().getSupportFragmentManager().popBackStack();
                        mainActivity.editTextDialogFrame.setVisibility(View.INVISIBLE);
                        editTextLayout.setVisibility(View.INVISIBLE);
                        okButtonLayout.setVisibility(View.INVISIBLE);
                        mainActivity.framesButton.setEnabled(true);
                        mainActivity.stickersButton.setEnabled(true);
                        mainActivity.quotesButton.setEnabled(true);
                        mainActivity.addImageButton.setEnabled(true);
                        mainActivity.textButton.setEnabled(true);
                        mainActivity.customizeStickerView.setLocked(false);

                        keyboardView.setVisibility(View.INVISIBLE);
                        mainActivity.textButton.setBackground(null);

                    }

                }
            }
        });
        // Read once when the view is created and kept final for the click handler below, so later
        // background colour changes do not update it.
        final int savedOutlineColor = ((TextSticker) sticker).getBackgroundColor();
        // Filled alongside savedOutlineColor.
        savedBorderWidth = ((TextSticker) sticker).getBackgroundRadius();
        savedBorderColor = ((TextSticker) sticker).getBackgroundAlpha();


        // Opens the background panel and syncs the checkbox with the sticker's backgroundChecked
        // flag. If that flag is set, the saved colour is restored into outlineColor first, so a
        // checkbox state change sends that colour to setBackground.
        backgroundButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                Log.d(logTag, "Getting color is" + savedOutlineColor);
                if (textInput.getText().toString().equals("")) {
                    Toast.makeText(getActivity(), "Enter Text First", Toast.LENGTH_SHORT).show();
                } else {


                    Log.d(logTag, "button background pressed");
                    // Both branches show the same panels; they differ only in the checkbox state
                    // and in whether outlineColor is restored.
                    if (((TextSticker) sticker).backgroundChecked) {
                        // Runs before setChecked so that, if the check state changes, the listener
                        // sends the saved colour.
                        outlineColor = savedOutlineColor;
                        // setChecked fires the checkbox listener only when the state actually
                        // changes, e.g. an already checked box triggers nothing.
                        noColorCheckBox.setChecked(true);
                        okButtonLayout.setVisibility(View.INVISIBLE);
                        backgroundOkLayout.setVisibility(View.INVISIBLE);
                        textColorLayout.setVisibility(View.INVISIBLE);
                        fontsLayout2.setVisibility(View.INVISIBLE);
                        editTextBoxLayout.setVisibility(View.INVISIBLE);
                        textBackgroundLayout.setVisibility(View.VISIBLE);
                        styleButtonLayout.setVisibility(View.VISIBLE);
                        backgroundButton.setBackgroundResource(R.drawable.background_style_buttons);
                        italicButton.setBackground(null);
                        boldButton.setBackground(null);
                        leftAlignButton.setBackground(null);
                        rightAlignButton.setBackground(null);
                        fontsButton.setBackground(null);
                        colorPickerButton.setBackground(null);
                        centerAlignButton.setBackground(null);
                        underlineButton.setBackground(null);

                    } else if (!((TextSticker) sticker).backgroundChecked) {


                        // Here outlineColor keeps whatever value it holds, which is the value a
                        // state change would send.
                        noColorCheckBox.setChecked(false);
                        okButtonLayout.setVisibility(View.INVISIBLE);
                        backgroundOkLayout.setVisibility(View.INVISIBLE);
                        textColorLayout.setVisibility(View.INVISIBLE);
                        fontsLayout2.setVisibility(View.INVISIBLE);
                        editTextBoxLayout.setVisibility(View.INVISIBLE);
                        textBackgroundLayout.setVisibility(View.VISIBLE);
                        styleButtonLayout.setVisibility(View.VISIBLE);
                        backgroundButton.setBackgroundResource(R.drawable.background_style_buttons);
                        italicButton.setBackground(null);
                        boldButton.setBackground(null);
                        leftAlignButton.setBackground(null);
                        rightAlignButton.setBackground(null);
                        fontsButton.setBackground(null);
                        colorPickerButton.setBackground(null);
                        centerAlignButton.setBackground(null);
                        underlineButton.setBackground(null);


                    }
                }


            }
        });


        // Background colour changes apply live, reusing the current width, opacity and checkbox
        // state.
        textBackgroundColorSlider.setListener(new ColorSlider.OnColorSelectedListener() {
            @Override
            public void onColorChanged(int position, int color) {


                // Stored so later width and opacity changes keep this colour.
                outlineColor = color;
                ((TextSticker) sticker).setBackground(outlineColor, outlineWidth, opacity, noColorCheckBox.isChecked());
                stickerView.replace(sticker);
                stickerView.invalidate();
            }
        });


        // Opens a colour wheel for the background; only OK applies, and Cancel keeps the current
        // colour.
        bgColorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ColorPickerDialogBuilder.with(getActivity())
                        .setTitle("Choose color")
                        .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                        .density(12)
                        .setOnColorSelectedListener(
                                new OnColorSelectedListener() {
                                    @Override
                                    public void onColorSelected(int color) {
                                    }
                                })
                        .setPositiveButton(
                                "OK",
                                new ColorPickerClickListener() {
                                    @Override
                                    public void onClick(
                                            DialogInterface dialogInterface, int colour, Integer[] integers) {
                                        // Stored in outlineColor so the sliders and checkbox reuse
                                        // it on their next setBackground call.
                                        outlineColor = colour;
                                        ((TextSticker) sticker).setBackground(outlineColor, outlineWidth, opacity, noColorCheckBox.isChecked());
                                        stickerView.replace(sticker);
                                        stickerView.invalidate();


                                    }
                                })
                        .setNegativeButton(
                                "Cancel",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                    }
                                })
                        .build()
                        .show();
            }
        });


        // Progress from 0 to 100 goes straight into outlineWidth, overwriting any value set by
        // edgeSeekBar.
        radiusSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {


                // e.g. progress 30 sends width 30 to setBackground.
                outlineWidth = i;

                ((TextSticker) sticker).setBackground(outlineColor, outlineWidth, opacity, noColorCheckBox.isChecked());
                stickerView.replace(sticker);
                stickerView.invalidate();


            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Inverted like opacityRangeBar: progress 0 gives alpha 255 and progress 255 gives alpha
        // 0.
        transparencySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // e.g. progress 55 gives opacity 200; the max of 255 keeps the result between 0
                // and 255.
                progress = 255 - progress;
                opacity = progress;
                ((TextSticker) sticker).setBackground(outlineColor, outlineWidth, opacity, noColorCheckBox.isChecked());
                stickerView.replace(sticker);
                stickerView.invalidate();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


    }


    /**
     * Sets each style button's highlight from its flag alone, so callers may clear highlights
     * freely and call this last to restore them.
     */
    public void refreshStyleButtons() {
        if (boldEnabled) {
            boldButton.setBackgroundResource(R.drawable.background_style_buttons);
        } else {
            boldButton.setBackground(null);
        }
        if (italicEnabled) {
            italicButton.setBackgroundResource(R.drawable.background_style_buttons);
        } else {
            italicButton.setBackground(null);
        }
        if (underlineEnabled) {

            underlineButton.setBackgroundResource(R.drawable.background_style_buttons);
        } else {
            underlineButton.setBackground(null);
        }
    }

    /**
     * Chooses between the custom Urdu layout and the system keyboard depending on whether the
     * device can render a sample string. Both paths right-align the field, set the Urdu hint and
     * attach UrduKeyboardListener to the keyboard view.
     */
    public void enableUrduKeyboard() {

        // The support check is made each time this runs, including when the touch handler below
        // calls it.
        if (KeyboardSupport.isKeyboardSupported(getActivity(), "\u0627\u0628 \u067e")) {
            Log.d(logTag, "Enter in this check or not .....");
            // The first Urdu layout is loaded on each call, so re-entering resets any layout
            // switched to by the keyboard's own keys.
            keyboard = new Keyboard(getActivity(), R.xml.urdu_layout_01);
            // Called before setVisibility so a GONE keyboard still animates in; setting VISIBLE
            // first would skip the animation.
            showKeyboard();
            keyboardView.setVisibility(View.VISIBLE);
            keyboardView.setKeyboard(keyboard);
        } else {
            // Shown each time the check fails, e.g. after each choice of Urdu from the popup.
            KeyboardSupport.showAlert(getActivity(), getResources().getString(R.string.app_name), "Urdu keyboard is not supported by your device");
            // Loaded into the field only; the keyboard view stays GONE and is not given this
            // layout.
            keyboard = new Keyboard(getActivity(), R.xml.kbd_hin1);
            // GONE so a later successful call animates the keyboard in through showKeyboard.
            keyboardView.setVisibility(View.GONE);
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(textInput, 0);
            // Leaves the field's normal touch handling, so the system keyboard works.
            textInput.setOnTouchListener(null);
        }

        editTextLayoutParams = (RelativeLayout.LayoutParams) textInput.getLayoutParams();
        // The single-argument addRule turns on right alignment to the parent for the field.
        editTextLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        textInput.setHint(getActivity().getResources().getString(R.string.txt_addtext_ed_hint_ur));
        textInput.setLayoutParams(editTextLayoutParams);
        // Right gravity so the text starts at the right of the field.
        textInput.setGravity(Gravity.RIGHT);
        // A fresh listener is attached on every call; it writes into the same textInput and
        // keyboardView.
        keyboardView.setOnKeyboardActionListener(new UrduKeyboardListener(getActivity(), textInput, keyboardView));
        // Returning true consumes every touch, so the field's own touch handling never runs and
        // the cursor is placed by hand below. It is installed only while the custom keyboard
        // shows, so the unsupported branch keeps the system keyboard, and a touch calls
        // enableUrduKeyboard again only when the keyboard was hidden, so the chosen layout stays.
        if (keyboardView.getVisibility() == View.VISIBLE)
        textInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.d(logTag, "clicking on the edittext urdu");

                if (keyboardView.getVisibility() != View.VISIBLE) enableUrduKeyboard();

                // Only the release places the cursor; down and move events are consumed without
                // changing the selection.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    EditText edittext = (EditText) v;
                    Layout layout = edittext.getLayout();
                    // Touch coordinates are view-relative, so adding the scroll offsets converts
                    // them into positions within the laid-out text.
                    float x = event.getX() + textInput.getScrollX();
                    // The line is found from the vertical position first, then the offset within
                    // that line from the horizontal position.
                    int line = layout.getLineForVertical((int) (event.getY() + textInput.getScrollY()));
                    int offset = layout.getOffsetForHorizontal(line, x);
                    // An offset of 0 leaves the selection as it was. A touch to the right of the
                    // touched line's extent puts the cursor at the touched offset. Any other touch
                    // puts it one character earlier, e.g. offset 5 gives selection 4.
                    if (offset > 0)
                        if (x > layout.getLineMax(line))
                            textInput.setSelection(offset);     // touch was at end of text
                        else
                            textInput.setSelection(offset - 1);
                    // Shows the cursor, since the consumed touch does not bring the field's own
                    // cursor handling into play.
                    textInput.setCursorVisible(true);
                }
                return true;
            }

        });
    }

    /**
     * Hides the edit box and OK row, then returns false so the touched view still receives the
     * event.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        editTextLayout.setVisibility(View.INVISIBLE);
        okButtonLayout.setVisibility(View.INVISIBLE);
        return false;
    }


    /**
     * Receives key events from the custom keyboard view for the Urdu editor. Enter and delete go
     * to the activity as key events, the layout-switch codes swap Urdu layouts, and keys that
     * carry output text arrive through onText, which splices them into the EditText at the cursor.
     */
    public class UrduKeyboardListener implements KeyboardView.OnKeyboardActionListener {


        private Activity activity;
        EditText editText;
        /**
         * The same keyboard view as the outer fragment's field, passed in through the constructor.
         */
        CustomKeyboardView keyboardView;

        /**
         * Stores the three references; nothing is read until a key is pressed.
         */
        public UrduKeyboardListener(Activity activity, EditText editText, CustomKeyboardView keyboardView) {
            this.activity = activity;
            this.editText = editText;
            this.keyboardView = keyboardView;
        }

        /**
         * KeyboardView sends a key that has output text through onText rather than here, so this
         * handles only codes.
         */
        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            // Codes other than Enter and Delete are checked against the layout-switch codes, and
            // any code not listed is ignored.
            if (primaryCode != KeyEvent.KEYCODE_ENTER && primaryCode != KeyEvent.KEYCODE_DEL) {
                // the custom keys switch between the Urdu keyboard layouts
                switch (primaryCode) {
                    // Two codes each lead to layouts 01 and 03; each switch builds a new Keyboard
                    // object from the XML.
                    case -113:
                        keyboardView.setKeyboard(new Keyboard(activity, R.xml.urdu_layout_04));
                        break;
                    case -112:
                        keyboardView.setKeyboard(new Keyboard(activity, R.xml.urdu_layout_01));
                        break;
                    case -111:
                        keyboardView.setKeyboard(new Keyboard(activity, R.xml.urdu_layout_03));
                        break;
                    case -110:
                        keyboardView.setKeyboard(new Keyboard(activity, R.xml.urdu_layout_03));
                        break;
                    case -109:
                        keyboardView.setKeyboard(new Keyboard(activity, R.xml.urdu_layout_01));
                        break;
                    case -108:
                        keyboardView.setKeyboard(new Keyboard(activity, R.xml.urdu_layout_02));
                        break;
                    default:
                        break;
                }
            } else {


                // The same time serves as both the down time and the event time of the synthetic
                // event.
                long eventTime = System.currentTimeMillis();

                // Only an ACTION_DOWN event is built. FLAG_SOFT_KEYBOARD marks it as coming from
                // an on-screen keyboard, and FLAG_KEEP_TOUCH_MODE keeps the window in touch mode.
                KeyEvent event = new KeyEvent(eventTime, eventTime,
                        KeyEvent.ACTION_DOWN, primaryCode, 0, 0, 0, 0,
                        KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
                // The activity routes the event to its focused view, so Enter and Delete reach the
                // EditText only while it has focus.
                activity.dispatchKeyEvent(event);

            }
        }

        /**
         * Press and release need no handling because onKey and onText do all the work.
         */
        @Override
        public void onPress(int i) {
        }

        @Override
        public void onRelease(int i) {

        }

        /**
         * Splits the text at the selection end and rebuilds it with the new text in between. A
         * selected range is not replaced, e.g. with abcd selected from 1 to 3, typing x gives
         * abcxd.
         */
        @Override
        public void onText(CharSequence charSequence) {
            // The selection end is the insertion point whichever way a selection was made.
            final int position = editText.getSelectionEnd();

            final String left = editText.getText().toString().substring(
                    0,
                    position);
            final String right = editText.getText().toString().substring(
                    position);


            // setText fires the fragment's TextWatcher, so the sticker receives the new text, and
            // it also resets the selection, which the next line restores.
            editText.setText(left + charSequence + right);
            // The cursor moves past the inserted text, e.g. one character at 3 leaves it at 4.
            editText.setSelection(position + charSequence.length());
        }

        /**
         * Swipes are not used on the custom keyboard.
         */
        @Override
        public void swipeLeft() {

        }

        @Override
        public void swipeRight() {

        }

        @Override
        public void swipeDown() {

        }

        @Override
        public void swipeUp() {

        }
    }


    /**
     * Only defers to Fragment; the activity and sticker come from the constructor, not from the
     * saved state.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
