/*
 * Runs the card editor screen. onCreate reads the card position, type and category from the
 * launching intent and loads the card background in one of three ways: it decodes a content URI on
 * the spot, downloads it with a BitmapLoadTask, or builds it from a JSON template with
 * TemplateLoader. onCreate also wires every toolbar button, and panels are switched by changing
 * view visibility. Text, sticker-customizing, eraser and frame fragments are committed to the back
 * stack on top of a StickerEditFragment that onCreate adds itself, so a back stack count above one
 * means another panel is open. Most tool buttons first show a preloaded interstitial and run their
 * action from its dismissal callback, or run it directly once no ad is held. Saving and sharing
 * capture the card layout as a bitmap, then crop or resize it using cardWidth and cardHeight
 * before writing it to storage or the media store.
 */
package com.lordenor.frames.greetingcards.Activities;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.text.Layout;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.akexorcist.localizationactivity.ui.LocalizationActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.github.siyamed.shapeimageview.CircularImageView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.lordenor.frames.greetingcards.R;
import com.lordenor.frames.greetingcards.Utils.AppUtils;
import com.lordenor.frames.greetingcards.Utils.ExtraKeys;
import com.lordenor.frames.greetingcards.Utils.NetworkUtils;
import com.lordenor.frames.greetingcards.Utils.RecyclerItemClickListener;
import com.lordenor.frames.greetingcards.Utils.gallery;
import com.lordenor.frames.greetingcards.customKeyboard_module.CustomKeyboardView;
import com.lordenor.frames.greetingcards.imagezoom.EraserFragment;
import com.xiaopo.flying.sticker.BitmapStickerIcon;
import com.xiaopo.flying.sticker.DeleteIconEvent;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.FlipHorizontallyEvent;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;
import com.xiaopo.flying.sticker.ZoomIconEvent;
import com.yarolegovich.lovelydialog.LovelyInfoDialog;
import com.yarolegovich.lovelydialog.LovelySaveStateHandler;

import app.adapters.CardAdapter;
import app.adapters.ImageAdapter;
import app.cards.editor.core.adapter.ShapeAdapter;
import app.cards.fragment.CollageFragment;
import app.cards.fragment.StickerEditFragment;
import app.cards.fragment.TextEditFragment;
import app.cards.fragment.TextEditorFragment;
import app.cards.fragment.TextInputFragment;
import app.callbacks.Callback;
import app.models.InvitationModel;
import app.cards.editor.core.model.QuoteItem;
import app.cards.editor.core.photo.sticker.ImageSticker;
import app.cards.editor.core.photo.view.PhotoEditorView;
import app.cardeditor.TemplateLoader;
import app.textsticker.TextStickerView;

import me.piruin.quickaction.ActionItem;
import me.piruin.quickaction.QuickAction;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Besides the editor itself, the activity is the EraserFragment listener and a Facebook
 * interstitial listener. Of the Facebook callbacks, only onInterstitialDismissed has a body; the
 * other five are empty.
 */
public class MainActivity extends LocalizationActivity implements EraserFragment.EraserListener, InterstitialAdListener {
    /**
     * Set to this in onCreate and returned by getInstance, so fragments and adapters can reach the
     * live editor. No code here clears it, so after this activity is destroyed it still points at
     * the last one created.
     */
    public static MainActivity instance;
    public RelativeLayout textLayout;
    /**
     * The TextInputFragment that the text button places into the eraser frame (id_frame) under the
     * tag "text_fragment".
     */
    TextInputFragment textFragment;
    /**
     * Read once in onCreate from the "Information" preferences under "frame_sticker_checked", with
     * false when the key is absent.
     */
    public boolean frameStickerChecked;
    ShapeAdapter shapeAdapter;
    SharedPreferences preferences;
    public FrameLayout framesLayout;
    ImageView helpButton;
    public LinearLayout buttonsLayout;
    /**
     * The TextEditFragment opened when a TextSticker on stickerView is clicked, shown in the
     * edit-text frame under the tag "fragment2".
     */
    TextEditFragment stickerEditFragment;
    /**
     * Created for each successful crop result in onActivityResult and shown in id_frame under the
     * tag "myFragmentTag".
     */
    EraserFragment eraserFragment;
    /**
     * Adapter of the sticker grid. Its imagePaths list is changed directly by the load-more
     * callback in onCreate.
     */
    ImageAdapter stickerAdapter;
    /**
     * The TextEditorFragment tagged "fragment". Several button handlers pop the back stack when it
     * is visible, before they open their own panel.
     */
    public TextEditorFragment textDialogFragment;
    public LinearLayout quotesTabLayout;
    CircularImageView circularImage;
    StickerEditFragment customizeFragment;
    public TextView titleText;
    CircularImageView overlayImage;
    public FrameLayout textDialogFrame;
    public TextView selectCardTitle;
    /**
     * The StickerListTask started in onCreate. The load-more callback cancels it when the device
     * is offline or when no further template URLs remain.
     */
    public AsyncTask<String, Void, List<String>[]> listTask;
    public FrameLayout editTextDialogFrame;
    public TextView shapeTitle;
    RangeSeekBar opacitySeekBar;
    public FrameLayout customizeStickerFrame;
    public LinearLayout toolButtons;
    LinearLayout adContainer;
    public String text;
    Bundle savedState;
    /**
     * The most recently loaded card background. It is set for greeting and picture-frame cards
     * below position 5 and by BitmapLoadTask; face-placer cards below position 5 leave it
     * unchanged.
     */
    public Bitmap referenceBitmap;
    /**
     * The sticker last clicked on customizeStickerView.
     */
    public Sticker selectedSticker;
    /**
     * One-shot interstitial loaded by loadEditorAd, which only onCreate calls. The show callbacks
     * set it to null once it is shown or fails, so after the first use every tool button skips the
     * ad.
     */
    public InterstitialAd editorInterstitial;
    /**
     * Festival quote strings read from resources in onCreate.
     */
    public String[] festivalQuotes;
    /**
     * One-shot interstitial for the save button and back handling, loaded once by loadBackPressAd
     * and set to null by its callbacks after one show or failure.
     */
    public InterstitialAd backPressInterstitial;
    public String[] personalQuotes;
    public String[] birthdayQuotes;
    /**
     * cropX, cropY, maxWidth and maxHeight are overwritten on every cropToCard call; cropX and
     * cropY end up as the offsets of the card-shaped rectangle inside the image view.
     */
    public float cropX;
    public float cropY;
    public float maxWidth;
    public float maxHeight;
    /**
     * Output URI of the last successful crop, the same URI that is handed to EraserFragment.
     */
    Uri cropUri;
    /**
     * URI returned by the image picker, used as the crop source.
     */
    Uri cropSourceUri;
    private PhotoEditorView photoView;
    private ViewGroup photoLayout;
    /**
     * The card-shaped size computed by the last cropToCard call, kept next to cropX and cropY.
     */
    public float actualWidth;
    public float actualHeight;
    /**
     * Drawable names of the selectable frames, given to ShapeAdapter by showShapeList. Their part
     * after the first underscore chooses the mask in addFrame.
     */
    String[] shapeNames;
    /**
     * viewWidth and viewHeight are captured once, on the photo view's first layout pass. They stay
     * 0 until then, and addPhotoSticker uses them to center new photo stickers.
     */
    private int viewWidth;
    private int viewHeight;
    String textValue;
    /**
     * Template links from the remote sticker list. The load-more callback reads them by the same
     * index as the adapter positions it is filling.
     */
    public ArrayList<String> imageUrls;
    public Button addTextButton;
    /**
     * The photo sticker most recently added to photoView by addPhotoSticker.
     */
    ImageSticker currentSticker;
    public Button cancelTextButton;
    private QuickAction styleTabs;
    CollageFragment frameFragment;
    public Button saveButton;
    private QuickAction alignTabs;
    Bitmap frameBitmap;
    public Button shareButton;
    StaggeredGridLayoutManager staggeredLayoutManager;
    ImageButton backButton;
    public CustomKeyboardView keyboardView;
    public ImageButton backImageButton;
    EditText textInput;
    TextView fabText;
    /**
     * The TextSticker being created or edited. The text button makes a new one each time, and
     * addTextButton fills it, so the text button must run before addTextButton does.
     */
    public TextSticker textSticker;
    FloatingActionButton fab;
    Bitmap previewBitmap;
    public TextView framesButton;
    RelativeLayout.LayoutParams layoutParams;
    public TextView stickersButton;
    public String language;
    public TextView textButton;
    public RelativeLayout urduDialogLayout;
    public TextView quotesButton;
    public RelativeLayout cardTitleLayout;
    public TextView addImageButton;
    public TextView albumButton;
    /**
     * Source of a profile-picture card. saveProfileImage decodes it again to get the output size.
     */
    Uri imageUri;
    public FirebaseAnalytics firebaseAnalytics;
    private LovelySaveStateHandler dialogManager;
    public ImageView mainImage;
    /**
     * Position from the intent. Below 5 the card image comes from a local content URI; from 5 up
     * it is downloaded or built from a template.
     */
    int cardPosition;
    public RecyclerView shapesRecycler;
    String cardType;
    String cardCategory;
    /**
     * Card source from the intent. It is a content URI for positions below 5, or a server-relative
     * path whose extension chooses the loader.
     */
    String jsonPath;
    public RecyclerView stickersRecycler;
    public RecyclerView customizeRecycler;
    public FrameLayout textDialogContainer;
    public ProgressDialog progressDialog;
    public StickerView stickerView;
    /**
     * Folder chosen by AppUtils for the card position.
     */
    public String cardFolder;
    public StickerView customizeStickerView;
    /**
     * firstList to fourthList are created empty in onCreate and only read for log output here.
     */
    public ArrayList<String> firstList;
    public ArrayList<String> secondList;
    public ArrayList<String> thirdList;
    public ArrayList<String> fourthList;
    /**
     * Set to true when the sticker panel opens and back to false once a sticker has been added.
     */
    public boolean stickerSelected;
    public FrameLayout eraserLayout;
    public LinearLayout tabLayoutToolbar;
    public LinearLayout toolbarHome;
    public RelativeLayout shareLayout;
    public RelativeLayout toolbarHome2;
    public RelativeLayout cardLayout;
    /**
     * Index into textStickers and textList set by selectText and removeText. Each method leaves it
     * unchanged when no entry matches.
     */
    public int selectedIndex = 0;
    /**
     * Fixed pool of 50 text views that runs parallel to textList: entry i of textList belongs to
     * textStickers[i]. The loops run to textList.size(), so textList must never grow past 50, and
     * every slot below that size must hold a view.
     */
    public TextStickerView[] textStickers = new TextStickerView[50];
    public List<String> textList = new ArrayList<>();
    public int textCount = 0;
    /**
     * Slots cleared by removeText. Slots are never removed from the array, so the indexes of the
     * remaining entries stay aligned with textList.
     */
    public List<Integer> removedIndexes = new ArrayList<>();
    /**
     * Request code for the gallery picker; onActivityResult matches on it before starting the crop
     * screen.
     */
    public int pickRequestCode = 20;
    public boolean flagOne = false;
    public boolean customizeVisible = false;
    public boolean cardMode = false;
    /**
     * Set once a save runs. With no fragment or panel open, back finishes the activity when this
     * is true and asks through showUnsavedDialog when it is false.
     */
    public boolean cardSaved = false;
    /**
     * textColor, textStrokeWidth and textAlpha are reset to black, 5 and fully opaque each time
     * the text button starts a new text.
     */
    int textColor = Color.BLACK;
    int textStrokeWidth = 5;
    int textAlpha = 255;
    /**
     * When this is true, back handling only resets it to false and does nothing else, so one back
     * press is absorbed.
     */
    public boolean backPressPending = false;
    public boolean eraserShown = false;
    /**
     * isEditingText and isEditingSticker together choose which branch addTextButton takes. If both
     * are true, no branch runs.
     */
    public boolean isEditingText = false;
    public boolean isEditingSticker = false;
    CardAdapter cardAdapter = null;
    int spareCounter = 0;
    /**
     * Set to TRUE together with hasMaskSticker when a sticker on customizeStickerView is clicked.
     */
    public Boolean pendingFlag = Boolean.FALSE;
    /**
     * Bitmap of the last local sticker added by addStickerAt. The opacity slider redraws it, so it
     * must be non-null before the slider is moved.
     */
    public Bitmap originalBitmap = null;
    public boolean hasMaskSticker = false;
    /**
     * Filled from the remote sticker JSON, one InvitationModel per array element, in the same
     * order as the links added to the returned list.
     */
    public List<InvitationModel> stickerItems = new ArrayList<>();
    /**
     * Mask for the chosen frame, set by addFrame. A suffix that matches no branch leaves the
     * previous frame's mask in place.
     */
    Bitmap maskBitmap = null;
    /**
     * cardWidth and cardHeight are the pixel size of the loaded card image. cropToCard uses them
     * for the aspect ratio when saving, and ShareCard uses them to pick the output size when
     * sharing.
     */
    public int cardWidth = 0;
    public int cardHeight = 0;
    boolean firstRun = true;

    /**
     * This array and the seven that follow are fixed quote lists. Each one is read only by its
     * matching get…Items method, which wraps its strings as QuoteItems.
     */
    private final String[] ramadanQuotes = new String[]{
            "Ramadan does not come to change our schedules.It comes to change our heart",
            "Mold yourself, shape your self, this Ramadan changes your self, be a practicing Muslim",
            "When We Repair Our Relationship With Allah, He Repairs Everything Else For Us.Ramadan Mubarak",
            "Dear ALLAH Please Accept Our Fasts In This Beautiful Ramadan",
            "Make Dua – It’s Ramadan The Month Of Forgiveness.Good Wishes For A Joyous Ramadan.",
            "Fear God And He Will Give You Knowledge. Ramadan Mubarak",
            "Have Fear Of ALLAH Wherever You Are. Ramadan Mubarak!",
            "Forgive Others So That Allah Will Forgive You. Happy Ramadan!",
            "May You Always Be In Allah Swt’s Loving Hands. Ramadan Mubarak",
            "May You Always Be Blessed With The Love And Protection Of Allah. ",
            "Ramadan is gifted to you for: devotion, purification and gaining rewards in multiples",
            "Ramadan is like the rain. It nourishes the seeds of good deeds. Happy Ramadan!"
    };

    private final String[] anniversaryQuotes = new String[]{
            "Wishing you all the happiness and love in the world and congratulations on your anniversary",
            "May you continue to be a wonderful husband and wife to each other.Happy anniversary",
            "I'm so glad that we're together, I can't imagine my life without you by my side",
            "Even from the start, I knew you were the perfect one for me. Happy anniversary",
            "Our wedding was many years ago.The celebration continues to this day.Happy anniversary.",
            "From the day we met I knew you were for me and I for you",
            "We have travelled a road not always smooth but I am glad we travelled together",
            "As parents you have been supreme you really make a wonderful team. Happy Anniversary",
            "May this day of your anniversary make your relation stronger and lovelier. Happy Anniversary",
            "You have always been a wonderful pair and give me a life I have loved to share",
            "Love is just a word until someone comes along and gives it meaning. Congratulations!",
            "Love begins in a moment, grows over time, and lasts for eternity. Happy Anniversary Wishes!"
    };

    private final String[] eidQuotes = new String[]{
            "May the blessing of God load your life with peace, happiness and success! Eid Mubarak",
            "May your every silent prayer get answered and opportunities seek your way. Happy Eid",
            "Eid Mubarak\n" +
                    "May Allah blessings be with you today, tomorrow and always",
            "May the fortunate occasion of Eid, Bless you with peace and Bring joy to your heart and home",
            "May the choicest blessing of Allah fill your life with joy and prosperity. EID MUBARAK",
            "May all your sacrifices be accepted by Allah and you are showered upon by his love and blessings",
            "I wish you & ur loved ones blessed days full of happiness and health",
            "I wish you a very happy and peaceful Eid. May Allah accept your good deeds",
            "I wish you the gift of faith, the blessing of hope and the peace of his love at Eid and always",
            "Sending you warm wishes on Eid. Remember me in your prayers. EID MUBARAK",
            "May this blessings of Allah fill your life with pleasure and open all the doors of success always. ",
            "Accept my deep heart prayers for you successful life on this great day of Eid. Eid Mubarak"
    };

    private final String[] mothersDayQuotes = new String[]{
            "God could not be everywhere, and therefore he made mothers.Happy Mother’s Day!",
            "My mother is a walking miracle. Happy Mother’s Day!",
            "Mother’s love is peace. It need not be acquired, it need not be deserved. Happy Mother’s Day",
            "A mother's arms are more comforting than anyone else's. Happy Mother’s day",
            "Happy Mother’s Day. You’ve always been my hope, Happy Mother’s day",
            "There is no friend to a man like his mother, Happy Mother Day",
            "Mother’s love is peace. It need not be acquired, it need not be deserved. Happy Mother Day",
            "May your Mother’s Day be filled with as much happiness as you brought to my childhood",
            "Wishing you all the love and happiness you so richly deserve. happy Mother’s Day!",
            "Wishing you a fabulous Mother’s day! You’re the best mom I could have asked for",
            "Thanks for giving me the best things in life: Your love and your care. Happy Mother’s Day!",
            "Mothers hold their children’s hands for a short while, but their hearts forever"
    };

    private final String[] valentineQuotes = new String[]{
            "There is only one happiness in life: to love and be loved! Happy Valentine’s Day",
            "A real friend is one who walks in when the rest of the world walks out",
            "True love is like little roses, sweet, fragrant in small doses",
            "Love is when you meet someone who tells you something new about yourself",
            "Love is the master key which opens the gates of happiness",
            "Love is like a river, never ending as it flows, but gets greater with time!",
            "Love is a game that two can play and both win. Happy Valentine’s Day.",
            "If you have only one smile in you give it to the people you love",
            "There is no love without forgiveness, and there is no forgiveness without love",
            "Being with you is like having every single one of my wishes come true.",
            "A flower cannot blossom without sunshine, and man cannot live without love.\n" +
                    "Happy Valentine’s Day!",
            "If we lose love and self respect for each other, this is how we finally die"

    };

