/*
 * Drives the text-editing panel of the card editor. It binds the panel's views, shows one
 * sub-panel at a time (fonts, text colour, text background, alignment, language) and writes every
 * style change straight into mainActivity.textStickers[mainActivity.selectedIndex]. Typed text
 * flows from textInput through a TextWatcher into stickerEditor, which is added to or replaced in
 * the host's shared stickerView. onCreateView must run first, since it resolves mainActivity and
 * binds every view field that onViewCreated and the public helpers use. Urdu entry goes through
 * the host's custom keyboard view, fed by KeyboardActionHandler, and the quotes button opens a
 * tabbed pager built by QuotesPagerAdapter.
 */
package app.cards.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Paint;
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.naz013.colorslider.ColorSlider;
import com.google.android.material.tabs.TabLayout;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.lordenor.frames.greetingcards.Activities.MainActivity;
import com.lordenor.frames.greetingcards.R;
import com.lordenor.frames.greetingcards.customKeyboard_module.CustomKeyboardView;
import com.lordenor.frames.greetingcards.customKeyboard_module.KeyboardSupport;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.TextSticker;

import app.adapters.FontAdapter;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.yarolegovich.lovelydialog.LovelyInfoDialog;
import com.yarolegovich.lovelydialog.LovelySaveStateHandler;

import me.piruin.quickaction.ActionItem;
import me.piruin.quickaction.QuickAction;

import java.util.ArrayList;
import java.util.List;

/**
 * Suppresses the lint check that flags fragments with a constructor taking arguments, which the
 * two-argument constructor below is.
 */
@SuppressLint("ValidFragment")
public class TextEditorFragment extends Fragment {

    Boolean flagOne=false,flagTwo=false,flagThree=false,flagFour=false;

    /**
     * Found in the host activity's layout rather than this fragment's view, so its visibility
     * persists after this fragment's view goes away; the OK handler hides it explicitly.
     */
    CustomKeyboardView keyboardView;
    /**
     * Holds the layout last chosen by setupUrduKeyboard; the layout switches in
     * KeyboardActionHandler install fresh Keyboard objects on the view without updating this
     * field.
     */
    private Keyboard keyboard;
    Button enterTextButton,backgroundOkButton,urduKeyboardButton,fontsButton,colorPickerButton,
            leftAlignButton,centerAlignButton,boldButton,italicButton,underlineButton,backgroundButton,
            textColorButton,addQuotesButton,fontColorOkButton,bgColorCheckButton,editDialogOkButton;

    Button textButton
            ;
    /**
     * Working copy of the text. Its content is mirrored into stickerEditor on each change, and its
     * typeface and underline paint flag are what setFontFromAsset, updateTextStyle and
     * toggleUnderline copy into the selected sticker.
     */
    public EditText textInput;

    /**
     * Raw list handed to FontAdapter each time the fonts button is pressed; onViewCreated appends
     * 27 identical entries to it.
     */
    List greetingList= new ArrayList();
    com.lordenor.frames.greetingcards.Activities.MainActivity mainActivity;
    /**
     * textColor is what onTextChanged passes to stickerEditor as its text colour and as the colour
     * argument of setBackground.
     */
    int textColor= Color.BLACK,bgColor=Color.WHITE;
    /**
     * A Typeface style constant, where 0 is Typeface.NORMAL. updateTextStyle sets it from the
     * selected sticker's bold and italic flags, and setFontFromAsset applies it when a new font
     * file is loaded.
     */
    public int fontStyle=0;
    int alphaValue=255;
    int pageIndex=0;
    /**
     * The host's sticker canvas, shared rather than created here; the TextWatcher adds
     * stickerEditor to it when the first character is typed.
     */
    public StickerView stickerView;
    RecyclerView fontRecyclerView;
    /**
     * The RelativeLayout params of textInput, changed in place: setupUrduKeyboard adds
     * ALIGN_PARENT_RIGHT and the English choice clears ALIGN_PARENT_LEFT.
     */
    RelativeLayout.LayoutParams textLayoutParams;
   RelativeLayout editTextContainer;
    /**
     * Set to the newest page fragment each time QuotesPagerAdapter.getItem builds one.
     */
    CategoryFragment currentPageFragment;
   LinearLayout stylePanel;
    /**
     * Rebuilt on every press of the enter-text button from the selected sticker's current text.
     */
    TextInputFragment textFragment;
    /**
     * Sub-panels that the button handlers toggle. Most handlers hide the others before showing
     * their own, so the style button row stays visible with a single open panel.
     */
    LinearLayout fontListLayout,textColorLayout, backgroundOkLayout,fontColorOkLayout,
            okButtonsLayout,bottomButtonsLayout;
    ColorSlider textColorSlider,textBgColorSlider;
    /**
     * edgeSeekBar sets the selected sticker's background corner radius and transparencySeekBar its
     * background alpha, both through setTxtbgColor.
     */
    RangeSeekBar edgeSeekBar, transparencySeekBar;
    /**
     * Keeps the quotes info dialog's state, including its "don't show again" choice, under id 19
     * in the add-quotes handler.
     */
    private LovelySaveStateHandler quoteDialogConfig;

    RelativeLayout textBgLayout;
    SeekBar textBgRadiusSeekBar,textBgTransparentSeekBar;
    /**
     * Vertical popups anchored to the pressed button: fontPicker offers the English and Urdu input
     * choices, alignPicker the three alignments.
     */
    private QuickAction fontPicker,alignPicker;
    /**
     * Ids repeat between the two groups. The click listeners dispatch on each item's title, so the
     * titles given here must match the strings those listeners test.
     */
    ActionItem leftAlignItem,centerAlignItem,rightAlignItem,englishItem,urduItem;
    /**
     * Its checked state is also passed to stickerEditor's setBackground on every text change.
     */
    CheckBox noColorCheckBox;
    public FrameLayout textDialogFrame;
    LinearLayout editTextBoxLayout;
    /**
     * Must be a TextSticker, because the TextWatcher casts it to one on every change; it is the
     * sticker that typed text is written into.
     */
    public Sticker stickerEditor;


    /**
     * Used when the system recreates the fragment; mainActivity and stickerEditor stay null until
     * onCreateView fills them from the host.
     */
    public TextEditorFragment() {
    }

    /**
     * mainActivity and stickerEditor are set by this constructor. A fragment the system recreates
     * through the no-argument one takes both from its host activity in onCreateView.
     */
    @SuppressLint("ValidFragment")
    public TextEditorFragment(MainActivity mainActivity, Sticker stickerEditor){
        this.mainActivity=mainActivity;
        this.stickerEditor=stickerEditor;
    }

    /**
     * The three alignment helpers change only the selected sticker's paint alignment; nothing in
     * this fragment's views reflects the choice.
     */
    private void alignTextCenter() {
        Log.d("myfilters","Center Align");
        mainActivity.textStickers[mainActivity.selectedIndex].setalignment(Paint.Align.CENTER);

    }