    private final String[] recoveryQuotes = new String[]{
            "I hope each new day brings you closer to a full and speedy recovery!I Hope you Get Better Soon.",
            "May good health envelop you, spurring a quick recovery",
            "We’re all thinking about you and wishing you a speedy recovery!",
            "Best wishes that you will soon be back to doing all the things you love! Get well soon buddy!",
            "You are in my thoughts and prayers during your time of recovery",
            "God cares and hears our prayers, and I am praying for you today!",
            "Hope each day finds you stronger and full of joy. God Bless You.",
            "Tough times don’t last, tough people do. Get well soon!",
            "I wish that every day your strength grows and you become happier and healthier!",
            "Get well soon. Feel better. We miss you!",
            "Hope is the best medicine, and I'm here to give you just that. Get well soon.",
            "We hope you feel better because we miss you so much"
    };

    private final String[] easterQuotes = new String[]{
            "Easter spells out beauty, the rare beauty of new life.",
            "The story of Easter is the story of God’s wonderful window of divine surprise.",
            "Easter is meant to be a symbol of hope, renewal, and new life.",
            "God loves each of us as if there were only one of us!",
            "May the lord bless your home with happiness and unwavering faith this Easter.",
            "Happy Easter! I hope your Easter eggs are made of gold like your heart!",
            "Wishing you and yours a very lovely Easter!",
            "May the Easter Bunny bring you and your family a basket full of blessings!",
            "May all the blessings of Easter fill your heart and your home!",
            "Here’s to an Easter filled with flowers, bunnies, and eggs full of yummies!",
            "Wishing the Easter Bunny brings you a chocolate bunny that’s bigger and sweeter than you\n" +
                    "Happy Easter!",
            "\tMay all your prayers be answered and may you feel the Lord's presence near you\n" +
                    "Happy Easter"
    };

    private final String[] christmasQuotes = new String[]{
            "He who has not Christmas in his heart will never find it under a tree",
            "A merry Christmas to everybody! A happy New year to all the world!",
            "May your Christmas sparkle with moments of love, laughter and joy",
            "May the year ahead bring you peace and contentment throughout the year, Merry Christmas",
            "God gave us Christmas to give us hope and peace in our hearts, Merry Christmas!!",
            "Christmas will always be as long as we stand heart to heart and brazil_hand in brazil_hand",
            "May this Christmas be bright and cheerful for you & your family",
            "May Peace be your gift at Christmas and your blessing all year through! Merry Christmas",
            "A merry Christmas to everybody! A happy New Year to all the world!",
            "Christmas day is a day of joy and charity. May God make you very rich in both",
            "Christmas is doing a little something extra for someone! Merry Christmas",
            "Christmas is joy, religious joy, an inner joy of light and peace, Merry Christmas "
    };

    /**
     * Builds the whole editor. It binds views, starts ad and sticker-list loading, loads the card
     * background chosen by the intent extras, and attaches every listener. Views are looked up
     * progressively, so a listener body may refer to fields assigned further down; those listeners
     * run only after onCreate returns.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be inflated before any findViewById call below.
        setContentView(R.layout.new_main_activity);
        // set up the photo editor
        photoLayout = findViewById(R.id.photoLayout);
        // The photo editor view is created in code and added to photoLayout so that it fills it.
        photoView = new PhotoEditorView(this);
        FrameLayout.LayoutParams photoParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        photoLayout.addView(photoView, photoParams);

        // Published before the ad and template loads start, so code that needs the editor can
        // already reach it through getInstance.
        instance = this;

        // adContainer must be looked up before setupBannerAd, which adds the banner view to it.
        adContainer = findViewById(R.id.banner_conter1);
        setupBannerAd();
        // Both interstitials load asynchronously, which is why every handler checks its ad for
        // null and falls back to running its action directly.
        loadEditorAd();
        loadBackPressAd();
        // Capture the view size
        photoView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Runs on the first global layout, when photoView has its real size; until then
                // getWidth and getHeight return 0.
                viewWidth = photoView.getWidth();
                viewHeight = photoView.getHeight();
                // removeOnGlobalLayoutListener exists from API 16; older devices use the
                // deprecated name. Removing the listener means later resizes do not update
                // viewWidth and viewHeight.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    photoView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    photoView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });

        // Set touch listeners
        photoView.setOnTouchPhotoView(event -> {
            // Each touch on the photo view goes to onPhotoTouch, which changes the stacking order
            // of the layers.
            onPhotoTouch(event);
        });
        fab = findViewById(R.id.fab);
        // The floating button restores the normal editor panels and opens the system image picker.
        // Its result comes back to onActivityResult under pickRequestCode, which then starts the
        // crop.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                quotesButton.setBackground(null);
                textDialogFrame.setVisibility(View.INVISIBLE);
                editTextDialogFrame.setVisibility(View.INVISIBLE);
                customizeStickerFrame.setVisibility(View.INVISIBLE);
                textDialogContainer.setVisibility(View.INVISIBLE);
                quotesTabLayout.setVisibility(View.INVISIBLE);
                toolbarHome.setVisibility(View.VISIBLE);
                mainImage.setVisibility(View.VISIBLE);
                stickersRecycler.setVisibility(View.INVISIBLE);
                shapesRecycler.setVisibility(View.INVISIBLE);
                stickerView.setVisibility(View.VISIBLE);
                customizeStickerView.setVisibility(View.VISIBLE);
                buttonsLayout.setVisibility(View.VISIBLE);
                quotesButton.setBackground(null);
                textButton.setBackground(null);
                quotesTabLayout.setVisibility(View.INVISIBLE);
                try {
                    Intent pictureActionIntent = new Intent(
                            Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    // If no activity can handle ACTION_PICK, the exception is caught and shown as
                    // a toast instead of crashing.
                    startActivityForResult(pictureActionIntent, pickRequestCode);
                } catch (ActivityNotFoundException i) {
                    Toast.makeText(MainActivity.this, "No activity found: " + i.toString(), Toast.LENGTH_LONG).show();

                } catch (Exception e) {
                    Toast.makeText(MainActivity.this, "No activity found: " + e.toString(), Toast.LENGTH_LONG).show();
                }
            }
        });
        fabText = findViewById(R.id.fabtext);
        framesLayout = findViewById(R.id.frames_framelayout);
        shapesRecycler = findViewById(R.id.recylerview);
        // The detected country is only used in the log line below.
        String deviceCountry = getDeviceCountry(this);

        // Each name is a frame drawable. addFrame takes the part from the first underscore to look
        // up the matching mask, for example "f2_door" gives "_door", and that gives the mask
        // drawable "m_door".
        shapeNames = new String[]{
                "f2_batch",
                "f2_door",
                "f2_octagon",
                "f2_spring",
                "f2_think",
                "f2_triangle",
                "f3_fish",
                "f4_batchh",
                "f4_flag",
                "f5_mirror",
                "f1_crosscircle",
                "f1_crossdoor",
                "f1_doorindigo",
                "f1_doorred",
                "f1_indigobrown",
                "f1_newbday",
                "f1_newcircle",
                "f1_newcloud",
                "f1_star",
                "f1_triangle",
                "f1_triangleyello",
                "f1_windowgreen"
        };
        opacitySeekBar = findViewById(R.id.Opacity_seekbar);
        // Pattern "0" makes the slider's indicator show whole numbers.
        opacitySeekBar.setIndicatorTextDecimalFormat("0");

        ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getNetworkCountryIso();
        Intent i = getIntent();
        // The launching intent must carry extras with the position, card type and category.
        // getExtras() returning null would end onCreate here.
        cardPosition = i.getExtras().getInt(ExtraKeys.POSITION);
        cardType = i.getExtras().getString(ExtraKeys.CARD_TYPE);
        cardCategory = i.getExtras().getString(ExtraKeys.CARD_CATEGORY);
        circularImage = findViewById(R.id.circularImageView);
        overlayImage = findViewById(R.id.circularImageView_overlay);
        cardFolder = AppUtils.getCardFolder(cardPosition);
        imageUrls = new ArrayList<>();
        firstList = new ArrayList<>();
        secondList = new ArrayList<>();
        thirdList = new ArrayList<>();
        fourthList = new ArrayList<>();
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        stickersRecycler = findViewById(R.id.recylerviewsticker);
        Log.d("myfilters", "The selected position number is:  " + cardPosition);
        Log.d("myfilters", "The selected position Name  is:  " + cardType);

        Log.d("myfilters", "The Current language is  " + getCurrentLanguage().toString() + "and the country code is  :" + deviceCountry);
        // cardPaths feed the card grid, while the StickerListTask fetches the remote template list
        // that the load-more callback pages through.
        ArrayList<String> cardPaths = AppUtils.getCardPaths(cardPosition);
        listTask = new StickerListTask().execute(AppUtils.getStickerListUrl());
        // Three spans in vertical orientation, where 1 is StaggeredGridLayoutManager.VERTICAL.
        staggeredLayoutManager = new StaggeredGridLayoutManager(3, 1);

        Log.d("resultsize", "" + fourthList.size());
        cardAdapter = new CardAdapter(this, shapesRecycler, staggeredLayoutManager);
        cardAdapter.setItems(cardPaths);
        shapesRecycler.setHasFixedSize(true);
        shapesRecycler.setLayoutManager(staggeredLayoutManager);


        shapesRecycler.addOnItemTouchListener(new RecyclerItemClickListener(MainActivity.this, (view, position) -> {

        }));
        // A second manager is created because one layout manager can be attached to only one
        // RecyclerView.
        staggeredLayoutManager = new StaggeredGridLayoutManager(3, 1);
        stickerAdapter = new ImageAdapter(this, stickersRecycler, staggeredLayoutManager);
        // The first page of stickers comes from AppUtils; later pages are added by the load-more
        // callback from imageUrls.
        stickerAdapter.addItems(AppUtils.getStickerPaths());
        stickersRecycler.setHasFixedSize(true);
        stickersRecycler.setLayoutManager(staggeredLayoutManager);
        stickersRecycler.setAdapter(stickerAdapter);

        stickersRecycler.addOnItemTouchListener(new RecyclerItemClickListener(MainActivity.this, new RecyclerItemClickListener.ItemClickCallback() {
            @Override
            public void onItemClick(View view, int position) {

                // Tapping a sticker adds it to the card through addStickerAt, which uses the index
                // to decide between local decoding and downloading.
                addStickerAt(position, stickerAdapter);
            }
        }));
        // Runs when the sticker grid scrolls near its end. It adds a placeholder row at once and,
        // 2 seconds later, swaps the placeholder for the next batch of URLs.
        stickerAdapter.setOnLoadMoreListener(new Callback() {
            @Override
            public void onDone() {
                Log.e("haint", "Load More");

                // A null entry marks the loading row; the adapter is told about the insert at the
                // last index.
                stickerAdapter.imagePaths.add(null);
                stickerAdapter.notifyItemInserted(stickerAdapter.imagePaths.size() - 1);
                // Load the next page after a short delay
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("haint", "Load More 2");

                        // remove loading view
                        stickerAdapter.imagePaths.remove(stickerAdapter.imagePaths.size() - 1);
                        stickerAdapter.notifyItemRemoved(stickerAdapter.imagePaths.size());

                        try {
                            // When offline, the template task is cancelled and no page is added. A
                            // NullPointerException from the check also ends the callback without
                            // loading.
                            if (!NetworkUtils.isOnline(MainActivity.this)) {
                                listTask.cancel(true);
                                return;
                            }
                        } catch (NullPointerException e) {
                            return;
                        }


                        // The window covers the last 24 adapter positions and reads imageUrls at
                        // the same indexes. For example, with 24 stickers shown it reads imageUrls
                        // 0 to 23, appends them to make 48, and the next round reads 24 to 47.
                        // With fewer than 24 items the start is negative, get throws, and the
                        // catch returns without loading.
                        int indexLoadedArrayStart = stickerAdapter.imagePaths.size() - 24;
                        Log.i("indexLoadedArrayStart", "" + indexLoadedArrayStart);
                        int indexLoadedArrayEnd = stickerAdapter.imagePaths.size();
                        Log.i("indexLoadedArrayEnd", "" + indexLoadedArrayEnd);
                        int curIndex = indexLoadedArrayStart;
                        ArrayList<String> itemsToLoad = new ArrayList<>();
                        while (curIndex < indexLoadedArrayEnd) {
                            try {
                                Log.i("indexLoadedArrayCurInd", "" + indexLoadedArrayStart);
                                // Indexes past the end of imageUrls are skipped, so the last page
                                // can be shorter than 24.
                                if (curIndex < imageUrls.size()) {
                                    // Each stored link is relative and is joined to a fixed host
                                    // prefix to form the download URL.
                                    itemsToLoad.add("http://greetings.example" + imageUrls.get(curIndex));
                                }
                                curIndex++;
                            } catch (IndexOutOfBoundsException e) {
                                return;
                            }
                        }


                        // Online but with nothing left to load means the list is exhausted, so the
                        // template task is cancelled and the adapter is not updated.
                        if (NetworkUtils.isOnline(MainActivity.this) && (itemsToLoad.size() == 0)) {
                            listTask.cancel(true);
                            return;
                        }
                        // The items are added before setLoaded so that the next
                        // scroll-triggered load sees the new size.
                        stickerAdapter.addItems(itemsToLoad);
                        stickerAdapter.notifyDataSetChanged();
                        stickerAdapter.setLoaded();
                    }
                }, 2000);
            }
        });
        Log.d("myfilters", "first array list size is " + firstList.size());
        Log.d("myfilters", "second array list size is" + secondList.size());
        toolbarHome2 = findViewById(R.id.toolbar_home_2);
        mainImage = findViewById(R.id.bgframe);
        eraserLayout = findViewById(R.id.id_frame);
        // The editor language is read from "sending_boolean_value" under "sendingvalue", with
        // "english" when the key is absent.
        SharedPreferences aSharedPreferences = getSharedPreferences("sending_boolean_value", Context.MODE_PRIVATE);
        albumButton = findViewById(R.id.btnalbum__);
        helpButton = findViewById(R.id.btnhelp);
        language = aSharedPreferences.getString("sendingvalue", "english");
        Log.d("myfilters", "the value of getting string  is  " + language);
        urduDialogLayout = findViewById(R.id.relative_layout_for_urdu_dialog);
        textInput = findViewById(R.id.et_txt);


        tabLayoutToolbar = findViewById(R.id.tablayout_toolbar_id);

        toolbarHome = findViewById(R.id.toolbar_home);
        textDialogFrame = findViewById(R.id.Text_dialog_framelayout);
        editTextDialogFrame = findViewById(R.id.Edit_Text_dialog_framelayout);
        customizeStickerFrame = findViewById(R.id.customize_sticker_dialog_framelayout);
        // The sticker customize fragment is committed with addToBackStack during onCreate, so the
        // back stack already holds one entry. Every later "count > 1" check relies on that entry
        // to mean "another fragment is open".
        customizeFragment = new StickerEditFragment(this);
        Log.d("myfilters", "customize sticker Fragment is called");
        FragmentManager manager3 = getSupportFragmentManager();
        FragmentTransaction fragmentCustomizeTransaction = manager3.beginTransaction();
        fragmentCustomizeTransaction.replace(R.id.customize_sticker_dialog_framelayout, customizeFragment);
        fragmentCustomizeTransaction.addToBackStack(null);
        fragmentCustomizeTransaction.commit();

        // birthdayQuotes, read here from resources, also feeds getBirthdayItems; the other quote
        // getters use the fixed arrays above.
        festivalQuotes = getResources().getStringArray(R.array.festival);
        personalQuotes = getResources().getStringArray(R.array.personall);
        birthdayQuotes = getResources().getStringArray(R.array.birthday);
        // The saved state is kept so dialogs can restore their "don't show again" state.
        savedState = savedInstanceState;
        textDialogContainer = findViewById(R.id.Text_dialog_framelayout);
        quotesTabLayout = findViewById(R.id.tablayout_linear_id_Quotes);
        shapeTitle = findViewById(R.id.id_for_shapesticker_titles);
        LinearLayout layout = findViewById(R.id.Buttons);
        toolButtons = findViewById(R.id.tool_buttons);
        titleText = findViewById(R.id.title_home);

        selectCardTitle = findViewById(R.id.id_for_selectcard_titles);
        backImageButton = findViewById(R.id.btnbackInNewTextView);
        cardTitleLayout = findViewById(R.id.relativelayoutForCardTitle);
        // The card-title bar starts visible, with the card type as its title, until a card image
        // is shown.
        cardTitleLayout.setVisibility(View.VISIBLE);
        selectCardTitle.setText(cardType);
        shapeTitle.setVisibility(View.INVISIBLE);
        quotesTabLayout.setVisibility(View.INVISIBLE);

        cardLayout = findViewById(R.id.rel);
        textLayout = findViewById(R.id.layout_text);
        customizeStickerFrame.setVisibility(View.INVISIBLE);
        editTextDialogFrame.setVisibility(View.INVISIBLE);
        // Shared by the info dialogs for the sticker and quote buttons; each dialog registers
        // under its own id (2 and 3).
        dialogManager = new LovelySaveStateHandler();
        // The ids 1 and 2 only number the items inside the style QuickAction; its listener matches
        // on title, not id.
        ActionItem dialogStickerInAppItem = new ActionItem(1, "In App Sticker");
        ActionItem dialogStickerCustomizedItem = new ActionItem(2, "Customize Sticker");

        ActionItem alignLeft = new ActionItem(1, "Left Align", R.drawable.ic_leftalign);
        ActionItem alignCenter = new ActionItem(2, "Center Align", R.drawable.ic_centeralign);
        ActionItem alignRight = new ActionItem(3, "Right Align", R.drawable.ic_rightalign);

        styleTabs = new QuickAction(MainActivity.this, QuickAction.HORIZONTAL);
        // Two popups: styleTabs lays its items out horizontally, alignTabs vertically, and both
        // get white backgrounds and dividers.
        alignTabs = new QuickAction(MainActivity.this, QuickAction.VERTICAL);
        alignTabs.setColor(ContextCompat.getColor(this, R.color.white));

        styleTabs.setTextColorRes(R.color.colorPrimary);
        styleTabs.setColorRes(R.color.white);
        styleTabs.addActionItem(dialogStickerInAppItem, dialogStickerCustomizedItem);
        styleTabs.setEnabledDivider(true);
        styleTabs.setDividerColorRes(R.color.White);
        styleTabs.setColor(Color.WHITE);
        styleTabs.setDividerColor(Color.WHITE);

        alignTabs.setTextColorRes(R.color.colorPrimary);
        alignTabs.setColorRes(R.color.white);
        alignTabs.addActionItem(alignLeft, alignCenter, alignRight);
        alignTabs.setEnabledDivider(true);
        alignTabs.setDividerColorRes(R.color.White);
        alignTabs.setColor(Color.WHITE);
        alignTabs.setDividerColor(Color.WHITE);

        quotesButton = findViewById(R.id.btnaddquotes);
        quotesButton.setBackgroundDrawable(null);
        backButton = findViewById(R.id.btnbackid);
        preferences = getApplicationContext().getSharedPreferences("Information",
                MODE_PRIVATE);
        frameStickerChecked = preferences.getBoolean("frame_sticker_checked", false);
        stickerView = findViewById(R.id.stickerview);

        customizeStickerView = findViewById(R.id.Customize_sticker);
        keyboardView = findViewById(R.id.keyboardview);
        keyboardView.setVisibility(View.INVISIBLE);
        customizeRecycler = findViewById(R.id.Customize_Sticker_RecclerView);
        saveButton = findViewById(R.id.topbtnsave);
        shareButton = findViewById(R.id.topbtnshare);
        buttonsLayout = findViewById(R.id.Buttons);
        // The editor opens on the card grid: buttons and toolbars are hidden and shapesRecycler is
        // shown until a card is loaded.
        stickerSelected = false;
        layout.setVisibility(View.INVISIBLE);
        toolbarHome.setVisibility(View.INVISIBLE);
        toolbarHome2.setVisibility(View.INVISIBLE);
        shapesRecycler.setVisibility(View.VISIBLE);
        addImageButton = findViewById(R.id.btnaddimage);


        BitmapStickerIcon deleteSticker = new BitmapStickerIcon(ContextCompat
                .getDrawable(this, R.drawable.sticker_ic_close_white_18dp), 0);
        deleteSticker.setIconEvent(new DeleteIconEvent());

        BitmapStickerIcon resizeSticker = new BitmapStickerIcon(ContextCompat
                .getDrawable(this, R.drawable.sticker_ic_scale_white_18dp), 3);
        resizeSticker.setIconEvent(new ZoomIconEvent());

        BitmapStickerIcon flipSticker = new BitmapStickerIcon(ContextCompat
                .getDrawable(this, R.drawable.sticker_ic_flip_white_18dp), 1);
        flipSticker.setIconEvent(new FlipHorizontallyEvent());

        addTextButton = findViewById(R.id.txt_add);
        cancelTextButton = findViewById(R.id.txt_cancel);
        // A profile-picture card takes its image straight from the given URI. The bitmap's size
        // becomes the card size, and the image goes into the circular view instead of the main
        // image.
        if (cardType.equals("Profile_Picture") && cardCategory.equals("Profile_Picture")) {
            imageUri = Uri.parse(i.getExtras().getString(ExtraKeys.IMAGE_URI));

            Bitmap selectedImageBitmap = null;
            try {
                // If decoding throws, the bitmap stays null; the width read below depends on this
                // decode succeeding.
                selectedImageBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
            } catch (IOException e) {
                e.printStackTrace();
            }
            cardWidth = selectedImageBitmap.getWidth();
            cardHeight = selectedImageBitmap.getHeight();
            showCardFromBitmap(selectedImageBitmap);

        }
        // Greeting cards below position 5 decode jsonPath as a local content URI on the main
        // thread. Width and height are stored both in the card size fields and in the
        // "BitmapValues" preferences.
        if (cardType.equals("greeting_cardss") && cardCategory.equals("greeting_cardss")) {
            if (cardPosition < 5) {
                jsonPath = i.getExtras().getString(ExtraKeys.JSON_PATH);
                Log.d("myfilters", "onCreate: Substring Value is -> " + jsonPath.substring(jsonPath.indexOf(".")));
                Log.d("myfilters", "onCreate: JsonPath -> " + jsonPath);
                Bitmap selectedImageBitmap = null;
                try {
                    selectedImageBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), Uri.parse(jsonPath));
                } catch (IOException e) {
                    e.printStackTrace();
                }

                cardWidth = selectedImageBitmap.getWidth();
                cardHeight = selectedImageBitmap.getHeight();
                referenceBitmap = selectedImageBitmap;
                SharedPreferences sharedPreferences = getSharedPreferences("BitmapValues", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt("BitmapWidth", selectedImageBitmap.getWidth());
                editor.putInt("BitmapHeight", selectedImageBitmap.getHeight());
                // commit writes the preferences synchronously, so the stored width and height are
                // present before the card is shown.
                editor.commit();
                Log.d("myfilters", "Value of Width in take decision on position + " + selectedImageBitmap.getWidth() + "Value of Heightt + " + selectedImageBitmap.getHeight());
                showCardWithImage(selectedImageBitmap);
                Log.d("myfilters", "Reference Image width is + " + selectedImageBitmap.getWidth() + "Height is + " + selectedImageBitmap.getHeight());
            } else {
                // The extension is everything from the first dot, for example "/cards/a.png" gives
                // ".png". A path with a dot in a directory name yields a longer string that
                // matches none of the branches, and then no loader runs.
                jsonPath = i.getExtras().getString(ExtraKeys.JSON_PATH);
                String extension = jsonPath.substring(jsonPath.indexOf("."));
                if (extension.equals(".png") || extension.equals(".jpg") || extension.equals(".webp")) {

                    // Image paths are downloaded off the main thread. BitmapLoadTask shows a
                    // progress dialog, sets the card size from the result and then calls
                    // showCardWithImage.
                    BitmapLoadTask task = new BitmapLoadTask();
                    Log.d("myfilters", "onCreate: JSON -> " + jsonPath);
                    task.execute("http://greetings.example" + jsonPath);
                } else if (extension.equals(".json")) {
                    // JSON paths are turned into a card by TemplateLoader. Any exception is only
                    // logged, and showCustomizeCard reveals the editor without setting a
                    // background image.
                    TemplateLoader loader = new TemplateLoader(MainActivity.this);
                    try {
                        loader.loadTemplate(jsonPath);
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                    showCustomizeCard();
                }


            }
        } else if (cardType.equals("picture_frame") && cardCategory.equals("picture_frame")) {
            if (cardPosition < 5) {
                jsonPath = i.getExtras().getString(ExtraKeys.JSON_PATH);
                Bitmap selectedImageBitmap = null;
                try {
                    selectedImageBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), Uri.parse(jsonPath));
                } catch (IOException e) {
                    e.printStackTrace();
                }

                cardWidth = selectedImageBitmap.getWidth();
                cardHeight = selectedImageBitmap.getHeight();
                referenceBitmap = selectedImageBitmap;
                SharedPreferences sharedPreferences = getSharedPreferences("BitmapValues", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt("BitmapWidth", selectedImageBitmap.getWidth());
                editor.putInt("BitmapHeight", selectedImageBitmap.getHeight());
                editor.commit();
                Log.d("myfilters", "Value of Width in take decision on position + " + selectedImageBitmap.getWidth() + "Value of Heightt + " + selectedImageBitmap.getHeight());
                showCardWithImage(selectedImageBitmap);
                Log.d("myfilters", "Reference Image width is + " + selectedImageBitmap.getWidth() + "Height is + " + selectedImageBitmap.getHeight());
            } else {
                jsonPath = i.getExtras().getString(ExtraKeys.JSON_PATH);
                BitmapLoadTask task = new BitmapLoadTask();
                task.execute("http://greetings.example" + jsonPath);
            }
        } else if (cardType.equals("face_placer") && cardCategory.equals("face_placer")) {
            if (cardPosition < 5) {
                jsonPath = i.getExtras().getString(ExtraKeys.JSON_PATH);
                Bitmap selectedImageBitmap = null;
                try {
                    selectedImageBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), Uri.parse(jsonPath));
                } catch (IOException e) {
                    e.printStackTrace();
                }

                cardWidth = selectedImageBitmap.getWidth();
                cardHeight = selectedImageBitmap.getHeight();
                SharedPreferences sharedPreferences = getSharedPreferences("BitmapValues", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt("BitmapWidth", selectedImageBitmap.getWidth());
                editor.putInt("BitmapHeight", selectedImageBitmap.getHeight());
                editor.commit();
                Log.d("myfilters", "Value of Width in take decision on position + " + selectedImageBitmap.getWidth() + "Value of Heightt + " + selectedImageBitmap.getHeight());
                showCardWithImage(selectedImageBitmap);
                Log.d("myfilters", "Reference Image width is + " + selectedImageBitmap.getWidth() + "Height is + " + selectedImageBitmap.getHeight());
            } else {
                jsonPath = i.getExtras().getString(ExtraKeys.JSON_PATH);
                BitmapLoadTask task = new BitmapLoadTask();
                task.execute("http://greetings.example" + jsonPath);
            }
        }


        cancelTextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancelling text entry only hides the custom keyboard and its dialog; textSticker
                // is left as it is.
                keyboardView.setVisibility(View.INVISIBLE);
                urduDialogLayout.setVisibility(View.INVISIBLE);
            }
        });
        backImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Ad-first pattern shared by the album, text, sticker, add-image and quote buttons. If an
        // interstitial is held, it is shown and the button's action runs from
        // onAdDismissedFullScreenContent. A failed show clears the ad and runs the same action. A
        // successful show clears the ad so it is used only once. With no ad, the else branch runs
        // the same action at once.
        albumButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("RestrictedApi")
            @Override
            public void onClick(View view) {

                if (editorInterstitial != null) {
                    editorInterstitial.show(MainActivity.this);
                    editorInterstitial.setFullScreenContentCallback((new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            Log.d("TAG", "The ad was dismissed.");
                            fab.setVisibility(View.INVISIBLE);
                            fabText.setVisibility(View.INVISIBLE);
                            Bundle bundle = new Bundle();
                            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "Editor Screen");
                            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Button Album");
                            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                            Log.d("myfilters", "Enter into Album button");
                            // Opens the gallery screen on top of the editor; the editor is not
                            // finished.
                            Intent intent = new Intent(getApplication(), gallery.class);
                            startActivity(intent);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                            super.onAdFailedToShowFullScreenContent(adError);
                            editorInterstitial = null;
                            onAdDismissedFullScreenContent();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            editorInterstitial = null;
                            Log.d("TAG", "The ad was shown.");
                        }
                    }));
                } else {
                    fab.setVisibility(View.INVISIBLE);
                    fabText.setVisibility(View.INVISIBLE);
                    Bundle bundle = new Bundle();
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "Editor Screen");
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Button Album");
                    firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                    Log.d("myfilters", "Enter into Album button");
                    Intent intent = new Intent(getApplication(), gallery.class);
                    startActivity(intent);
                }

            }
        });


        // Adds or updates a text sticker from the text box. Empty text only shows a toast. A new
        // text (neither editing flag set) is styled black and centered, added to stickerView, and
        // opens the style fragment tagged "fragment". Editing paths replace the sticker in place.
        addTextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (textInput.getText().toString().equals("")) {
                    Toast.makeText(MainActivity.this, getResources().getString(R.string.entertetx), Toast.LENGTH_SHORT).show();
                } else if (!isEditingText && !isEditingSticker) {

                    // This branch uses textSticker, which the text button creates, so a tap here
                    // before the text button has run has no sticker to fill.
                    textDialogFragment = new TextEditorFragment(MainActivity.this, textSticker);
                    textValue = textInput.getText().toString();
                    textSticker.setText(textValue);
                    textSticker.setTextColor(Color.BLACK);
                    textSticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
                    // resizeText fits the sticker's bounds to the new text before the sticker is
                    // added or replaced.
                    textSticker.resizeText();
                    stickerView.addSticker(textSticker);
                    stickerView.invalidate();
                    FragmentManager manager1 = getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction1 = manager1.beginTransaction();
                    fragmentTransaction1.replace(R.id.Text_dialog_framelayout, textDialogFragment, "fragment");
                    fragmentTransaction1.addToBackStack(null);
                    fragmentTransaction1.commit();

                    keyboardView.setVisibility(View.INVISIBLE);
                    urduDialogLayout.setVisibility(View.INVISIBLE);
                } else if (isEditingText && !isEditingSticker) {
                    textValue = textInput.getText().toString();
                    textSticker.setText(textValue);
                    textSticker.resizeText();
                    stickerView.replace(textSticker);
                    stickerView.invalidate();
                    isEditingText = false;
                    keyboardView.setVisibility(View.INVISIBLE);
                    urduDialogLayout.setVisibility(View.INVISIBLE);
                } else if (!isEditingText && isEditingSticker) {
                    textValue = textInput.getText().toString();
                    textSticker.setText(textValue);
                    textSticker.resizeText();
                    stickerView.replace(textSticker);
                    stickerView.invalidate();
                    isEditingText = false;
                    keyboardView.setVisibility(View.INVISIBLE);
                    urduDialogLayout.setVisibility(View.INVISIBLE);
                }
            }

        });

        // Listener for the main sticker layer. Deleting, tapping outside and clicking a text
        // sticker each close or open the text panels and adjust the lock on the customize layer.
        stickerView.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
            @Override
            public void onStickerAdded(Sticker sticker) {

            }

            @Override
            public void onStickerDragFinished(Sticker sticker) {

            }

            @Override
            public void onStickerFlipped(Sticker sticker) {

            }

            @Override
            public void onStickerZoomFinished(Sticker sticker) {
                Log.d("myfilters", "HEight is..." + sticker.getHeight());
            }

            // When another fragment is open (count above the one base entry), the visible text
            // style fragment ("fragment") or text edit fragment ("fragment2") is popped. Then the
            // text and quote buttons are reset, the customize layer is unlocked and the soft
            // keyboard is hidden.
            @Override
            public void onStickerDeleted(Sticker sticker) {
                if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
                    Fragment textEditor = (TextEditorFragment) getSupportFragmentManager().findFragmentByTag("fragment");
                    Fragment textEditorCustomize = (TextEditFragment) getSupportFragmentManager().findFragmentByTag("fragment2");
                    if (textEditor != null && textEditor.isVisible()) {
                        Log.d("myfilters", "Text Fragment is opend");
                        if (getSupportFragmentManager().getBackStackEntryCount() > 1)
                            getSupportFragmentManager().popBackStack();
                    } else if (textEditorCustomize != null && textEditorCustomize.isVisible()) {
                        Log.d("myfilters", "Edit text  Fragment is opend");
                        if (getSupportFragmentManager().getBackStackEntryCount() > 1) getSupportFragmentManager().popBackStack();
                    }
                }
                textButton.setBackground(null);
                textDialogFrame.setVisibility(View.INVISIBLE);
                editTextDialogFrame.setVisibility(View.INVISIBLE);
                quotesButton.setBackground(null);
                customizeStickerView.setLocked(false);
                keyboardView.setVisibility(View.INVISIBLE);
                InputMethodManager imm = (InputMethodManager) MainActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(textButton.getWindowToken(), 0);
            }

            @Override
            public void onStickerTouchOutside() {
                Log.d("myfilters", "sticker not clickd");
                Fragment textEditor = (TextEditorFragment) getSupportFragmentManager().findFragmentByTag("fragment");
                Fragment textEditorCustomize = (TextEditFragment) getSupportFragmentManager().findFragmentByTag("fragment2");
                if (textEditor != null && textEditor.isVisible()) {
                    Log.d("myfilters", "Text Fragment is opend");
                    if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
                        getSupportFragmentManager().popBackStack();
                        textDialogFrame.setVisibility(View.INVISIBLE);
                        textButton.setBackground(null);
                    }
                } else if (textEditorCustomize != null && textEditorCustomize.isVisible()) {
                    Log.d("myfilters", "Edit text  Fragment is opend");
                    if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
                        getSupportFragmentManager().popBackStack();
                        editTextDialogFrame.setVisibility((View.INVISIBLE));
                        textButton.setBackground(null);
                    }
                } else {
                    if (keyboardView.getVisibility() == View.VISIBLE) {
                        keyboardView.setVisibility(View.INVISIBLE);
                        urduDialogLayout.setVisibility(View.INVISIBLE);
                        Log.d("myfilters", " mKeyboardView is INvisible");
                    } else {

                        Log.d("myfilters", "Fragment is not opend yet opend");
                    }

                }
                customizeStickerView.setLocked(false);

                stickerView.setShowIcons(true);
                Log.d("myfilters", "after the check");
            }

            @Override
            public void onStickerDoubleTapped(Sticker sticker) {

            }

            @Override
            public void onStickerClicked(Sticker sticker) {
                Log.d("myfilters", "built is sticker");
                if (sticker instanceof TextSticker) {
                    if (textDialogFrame.getVisibility() == View.VISIBLE) {
                        // The pop only happens above the base back-stack entry, so the customize
                        // fragment added in onCreate is never removed here.
                        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
                            getSupportFragmentManager().popBackStack();
                            textDialogFrame.setVisibility(View.INVISIBLE);
                        }
                    } else if (editTextDialogFrame.getVisibility() == View.VISIBLE) {
                        if (getSupportFragmentManager().getBackStackEntryCount() > 1)
                            getSupportFragmentManager().popBackStack();
                    }
                    stickerEditFragment = new TextEditFragment(MainActivity.this, sticker);
                    Log.d("myfilters", "Passing Text value is : " + text);
                    customizeStickerFrame.setVisibility(View.INVISIBLE);
                    textDialogFrame.setVisibility(View.INVISIBLE);
                    textDialogContainer.setVisibility(View.INVISIBLE);
                    editTextDialogFrame.setVisibility(View.VISIBLE);
                    customizeStickerView.setLocked(true);
                    FragmentManager managerSticker = getSupportFragmentManager();
                    FragmentTransaction fragmentTransactionforText = managerSticker.beginTransaction();
                    fragmentTransactionforText.replace(R.id.Edit_Text_dialog_framelayout, stickerEditFragment, "fragment2");
                    fragmentTransactionforText.addToBackStack(null);
                    fragmentTransactionforText.commit();


                }
            }

            @Override
            public void onStickerTouchedDown(Sticker sticker) {
                if (sticker instanceof TextSticker) {
                    Log.d("myfilters", "on sticker touched down clicked");
                }
            }
        });

        framesButton = findViewById(R.id.btnaddframes);
        framesButton.setBackgroundDrawable(null);

        stickersButton = findViewById(R.id.btnaddstickers);
        textButton = findViewById(R.id.btnaddtext);
        textButton.setBackgroundDrawable(null);
        stickersButton.setBackgroundDrawable(null);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Saving follows the same ad-first pattern, using the back-press interstitial. Profile
        // pictures are saved as a circular PNG by saveProfileImage; all other cards go through
        // SavingCard. After saving, a media scan is requested, a toast is shown and the gallery
        // opens.
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Save and share set setLocked(true) on both sticker views before capturing and
                // setLocked(false) after, so the capture is taken with that setting in force.
                if (backPressInterstitial != null) {
                    backPressInterstitial.show(MainActivity.this);
                    backPressInterstitial.setFullScreenContentCallback((new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            Log.d("TAG", "The ad was dismissed.");
                            Bundle bundle = new Bundle();
                            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "Editor Screen");
                            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Button Save");
                            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                            // Marks the card as saved before writing, so back handling later
                            // finishes without the unsaved-card dialog.
                            cardSaved = true;
                            stickerView.setLocked(true);
                            if (cardType.equals("Profile_Picture") && cardCategory.equals("Profile_Picture")) {
                                stickerView.setLocked(true);
                                customizeStickerView.setLocked(true);
                                saveProfileImage(cardLayout);
                                stickerView.setLocked(false);
                                customizeStickerView.setLocked(false);
                            } else {
                                Log.d("myfilters", "Enter into the save button:");
                                Log.d("myfilters", "going to the directory ");
                                stickerView.setLocked(true);
                                customizeStickerView.setLocked(true);
                                SavingCard(cardLayout);
                                stickerView.setLocked(false);
                                customizeStickerView.setLocked(false);
                            }
                            Log.d("myfilters", "Add is not loaded and enter in album");
                            Intent intent = new Intent(MainActivity.this, gallery.class);
                            try {
                                MediaScannerConnection.scanFile(MainActivity.this,
                                        new String[]{String.valueOf(Uri.parse("file://" + Environment.getExternalStorageState() + "/Valentine Day/"))}, new String[]{".jpg"},
                                        new MediaScannerConnection.OnScanCompletedListener() {
                                            @Override
                                            public void onScanCompleted(String path, Uri uri) {
                                                Log.d("Album", "onClick:Album file:/" + Environment.getExternalStorageState());
                                            }
                                        });
                                // sending broadcast so as to do a scan after storing the image
                                Intent mediaScanIntent = new Intent(
                                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                Uri contentUri = Uri.parse(Environment.getExternalStorageState() + "/Valentine Day/");
                                mediaScanIntent.setData(contentUri);
                                sendBroadcast(mediaScanIntent);
                                Log.d("Album", "onClick: fragment called" + Environment.getExternalStorageState() + "/Valentine Day/");
                            } catch (Exception e) {
                                Toast.makeText(MainActivity.this, "Card could not be saved", Toast.LENGTH_SHORT).show();
                            }
                            Toast.makeText(MainActivity.this, R.string.image_saved, Toast.LENGTH_SHORT).show();
                            startActivity(intent);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                            super.onAdFailedToShowFullScreenContent(adError);
                            backPressInterstitial = null;
                            onAdDismissedFullScreenContent();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            backPressInterstitial = null;
                            Log.d("TAG", "The ad was shown.");
                        }
                    }));
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "Editor Screen");
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Button Save");
                    firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                    cardSaved = true;
                    stickerView.setLocked(true);
                    if (cardType.equals("Profile_Picture") && cardCategory.equals("Profile_Picture")) {
                        stickerView.setLocked(true);
                        customizeStickerView.setLocked(true);
                        saveProfileImage(cardLayout);
                        stickerView.setLocked(false);
                        customizeStickerView.setLocked(false);
                    } else {
                        Log.d("myfilters", "Enter into the save button:");
                        Log.d("myfilters", "going to the directory ");
                        stickerView.setLocked(true);
                        customizeStickerView.setLocked(true);
                        SavingCard(cardLayout);
                        stickerView.setLocked(false);
                        customizeStickerView.setLocked(false);
                    }
                    Log.d("myfilters", "Add is not loaded and enter in album");
                    Intent intent = new Intent(MainActivity.this, gallery.class);
                    try {
                        MediaScannerConnection.scanFile(MainActivity.this,
                                new String[]{String.valueOf(Uri.parse("file://" + Environment.getExternalStorageState() + "/Valentine Day/"))}, new String[]{".jpg"},
                                new MediaScannerConnection.OnScanCompletedListener() {
                                    @Override
                                    public void onScanCompleted(String path, Uri uri) {
                                        Log.d("Album", "onClick:Album file:/" + Environment.getExternalStorageState());
                                    }
                                });
                        // sending broadcast so as to do a scan after storing the image
                        Intent mediaScanIntent = new Intent(
                                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri contentUri = Uri.parse(Environment.getExternalStorageState() + "/Valentine Day/");
                        mediaScanIntent.setData(contentUri);
                        sendBroadcast(mediaScanIntent);
                        Log.d("Album", "onClick: fragment called" + Environment.getExternalStorageState() + "/Valentine Day/");
                    } catch (Exception e) {
                        Toast.makeText(MainActivity.this, "Card could not be saved", Toast.LENGTH_SHORT).show();
                    }
                    Toast.makeText(MainActivity.this, R.string.image_saved, Toast.LENGTH_SHORT).show();
                    startActivity(intent);
                }
            }
        });
        // Share runs without an ad. It captures the same card layout as save, with both sticker
        // layers locked during the capture.
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "Gallery Screen");
                bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Button Share");
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                Log.d("myfilters", "share button click");
                // Looks up the same view as cardLayout.
                shareLayout = findViewById(R.id.rel);
                stickerView.setLocked(true);

                customizeStickerView.setLocked(true);
                ShareCard(shareLayout);
                stickerView.setLocked(false);
                customizeStickerView.setLocked(false);
            }
        });
        // Starts a new text. It closes an open style fragment, shows the eraser frame, resets the
        // text styling defaults, creates a fresh TextSticker, and puts a TextInputFragment for it
        // into id_frame under "text_fragment".
        textButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("RestrictedApi")
            @Override
            public void onClick(View view) {
                if (editorInterstitial != null) {
                    editorInterstitial.show(MainActivity.this);
                    editorInterstitial.setFullScreenContentCallback((new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            Log.d("TAG", "The ad was dismissed.");
                            Log.d("myfilters", "total open fragments are : " + getSupportFragmentManager().getBackStackEntryCount());
                            if (textDialogContainer.getVisibility() == View.VISIBLE) {
                                Log.d("myfilters", "text style dialog is visisble");
                                Fragment textEditor = getSupportFragmentManager().findFragmentByTag("fragment");
                                if (textEditor != null && textEditor.isVisible()) {
                                    Log.d("myfilters", "Yes the style fragment is open");
                                    getSupportFragmentManager().popBackStack();
                                }
                            }
                            fab.setVisibility(View.INVISIBLE);
                            fabText.setVisibility(View.INVISIBLE);
                            textButton.setBackgroundResource(R.drawable.background_style_buttons);
                            // The customize layer is locked while text is entered, so its stickers
                            // don't take the touches.
                            customizeStickerView.setLocked(true);
                            quotesButton.setBackground(null);
                            eraserLayout.setVisibility(View.VISIBLE);
                            textDialogFrame.setVisibility(View.INVISIBLE);
                            editTextDialogFrame.setVisibility(View.INVISIBLE);
                            customizeStickerFrame.setVisibility(View.INVISIBLE);
                            textDialogContainer.setVisibility(View.VISIBLE);
                            textButton.setBackground(null);
                            stickersButton.setBackground(null);
                            framesButton.setBackground(null);
                            addImageButton.setBackground(null);
                            quotesButton.setBackground(null);
                            textSticker = new TextSticker(MainActivity.this);
                            textColor = Color.BLACK;
                            textStrokeWidth = 5;
                            textAlpha = 255;
                            quotesTabLayout.setVisibility(View.INVISIBLE);
                            textDialogFragment = new TextEditorFragment(MainActivity.this, textSticker);
                            Log.d("myfilters", "Fragment is called");
                            textFragment = new TextInputFragment(MainActivity.this, "", true, false, textSticker);
                            FragmentManager manager2 = getSupportFragmentManager();
                            FragmentTransaction fragmentTransaction = manager2.beginTransaction();
                            fragmentTransaction.replace(R.id.id_frame, textFragment, "text_fragment");
                            fragmentTransaction.addToBackStack(null);
                            fragmentTransaction.commit();

                            Log.d("myfilters", "total open fragments are : " + getSupportFragmentManager().getBackStackEntryCount());

                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                            super.onAdFailedToShowFullScreenContent(adError);
                            editorInterstitial = null;
                            onAdDismissedFullScreenContent();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            editorInterstitial = null;
                            Log.d("TAG", "The ad was shown.");
                        }
                    }));
                } else {

                    Log.d("myfilters", "total open fragments are : " + getSupportFragmentManager().getBackStackEntryCount());
                    if (textDialogContainer.getVisibility() == View.VISIBLE) {
                        Log.d("myfilters", "text style dialog is visisble");
                        Fragment textEditor = getSupportFragmentManager().findFragmentByTag("fragment");
                        if (textEditor != null && textEditor.isVisible()) {
                            Log.d("myfilters", "Yes the style fragment is open");
                            getSupportFragmentManager().popBackStack();
                        }
                    }
                    fab.setVisibility(View.INVISIBLE);
                    fabText.setVisibility(View.INVISIBLE);
                    textButton.setBackgroundResource(R.drawable.background_style_buttons);
                    customizeStickerView.setLocked(true);
                    quotesButton.setBackground(null);
                    eraserLayout.setVisibility(View.VISIBLE);
                    textDialogFrame.setVisibility(View.INVISIBLE);
                    editTextDialogFrame.setVisibility(View.INVISIBLE);
                    customizeStickerFrame.setVisibility(View.INVISIBLE);
                    textDialogContainer.setVisibility(View.VISIBLE);
                    textButton.setBackground(null);
                    stickersButton.setBackground(null);
                    framesButton.setBackground(null);
                    addImageButton.setBackground(null);
                    quotesButton.setBackground(null);
                    textSticker = new TextSticker(MainActivity.this);
                    textColor = Color.BLACK;
                    textStrokeWidth = 5;
                    textAlpha = 255;
                    quotesTabLayout.setVisibility(View.INVISIBLE);
                    textDialogFragment = new TextEditorFragment(MainActivity.this, textSticker);
                    Log.d("myfilters", "Fragment is called");
                    textFragment = new TextInputFragment(MainActivity.this, "", true, false, textSticker);
                    FragmentManager manager2 = getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = manager2.beginTransaction();
                    fragmentTransaction.replace(R.id.id_frame, textFragment, "text_fragment");
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();

                    Log.d("myfilters", "total open fragments are : " + getSupportFragmentManager().getBackStackEntryCount());

                }


            }
        });
        // Opens the sticker grid. It closes the text style fragment if it is open, hides all text
        // panels, shows the one-time sticker info dialog (id 2), and calls showStickerPanel.
        // stickerSelected stays true until a sticker is added.
        stickersButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("RestrictedApi")
            @Override
            public void onClick(View view) {
                if (editorInterstitial != null) {
                    editorInterstitial.show(MainActivity.this);
                    editorInterstitial.setFullScreenContentCallback((new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            Log.d("TAG", "The ad was dismissed.");
                            if (textDialogContainer.getVisibility() == View.VISIBLE) {
                                Log.d("myfilters", "text style dialog is visifsble");
                                Fragment textEditor = getSupportFragmentManager().findFragmentByTag("fragment");
                                if (textEditor != null && textEditor.isVisible()) {
                                    Log.d("myfilters", "Yes the style fragment is open");
                                    getSupportFragmentManager().popBackStack();
                                }
                            }
                            fab.setVisibility(View.INVISIBLE);
                            fabText.setVisibility(View.INVISIBLE);
                            quotesButton.setBackground(null);
                            toolbarHome.setVisibility(View.INVISIBLE);
                            toolbarHome2.setVisibility(View.INVISIBLE);
                            quotesTabLayout.setVisibility(View.INVISIBLE);
                            textDialogFrame.setVisibility(View.INVISIBLE);
                            editTextDialogFrame.setVisibility(View.INVISIBLE);
                            customizeStickerFrame.setVisibility(View.INVISIBLE);
                            textDialogContainer.setVisibility(View.INVISIBLE);
                            flagOne = false;
                            new LovelyInfoDialog(MainActivity.this)
                                    .setTopColorRes(R.color.colorPrimary)
                                    .setInstanceStateHandler(2, dialogManager)
                                    .setNotShowAgainOptionEnabled(2)
                                    .setNotShowAgainOptionChecked(true)
                                    .setSavedInstanceState(savedInstanceState)
                                    .setMessage(R.string.dialog_btn_sticker)
                                    .show();
                            shapesRecycler.setVisibility(View.INVISIBLE);
                            stickerSelected = true;
                            stickerView.setVisibility(View.VISIBLE);
                            customizeStickerView.setVisibility(View.VISIBLE);
                            showStickerPanel();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                            super.onAdFailedToShowFullScreenContent(adError);
                            editorInterstitial = null;
                            onAdDismissedFullScreenContent();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            editorInterstitial = null;
                            Log.d("TAG", "The ad was shown.");
                        }
                    }));
                } else {

                    if (textDialogContainer.getVisibility() == View.VISIBLE) {
                        Log.d("myfilters", "text style dialog is visifsble");
                        Fragment textEditor = getSupportFragmentManager().findFragmentByTag("fragment");
                        if (textEditor != null && textEditor.isVisible()) {
                            Log.d("myfilters", "Yes the style fragment is open");
                            getSupportFragmentManager().popBackStack();
                        }
                    }
                    fab.setVisibility(View.INVISIBLE);
                    fabText.setVisibility(View.INVISIBLE);
                    quotesButton.setBackground(null);
                    toolbarHome.setVisibility(View.INVISIBLE);
                    toolbarHome2.setVisibility(View.INVISIBLE);
                    quotesTabLayout.setVisibility(View.INVISIBLE);
                    textDialogFrame.setVisibility(View.INVISIBLE);
                    editTextDialogFrame.setVisibility(View.INVISIBLE);
                    customizeStickerFrame.setVisibility(View.INVISIBLE);
                    textDialogContainer.setVisibility(View.INVISIBLE);
                    flagOne = false;
                    new LovelyInfoDialog(MainActivity.this)
                            .setTopColorRes(R.color.colorPrimary)
                            .setInstanceStateHandler(2, dialogManager)
                            .setNotShowAgainOptionEnabled(2)
                            .setNotShowAgainOptionChecked(true)
                            .setSavedInstanceState(savedInstanceState)
                            .setMessage(R.string.dialog_btn_sticker)
                            .show();
                    shapesRecycler.setVisibility(View.INVISIBLE);
                    stickerSelected = true;
                    stickerView.setVisibility(View.VISIBLE);
                    customizeStickerView.setVisibility(View.VISIBLE);
                    showStickerPanel();
                }

            }
        });
        // The titles are compared against the literals given to the ActionItems in onCreate. Only
        // "In App Sticker" does anything, by opening the sticker panel.
        styleTabs.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
            @Override
            public void onItemClick(ActionItem aTab) {
                String tag = aTab.getTitle();
                // The tab text is compared by reference with the literals passed to ActionItem
                // above.
                if (tag == "In App Sticker") {
                    Log.d("myfilters", "Enter in to the in App Stickers");
                    showStickerPanel();
                } else if (tag == "Customize Sticker") {
                    Log.d("myfilters", "Enter in to theCustomizee Stickers");

                }
            }
        });
        // The frames button hides the floating button and then behaves exactly like a back press.
        framesButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("RestrictedApi")
            @Override
            public void onClick(View view) {

                fab.setVisibility(View.INVISIBLE);
                fabText.setVisibility(View.INVISIBLE);
                onBackPressed();
            }
        });

        // Same flow as the floating button, behind the editor interstitial: restore the editor
        // panels, then open the image picker with pickRequestCode.
        addImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (editorInterstitial != null) {
                    editorInterstitial.show(MainActivity.this);
                    editorInterstitial.setFullScreenContentCallback((new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            Log.d("TAG", "The ad was dismissed.");
                            Log.d("TAG", "The interstitial wasn't loaded yet.");
                            quotesButton.setBackground(null);
                            textDialogFrame.setVisibility(View.INVISIBLE);
                            editTextDialogFrame.setVisibility(View.INVISIBLE);
                            customizeStickerFrame.setVisibility(View.INVISIBLE);
                            textDialogContainer.setVisibility(View.INVISIBLE);
                            quotesTabLayout.setVisibility(View.INVISIBLE);
                            toolbarHome.setVisibility(View.VISIBLE);
                            mainImage.setVisibility(View.VISIBLE);
                            stickersRecycler.setVisibility(View.INVISIBLE);
                            shapesRecycler.setVisibility(View.INVISIBLE);
                            stickerView.setVisibility(View.VISIBLE);
                            customizeStickerView.setVisibility(View.VISIBLE);
                            buttonsLayout.setVisibility(View.VISIBLE);
                            quotesButton.setBackground(null);
                            textButton.setBackground(null);
                            quotesTabLayout.setVisibility(View.INVISIBLE);
                            Intent pictureActionIntent = new Intent(
                                    Intent.ACTION_PICK,
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            startActivityForResult(pictureActionIntent, pickRequestCode);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                            super.onAdFailedToShowFullScreenContent(adError);
                            editorInterstitial = null;
                            onAdDismissedFullScreenContent();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            editorInterstitial = null;
                            Log.d("TAG", "The ad was shown.");
                        }
                    }));


                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                    quotesButton.setBackground(null);
                    textDialogFrame.setVisibility(View.INVISIBLE);
                    editTextDialogFrame.setVisibility(View.INVISIBLE);
                    customizeStickerFrame.setVisibility(View.INVISIBLE);
                    textDialogContainer.setVisibility(View.INVISIBLE);
                    quotesTabLayout.setVisibility(View.INVISIBLE);
                    toolbarHome.setVisibility(View.VISIBLE);
                    mainImage.setVisibility(View.VISIBLE);
                    stickersRecycler.setVisibility(View.INVISIBLE);
                    shapesRecycler.setVisibility(View.INVISIBLE);
                    stickerView.setVisibility(View.VISIBLE);
                    customizeStickerView.setVisibility(View.VISIBLE);
                    buttonsLayout.setVisibility(View.VISIBLE);
                    quotesButton.setBackground(null);
                    textButton.setBackground(null);
                    quotesTabLayout.setVisibility(View.INVISIBLE);
                    Intent pictureActionIntent = new Intent(
                            Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(pictureActionIntent, pickRequestCode);
                }

            }
        });


        // The quotes button shows its one-time info dialog (id 3), hides both sticker layers and
        // the text panels, and opens the frame shape grid through showShapeList.
        quotesButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("RestrictedApi")
            @Override
            public void onClick(View view) {

                if (editorInterstitial != null) {
                    editorInterstitial.show(MainActivity.this);
                    editorInterstitial.setFullScreenContentCallback((new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            Log.d("TAG", "The ad was dismissed.");

                            if (textDialogContainer.getVisibility() == View.VISIBLE) {
                                Log.d("myfilters", "text style dialog is visisble");
                                Fragment textEditor = getSupportFragmentManager().findFragmentByTag("fragment");
                                if (textEditor != null && textEditor.isVisible()) {
                                    Log.d("myfilters", "Yes the style fragment is open");
                                    getSupportFragmentManager().popBackStack();
                                }
                            }
                            new LovelyInfoDialog(MainActivity.this)
                                    .setTopColorRes(R.color.colorPrimary)
                                    .setInstanceStateHandler(3, dialogManager)
                                    .setNotShowAgainOptionEnabled(3)
                                    .setNotShowAgainOptionChecked(true)
                                    .setSavedInstanceState(savedInstanceState)
                                    .setMessage(R.string.dialog_btn_quotes)
                                    .show();
                            fab.setVisibility(View.INVISIBLE);
                            fabText.setVisibility(View.INVISIBLE);
                            quotesTabLayout.setVisibility(View.INVISIBLE);
                            stickerView.setVisibility(View.INVISIBLE);
                            customizeStickerView.setVisibility(View.INVISIBLE);
                            textDialogFrame.setVisibility(View.INVISIBLE);
                            editTextDialogFrame.setVisibility(View.INVISIBLE);
                            customizeStickerFrame.setVisibility(View.INVISIBLE);
                            textDialogContainer.setVisibility(View.INVISIBLE);
                            showShapeList();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                            super.onAdFailedToShowFullScreenContent(adError);
                            editorInterstitial = null;
                            onAdDismissedFullScreenContent();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            editorInterstitial = null;
                            Log.d("TAG", "The ad was shown.");

                        }
                    }));


                } else {

                    if (textDialogContainer.getVisibility() == View.VISIBLE) {
                        Log.d("myfilters", "text style dialog is visisble");
                        Fragment textEditor = getSupportFragmentManager().findFragmentByTag("fragment");
                        if (textEditor != null && textEditor.isVisible()) {
                            Log.d("myfilters", "Yes the style fragment is open");
                            getSupportFragmentManager().popBackStack();
                        }
                    }
                    new LovelyInfoDialog(MainActivity.this)
                            .setTopColorRes(R.color.colorPrimary)
                            .setInstanceStateHandler(3, dialogManager)
                            .setNotShowAgainOptionEnabled(3)
                            .setNotShowAgainOptionChecked(true)
                            .setSavedInstanceState(savedInstanceState)
                            .setMessage(R.string.dialog_btn_quotes)
                            .show();
                    fab.setVisibility(View.INVISIBLE);
                    fabText.setVisibility(View.INVISIBLE);
                    quotesTabLayout.setVisibility(View.INVISIBLE);
                    stickerView.setVisibility(View.INVISIBLE);
                    customizeStickerView.setVisibility(View.INVISIBLE);
                    textDialogFrame.setVisibility(View.INVISIBLE);
                    editTextDialogFrame.setVisibility(View.INVISIBLE);
                    customizeStickerFrame.setVisibility(View.INVISIBLE);
                    textDialogContainer.setVisibility(View.INVISIBLE);
                    showShapeList();
                }


            }
        });
        // Listener for the customize layer. A click records the sticker and shows the customize
        // panel; a delete hides that panel and unlocks the main sticker layer.
        customizeStickerView.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
            @Override
            public void onStickerAdded(Sticker sticker) {

            }

            @Override
            public void onStickerDragFinished(Sticker sticker) {

            }

            @Override
            public void onStickerFlipped(Sticker sticker) {

            }

            @Override
            public void onStickerZoomFinished(Sticker sticker) {

            }

            @Override
            public void onStickerDeleted(Sticker sticker) {
                customizeStickerFrame.setVisibility(View.INVISIBLE);
                quotesButton.setBackground(null);
                stickerView.setLocked(false);


            }

            @Override
            public void onStickerTouchOutside() {

                customizeStickerView.invalidate();
            }

            @Override
            public void onStickerDoubleTapped(Sticker sticker) {

            }

            @Override
            public void onStickerClicked(Sticker sticker) {
                selectedSticker = sticker;
                hasMaskSticker = true;
                pendingFlag = Boolean.TRUE;
                customizeStickerFrame.setVisibility(View.VISIBLE);
            }

            @Override
            public void onStickerTouchedDown(Sticker sticker) {

            }
        });
        // Maps the left slider value to an alpha of 128 minus the value; for example, a value of
        // 28 gives alpha 100. The last local sticker is redrawn at that alpha into the overlay
        // image, so addStickerAt must have set originalBitmap first.
        opacitySeekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                Bitmap postImage = withAlpha(originalBitmap, (int) (128.0f - leftValue));
                overlayImage.setImageBitmap(postImage);

            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });
    }

    /**
     * Reads a hidden system property through reflection. It parses the property's first three
     * characters as a number and maps known values to two-letter country codes; unknown numbers
     * return null. Reflection failures or a missing property also return null.
     */
    @SuppressLint("PrivateApi")
    private static String getCountryFromProperties() {
        try {
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            Method get = systemProperties.getMethod("get", String.class);
            Object poperty = get.invoke(systemProperties, "ro.cdma.home.operator.numeric");
            // A null property makes substring throw NullPointerException, which the catch below
            // turns into null.
            final String propertyString = (String) poperty;
            int mcc = Integer.parseInt(propertyString.substring(0, 3));

            switch (mcc) {
                case 204:
                    return "NL";
                case 232:
                    return "AT";
                case 247:
                    return "LV";
                case 255:
                    return "UA";
                case 262:
                    return "DE";
                case 283:
                    return "AM";
                case 310:
                case 311:
                case 312:
                case 316:
                    return "US";
                case 330:
                    return "PR";
                case 414:
                    return "MM";
                case 434:
                    return "UZ";
                case 450:
                    return "KR";
                case 455:
                    return "MO";
                case 460:
                    return "CN";
                case 619:
                    return "SL";
                case 634:
                    return "SD";
                default:
                    return null;
            }
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException | NullPointerException e) {
            return null;
        }
    }