    private void alignTextLeft() {
        Log.d("myfilters","left Align");
        mainActivity.textStickers[mainActivity.selectedIndex].setalignment(Paint.Align.LEFT);
    }

    private void alignTextRight() {
        mainActivity.textStickers[mainActivity.selectedIndex].setalignment(Paint.Align.RIGHT);

    }


    /**
     * Animates only from GONE. A keyboard that the OK handler left INVISIBLE is shown by
     * setupUrduKeyboard without the slide.
     */
    private void showKeyboardWithAnimation() {
        if(keyboardView.getVisibility() == View.GONE) {
            Animation animation = AnimationUtils.loadAnimation(getActivity(),
                    R.anim.slide_from_bottom);
            keyboardView.showWithAnimation(animation);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to
        // container itself.
        View view = inflater.inflate(R.layout.dialog_btn_add_text,container,false);
        // A fragment built through the no-argument constructor arrives here with mainActivity
        // null; the cast requires the host to be MainActivity.
        if (mainActivity == null) {
            mainActivity = (MainActivity) getActivity();
            stickerEditor = mainActivity.textSticker;
        }

        enterTextButton=view.findViewById(R.id.entertext_);
        noColorCheckBox=view.findViewById(R.id.check_nocolor_);
        backgroundOkButton=view.findViewById(R.id.Background_okbtn_);
        backgroundOkLayout=view.findViewById(R.id.btnoklayout_forBG_);
        edgeSeekBar=view.findViewById(R.id.new_seek_bar_edge_);
        // Format "0" makes the slider indicators show whole numbers, matching the int truncation
        // in the listeners.
        edgeSeekBar.setIndicatorTextDecimalFormat("0");
        transparencySeekBar=view.findViewById(R.id.new_seek_bar_transparency_);
        transparencySeekBar.setIndicatorTextDecimalFormat("0");
        fontColorOkLayout=view.findViewById(R.id.btnoklayout_for_font_color_);
        fontColorOkButton=view.findViewById(R.id.btnok_for_font_color_);
        quoteDialogConfig=new LovelySaveStateHandler();
        // Looked up with mainActivity.findViewById, so the view must exist in the activity layout,
        // not in dialog_btn_add_text.
        keyboardView=mainActivity.findViewById(R.id.keyboardview);
        bottomButtonsLayout=view.findViewById(R.id.buttomButtons_);
        stylePanel=view.findViewById(R.id.stylebuttonlayout_);
        editTextContainer=view.findViewById(R.id.EditText__);
        editTextBoxLayout=view.findViewById(R.id.Edittextboxlayout_);
        fontListLayout=view.findViewById(R.id.RecyclerView_layout_);
        textColorLayout=view.findViewById(R.id.textcolorlayout_);
        okButtonsLayout=view.findViewById(R.id.btnoklayout_);
        textBgLayout=view.findViewById(R.id.layout_txtbg_);
        fontRecyclerView=view.findViewById(R.id.recyclerview_for_fonts_);
        addQuotesButton=view.findViewById(R.id.btnquotesadd_);
        textInput=view.findViewById(R.id.edit_Dialog_text_);
        textDialogFrame=view.findViewById(R.id.Text_dialog_framelayout);
        stickerView = mainActivity.stickerView;
        editDialogOkButton=view.findViewById(R.id.edit_Dialog_okbtn_);
        underlineButton=view.findViewById(R.id.btnunderline_);
        leftAlignButton=view.findViewById(R.id.btn_leftalign_);
        centerAlignButton=view.findViewById(R.id.btncenterralign_);
        boldButton=view.findViewById(R.id.btnBold_);
        italicButton=view.findViewById(R.id.btnItalic_);
        urduKeyboardButton=view.findViewById(R.id.urdukeyboard_);
        textButton=view.findViewById(R.id.btnText_);
        fontsButton=view.findViewById(R.id.btnFonts_);
        colorPickerButton=view.findViewById(R.id.colorpicker_);
        textColorSlider=view.findViewById(R.id.colorslider_txt_);
        textColorButton=view.findViewById(R.id.text_color_);
        backgroundButton=view.findViewById(R.id.background_);
        textBgColorSlider=view.findViewById(R.id.txtbg_color_);
        bgColorCheckButton=view.findViewById(R.id.chk_bgcolor_);
        textBgRadiusSeekBar=view.findViewById(R.id.sb_txtbg_radius_);
        textBgTransparentSeekBar=view.findViewById(R.id.sb_txtbg_transparent_);
        // The transparency bar's maximum of 255 matches the 0 to 255 range of a colour's alpha
        // channel.
        textBgRadiusSeekBar.setMax(100);
        textBgTransparentSeekBar.setMax(255);

        // The title strings given here are the keys the popup listeners compare against.
        leftAlignItem = new ActionItem(1,"Left", R.drawable.ic_leftalign);
        centerAlignItem = new ActionItem(2,"Center", R.drawable.ic_centeralign);
        rightAlignItem = new ActionItem(3,"Right", R.drawable.ic_rightalign);
        englishItem = new ActionItem(1,"English");
        urduItem = new ActionItem(2,"اردو");
        // The language check runs here and again in onViewCreated, so with "urdu"
        // setupUrduKeyboard runs twice. On a supported device the second run finds the keyboard
        // visible, skips the slide and reinstalls layout 01 and the listeners.
        if(mainActivity.language.equals("urdu"))
        {
            Log.d("myfilters","the value of boolean is ="+mainActivity.language);
            setupUrduKeyboard();
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Initial state: only the style button row is visible. Every sub-panel, the OK rows and
        // the text box start hidden.
        fontListLayout.setVisibility(View.INVISIBLE);
        backgroundOkLayout.setVisibility(View.INVISIBLE);
        bottomButtonsLayout.setVisibility(View.INVISIBLE);
        stylePanel.setVisibility(View.VISIBLE);
       textBgLayout.setVisibility(View.INVISIBLE);
        textColorLayout.setVisibility(View.INVISIBLE);
       okButtonsLayout.setVisibility(View.INVISIBLE);
        fontColorOkLayout.setVisibility(View.INVISIBLE);
        editTextBoxLayout.setVisibility(View.INVISIBLE);


        // Both popups get a white background here; the text and divider colours are set below.
        fontPicker = new QuickAction(getActivity(), QuickAction.VERTICAL);
        fontPicker.setColor(ContextCompat.getColor(getActivity(), R.color.white));

        alignPicker = new QuickAction(getActivity(), QuickAction.VERTICAL);
        alignPicker.setColor(ContextCompat.getColor(getActivity(), R.color.white));

        fontPicker.setTextColorRes(R.color.colorPrimary);
        fontPicker.setColorRes(R.color.white);
        // Items appear in the popup in the order they are passed here.
        fontPicker.addActionItem(englishItem,urduItem);
        fontPicker.setEnabledDivider(true);
        fontPicker.setDividerColorRes(R.color.White);
        fontPicker.setColor(Color.WHITE);
        fontPicker.setDividerColor(Color.WHITE);

        alignPicker.setTextColorRes(R.color.colorPrimary);
        alignPicker.setColorRes(R.color.white);

        alignPicker.addActionItem(leftAlignItem,centerAlignItem,rightAlignItem);
        alignPicker.setEnabledDivider(true);
        alignPicker.setDividerColorRes(R.color.White);
        alignPicker.setColor(Color.WHITE);
        alignPicker.setDividerColor(Color.WHITE);


        // 27 identical entries, all with the same text.
        greetingList.add ("Greetings");
        greetingList.add ("Greetings");
        greetingList.add ("Greetings");
        greetingList.add ("Greetings");
        greetingList.add ("Greetings");
        greetingList.add ("Greetings");
        greetingList.add ("Greetings");
        greetingList.add ("Greetings");
        greetingList.add ("Greetings");
        greetingList.add ("Greetings");
        greetingList.add ("Greetings");
        greetingList.add ("Greetings");
        greetingList.add ("Greetings");
        greetingList.add ("Greetings");
        greetingList.add ("Greetings");
        greetingList.add ("Greetings");
        greetingList.add ("Greetings");
        greetingList.add ("Greetings");
        greetingList.add ("Greetings");
        greetingList.add ("Greetings");
        greetingList.add ("Greetings");
        greetingList.add ("Greetings");
        greetingList.add ("Greetings");
        greetingList.add ("Greetings");
        greetingList.add ("Greetings");
        greetingList.add ("Greetings");
        greetingList.add ("Greetings");
        // Languages other than "urdu" and "english", such as "arabic", get neither keyboard here.
        if(mainActivity.language.equals("urdu"))
        {
            setupUrduKeyboard();
        }else if (mainActivity.language.equals("english"))
        {
            InputMethodManager imm = (InputMethodManager) getActivity()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // Flag 0 asks the input method to show with no extra behaviour flags.
            imm.showSoftInput(textInput, 0);
        }


        // Both branches below do the same thing. For a language outside "urdu", "arabic" and
        // "english", the click only sets isEditingText and opens nothing.
        enterTextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mainActivity.isEditingText=true;
               if(mainActivity.language.equals("urdu")||mainActivity.language.equals("arabic"))
               {
                   // Replaces the content of R.id.id_frame with a TextInputFragment that starts
                   // from the selected sticker's text, and adds the change to the back stack so
                   // Back returns to this panel.
                   textFragment=new TextInputFragment(mainActivity, mainActivity.textStickers[mainActivity.selectedIndex].gettext(),false,false,stickerEditor);
                   mainActivity.eraserLayout.setVisibility(View.VISIBLE);
                   FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                   transaction.replace(R.id.id_frame, textFragment,"text_fragment");
                   transaction.addToBackStack(null);
                   transaction.commit();
                   // After the hand-over every sub-panel is hidden and only the style row stays
                   // visible, so returning shows a neutral panel.
                   editTextBoxLayout.setVisibility(View.INVISIBLE);
                   editTextContainer.setVisibility(View.INVISIBLE);
                   textColorLayout.setVisibility(View.INVISIBLE);
                   fontListLayout.setVisibility(View.INVISIBLE);
                   textBgLayout.setVisibility(View.INVISIBLE);
                   backgroundOkLayout.setVisibility(View.INVISIBLE);
                   okButtonsLayout.setVisibility(View.INVISIBLE);
                   fontColorOkLayout.setVisibility(View.INVISIBLE);
                   stylePanel.setVisibility(View.VISIBLE);
               }
               else if(mainActivity.language.equals("english"))
               {
                   Log.d("myfilters", "fragment enter teext button clicked");
                   textFragment = new TextInputFragment(mainActivity, mainActivity.textStickers[mainActivity.selectedIndex].gettext(),false,false,stickerEditor);
                   mainActivity.eraserLayout.setVisibility(View.VISIBLE);
                   FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                   transaction.replace(R.id.id_frame, textFragment, "text_fragment");
                   transaction.addToBackStack(null);
                   transaction.commit();
                   editTextBoxLayout.setVisibility(View.INVISIBLE);
                   editTextContainer.setVisibility(View.INVISIBLE);
                   textColorLayout.setVisibility(View.INVISIBLE);
                   fontListLayout.setVisibility(View.INVISIBLE);
                   textBgLayout.setVisibility(View.INVISIBLE);
                   backgroundOkLayout.setVisibility(View.INVISIBLE);
                   okButtonsLayout.setVisibility(View.INVISIBLE);
                   fontColorOkLayout.setVisibility(View.INVISIBLE);
                   stylePanel.setVisibility(View.VISIBLE);
               }

            }
        });

        // Checking turns on a solid background built from the sticker's stored defaultColor,
        // radius and alpha. Unchecking clears the two enable flags but leaves the stored colour
        // for the next time the box is ticked.
        noColorCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if(isChecked)
                {
                    noColorCheckBox.setChecked(true);
                    mainActivity.textStickers[mainActivity.selectedIndex].setBgColorChk(true);
                    // Switching to a solid colour turns off the image background flag.
                    mainActivity.textStickers[mainActivity.selectedIndex].setBg_img(false);
                    mainActivity.textStickers[mainActivity.selectedIndex].setsolidcolorenable(true);
                    // Reapplies colour, radius and alpha at once, so the background appears as
                    // soon as the box is ticked.
                    mainActivity.textStickers[mainActivity.selectedIndex].setTxtbgColor(mainActivity.textStickers[mainActivity.selectedIndex].defaultColor,mainActivity.textStickers[mainActivity.selectedIndex].getTxtbgRadiusProgress(),mainActivity.textStickers[mainActivity.selectedIndex].alpha);
                }
                else
                {
                    mainActivity.textStickers[mainActivity.selectedIndex].setBgColorChk(false);
                    mainActivity.textStickers[mainActivity.selectedIndex].setsolidcolorenable(false);
                }
            }
        });

        // Acts only while the background panel is open: it closes the panel, brings back the
        // general OK row and clears the background button's highlight.
        backgroundOkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(textBgLayout.getVisibility()==View.VISIBLE)
                {
                    textBgLayout.setVisibility(View.INVISIBLE);
                    backgroundOkButton.setVisibility(View.INVISIBLE);
                    okButtonsLayout.setVisibility(View.VISIBLE);
                    backgroundButton.setBackground(null);
                }
            }
        });


        // toggleUnderline runs first, so the highlight set below reflects the sticker's new state.
        underlineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleUnderline();
                if(mainActivity.textStickers[mainActivity.selectedIndex].isUnderline())
                {
                    underlineButton.setBackgroundResource(R.drawable.background_style_buttons);
                }
                else
                {
                    underlineButton.setBackground(null);
                }
            }
        });

        // Both branches pop the back stack, unlock customizeStickerView, hide the text dialog,
        // re-enable the five toolbar buttons and hide the custom keyboard, but only the second
        // also hides the system keyboard. For example, empty text with two back stack entries
        // takes the first branch and leaves the system keyboard as it is. Non-empty text, or a
        // back stack of one entry or none, takes the second.
        editDialogOkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (textInput.getText().toString().equals("") && getActivity().getSupportFragmentManager().getBackStackEntryCount() > 1) {
                    // popBackStack is asynchronous; the entry is removed when the fragment manager
                    // next runs its pending transactions.
                    getActivity().getSupportFragmentManager().popBackStack();
                    Log.d("myfilters", "Fragment is pop");
                    mainActivity.textButton.setBackground(null);
                    mainActivity.customizeStickerView.setLocked(false);
                    mainActivity. textDialogContainer.setVisibility(View.INVISIBLE);
                    mainActivity. framesButton.setEnabled(true);
                    mainActivity. stickersButton.setEnabled(true);
                    mainActivity. quotesButton.setEnabled(true);
                    mainActivity. addImageButton.setEnabled(true);
                    mainActivity. textButton.setEnabled(true);
                    keyboardView.setVisibility(View.INVISIBLE);
                } else {
                    getActivity().getSupportFragmentManager().popBackStack();
                    Log.d("myfilters", "Fragment is pop");
                    mainActivity.textButton.setBackground(null);
                    mainActivity.customizeStickerView.setLocked(false);
                    mainActivity. textDialogContainer.setVisibility(View.INVISIBLE);
                    mainActivity. framesButton.setEnabled(true);
                    mainActivity. stickersButton.setEnabled(true);
                    mainActivity. quotesButton.setEnabled(true);
                    mainActivity. addImageButton.setEnabled(true);
                    mainActivity. textButton.setEnabled(true);
                    keyboardView.setVisibility(View.INVISIBLE);
                    InputMethodManager imm = (InputMethodManager) getActivity()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(editDialogOkButton.getWindowToken(), 0);
                }
            }
        });

        // The flag is flipped on the sticker before updateTextStyle reads it back to choose the
        // Typeface style.
        boldButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("myfilters","btn bold click");
                if( mainActivity.textStickers[mainActivity.selectedIndex].isBold()) {
                    mainActivity.textStickers[mainActivity.selectedIndex].setbold(false);
                    boldButton.setBackground(null);
                } else {
                    mainActivity.textStickers[mainActivity.selectedIndex].setbold(true);
                    boldButton.setBackgroundResource(R.drawable.background_style_buttons);
                }
                updateTextStyle();
            }
        });

        // Follows the bold flow: flip the italic flag and the highlight, then rebuild the
        // typeface.
        italicButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if( mainActivity.textStickers[mainActivity.selectedIndex].isItalic()) {
                    mainActivity.textStickers[mainActivity.selectedIndex].setitelic(false);
                    italicButton.setBackground(null);
                } else {
                    mainActivity.textStickers[mainActivity.selectedIndex].setitelic(true);
                    italicButton.setBackgroundResource(R.drawable.background_style_buttons);
                }
                updateTextStyle();

            }
        });
        // The divider settings are reapplied before each show, and the popup anchors at the
        // pressed button.
        urduKeyboardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fontPicker.setEnabledDivider(true);
                fontPicker.setDividerColorRes(R.color.White);
                fontPicker.show(view);


            }
        });
        // Closes every sub-panel, marks this button as the active one and opens the alignment
        // popup anchored at it.
        centerAlignButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                okButtonsLayout.setVisibility(View.INVISIBLE);
                backgroundOkButton.setVisibility(View.INVISIBLE);
                fontColorOkButton.setVisibility(View.INVISIBLE);
                fontListLayout.setVisibility(View.INVISIBLE);
                fontRecyclerView.setVisibility(View.INVISIBLE);
                centerAlignButton.setBackgroundResource(R.drawable.background_style_buttons);
                textBgLayout.setVisibility(View.INVISIBLE);
                textColorLayout.setVisibility(View.INVISIBLE);

                urduKeyboardButton.setBackground(null);
                leftAlignButton.setBackground(null);
                addQuotesButton.setBackground(null);
                underlineButton.setBackground(null);
                colorPickerButton.setBackground(null);
                fontsButton.setBackground(null);
                backgroundButton.setBackground(null);
                boldButton.setBackground(null);
                italicButton.setBackground(null);

                alignPicker.setEnabledDivider(true);
                alignPicker.setDividerColorRes(R.color.White);
                alignPicker.show(view);
            }
        });
        // Dispatches on the item's title; a title that matches none of the three does nothing.
        alignPicker.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
            @Override
            public void onItemClick(ActionItem item) {
                String itemName = item.getTitle();
                if(itemName == "Left") {
                    Log.d("myfilters", "left align");
                    alignTextLeft();
                } else if(itemName == "Center") {
                    Log.d("myfilters", "Center align");
                    alignTextCenter();
                } else if(itemName == "Right") {
                    Log.d("myfilters","right align");
                    alignTextRight();

                }
            }
        });
        // The first branch switches back to the system keyboard, the second to the custom Urdu
        // keyboard.
        fontPicker.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
            @Override
            public void onItemClick(ActionItem item) {
                String itemName = item.getTitle();
                if(itemName == "English") {
                    Log.d("myfilters", "English keyboard");
                    // GONE rather than INVISIBLE, so a later switch back to Urdu plays the slide
                    // animation again.
                    keyboardView.setVisibility(View.GONE);
                    editTextContainer.setVisibility(View.VISIBLE);
                    textBgLayout.setVisibility(View.INVISIBLE);
                    textColorLayout.setVisibility(View.INVISIBLE);
                    fontListLayout.setVisibility(View.INVISIBLE);
                    InputMethodManager imm = (InputMethodManager) getActivity()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(textInput, 0);
                    // Removes the cursor-placing listener that setupUrduKeyboard may have
                    // installed, so taps reach the field's normal handling and the system
                    // keyboard.
                    textInput.setOnTouchListener(null);
                    textLayoutParams = (RelativeLayout.LayoutParams) textInput.getLayoutParams();
                    // An anchor of 0 removes ALIGN_PARENT_LEFT. The ALIGN_PARENT_RIGHT rule from
                    // setupUrduKeyboard is not touched here; the left gravity below moves the text
                    // inside the field.
                    textLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
                    textInput.setHint(getActivity().getResources().getString(R.string.entertetx));
                    textInput.setLayoutParams(textLayoutParams);
                    textInput.setGravity(Gravity.LEFT);
                } else if(itemName == "اردو") {
                    editTextContainer.setVisibility(View.VISIBLE);
                    setupUrduKeyboard();
                }

            }
        });

        // Opens the font list, hiding every other sub-panel, and marks this button as active.
        fontsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(backgroundOkLayout.getVisibility()==View.VISIBLE)
                {
                    backgroundOkLayout.setVisibility(View.INVISIBLE);
                }
                textColorLayout.setVisibility(View.INVISIBLE);
                fontColorOkButton.setVisibility(View.INVISIBLE);
                okButtonsLayout.setVisibility(View.INVISIBLE);
                fontColorOkLayout.setVisibility(View.INVISIBLE);
                fontListLayout.setVisibility(View.VISIBLE);
                fontRecyclerView.setVisibility(View.VISIBLE);
                stylePanel.setVisibility(View.VISIBLE);
                editTextContainer.setVisibility(View.INVISIBLE);
                textBgLayout.setVisibility(View.INVISIBLE);
                editTextBoxLayout.setVisibility(View.INVISIBLE);

                fontsButton.setBackgroundResource(R.drawable.background_style_buttons);
                urduKeyboardButton.setBackground(null);
                leftAlignButton.setBackground(null);
                addQuotesButton.setBackground(null);
                centerAlignButton.setBackground(null);
                underlineButton.setBackground(null);
                colorPickerButton.setBackground(null);
                backgroundButton.setBackground(null);
                boldButton.setBackground(null);
                italicButton.setBackground(null);
                // A new horizontal layout manager and a new FontAdapter are built on every press,
                // so the list starts again from its first entry. This fragment is passed to the
                // adapter.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mainActivity);
                linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                fontRecyclerView.setLayoutManager(linearLayoutManager);
                FontAdapter fontRecyclerAdapter=new FontAdapter(greetingList,mainActivity,TextEditorFragment.this);
                fontRecyclerView.setAdapter(fontRecyclerAdapter);
            }
        });

        // Opens the text colour slider panel, hiding the other sub-panels, and marks this button
        // as active.
        colorPickerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(backgroundOkLayout.getVisibility()==View.VISIBLE)
                {
                    backgroundOkLayout.setVisibility(View.INVISIBLE);
                }
                fontColorOkButton.setVisibility(View.INVISIBLE);
                okButtonsLayout.setVisibility(View.INVISIBLE);
                fontColorOkLayout.setVisibility(View.INVISIBLE);
                fontListLayout.setVisibility(View.INVISIBLE);
                textColorLayout.setVisibility(View.VISIBLE);
                stylePanel.setVisibility(View.VISIBLE);
                editTextContainer.setVisibility(View.INVISIBLE);
                editTextBoxLayout.setVisibility(View.INVISIBLE);
                textBgLayout.setVisibility(View.INVISIBLE);

                colorPickerButton.setBackgroundResource(R.drawable.background_style_buttons);
                urduKeyboardButton.setBackground(null);
                addQuotesButton.setBackground(null);
                centerAlignButton.setBackground(null);
                leftAlignButton.setBackground(null);
                underlineButton.setBackground(null);
                fontsButton.setBackground(null);
                backgroundButton.setBackground(null);
                boldButton.setBackground(null);
                italicButton.setBackground(null);
            }
        });

        // Applies the colour live as the slider moves. The shader is cleared so a solid colour
        // shows, and the fill is recorded as type "c" with a six-digit hex string. Example:
        // 0xFF336699 masked with 0xFFFFFF gives 0x336699, stored as "336699"; 0xFF0000FF gives
        // "0000FF", because %06X keeps leading zeros.
        textColorSlider.setListener(new ColorSlider.OnColorSelectedListener() {
            @Override
            public void onColorChanged(int position, int color) {
                mainActivity.textStickers[mainActivity.selectedIndex].setTextColor(color);
                mainActivity.textStickers[mainActivity.selectedIndex].textPaint.setShader(null);
                mainActivity.textStickers[mainActivity.selectedIndex].setText_fill_type("c");
                mainActivity.textStickers[mainActivity.selectedIndex].setText_fill(String.format("%06X", 0xFFFFFF & color));

            }
        });

        // Opens a colour wheel dialog. Nothing changes while the user browses, because the
        // selection listener is empty; only OK applies the colour.
        textColorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editTextBoxLayout.setVisibility(View.INVISIBLE);
                fontListLayout.setVisibility(View.INVISIBLE);
                textBgLayout.setVisibility(View.INVISIBLE);

                ColorPickerDialogBuilder
                        .with(getActivity())
                        .setTitle("Choose color")
                        .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                        .density(12)
                        .setOnColorSelectedListener(new OnColorSelectedListener() {
                            @Override
                            public void onColorSelected(int selectedColor) {

                            }
                        })
                        .setPositiveButton("OK", new ColorPickerClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                                // Same four steps as the slider handler, so both colour sources
                                // leave the sticker in the same state.
                                mainActivity.textStickers[mainActivity.selectedIndex].setTextColor(selectedColor);
                                mainActivity.textStickers[mainActivity.selectedIndex].textPaint.setShader(null);
                                mainActivity.textStickers[mainActivity.selectedIndex].setText_fill_type("c");
                                mainActivity.textStickers[mainActivity.selectedIndex].setText_fill(String.format("%06X", 0xFFFFFF & selectedColor));

                            }
                        })
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .build()
                        .show();
            }
        });

        // Closes whichever of the colour and font panels is open, clears both highlights and
        // brings back the general OK row.
        fontColorOkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(textColorLayout.getVisibility()==View.VISIBLE||fontListLayout.getVisibility()==View.VISIBLE)
                {
                    textColorLayout.setVisibility(View.INVISIBLE);
                    fontListLayout.setVisibility(View.INVISIBLE);
                    fontColorOkButton.setVisibility(View.INVISIBLE);
                    okButtonsLayout.setVisibility(View.VISIBLE);
                    colorPickerButton.setBackground(null);
                    fontsButton.setBackground(null);
                }

            }
        });

        // Opens the text background panel with its colour slider and seek bars, hiding the other
        // sub-panels, and marks this button as active.
        backgroundButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editTextContainer.setVisibility(View.INVISIBLE);
                textColorLayout.setVisibility(View.INVISIBLE);
                fontListLayout.setVisibility(View.INVISIBLE);
                editTextBoxLayout.setVisibility(View.INVISIBLE);
                textBgLayout.setVisibility(View.VISIBLE);
                stylePanel.setVisibility(View.VISIBLE);
                okButtonsLayout.setVisibility(View.INVISIBLE);
                fontColorOkLayout.setVisibility(View.INVISIBLE);
                backgroundButton.setBackgroundResource(R.drawable.background_style_buttons);
                urduKeyboardButton.setBackground(null);
                addQuotesButton.setBackground(null);
                centerAlignButton.setBackground(null);
                leftAlignButton.setBackground(null);
                underlineButton.setBackground(null);
                fontsButton.setBackground(null);
                boldButton.setBackground(null);
                italicButton.setBackground(null);
                colorPickerButton.setBackground(null);
            }
        });


        // The picked colour is stored as defaultColor first, because setTxtbgColor is then given
        // that stored colour together with the current radius and alpha.
        textBgColorSlider.setListener(new ColorSlider.OnColorSelectedListener() {
            @Override
            public void onColorChanged(int position, int color) {
                mainActivity.textStickers[mainActivity.selectedIndex].defaultColor=color;
                mainActivity.textStickers[mainActivity.selectedIndex].setTxtbgColor(mainActivity.textStickers[mainActivity.selectedIndex].defaultColor,mainActivity.textStickers[mainActivity.selectedIndex].txtbgColorRadius,mainActivity.textStickers[mainActivity.selectedIndex].alpha);
            }
        });

        // Dialog version of the background colour slider; only the OK button applies the colour.
        bgColorCheckButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ColorPickerDialogBuilder
                        .with(getActivity())
                        .setTitle("Choose color")
                        .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                        .density(12)
                        .setOnColorSelectedListener(new OnColorSelectedListener() {
                            @Override
                            public void onColorSelected(int selectedColor) {

                            }
                        })
                        .setPositiveButton("OK", new ColorPickerClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                                mainActivity.textStickers[mainActivity.selectedIndex].defaultColor=selectedColor;
                                mainActivity.textStickers[mainActivity.selectedIndex].setTxtbgColor(mainActivity.textStickers[mainActivity.selectedIndex].defaultColor,mainActivity.textStickers[mainActivity.selectedIndex].txtbgColorRadius,mainActivity.textStickers[mainActivity.selectedIndex].alpha);
                            }
                        })
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .build()
                        .show();
            }
        });
        // leftValue is truncated to an int radius, so 12.7 becomes 12. Any exception from the
        // sticker update is caught and shown as a short toast, so dragging does not crash the
        // panel.
        edgeSeekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                Log.d("myfilters","the left value is    "+leftValue);
                try {
                    mainActivity.textStickers[mainActivity.selectedIndex].txtbgColorRadius= (int) leftValue;
                    mainActivity.textStickers[mainActivity.selectedIndex].setTxtbgColor(mainActivity.textStickers[mainActivity.selectedIndex].defaultColor,mainActivity.textStickers[mainActivity.selectedIndex].txtbgColorRadius,mainActivity.textStickers[mainActivity.selectedIndex].alpha);
                    Log.d("myfilters", "getting range seek bar prgress radius" + edgeSeekBar.getProgressRadius());
                } catch (Exception e)
                {
                    // The toast text starts with the exception's toString.
                    Toast.makeText(getActivity(),e+" Your device is not compilable ",Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });

        // Inverts the slider with alpha = 255 - leftValue: the slider at 0 gives 255, fully
        // opaque, and at 255 gives 0, fully transparent. Example: 55.5 gives 199.5, truncated to
        // 199.
        transparencySeekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                try {
                    mainActivity.textStickers[mainActivity.selectedIndex].alpha=(int)(255-leftValue);
                    mainActivity.textStickers[mainActivity.selectedIndex].setTxtbgColor(mainActivity.textStickers[mainActivity.selectedIndex].defaultColor,mainActivity.textStickers[mainActivity.selectedIndex].txtbgColorRadius,mainActivity.textStickers[mainActivity.selectedIndex].alpha);
                    Log.d("myfilters","getting range seek bar value of transparency is====="+ alphaValue);
                } catch (Exception e)
                {
                    Toast.makeText(getActivity(),e+" Your device is not compilable ",Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });

        // Fires on every change to textInput, including the setText call in
        // KeyboardActionHandler.onText. That call replaces the whole text, so i1 is the old
        // length, and the first character typed into an empty field still gives length 1 with i1
        // 0.
        textInput.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {

            }

            @Override
            public void onTextChanged(CharSequence textData, int i, int i1, int i2) {

                // Both branches push the same values to stickerEditor. The first character typed
                // into an empty field calls stickerView.a; any other change, deleting back to one
                // character or clearing the field included, calls stickerView.y.
                if (textData.length()==1 && i1==0)
                {
                    // Reads textInput instead of textData; both hold the same text at this point.
                    String value = textInput.getText().toString();

                    ((TextSticker) stickerEditor).setText(value);


                    ((TextSticker) stickerEditor).setTextColor(textColor);

                    ((TextSticker) stickerEditor).setBackground(textColor,0,0,noColorCheckBox.isChecked());

                    ((TextSticker) stickerEditor).setTextAlign(Layout.Alignment.ALIGN_CENTER);

                    ((TextSticker) stickerEditor).resizeText();
                    // addSticker puts stickerEditor onto the shared canvas the first time text
                    // appears.
                    stickerView.addSticker(stickerEditor);
                    // invalidate forces the canvas to redraw with the new text.
                    stickerView.invalidate();

                }
                else
                {
                    String value = textInput.getText().toString();

                    ((TextSticker) stickerEditor).setText(value);


                    ((TextSticker) stickerEditor).setTextColor(textColor);

                    ((TextSticker) stickerEditor).setBackground(textColor,0,0,noColorCheckBox.isChecked());

                    ((TextSticker) stickerEditor).setTextAlign(Layout.Alignment.ALIGN_CENTER);

                    ((TextSticker) stickerEditor).resizeText();
                    // replace updates the sticker already on the canvas instead of adding another
                    // copy.
                    stickerView.replace(stickerEditor);
                    stickerView.invalidate();
                }


            }

            @Override
            public void afterTextChanged(Editable editable)
            {
            }
        });


        // Leaves the text dialog for the quotes browser: it hides the dialog and the sticker
        // views, brings the quotes tab layout to the front and re-enables the toolbar buttons.
        addQuotesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mainActivity.textDialogContainer.setVisibility(View.INVISIBLE);
                Log.d("myfilters","count is  "+String.valueOf(getActivity().getSupportFragmentManager().getBackStackEntryCount()));
                mainActivity. quotesTabLayout.setVisibility(View.VISIBLE);
                mainActivity. quotesTabLayout.bringToFront();
                mainActivity. stickerView.setVisibility(View.INVISIBLE);
                mainActivity. customizeStickerView.setVisibility(View.INVISIBLE);
                mainActivity. buttonsLayout.setVisibility(View.INVISIBLE);
                mainActivity. framesButton.setEnabled(true);
                mainActivity. stickersButton.setEnabled(true);
                mainActivity. quotesButton.setEnabled(true);
                mainActivity. addImageButton.setEnabled(true);
                mainActivity. textButton.setEnabled(true);


                // The info dialog uses id 19 both for its state handler and for its "don't show
                // again" option, which starts checked. savedInstanceState is the bundle
                // onViewCreated received.
                new LovelyInfoDialog(getActivity())
                        .setTopColorRes(R.color.colorPrimary)
                        .setInstanceStateHandler(19,quoteDialogConfig).setNotShowAgainOptionEnabled(19).setNotShowAgainOptionChecked(true)

                        .setSavedInstanceState(savedInstanceState)
                        .setMessage(R.string.dialog_btn_addquotes)
                        .show();

                Log.d("myfilters"," Enter into Quote Button");

                // Looked up in the activity layout; a new QuotesPagerAdapter is installed on every
                // press.
                TabLayout tabLayout=mainActivity.findViewById(R.id.tablayout_id_Quotes);
                ViewPager viewpagerCustom=mainActivity.findViewById(R.id.vpPager_Quotes);
                viewpagerCustom.setClipToPadding(false);
                // setPageMargin takes pixels, and clipToPadding false lets neighbouring pages draw
                // inside the pager's padding.
                viewpagerCustom.setPageMargin(12);
                // Uses the activity's fragment manager, so the page fragments belong to the
                // activity rather than to this fragment.
                viewpagerCustom.setAdapter(new QuotesPagerAdapter(getActivity().getSupportFragmentManager()));
                // setupWithViewPager builds the tabs from the adapter's page titles.
                tabLayout.setupWithViewPager(viewpagerCustom);

            }
        });


    }

    /**
     * Loads the font file from the app assets with the current fontStyle, then copies textInput's
     * resulting typeface and the path into the selected sticker. updateTextStyle rebuilds the
     * typeface from that stored path. textInput must already be bound, so call this only after
     * onCreateView.
     */
    public void setFontFromAsset(String fontPath) {
        textInput.setTypeface(Typeface.createFromAsset(mainActivity.getAssets(), fontPath), fontStyle);
        // Read back from textInput after setTypeface, so the sticker gets the styled typeface the
        // field actually uses.
        mainActivity.textStickers[mainActivity.selectedIndex].setfontstyle(textInput.getTypeface());
        mainActivity.textStickers[mainActivity.selectedIndex].setFontpath(fontPath);
    }

    /**
     * Maps the selected sticker's bold and italic flags to one Typeface style, writes the same
     * flags back, then rebuilds the typeface. Example: bold true and italic false gives
     * Typeface.BOLD; both false gives Typeface.NORMAL.
     */
    public void updateTextStyle() {
        if (mainActivity.textStickers[mainActivity.selectedIndex].isBold() && mainActivity.textStickers[mainActivity.selectedIndex].isItalic()) {
            fontStyle = Typeface.BOLD_ITALIC;
            mainActivity.textStickers[mainActivity.selectedIndex].setbold(true);
            mainActivity.textStickers[mainActivity.selectedIndex].setitelic(true);
            Log.d("Checks", "B: B t I t");
        }
        // Bold: True - Italic: False
        else if (mainActivity.textStickers[mainActivity.selectedIndex].isBold() && !mainActivity.textStickers[mainActivity.selectedIndex].isItalic()) {
            fontStyle = Typeface.BOLD;
            mainActivity.textStickers[mainActivity.selectedIndex].setbold(true);
            mainActivity.textStickers[mainActivity.selectedIndex].setitelic(false);
            Log.d("Checks", "B: B t I f");
        }
        // Bold: False - Italic: True
        else if (!mainActivity.textStickers[mainActivity.selectedIndex].isBold() && mainActivity.textStickers[mainActivity.selectedIndex].isItalic()) {
            fontStyle = Typeface.ITALIC;
            mainActivity.textStickers[mainActivity.selectedIndex].setbold(false);
            mainActivity.textStickers[mainActivity.selectedIndex].setitelic(true);
            Log.d("Checks", "B: B f I t");
        }
        // Bold: False , Italic: False
        else if (!mainActivity.textStickers[mainActivity.selectedIndex].isBold() && !mainActivity.textStickers[mainActivity.selectedIndex].isItalic()){
            fontStyle = Typeface.NORMAL;
            mainActivity.textStickers[mainActivity.selectedIndex].setbold(false);
            mainActivity.textStickers[mainActivity.selectedIndex].setitelic(false);
            Log.d("Checks", "B: B f I f");
        }

        // The typeface is rebuilt from the sticker's stored font path, or the default one where a
        // template layer gave none. The resulting typeface is copied back to the sticker.
        textInput.setTypeface(mainActivity.textStickers[mainActivity.selectedIndex].getFontpath().equals("") ? Typeface.DEFAULT : Typeface.createFromAsset(
                mainActivity.getAssets(), mainActivity.textStickers[mainActivity.selectedIndex].getFontpath()), fontStyle);
        // Copies the field's typeface to the sticker so the sticker renders with the same font and
        // style.
        mainActivity.textStickers[mainActivity.selectedIndex].setfontstyle(textInput.getTypeface());

    }

    /**
     * Chooses between the custom Urdu keyboard and the system one, then sets textInput up for
     * right-aligned entry and installs KeyboardActionHandler on the keyboard view.
     */
    public void setupUrduKeyboard() {

        // Is Urdu keyboard supported?
        if (KeyboardSupport.isKeyboardSupported(getActivity(),"اب پ")) {
            // Urdu keyboard is supported
            Log.d("myfilters","Enter in this check or not .....");
            // Always restarts from layout 01, whichever layout was showing before.
            keyboard = new Keyboard(getActivity(), R.xml.urdu_layout_01);
            // showKeyboardWithAnimation does nothing unless the view is GONE; the next line makes
            // it visible in either case.
            showKeyboardWithAnimation();
            keyboardView.setVisibility(View.VISIBLE);
            keyboardView.setKeyboard(keyboard);
        }
        else {
            // Urdu keyboard is not supported
            KeyboardSupport.showAlert(getActivity(),
                    getResources().getString(R.string.app_name),"Urdu keyboard is not supported by your device");
            // The keyboard object is still replaced, but the view is hidden and the system
            // keyboard is requested instead.
            keyboard = new Keyboard(getActivity(), R.xml.kbd_hin1);
            keyboardView.setVisibility(View.GONE);
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(textInput, 0);
            textInput.setOnTouchListener(null);
        }



        // Runs whichever branch was taken above. ALIGN_PARENT_RIGHT and right gravity with the
        // Urdu hint set up right-to-left style entry.
        textLayoutParams = (RelativeLayout.LayoutParams) textInput.getLayoutParams();
        // addRule with no anchor sets the rule to true.
        textLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        textInput.setHint(getActivity().getResources().getString(R.string.txt_addtext_ed_hint_ur));
        textInput.setLayoutParams(textLayoutParams);
        textInput.setGravity(Gravity.RIGHT);
        // Each call installs a new handler bound to the activity, textInput and keyboardView,
        // replacing any earlier one.
        keyboardView.setOnKeyboardActionListener(new KeyboardActionHandler(getActivity(), textInput, keyboardView));

        // This listener is installed only while the custom keyboard shows, so the unsupported
        // branch keeps its null listener and the field keeps the system keyboard.
        if (keyboardView.getVisibility() == View.VISIBLE)
        textInput.setOnTouchListener(new View.OnTouchListener()
        {

            @Override
            public boolean onTouch(View v,MotionEvent event) {
                Log.d("myfilters","clicking on the edittext urdu");
                // Brings the keyboard back only when it was hidden, so the chosen layout stays.
                if (keyboardView.getVisibility() != View.VISIBLE) setupUrduKeyboard();
                // The cursor is placed only when the finger lifts; other actions go straight to
                // the return below.
                if(event.getAction() == MotionEvent.ACTION_UP) {
                    Layout layout = ((EditText) v).getLayout();
                    // Adding the scroll offsets turns view coordinates into layout coordinates for
                    // a scrolled field.
                    float x = event.getX() + textInput.getScrollX();
                    int line = layout.getLineForVertical((int) (event.getY() + textInput.getScrollY()));
                    int offset = layout.getOffsetForHorizontal(line, x);

                    // offset is a character index from the touched line. When the touch lies
                    // beyond the right edge of that line, the cursor goes at offset, after
                    // the last character. Otherwise it goes one character earlier. For example, a
                    // touch resolving to offset 4 inside the text selects 3. Offset 0 leaves the
                    // selection unchanged.
                    if (offset > 0) {
                        if (x > layout.getLineMax(line)) {
                            textInput.setSelection(offset);     // touch was at end of text
                        } else {
                            textInput.setSelection(offset - 1);
                        }
                    }
                    // Keeps the cursor shown, because the field's own touch handling, which would
                    // normally do this, does not run.
                    textInput.setCursorVisible(true);
                }
                // Returning true consumes every touch event, so the EditText's own tap handling,
                // including opening the system keyboard, never runs.
                return true;
            }
        });
    }

    /**
     * Bridges the custom keyboard to textInput. The two editing codes become synthetic key events,
     * negative codes switch Urdu layouts and key text is inserted through onText. As an inner
     * class it holds a reference to this fragment.
     */
    public class KeyboardActionHandler implements
            KeyboardView.OnKeyboardActionListener {

        private Activity activity;
        EditText editText;
        CustomKeyboardView keyboardView;

        public KeyboardActionHandler(Activity activity, EditText editText,
                                     CustomKeyboardView keyboardView) {
            this.activity = activity;
            this.editText = editText;
            this.keyboardView = keyboardView;
        }

        @Override
        public void onPress(int i) {

        }

        @Override
        public void onRelease(int i) {

        }

        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            // KEYCODE_DEL and 66 are turned into an ACTION_DOWN KeyEvent dispatched through the
            // activity, which routes it to the focused view; no matching ACTION_UP is sent.
            if(primaryCode == KeyEvent.KEYCODE_DEL || primaryCode == 66) {
                // Both the down time and the event time use the current wall-clock milliseconds.
                long eventTime = System.currentTimeMillis();

                KeyEvent event = new KeyEvent(eventTime, eventTime,
                        KeyEvent.ACTION_DOWN, primaryCode, 0, 0, 0, 0,
                        KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);

                activity.dispatchKeyEvent(event);
            }
            else {
                // Each of these codes installs a freshly parsed layout: -108 gives layout 02, -109
                // and -112 give layout 01, -110 and -111 give layout 03, and -113 gives layout 04.
                // Any other code is ignored here, so this handler inserts characters only in
                // onText.
                switch (primaryCode) {
                    case -108:
                        keyboardView.setKeyboard(new Keyboard(activity, R.xml.urdu_layout_02));
                        break;
                    case -109:
                    case -112:
                        keyboardView.setKeyboard(new Keyboard(activity, R.xml.urdu_layout_01));
                        break;
                    case -110:
                    case -111:
                        keyboardView.setKeyboard(new Keyboard(activity, R.xml.urdu_layout_03));
                        break;
                    case -113:
                        keyboardView.setKeyboard(new Keyboard(activity, R.xml.urdu_layout_04));
                        break;
                }
            }
        }

        @Override
        public void onText(CharSequence text) {
            // Text is inserted at the selection end, and any selected range is kept rather than
            // replaced. Example: "abc" with the cursor at 1 and text "xy" gives "axybc" with the
            // cursor at 3.
            int selectionStart = editText.getSelectionEnd();
            String start = editText.getText().toString().substring(0, selectionStart);
            String end = editText.getText().toString().substring(selectionStart);

            // setText fires the TextWatcher, so each inserted key also updates stickerEditor.
            // setText also moves the cursor, which the next line sets again.
            editText.setText(start + text + end);
            // Moves the cursor past the inserted text.
            editText.setSelection(selectionStart + text.length());
        }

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
     * Flips the underline state of the selected sticker and of textInput together, so the field
     * and the sticker stay in step; the sticker's flag decides which way.
     */
    public void toggleUnderline() {
        if(mainActivity.textStickers[mainActivity.selectedIndex].isUnderline()) {
            mainActivity.textStickers[mainActivity.selectedIndex].removeUnderline();
            // Clearing with & ~UNDERLINE_TEXT_FLAG removes only that bit and keeps the field's
            // other paint flags.
            textInput.setPaintFlags(textInput.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
            mainActivity.textStickers[mainActivity.selectedIndex].setunderlineCheck(false);
            Log.d("Underline","false");
        }

        else {
            mainActivity.textStickers[mainActivity.selectedIndex].setunderlineCheck(true);
            Log.d("Underline","true");
            // OR-ing the flag in leaves it set if it already was.
            textInput.setPaintFlags(textInput.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            mainActivity.textStickers[mainActivity.selectedIndex].addUnderline();

        }
    }

    /**
     * getCount returns pageCount, which is 1, so the pager requests and titles only position 0.
     * Raising pageCount up to 9 brings in the other cases in order; the positions in getItem and
     * getPageTitle must stay aligned.
     */
    public class QuotesPagerAdapter extends FragmentPagerAdapter{
        public QuotesPagerAdapter(androidx.fragment.app.FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        /**
         * The number of pages the pager shows; positions 0 to pageCount - 1 are requested.
         */
        private int pageCount = 1;


        @Override
        public int getCount() {
            return pageCount;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when it has no fragment for that position
            // yet, and each call builds a new CategoryFragment from the matching item list in
            // MainActivity.
            switch(position) {
                case 0:
                    currentPageFragment = new CategoryFragment(mainActivity,mainActivity.getBirthdayItems());
                    return currentPageFragment;
                case 1:
                    currentPageFragment = new CategoryFragment(mainActivity,mainActivity.getRamadanItems());
                    return currentPageFragment;
                case 2:
                    currentPageFragment = new CategoryFragment(mainActivity,mainActivity.getEidItems());
                    return currentPageFragment;
                case 3:
                    currentPageFragment = new CategoryFragment(mainActivity,mainActivity.getChristmasItems());
                    return currentPageFragment;
                case 4:
                    currentPageFragment = new CategoryFragment(mainActivity,mainActivity.getValentineItems());
                    return currentPageFragment;
                case 5:
                    currentPageFragment = new CategoryFragment(mainActivity,mainActivity.getMothersDayItems());
                    return currentPageFragment;
                case 6:
                    currentPageFragment = new CategoryFragment(mainActivity,mainActivity.getEasterItems());
                    return currentPageFragment;
                case 7:
                    currentPageFragment = new CategoryFragment(mainActivity,mainActivity.getRecoveryItems());
                    return currentPageFragment;
                case 8:
                    currentPageFragment = new CategoryFragment(mainActivity,mainActivity.getAnniversaryItems());
                    return currentPageFragment;
                // Positions past 8 have no page.
                default:
                    return null;
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles by position, matching the item lists chosen in getItem.
            switch (position) {
                case 0:
                    return "Birthday";
                case 1:
                    return "Ramadan";
                case 2:
                    return "Eid ul Fitar";
                case 3:
                    return "Christmas";
                case 4:
                    return "Valentine Day";
                case 5:
                    return "Mother Day";
                case 6:
                    return "Easter";
                case 7:
                    return "Get Well Soon";
                case 8:
                    return "Wedding Anniversary";
                default :
                    return null;
            }
        }
    }
}