    /**
     * Tries each source in order and accepts a value only if it is exactly two characters: the SIM
     * country first, then the network country (from system properties on CDMA phones), then the
     * current locale's country. Accepted values are lowercased; if none qualifies, the result is
     * "us".
     */
    private static String getDeviceCountry(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            String simCountry = tm.getSimCountryIso();
            if (simCountry != null && simCountry.length() == 2) {
                return simCountry.toLowerCase();
            }
            String networkCountry;
            // CDMA networks get their country from the property lookup, since on CDMA phones the
            // network country ISO from TelephonyManager is not always available.
            if (tm.getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA) {
                networkCountry = getCountryFromProperties();
            } else {
                networkCountry = tm.getNetworkCountryIso();
            }

            if (networkCountry != null && networkCountry.length() == 2) {
                return networkCountry.toLowerCase();
            }
        }
        String country;
        // Android N added per-configuration locale lists; older releases expose only a single
        // locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            country = context.getResources().getConfiguration().getLocales().get(0).getCountry();
        } else {
            country = context.getResources().getConfiguration().locale.getCountry();
        }
        if (country != null && country.length() == 2) {
            return country.toLowerCase();
        }
        return "us";
    }

    public static MainActivity getInstance() {
        return instance;
    }

    /**
     * Creates an adaptive banner at runtime and adds it to adContainer before requesting an ad.
     * The listener only logs load results.
     */
    private void setupBannerAd() {
        BaseAdView adView = new AdView(this);
        adView.setAdUnitId(getResources().getString(R.string.admob_banner_start));
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Log.e("admobAd", "onAdFailedToLoad: " + loadAdError.getMessage());
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.e("admobAd", "onAdLoaded: ");
            }
        });
        adContainer.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The size is set after the view is added but before loadAd, since a banner needs a size
        // before it can load.
        adView.setAdSize(getBannerAdSize());
        adView.loadAd(adRequest);
    }

    /**
     * Computes the anchored adaptive banner size from the screen width in dp. For example, 1080
     * pixels at density 3.0 gives 360 dp.
     */
    private AdSize getBannerAdSize() {
        // Determine the screen width in dp to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Swaps the editor for the frame shape grid. It hides the card image, both sticker layers and
     * the toolbars, then fills customizeRecycler with a new ShapeAdapter over shapeNames in 4
     * columns. A new adapter is built on each call.
     */
    private void showShapeList() {
        shapeTitle.setVisibility(View.VISIBLE);
        shapeTitle.setText(getResources().getString(R.string.select_shape));
        selectCardTitle.setVisibility(View.INVISIBLE);
        backImageButton.setVisibility(View.VISIBLE);
        cardTitleLayout.setVisibility(View.VISIBLE);
        buttonsLayout.setVisibility(View.INVISIBLE);
        toolbarHome.setVisibility(View.INVISIBLE);
        toolbarHome2.setVisibility(View.INVISIBLE);
        toolButtons.setVisibility(View.INVISIBLE);
        mainImage.setVisibility(View.INVISIBLE);
        stickersRecycler.setVisibility(View.INVISIBLE);
        stickerView.setVisibility(View.INVISIBLE);
        customizeStickerView.setVisibility(View.INVISIBLE);
        customizeRecycler.setVisibility(View.VISIBLE);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        customizeRecycler.setLayoutManager(gridLayoutManager);
        shapeAdapter = new ShapeAdapter(this, shapeNames);
        customizeRecycler.setAdapter(shapeAdapter);

    }

    /**
     * Swaps the editor for the sticker grid by hiding the card image and sticker layers and
     * showing stickersRecycler under the "select sticker" title.
     */
    private void showStickerPanel() {
        shapeTitle.setVisibility(View.VISIBLE);
        shapeTitle.setText(getResources().getString(R.string.select_sticker));
        selectCardTitle.setVisibility(View.INVISIBLE);
        cardTitleLayout.setVisibility(View.VISIBLE);
        backImageButton.setVisibility(View.VISIBLE);
        buttonsLayout.setVisibility(View.INVISIBLE);
        toolbarHome.setVisibility(View.INVISIBLE);
        toolbarHome2.setVisibility(View.INVISIBLE);
        toolButtons.setVisibility(View.INVISIBLE);
        mainImage.setVisibility(View.INVISIBLE);
        stickersRecycler.setVisibility(View.VISIBLE);
        stickerView.setVisibility(View.INVISIBLE);
        customizeStickerView.setVisibility(View.INVISIBLE);
    }


    /**
     * While a finger is down, the photo layer is brought to the front so it receives the gesture.
     * On release the overlay layers are brought forward again in order: each bringToFront puts its
     * view on top, so textLayout ends topmost above customizeStickerView, stickerView and
     * mainImage.
     */
    private void onPhotoTouch(MotionEvent event) {
        int action = event.getAction();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                photoLayout.bringToFront();
                break;
            case MotionEvent.ACTION_UP:
                mainImage.bringToFront();
                stickerView.bringToFront();
                customizeStickerView.bringToFront();
                textLayout.bringToFront();

                break;
        }
    }


    /**
     * Loads the interstitial used by save and back. On failure the field is set to null, so those
     * actions run without an ad.
     */
    private void loadBackPressAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getResources().getString(R.string.admob_int_backpress), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError e) {
                        Log.i("myfilters", e.getMessage());
                        backPressInterstitial = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        backPressInterstitial = interstitialAd;
                        Log.i("myfilters", "onAdLoaded");
                    }
                }
        );
    }

    /**
     * Loads the interstitial used by the editor tool buttons; it is shown at most once, since the
     * field is set to null after the first show.
     */
    private void loadEditorAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getResources().getString(R.string.admob_int_Editor_buttons), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError e) {
                        Log.i("myfilters", e.getMessage());
                        editorInterstitial = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        editorInterstitial = interstitialAd;
                        Log.i("myfilters", "onAdLoaded");
                    }
                }
        );
    }


    /**
     * Saves a profile-picture card. It decodes the source image again to get its size, captures
     * the given view, resizes the capture to that size, cuts it into a 400 by 400 circle, and
     * writes a PNG into a "Valentine_Day" folder under the shared Pictures directory. A media scan
     * follows so galleries list the file.
     */
    private void saveProfileImage(View v) {
        Bitmap selectedImageBitmap = null;
        try {
            selectedImageBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Bitmap ScreenImage = captureView(v);
        // fitBitmap scales the capture to the source width and centers it vertically, so the
        // circle is cut from a frame with the source image's proportions.
        ScreenImage = fitBitmap(ScreenImage, selectedImageBitmap.getWidth(), selectedImageBitmap.getHeight());
        Log.d("myfilters", "Width value is -> " + selectedImageBitmap.getWidth() + " Height Value is -> " + selectedImageBitmap.getHeight());
        Bitmap img = makeCircular(ScreenImage);

        // The file name carries a timestamp in the yyyyMMdd-HHmmss pattern, so saves in different
        // seconds never overwrite each other.
        CharSequence date = DateFormat.format("yyyyMMdd-HHmmss",
                new java.util.Date().getTime());
        File myDir = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES) + "/Valentine_Day/");
        // mkdir creates only the last directory level; it relies on the public Pictures directory
        // already existing.
        if (!myDir.exists()) {
            myDir.mkdir();
        }
        File imageFile = new File(myDir, File.separator + "VD-IMG-" + date.toString() + ".png");
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(imageFile);
            img.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            MediaScannerConnection.scanFile(this,
                    new String[]{imageFile.toString()}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {
                            Log.i("ExternalStorage", "Scanned " + path + ":");
                            Log.i("ExternalStorage", "-> uri=" + uri);
                        }
                    });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns a new ARGB_8888 copy of the image drawn with the given paint alpha (0 transparent to
     * 255 opaque) over a cleared canvas; the input bitmap is not changed.
     */
    public Bitmap withAlpha(Bitmap originalImage, int alpha) {
        Bitmap transparentBitmap = Bitmap.createBitmap(originalImage.getWidth(), originalImage.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(transparentBitmap);
        canvas.drawARGB(0, 0, 0, 0);

        final Paint paint = new Paint();
        paint.setAlpha(alpha);
        canvas.drawBitmap(originalImage, 0, 0, paint);
        return transparentBitmap;
    }

    /**
     * Replaces any visible style fragment with a new TextEditorFragment for textSticker. It shows
     * the text dialog container and locks the customize layer while styling.
     */
    public void openTextStyleFragment() {
        Fragment styleFragment = getSupportFragmentManager().findFragmentByTag("fragment");
        if (styleFragment != null && styleFragment.isVisible()) {
            getSupportFragmentManager().popBackStack();
        }
        Log.d("myfilters", "click on the text sticker");
        customizeStickerFrame.setVisibility(View.INVISIBLE);
        textDialogFrame.setVisibility(View.INVISIBLE);
        textDialogContainer.setVisibility(View.VISIBLE);
        customizeStickerView.setLocked(true);
        textDialogFragment = new TextEditorFragment(this, textSticker);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.Text_dialog_framelayout, textDialogFragment, "fragment");
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    /**
     * Turns PNG bytes into a photo sticker. The bytes are decoded, written to a temporary PNG,
     * wrapped in an ImageSticker at half scale, and placed centered in the photo view. Each call
     * writes the same file name, replacing the previous temporary image.
     */
    public void addPhotoSticker(byte[] imageBytes) {
        Uri uri = saveTempPng(BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length));
        currentSticker = new ImageSticker(uri, getResources());
        currentSticker.setScale(0.5);
        currentSticker.setFlipped(false);
        // place the sticker at the centre of the photo view
        currentSticker.place(this, (viewWidth - currentSticker.getWidth()) / 2, (viewHeight - currentSticker.getHeight()) / 2, 0.15707964F);
        photoView.addSticker(currentSticker);
        mainImage.setVisibility(View.VISIBLE);
        stickerView.setVisibility(View.VISIBLE);
        customizeStickerView.setVisibility(View.VISIBLE);
        eraserLayout.setVisibility(View.INVISIBLE);
        quotesTabLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * "Yes" only closes the dialog and keeps the user in the editor; "No" finishes the activity
     * without saving. The dialog can also be dismissed with back.
     */
    public void showUnsavedDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.image_not_saved));
        builder.setMessage(getResources().getString(R.string.image_not_saved_message));

        builder.setCancelable(true);
        builder.setIcon(android.R.drawable.ic_dialog_alert);

        builder.setPositiveButton(getResources().getString(R.string.yes),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });

        builder.setNegativeButton(getResources().getString(R.string.no),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Builds a new list on each call, with one QuoteItem per string in array order. The other
     * eight get…Items methods below do the same over their own fixed array; this one reads the
     * resource-backed birthday strings.
     */
    public ArrayList<QuoteItem> getBirthdayItems() {
        ArrayList<QuoteItem> list = new ArrayList<>();
        for (int i = 0; i < birthdayQuotes.length; i++) {
            QuoteItem quoteItem = new QuoteItem();
            quoteItem.setQuote(birthdayQuotes[i]);
            list.add(quoteItem);
        }
        return list;
    }

    public ArrayList<QuoteItem> getAnniversaryItems() {
        ArrayList<QuoteItem> list = new ArrayList<>();
        for (int i = 0; i < anniversaryQuotes.length; i++) {
            QuoteItem quoteItem = new QuoteItem();
            quoteItem.setQuote(anniversaryQuotes[i]);
            list.add(quoteItem);
        }
        return list;
    }

    public ArrayList<QuoteItem> getChristmasItems() {
        ArrayList<QuoteItem> list = new ArrayList<>();
        for (int i = 0; i < christmasQuotes.length; i++) {
            QuoteItem quoteItem = new QuoteItem();
            quoteItem.setQuote(christmasQuotes[i]);
            list.add(quoteItem);
        }
        return list;
    }

    public ArrayList<QuoteItem> getEasterItems() {
        ArrayList<QuoteItem> list = new ArrayList<>();
        for (int i = 0; i < easterQuotes.length; i++) {
            QuoteItem quoteItem = new QuoteItem();
            quoteItem.setQuote(easterQuotes[i]);
            list.add(quoteItem);
        }
        return list;
    }

    public ArrayList<QuoteItem> getEidItems() {
        ArrayList<QuoteItem> list = new ArrayList<>();
        for (int i = 0; i < eidQuotes.length; i++) {
            QuoteItem quoteItem = new QuoteItem();
            quoteItem.setQuote(eidQuotes[i]);
            list.add(quoteItem);
        }
        return list;
    }

    public ArrayList<QuoteItem> getRecoveryItems() {
        ArrayList<QuoteItem> list = new ArrayList<>();
        for (int i = 0; i < recoveryQuotes.length; i++) {
            QuoteItem quoteItem = new QuoteItem();
            quoteItem.setQuote(recoveryQuotes[i]);
            list.add(quoteItem);
        }
        return list;
    }

    public ArrayList<QuoteItem> getMothersDayItems() {
        ArrayList<QuoteItem> list = new ArrayList<>();
        for (int i = 0; i < mothersDayQuotes.length; i++) {
            QuoteItem quoteItem = new QuoteItem();
            quoteItem.setQuote(mothersDayQuotes[i]);
            list.add(quoteItem);
        }
        return list;
    }

    public ArrayList<QuoteItem> getRamadanItems() {
        ArrayList<QuoteItem> list = new ArrayList<>();
        for (int i = 0; i < ramadanQuotes.length; i++) {
            QuoteItem quoteItem = new QuoteItem();
            quoteItem.setQuote(ramadanQuotes[i]);
            list.add(quoteItem);
        }
        return list;
    }

    public ArrayList<QuoteItem> getValentineItems() {
        ArrayList<QuoteItem> list = new ArrayList<>();
        for (int i = 0; i < valentineQuotes.length; i++) {
            QuoteItem quoteItem = new QuoteItem();
            quoteItem.setQuote(valentineQuotes[i]);
            list.add(quoteItem);
        }
        return list;
    }

    /**
     * Loads the chosen frame and its mask, then opens a CollageFragment with both in the frames
     * layout under the tag "brazilCollage__frames", which back handling looks for. Any failure,
     * such as a missing drawable, is logged and no fragment opens.
     */
    public void addFrame(String frameName) {
        try {
            Log.d("myfilters", "Selected frame name is : " + frameName);
            // The suffix runs from the first underscore, so "f4_batchh" gives "_batchh". A name
            // without an underscore makes indexOf return -1 and substring throw, which the catch
            // absorbs.
            String suffix = frameName.substring(frameName.indexOf("_"));
            Log.d("myfilters", "the sub string value is: " + suffix);
            // getIdentifier returns 0 for an unknown name, and decoding resource 0 gives no
            // bitmap, so the width read in the log line fails and the catch ends the method.
            frameBitmap = BitmapFactory.decodeResource(getResources(),
                    getResources().getIdentifier(frameName, "drawable", getPackageName()));
            Log.d("myfilters", "Addframe: selected frame width height -> " + frameBitmap.getWidth() + " " + frameBitmap.getHeight());
            // the mask drawable is named after the frame's suffix with an "m" prefix
            if (suffix.equals("_mirror")) {
                Log.d("myfilters", "mirror mask enter");
                maskBitmap = BitmapFactory.decodeResource(getResources(),
                        getResources().getIdentifier("m" + suffix, "drawable", getPackageName()));
            } else if (suffix.equals("_triangle")) {
                Log.d("myfilters", "triangle mask enter");
                maskBitmap = BitmapFactory.decodeResource(getResources(),
                        getResources().getIdentifier("m" + suffix, "drawable", getPackageName()));
            } else if (suffix.equals("_flag")) {
                Log.d("myfilters", "flag mask enter");
                maskBitmap = BitmapFactory.decodeResource(getResources(),
                        getResources().getIdentifier("m" + suffix, "drawable", getPackageName()));
            } else if (suffix.equals("_fish")) {
                Log.d("myfilters", "fish mask enter");
                maskBitmap = BitmapFactory.decodeResource(getResources(),
                        getResources().getIdentifier("m" + suffix, "drawable", getPackageName()));
            } else if (suffix.equals("_batch")) {
                Log.d("myfilters", "Batch mask enter");
                maskBitmap = BitmapFactory.decodeResource(getResources(),
                        getResources().getIdentifier("m" + suffix, "drawable", getPackageName()));
            } else if (suffix.equals("_door")) {
                Log.d("myfilters", "door mask enter");
                maskBitmap = BitmapFactory.decodeResource(getResources(),
                        getResources().getIdentifier("m" + suffix, "drawable", getPackageName()));
            } else if (suffix.equals("_octagon")) {
                Log.d("myfilters", "octagon mask enter");
                maskBitmap = BitmapFactory.decodeResource(getResources(),
                        getResources().getIdentifier("m" + suffix, "drawable", getPackageName()));
            } else if (suffix.equals("_think")) {
                Log.d("myfilters", "think mask enter");
                maskBitmap = BitmapFactory.decodeResource(getResources(),
                        getResources().getIdentifier("m" + suffix, "drawable", getPackageName()));
            } else if (suffix.equals("_heart")) {
                Log.d("myfilters", "heart mask enter");
                maskBitmap = BitmapFactory.decodeResource(getResources(),
                        getResources().getIdentifier("m" + suffix, "drawable", getPackageName()));
            } else if (suffix.equals("_start")) {
                Log.d("myfilters", "star mask enter");
                maskBitmap = BitmapFactory.decodeResource(getResources(),
                        getResources().getIdentifier("m" + suffix, "drawable", getPackageName()));
            } else if (suffix.equals("_spring")) {
                Log.d("myfilters", "Spring mask enter");
                maskBitmap = BitmapFactory.decodeResource(getResources(),
                        getResources().getIdentifier("m" + suffix, "drawable", getPackageName()));
            } else if (suffix.equals("_window")) {
                Log.d("myfilters", "Windowa mask enter");
                maskBitmap = BitmapFactory.decodeResource(getResources(),
                        getResources().getIdentifier("m" + suffix, "drawable", getPackageName()));
            } else if (suffix.equals("_batchh")) {
                Log.d("myfilters", "Windowa mask enter");
                maskBitmap = BitmapFactory.decodeResource(getResources(),
                        getResources().getIdentifier("m" + suffix, "drawable", getPackageName()));
            } else if (suffix.equals("_crosscircle") || suffix.equals("_crossdoor")) {
                Log.d("myfilters", "new cloude mask enter");
                maskBitmap = BitmapFactory.decodeResource(getResources(),
                        getResources().getIdentifier("m" + suffix, "drawable", getPackageName()));
            } else if (suffix.equals("_doorindigo")) {
                Log.d("myfilters", "new cloude mask enter");
                maskBitmap = BitmapFactory.decodeResource(getResources(),
                        getResources().getIdentifier("m" + suffix, "drawable", getPackageName()));
            } else if (suffix.equals("_doorred")) {
                Log.d("myfilters", "new cloude mask enter");
                maskBitmap = BitmapFactory.decodeResource(getResources(),
                        getResources().getIdentifier("m" + suffix, "drawable", getPackageName()));
            } else if (suffix.equals("_indigobrown")) {
                Log.d("myfilters", "new cloude mask enter");
                maskBitmap = BitmapFactory.decodeResource(getResources(),
                        getResources().getIdentifier("m" + suffix, "drawable", getPackageName()));
            } else if (suffix.equals("_newbday")) {
                Log.d("myfilters", "new cloude mask enter");
                maskBitmap = BitmapFactory.decodeResource(getResources(),
                        getResources().getIdentifier("m" + suffix, "drawable", getPackageName()));
            } else if (suffix.equals("_newcircle")) {
                Log.d("myfilters", "new cloude mask enter");
                maskBitmap = BitmapFactory.decodeResource(getResources(),
                        getResources().getIdentifier("m" + suffix, "drawable", getPackageName()));
            } else if (suffix.equals("_newcloud")) {
                Log.d("myfilters", "new cloude mask enter");
                maskBitmap = BitmapFactory.decodeResource(getResources(),
                        getResources().getIdentifier("m" + suffix, "drawable", getPackageName()));
            } else if (suffix.equals("_newheart")) {
                Log.d("myfilters", "new cloude mask enter");
                maskBitmap = BitmapFactory.decodeResource(getResources(),
                        getResources().getIdentifier("m" + suffix, "drawable", getPackageName()));
            } else if (suffix.equals("_rotatetriangle")) {
                Log.d("myfilters", "new cloude mask enter");
                maskBitmap = BitmapFactory.decodeResource(getResources(),
                        getResources().getIdentifier("m" + suffix, "drawable", getPackageName()));
            } else if (suffix.equals("_star")) {
                Log.d("myfilters", "new cloude mask enter");
                maskBitmap = BitmapFactory.decodeResource(getResources(),
                        getResources().getIdentifier("m" + suffix, "drawable", getPackageName()));
            } else if (suffix.equals("_triangleyello")) {
                Log.d("myfilters", "new cloude mask enter");
                maskBitmap = BitmapFactory.decodeResource(getResources(),
                        getResources().getIdentifier("m" + suffix, "drawable", getPackageName()));
            } else if (suffix.equals("_windowgreen")) {
                Log.d("myfilters", "new cloude mask enter");
                maskBitmap = BitmapFactory.decodeResource(getResources(),
                        getResources().getIdentifier("m" + suffix, "drawable", getPackageName()));
            }
            // If no branch matched and no earlier frame set a mask, maskBitmap is null here and
            // this log line ends the method through the catch.
            Log.d("myfilters", "Addframe: Msask frame width height -> " + maskBitmap.getWidth() + " " + maskBitmap.getHeight());
            framesLayout.setVisibility(View.VISIBLE);
            frameFragment = new CollageFragment(this, frameBitmap, maskBitmap, frameName);
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.frames_framelayout, frameFragment, "brazilCollage__frames");
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the editor for a profile-picture card. The toolbar is pinned to the top at full width,
     * the card grid is hidden, and the bitmap goes into the circular image view.
     */
    public void showCardFromBitmap(Bitmap bitmap) {
        try {

            Log.d("myfilters", "Direct width , height values are   + " + cardWidth + "Height is + " + cardHeight);
            Log.d("myfilters", "Click on selected  card ");

            SharedPreferences sp = getSharedPreferences("my_prefs", Context.MODE_PRIVATE);
            layoutParams = (RelativeLayout.LayoutParams) toolbarHome2.getLayoutParams();
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            toolbarHome2.setLayoutParams(layoutParams);
            shapesRecycler.setVisibility(View.INVISIBLE);
            cardTitleLayout.setVisibility(View.INVISIBLE);
            toolbarHome.setVisibility(View.VISIBLE);
            toolbarHome2.setVisibility(View.VISIBLE);
            backButton.setVisibility(View.VISIBLE);
            toolButtons.setVisibility(View.VISIBLE);
            titleText.setText(getResources().getString(R.string.customizeyourcard));
            buttonsLayout.setVisibility(View.VISIBLE);
            mainImage.setVisibility(View.VISIBLE);
            stickerView.setVisibility(View.VISIBLE);
            customizeStickerView.setVisibility(View.VISIBLE);
            circularImage.setImageBitmap(bitmap);

        } catch (NullPointerException e) {
            e.printStackTrace();
            Toast.makeText(this, "Card Loading Fail", Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Card Loading Fail", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Saves a card. It captures the view, crops the capture to the card's aspect ratio with
     * cropToCard, and writes it under a "Valentine_Day" folder in the app's own external Pictures
     * directory, named with a timestamp.
     */
    public void SavingCard(View view) {
        Bitmap ScreenImage = captureView(view);
        // Cropping must use the card size set when the card loaded; a zero size gives a zero crop
        // rectangle, and createBitmap rejects that.
        ScreenImage = cropToCard(ScreenImage, cardWidth, cardHeight);
        CharSequence date = DateFormat.format("yyyyMMdd-HHmmss",
                new java.util.Date().getTime());
        File myDir = new File(getExternalFilesDir(
                Environment.DIRECTORY_PICTURES) + "/Valentine_Day/");
        if (!myDir.exists()) {
            myDir.mkdir();
        }
        File imageFile = new File(myDir, File.separator + "VD-IMG-" + date.toString() + ".jpg");
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(imageFile);
            ScreenImage.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            MediaScannerConnection.scanFile(this,
                    new String[]{imageFile.toString()}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {
                            Log.i("ExternalStorage", "Scanned " + path + ":");
                            Log.i("ExternalStorage", "-> uri=" + uri);
                        }
                    });
        } catch (NumberFormatException e) {
            Toast.makeText(this, "Image could not be saved." + e.toString(), Toast.LENGTH_SHORT).show();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // This second scan runs whether or not the write above succeeded.
        MediaScannerConnection.scanFile(this,
                new String[]{imageFile.toString()}, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    public void onScanCompleted(String path, Uri uri) {
                        Log.i("ExternalStorage", "Scanned " + path + ":");
                        Log.i("ExternalStorage", "-> uri=" + uri);
                    }
                });
    }

    /**
     * Shares the captured view through ACTION_SEND, with a store link built from the package name
     * as the text. Cards of 750x800, 800x800 or 900x1200 are first resized to that exact size with
     * fitBitmap; any other size is shared as captured.
     */
    public void  ShareCard(View view) {
        Bitmap img = captureView(view);
        String backLinkValue = "https://play.google.com/store/apps/details?id=" + getPackageName();
        try {
            if ((cardWidth == 750 && cardHeight == 800) || (cardWidth == 800 && cardHeight == 800)) {
                previewBitmap = fitBitmap(img, cardWidth, cardHeight);
                try {
                    Uri uri = insertImageToMedia(MainActivity.this,
                            previewBitmap);
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_TEXT, backLinkValue);

                    // The image travels as a media-store URI with read permission granted, so the
                    // receiving app can open it.
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    intent.setType("image/png");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(intent);
                } catch (NullPointerException e) {
                    Toast.makeText(this, "Your device is not compatible with this function " + e.toString(), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    Toast.makeText(this, "Your device is not compatible with this function " + e.toString(), Toast.LENGTH_SHORT).show();
                }
            } else if (cardWidth == 900 && cardHeight == 1200) {
                previewBitmap = fitBitmap(img, cardWidth, cardHeight);
                try {

                    Uri uri = insertImageToMedia(MainActivity.this,
                            previewBitmap);
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_TEXT, backLinkValue);

                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    intent.setType("image/png");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(intent);
                } catch (NullPointerException e) {
                    Toast.makeText(this, "Your device is not compatible with this function " + e.toString(), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    Toast.makeText(this, "Your device is not compatible with this function " + e.toString(), Toast.LENGTH_SHORT).show();
                }
            } else {
                try {
                    Uri uri = insertImageToMedia(MainActivity.this,
                            img);
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_TEXT, backLinkValue);

                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    intent.setType("image/png");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(intent);
                } catch (NullPointerException e) {
                    Toast.makeText(this, "Your device is not compatible with this function " + e.toString(), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    Toast.makeText(this, "Your device is not compatible with this function " + e.toString(), Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Must follow showProgress, which creates the dialog this dismisses.
     */
    public void dismissProgress() {
        progressDialog.dismiss();
    }

    /**
     * Hides the soft keyboard for whichever view currently has focus; nothing happens when no view
     * is focused.
     */
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            if (MainActivity.this.getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(MainActivity.this.getCurrentFocus().getWindowToken(), 0);
            }
        }
    }

    /**
     * Creates a new dialog on each call and replaces the field, so dismissProgress closes only the
     * most recent one. Back can cancel it; a touch outside cannot.
     */
    public void showProgress() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("");
        progressDialog.setMessage("Loading.....");
        progressDialog.show();
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
    }

    /**
     * Crops the captured bitmap to the largest card-shaped rectangle that fits inside the image
     * view, centered. The offsets come from mainImage, so the captured view must share its
     * top-left corner and size for the crop to land on the card.
     */
    public Bitmap cropToCard(Bitmap bitmap, int cardWidth, int cardHeight) {
        cropX = mainImage.getX();
        cropY = mainImage.getY();
        maxWidth = mainImage.getMeasuredWidth();
        maxHeight = mainImage.getMeasuredHeight();
        Log.d("myfilters", "max height and max width " + maxHeight + "...." + maxWidth);
        float actualHeight = mainImage.getHeight();
        float actualWidth = mainImage.getWidth();

        // fit the card's aspect ratio inside the image view
        if (actualHeight * cardWidth <= actualWidth * cardHeight) {
            actualWidth = (actualHeight * cardWidth) / (float) cardHeight;
        } else {
            actualHeight = (actualWidth * cardHeight) / (float) cardWidth;
        }
        float extraWidth = maxWidth - actualWidth;
        float extraHeight = maxHeight - actualHeight;
        Log.d("myfilters", "actualWidth value is -> " + actualWidth);
        Log.d("myfilters", "actualHeight value is -> " + actualHeight);
        Log.d("myfilters", "extraW value is -> " + extraWidth);
        Log.d("myfilters", "extraH value is -> " + extraHeight);
        // Half the spare space on each axis centers the rectangle; in the example, (1080 - 900) /
        // 2 gives cropX 90 and cropY 0.
        cropX = extraWidth / 2;
        cropY = extraHeight / 2;
        this.actualWidth = actualWidth;
        this.actualHeight = actualHeight;
        Log.d("myfilters", "X  value is+ " + cropX + " Y value is+ " + cropY);
        // createBitmap throws if the rectangle reaches past the bitmap's edges, so the capture
        // must be at least as large as the image view.
        Bitmap cropBitmap = Bitmap.createBitmap(bitmap, (int) cropX, (int) cropY, (int) this.actualWidth, (int) this.actualHeight);
        return cropBitmap;

    }

    /**
     * Adds the sticker at the tapped position. The first 21 positions (0 to 20) are local URIs
     * decoded right away and also kept in originalBitmap for the opacity slider. Later positions
     * are downloaded by StickerDownloadTask, which restores the editor UI when it finishes.
     */
    public void addStickerAt(int index, ImageAdapter stickerAdapter) {
        Log.d("myfilters", "enter into to add sticker fun");
        try {
            if (index <= 20) {
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), Uri.parse(stickerAdapter.getItem(index)));
                BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
                originalBitmap = bitmap;
                stickersRecycler.setVisibility(View.INVISIBLE);
                mainImage.setVisibility(View.VISIBLE);
                stickerView.setVisibility(View.VISIBLE);
                customizeStickerView.setVisibility(View.VISIBLE);
                buttonsLayout.setVisibility(View.VISIBLE);
                toolbarHome.setVisibility(View.VISIBLE);
                toolbarHome2.setVisibility(View.VISIBLE);
                toolButtons.setVisibility(View.VISIBLE);
                titleText.setVisibility(View.VISIBLE);
                titleText.setText(getString(R.string.customize_your_card));
                stickerView.addSticker(new DrawableSticker(drawable, ""));
                stickerSelected = false;
                // configDefaultIcons gives the sticker view its standard corner controls after the
                // sticker is added.
                stickerView.configDefaultIcons();
                selectCardTitle.setVisibility(View.INVISIBLE);
                cardTitleLayout.setVisibility(View.INVISIBLE);
                backImageButton.setVisibility(View.INVISIBLE);
            } else {
                new StickerDownloadTask().execute(stickerAdapter.getItem(index));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Leaves the editor from the ad callback. It finishes rather than calling super.onBackPressed(),
     * which would first pop the customize-sticker entry that onCreate leaves on the back stack.
     */
    void callSuperBackPress() {
        finish();
    }

    /**
     * Draws the bitmap into a new cardWidth by cardHeight canvas, scaled to fill the width and
     * centered vertically. For example, a 1080x1400 capture into 900x1200 scales by 0.833 to
     * 1166.7 high and is shifted down by 16.7. A taller result gets a negative shift and loses
     * equal parts at the top and bottom.
     */
    public Bitmap fitBitmap(Bitmap originalBitmap, int cardWidth, int cardHeight) {

        Bitmap bmp = Bitmap.createBitmap(cardWidth, cardHeight, Bitmap.Config.ARGB_8888);
        float originalWidth = originalBitmap.getWidth();
        float originalHeight = originalBitmap.getHeight();
        Log.d("myfilters", "Orginal image width is ++++ " + originalBitmap.getWidth() + " Orginal image height is++++" + originalBitmap.getHeight());
        Canvas canvas = new Canvas(bmp);


        float scale = cardWidth / originalWidth;

        float xTranslation = 0.0f;
        float yTranslation = (cardHeight - originalHeight * scale) / 2.0f;

        Matrix transformation = new Matrix();
        transformation.postTranslate(xTranslation, yTranslation);
        // preScale goes before the existing translation, so points are scaled first and then
        // moved, which keeps the offset in card pixels.
        transformation.preScale(scale, scale);

        Paint paint = new Paint();
        paint.setFilterBitmap(true);

        canvas.drawBitmap(originalBitmap, transformation, paint);
        return (bmp);
    }

    /**
     * Calls hideTextFragment only when no text view up to textList's size has selectedFlag set.
     */
    public void hideTextWhenEmpty() {
        boolean textEmpty = true;
        for (int i = 0; i < textList.size(); i++) {
            if (textStickers[i].selectedFlag == true) {
                textEmpty = false;
                break;
            }
        }
        if (textEmpty) {
            hideTextFragment();
        }
    }

    /**
     * Finds the entry matching both text and identifier and clears that slot's text and bounds,
     * recording the index in removedIndexes. If nothing matches, the slot from the previous
     * selectedIndex is cleared anyway and false is returned. textList keeps its entry, so indexes
     * stay aligned.
     */
    public boolean removeText(String text, int identifier) {
        boolean result = false;
        for (int i = 0; i < textList.size(); i++) {
            if (textList.get(i).equals(text) && textStickers[i].getIdentifier() == identifier) {
                selectedIndex = i;
                Log.d("Current", selectedIndex + "txts");
                result = true;
                break;

            }
        }
        textStickers[selectedIndex].text = "";
        textStickers[selectedIndex].resetBounds();
        textStickers[selectedIndex].clearText();
        removedIndexes.add(selectedIndex);


        return result;
    }

    /**
     * Marks the matching entry as selected, then shows controls only on that slot and hides them
     * on all others. If nothing matches, the previous selection keeps its controls.
     */
    public void selectText(String text, int identifier) {
        for (int i = 0; i < textList.size(); i++) {
            if (textList.get(i).equals(text) && textStickers[i].getIdentifier() == identifier) {
                selectedIndex = i;
                break;
            }
        }
        for (int i = 0; i < textList.size(); i++) {
            if (i == selectedIndex) {
                textStickers[i].showControls = true;
                textStickers[i].invalidate();
            } else {
                textStickers[i].showControls = false;
                textStickers[i].invalidate();
            }
        }
    }

    /**
     * Draws a drawable into a bitmap at its intrinsic size. A drawable without an intrinsic size
     * reports -1, and createBitmap rejects that.
     */
    public Bitmap getDrawableBitmap(int drawableRes) {
        Drawable drawable = getResources().getDrawable(drawableRes);
        Canvas canvas = new Canvas();
        Bitmap bitmap = Bitmap.createBitmap(
                drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888
        );
        canvas.setBitmap(bitmap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Handles two steps of the photo flow in turn. A picker result starts a 1:1 crop at 400 by
     * 400; the crop result comes back here and opens EraserFragment in id_frame. The two checks
     * are independent, since each result arrives in a separate call.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("myfilters", "starting the crop window");

        if (requestCode == pickRequestCode && resultCode == RESULT_OK && null != data) {
            Log.d("myfilters", "Enter into Crop check");
            cropSourceUri = data.getData();
            Log.d("myfilters", "before opening the crop window");
            CropImage.activity(cropSourceUri).setGuidelines(CropImageView.Guidelines.ON)
                    .setActivityTitle(getString(R.string.importpicture)).setAspectRatio(1, 1).setCropMenuCropButtonTitle("Done").setCropMenuCropButtonIcon(R.drawable.ic_crop_done).setRequestedSize(400, 400).start(MainActivity.this);
            Log.d("myfilters", "after the crop window");
        }
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            Log.d("myfilters", "After croping the image here i am");
            CropImageView.CropResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                try {
                    cropUri = result.getUri();
                    eraserFragment = new EraserFragment(result.getUri(), MainActivity.this);
                    FragmentManager manager = getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = manager.beginTransaction();
                    fragmentTransaction.replace(R.id.id_frame, eraserFragment, "myFragmentTag");
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();
                    eraserShown = true;
                    Log.d("myfilters", "Eraser fragment called");

                    shapesRecycler.setVisibility(View.INVISIBLE);
                    stickersRecycler.setVisibility(View.INVISIBLE);
                    eraserLayout.setVisibility(View.VISIBLE);
                    quotesTabLayout.setVisibility(View.INVISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Toast.makeText(this, getString(R.string.cropefailed) + result.getError(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * With the back-press interstitial held, all back handling waits for the ad to close;
     * otherwise it runs at once. Both paths do the same steps. With more than the base back-stack
     * entry, the top fragment is closed. Otherwise open panels close one per press, in a fixed
     * order. Only when nothing is open is the activity left, or the unsaved dialog shown.
     */
    @Override
    public void onBackPressed() {
        if (backPressInterstitial != null) {
            backPressInterstitial.show(this);
            backPressInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    Log.d("TAG", "The ad was dismissed.");
                    Log.d("myfilters", String.valueOf(getSupportFragmentManager().getBackStackEntryCount()));
                    // The frames fragment returns to the shape grid; any other fragment is popped
                    // and the normal editor is restored.
                    if (getSupportFragmentManager().getBackStackEntryCount() > 1) { // when some fragment is opened
                        Fragment toolsFragment = getSupportFragmentManager().findFragmentByTag("brazilCollage__frames");
                        if (toolsFragment != null && toolsFragment.isVisible()) {
                            Log.d("myfilters", "frames fragment is visible");
                            getSupportFragmentManager().popBackStack();
                            framesLayout.setVisibility(View.GONE);
                            shapeTitle.setVisibility(View.VISIBLE);
                            shapeTitle.setText(getResources().getString(R.string.select_shape));
                            selectCardTitle.setVisibility(View.INVISIBLE);
                            backImageButton.setVisibility(View.VISIBLE);
                            cardTitleLayout.setVisibility(View.VISIBLE);
                            buttonsLayout.setVisibility(View.INVISIBLE);
                            toolbarHome.setVisibility(View.INVISIBLE);
                            toolbarHome2.setVisibility(View.INVISIBLE);
                            toolButtons.setVisibility(View.INVISIBLE);
                            mainImage.setVisibility(View.INVISIBLE);
                            stickersRecycler.setVisibility(View.INVISIBLE);
                            stickerView.setVisibility(View.INVISIBLE);
                            customizeStickerView.setVisibility(View.INVISIBLE);
                        } else {
                            getSupportFragmentManager().popBackStack();
                            quotesTabLayout.setVisibility(View.INVISIBLE);
                            eraserLayout.setVisibility(View.INVISIBLE);
                            textDialogFrame.setVisibility(View.INVISIBLE);
                            editTextDialogFrame.setVisibility(View.INVISIBLE);
                            keyboardView.setVisibility(View.INVISIBLE);
                            urduDialogLayout.setVisibility(View.INVISIBLE);
                            customizeStickerView.setLocked(false);

                            textDialogContainer.setVisibility(View.INVISIBLE);
                            textButton.setBackground(null);
                            quotesButton.setBackground(null);
                            stickersRecycler.setVisibility(View.INVISIBLE);
                            buttonsLayout.setVisibility(View.VISIBLE);
                            mainImage.setVisibility(View.VISIBLE);
                            stickerView.setVisibility(View.VISIBLE);
                            customizeStickerView.setVisibility(View.VISIBLE);
                            toolbarHome.setVisibility(View.VISIBLE);
                            toolbarHome2.setVisibility(View.VISIBLE);
                            // The "MyValues" preferences are cleared whenever a non-frame fragment
                            // is closed.
                            SharedPreferences.Editor editor = getSharedPreferences("MyValues", Context.MODE_PRIVATE).edit();
                            editor.clear();
                            editor.apply();
                            customizeVisible = false;

                        }
                    } else {
                        if (keyboardView.getVisibility() == View.VISIBLE) {
                            keyboardView.setVisibility(View.INVISIBLE);
                            urduDialogLayout.setVisibility(View.INVISIBLE);
                        } else if (customizeStickerFrame.getVisibility() == View.VISIBLE) {
                            customizeStickerFrame.setVisibility(View.INVISIBLE);
                            stickerView.setLocked(false);
                            quotesButton.setBackground(null);
                            textButton.setBackground(null);
                            if (keyboardView.getVisibility() == View.VISIBLE)
                                keyboardView.setVisibility(View.INVISIBLE);

                        } else if (editTextDialogFrame.getVisibility() == View.VISIBLE) {
                            editTextDialogFrame.setVisibility(View.INVISIBLE);
                            urduDialogLayout.setVisibility(View.INVISIBLE);
                        } else if (shapesRecycler.getVisibility() == View.VISIBLE) {
                            Log.d("myfilters", "Enter in to the reccler view");
                            Intent intent1 = new Intent(MainActivity.this, category_Selection_Activity.class);
                            startActivity(intent1);
                        } else if ((stickersRecycler.getVisibility() == View.VISIBLE) || (shapesRecycler.getVisibility() == View.VISIBLE) || (customizeRecycler.getVisibility() == View.VISIBLE)) {
                            customizeRecycler.setVisibility(View.GONE);
                            stickersRecycler.setVisibility(View.INVISIBLE);
                            shapesRecycler.setVisibility(View.INVISIBLE);
                            mainImage.setVisibility(View.VISIBLE);
                            stickerView.setVisibility(View.VISIBLE);
                            customizeStickerView.setVisibility(View.VISIBLE);
                            toolbarHome.setVisibility(View.VISIBLE);
                            toolbarHome2.setVisibility(View.VISIBLE);
                            buttonsLayout.setVisibility(View.VISIBLE);
                            quotesButton.setBackground(null);
                            toolButtons.setVisibility(View.VISIBLE);
                            titleText.setText(getResources().getString(R.string.customizeyourcard));
                        } else if (quotesTabLayout.getVisibility() == View.VISIBLE) {
                            if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
                                Log.d("myfilters", "quotes tablayout is visible now");
                                quotesTabLayout.setVisibility(View.INVISIBLE);
                                mainImage.setVisibility(View.VISIBLE);
                                stickerView.setVisibility(View.VISIBLE);
                                customizeStickerView.setVisibility(View.VISIBLE);
                                toolbarHome.setVisibility(View.VISIBLE);
                                toolbarHome2.setVisibility(View.VISIBLE);
                                buttonsLayout.setVisibility(View.VISIBLE);
                                textButton.setBackground(null);
                            } else if (backPressPending) {
                                backPressPending = false;
                            } else if (cardSaved) {
                                // callSuperBackPress finishes the activity, the same as the no-ad
                                // path below.
                                callSuperBackPress();
                            } else {
                                showUnsavedDialog();
                            }
                        } else if (backPressPending) {
                            backPressPending = false;
                        } else if (cardSaved) {
                            callSuperBackPress();
                        } else {
                            showUnsavedDialog();
                        }
                    }
                }

                @Override
                public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    backPressInterstitial = null;
                    // A failed ad clears the field and runs the same back handling, so the press
                    // is not lost.
                    onAdDismissedFullScreenContent();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    backPressInterstitial = null;
                    Log.d("TAG", "The ad was shown.");

                }
            });
        } else {
            Log.d("myfilters", String.valueOf(getSupportFragmentManager().getBackStackEntryCount()));
            // The same steps as the ad-dismissed path above, run immediately because no back-press
            // ad is held.
            if (getSupportFragmentManager().getBackStackEntryCount() > 1) { // when some fragment is opened
                Fragment toolsFragment = getSupportFragmentManager().findFragmentByTag("brazilCollage__frames");
                if (toolsFragment != null && toolsFragment.isVisible()) {
                    Log.d("myfilters", "frames fragment is visible");
                    getSupportFragmentManager().popBackStack();
                    framesLayout.setVisibility(View.GONE);
                    shapeTitle.setVisibility(View.VISIBLE);
                    shapeTitle.setText(getResources().getString(R.string.select_shape));
                    selectCardTitle.setVisibility(View.INVISIBLE);
                    backImageButton.setVisibility(View.VISIBLE);
                    cardTitleLayout.setVisibility(View.VISIBLE);
                    buttonsLayout.setVisibility(View.INVISIBLE);
                    toolbarHome.setVisibility(View.INVISIBLE);
                    toolbarHome2.setVisibility(View.INVISIBLE);
                    toolButtons.setVisibility(View.INVISIBLE);
                    mainImage.setVisibility(View.INVISIBLE);
                    stickersRecycler.setVisibility(View.INVISIBLE);
                    stickerView.setVisibility(View.INVISIBLE);
                    customizeStickerView.setVisibility(View.INVISIBLE);
                } else {
                    getSupportFragmentManager().popBackStack();
                    quotesTabLayout.setVisibility(View.INVISIBLE);
                    eraserLayout.setVisibility(View.INVISIBLE);
                    textDialogFrame.setVisibility(View.INVISIBLE);
                    editTextDialogFrame.setVisibility(View.INVISIBLE);
                    keyboardView.setVisibility(View.INVISIBLE);
                    urduDialogLayout.setVisibility(View.INVISIBLE);
                    customizeStickerView.setLocked(false);

                    textDialogContainer.setVisibility(View.INVISIBLE);
                    textButton.setBackground(null);
                    quotesButton.setBackground(null);
                    stickersRecycler.setVisibility(View.INVISIBLE);
                    buttonsLayout.setVisibility(View.VISIBLE);
                    mainImage.setVisibility(View.VISIBLE);
                    stickerView.setVisibility(View.VISIBLE);
                    customizeStickerView.setVisibility(View.VISIBLE);
                    toolbarHome.setVisibility(View.VISIBLE);
                    toolbarHome2.setVisibility(View.VISIBLE);
                    SharedPreferences.Editor editor = getSharedPreferences("MyValues", Context.MODE_PRIVATE).edit();
                    editor.clear();
                    editor.apply();
                    customizeVisible = false;

                }
            } else {
                if (keyboardView.getVisibility() == View.VISIBLE) {
                    keyboardView.setVisibility(View.INVISIBLE);
                    urduDialogLayout.setVisibility(View.INVISIBLE);
                } else if (customizeStickerFrame.getVisibility() == View.VISIBLE) {
                    customizeStickerFrame.setVisibility(View.INVISIBLE);
                    stickerView.setLocked(false);
                    quotesButton.setBackground(null);
                    textButton.setBackground(null);
                    if (keyboardView.getVisibility() == View.VISIBLE)
                        keyboardView.setVisibility(View.INVISIBLE);

                } else if (editTextDialogFrame.getVisibility() == View.VISIBLE) {
                    editTextDialogFrame.setVisibility(View.INVISIBLE);
                    urduDialogLayout.setVisibility(View.INVISIBLE);
                } else if (shapesRecycler.getVisibility() == View.VISIBLE) {
                    Log.d("myfilters", "Enter in to the reccler view");
                    Intent intent1 = new Intent(MainActivity.this, category_Selection_Activity.class);
                    startActivity(intent1);
                } else if ((stickersRecycler.getVisibility() == View.VISIBLE) || (shapesRecycler.getVisibility() == View.VISIBLE) || (customizeRecycler.getVisibility() == View.VISIBLE)) {
                    customizeRecycler.setVisibility(View.GONE);
                    stickersRecycler.setVisibility(View.INVISIBLE);
                    shapesRecycler.setVisibility(View.INVISIBLE);
                    mainImage.setVisibility(View.VISIBLE);
                    stickerView.setVisibility(View.VISIBLE);
                    customizeStickerView.setVisibility(View.VISIBLE);
                    toolbarHome.setVisibility(View.VISIBLE);
                    toolbarHome2.setVisibility(View.VISIBLE);
                    buttonsLayout.setVisibility(View.VISIBLE);
                    quotesButton.setBackground(null);
                    toolButtons.setVisibility(View.VISIBLE);
                    titleText.setText(getResources().getString(R.string.customizeyourcard));
                } else if (quotesTabLayout.getVisibility() == View.VISIBLE) {
                    if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
                        Log.d("myfilters", "quotes tablayout is visible now");
                        quotesTabLayout.setVisibility(View.INVISIBLE);
                        mainImage.setVisibility(View.VISIBLE);
                        stickerView.setVisibility(View.VISIBLE);
                        customizeStickerView.setVisibility(View.VISIBLE);
                        toolbarHome.setVisibility(View.VISIBLE);
                        toolbarHome2.setVisibility(View.VISIBLE);
                        buttonsLayout.setVisibility(View.VISIBLE);
                        textButton.setBackground(null);
                    } else if (backPressPending) {
                        backPressPending = false;
                    } else if (cardSaved) {
                        finish();
                    } else {
                        showUnsavedDialog();
                    }
                } else if (backPressPending) {
                    backPressPending = false;
                } else if (cardSaved) {
                    finish();
                } else {
                    showUnsavedDialog();
                }
            }
        }

    }

    /**
     * Facebook interstitial callback. It requests a media scan, shows the saved toast and opens
     * the gallery, the same way the save button ends.
     */
    @Override
    public void onInterstitialDismissed(Ad ad) {
        Log.d("myfilters", "Add is not loaded and enter in album");
        Intent intent = new Intent(this, gallery.class);
        try {
            MediaScannerConnection.scanFile(this,
                    new String[]{String.valueOf(Uri.parse("file://" + Environment.getExternalStorageState() + "/Valentine Day/"))}, new String[]{".jpg"},
                    new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {
                            Log.d("Album", "onClick:Album file:/" + Environment.getExternalStorageState());
                        }
                    });
            // sending broadcast so as to do a scan after storing the image
            Intent mediaScanIntent = new Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri contentUri = Uri.parse(Environment.getExternalStorageState() + "/Valentine Day/");
            mediaScanIntent.setData(contentUri);
            sendBroadcast(mediaScanIntent);
            Log.d("Album", "onClick: fragment called" + Environment.getExternalStorageState() + "/Valentine Day/");
        } catch (Exception e) {
            Toast.makeText(this, "Card could not be saved", Toast.LENGTH_SHORT).show();
        }
        Toast.makeText(this, R.string.image_saved, Toast.LENGTH_SHORT).show();
        startActivity(intent);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();

        // Reports this activity to Firebase Analytics as the "Editor Screen" each time it comes to
        // the foreground.
        firebaseAnalytics.setCurrentScreen(this, "Editor Screen", MainActivity.class.getSimpleName());

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Log.d("Edittor", "Got Touch");
        return super.onTouchEvent(event);
    }

    // converts a view to a bitmap
    Bitmap captureView(View view) {
        //Create a Bitmap with the same dimensions
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(),
                view.getHeight(), Bitmap.Config.ARGB_8888);

        //Create a canvas with the specified bitmap to draw into
        Canvas c = new Canvas(returnedBitmap);

        //Get the view's background
        Drawable bgDrawable = view.getBackground();
        // The view must already be laid out; a zero width or height makes the createBitmap above
        // throw.
        if (bgDrawable != null) {
            //has background drawable, then draw it on the canvas
            bgDrawable.draw(c);
        } else {
            //does not have background drawable, then draw white background on the canvas
            c.drawColor(Color.WHITE);
        }

        // draw the view on the canvas
        view.draw(c);

        //return the bitmap
        return returnedBitmap;
    }

    /**
     * Cuts the bitmap into a 400 by 400 circle. The circle drawable is drawn first as a mask, then
     * SRC_IN draws the image only where the mask is opaque. The image is stretched to the square
     * whatever its aspect ratio.
     */
    public Bitmap makeCircular(Bitmap bitmap) {
        Bitmap output = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, output.getWidth(), output.getHeight());

        paint.setAntiAlias(true);
        canvas.drawBitmap(getDrawableBitmap(R.drawable.circle_fill), null, rect, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, null, rect, paint);
        return output;
    }

    /**
     * Queues a Volley request and returns an empty list at once. The response listener fills that
     * same list later on the main thread, so holders of the reference see entries appear. A
     * missing JSON field stops the loop, and entries parsed before it are kept.
     */
    public ArrayList<String> loadStickersFromUrl(String path) {
        final ArrayList<String> imageUrl = new ArrayList<>();
        JsonArrayRequest request = new JsonArrayRequest(path, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                Log.d("myfilters", " MAIN in Stickers Data " + response.toString());

                try {
                    for (int i = 0; i < response.length(); i++) {

                        JSONObject obj = (JSONObject) response.get(i);
                        Log.d("myfilters", obj.toString());
                        String id = obj.getString("id");
                        String title = obj.getString("name");
                        String cateory = obj.getString("category");
                        String jsonLink = obj.getString("template_json_link");
                        String imageLink = obj.getString("thumbnail_link");
                        Log.d("myfilters", "ID ->" + id + "\b\n" +
                                "category ->" + cateory + "\b\n" +
                                "json Image linkk->" + jsonLink + "\b\n" +
                                "thumbnail_link ->" + imageLink);

                        stickerItems.add(new InvitationModel(title, cateory, jsonLink, imageLink));
                        // The template link, not the thumbnail, is what load-more later turns into
                        // a sticker URL.
                        imageUrl.add(jsonLink);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }


        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("myfilters", "Enter into the Api Tag of Stickers DataError: " + error.getMessage());

            }
        });

        Volley.newRequestQueue(this).add(request);
        return imageUrl;
    }

    /**
     * Inserts the bitmap into the shared media store and returns its content URI for sharing; the
     * title is fixed.
     */
    public Uri insertImageToMedia(
            Context context,
            Bitmap source) {

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        source.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

        return Uri.parse(MediaStore.Images.Media.insertImage(context.getContentResolver(), source, "Title", null));
    }

    /**
     * Writes the bitmap as a PNG in the app's external Pictures directory under one fixed name, so
     * each call replaces the last file. Returns a file URI, or null if writing fails; PNG ignores
     * the quality value 90.
     */
    public Uri saveTempPng(Bitmap bitmap) {
        // Save into the app's external pictures directory as "pippo.png"
        File cacheDir = MainActivity.this.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File tempFile = new File(cacheDir, "pippo.png");

        Uri resultUri = null;

        try {
            FileOutputStream out = new FileOutputStream(tempFile);

            // Save the PNG into the file
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.flush();
            out.close();

            // Get the Uri path of the stored file for future reference
            resultUri = Uri.fromFile(tempFile);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return resultUri;
    }

    /**
     * Shows the editor with the given bitmap as the card image. Any failure is caught and shown as
     * a "Card Loading Fail" toast.
     */
    public void showCardWithImage(Bitmap bitmap) {
        try {

            Log.d("myfilters", "Direct width , height values are   + " + cardWidth + "Height is + " + cardHeight);
            Log.d("myfilters", "Click on selected  card ");

            SharedPreferences sp = getSharedPreferences("my_prefs", Context.MODE_PRIVATE);
            layoutParams = (RelativeLayout.LayoutParams) toolbarHome2.getLayoutParams();
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            toolbarHome2.setLayoutParams(layoutParams);
            shapesRecycler.setVisibility(View.INVISIBLE);
            cardTitleLayout.setVisibility(View.INVISIBLE);
            toolbarHome.setVisibility(View.VISIBLE);
            toolbarHome2.setVisibility(View.VISIBLE);
            backButton.setVisibility(View.VISIBLE);
            toolButtons.setVisibility(View.VISIBLE);
            titleText.setText(getResources().getString(R.string.customizeyourcard));
            buttonsLayout.setVisibility(View.VISIBLE);
            mainImage.setVisibility(View.VISIBLE);
            stickerView.setVisibility(View.VISIBLE);
            customizeStickerView.setVisibility(View.VISIBLE);
            mainImage.setImageBitmap(bitmap);

        } catch (NullPointerException e) {
            e.printStackTrace();
            Toast.makeText(this, "Card Loading Fail", Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Card Loading Fail", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Shows the editor without setting a card image, for cards built from a JSON template.
     */
    private void showCustomizeCard() {
        try {

            Log.d("myfilters", "Direct width , height values are   + " + cardWidth + "Height is + " + cardHeight);
            Log.d("myfilters", "Click on selected  card ");

            SharedPreferences sp = getSharedPreferences("my_prefs", Context.MODE_PRIVATE);
            layoutParams = (RelativeLayout.LayoutParams) toolbarHome2.getLayoutParams();
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            toolbarHome2.setLayoutParams(layoutParams);
            shapesRecycler.setVisibility(View.INVISIBLE);
            cardTitleLayout.setVisibility(View.INVISIBLE);
            toolbarHome.setVisibility(View.VISIBLE);
            toolbarHome2.setVisibility(View.VISIBLE);
            backButton.setVisibility(View.VISIBLE);
            toolButtons.setVisibility(View.VISIBLE);
            titleText.setText(getResources().getString(R.string.customizeyourcard));
            buttonsLayout.setVisibility(View.VISIBLE);
            mainImage.setVisibility(View.VISIBLE);
            stickerView.setVisibility(View.VISIBLE);
            customizeStickerView.setVisibility(View.VISIBLE);
        } catch (NullPointerException e) {
            e.printStackTrace();
            Toast.makeText(this, "Card Loading Fail", Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Card Loading Fail", Toast.LENGTH_LONG).show();
        }
    }

    public void hideTextFragment() {
        Log.d("myfilters", "In hide Text Fragement: stack entry .. " + getSupportFragmentManager().getBackStackEntryCount());
        getSupportFragmentManager().findFragmentByTag("text_fragment");
        getSupportFragmentManager().findFragmentByTag("fragment");
        Log.d("myfilters", "After pop  :stack entry .. " + getSupportFragmentManager().getBackStackEntryCount());

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    /**
     * Downloads the card image off the main thread. Each successful load sets the card size and
     * referenceBitmap. On failure a placeholder icon is used and the card size is left as it was.
     * With several URLs, the last one wins.
     */
    public class BitmapLoadTask extends AsyncTask<String, Void, Bitmap> {

        @Override
        protected Bitmap doInBackground(String... params) {
            Bitmap bitmap = null;
            for (String src : params) {
                try {
                    bitmap = ExtraKeys.loadBitmap(src);

                    cardWidth = bitmap.getWidth();
                    cardHeight = bitmap.getHeight();
                    referenceBitmap = bitmap;
                    Log.d("myfilters", "Value of Width in get image from url  + " + cardWidth + "Value of Heightt + " + cardHeight);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_information_1);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_information_1);
                }


            }
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            // Runs on the main thread after the download: it closes the dialog opened in
            // onPreExecute and shows the result.
            dismissProgress();
            showCardWithImage(result);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgress();
        }
    }

    /**
     * Starts the remote template list request. Because loadStickersFromUrl only queues the
     * request, the list this returns is still empty and fills in later.
     */
    public class StickerListTask extends AsyncTask<String, Void, List<String>[]> {

        @Override
        protected List<String>[] doInBackground(String... params) {
            List<String>[] lists = new List[]{loadStickersFromUrl(params[0])};
            return lists;
        }

        @Override
        protected void onPostExecute(List<String>[] result) {
            // imageUrls now refers to the list that the Volley response fills, so the load-more
            // callback sees the entries once they arrive.
            imageUrls = (ArrayList<String>) result[0];
            super.onPostExecute(result);
        }

        @Override
        protected void onPreExecute() {

            super.onPreExecute();

        }
    }

    /**
     * Downloads a remote sticker, falling back to a bundled sticker image when the load throws a
     * NullPointerException.
     */
    public class StickerDownloadTask extends AsyncTask<String, Void, Bitmap> {

        @Override
        protected Bitmap doInBackground(String... params) {
            Bitmap bitmap = null;
            for (String src : params) {
                try {
                    bitmap = ExtraKeys.loadBitmap(src);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.sticker1);
                }


            }
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            // Adds the downloaded sticker to the main layer, closes the progress dialog and
            // restores the editor panels the same way addStickerAt does for local stickers.
            BitmapDrawable drawable = new BitmapDrawable(getResources(), result);
            stickerView.addSticker(new DrawableSticker(drawable, ""));
            stickerView.setVisibility(View.VISIBLE);
            stickerView.setVisibility(View.VISIBLE);
            stickerView.invalidate();
            dismissProgress();
            stickersRecycler.setVisibility(View.INVISIBLE);
            mainImage.setVisibility(View.VISIBLE);
            customizeStickerView.setVisibility(View.VISIBLE);
            buttonsLayout.setVisibility(View.VISIBLE);
            toolbarHome.setVisibility(View.VISIBLE);
            toolbarHome2.setVisibility(View.VISIBLE);
            toolButtons.setVisibility(View.VISIBLE);
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(getString(R.string.customize_your_card));
            stickerSelected = false;
            stickerView.configDefaultIcons();
            selectCardTitle.setVisibility(View.INVISIBLE);
            cardTitleLayout.setVisibility(View.INVISIBLE);
            backImageButton.setVisibility(View.INVISIBLE);
            super.onPostExecute(result);
        }

        @Override
        protected void onPreExecute() {
            // The progress dialog is shown before the download starts, and onPostExecute dismisses
            // it.
            showProgress();
            super.onPreExecute();
        }
    }
}
