/*
 * Runs the app's start screen. On creation it loads a banner ad and an interstitial ad, builds a
 * language picker, wires the side drawer and the text links, and asks for storage and network
 * permissions. A loading animation plays for five seconds, then the start button appears. Tapping
 * it checks the permissions again; once all are granted it shows the preloaded interstitial and
 * opens the category selection screen when the ad closes, or opens that screen at once if no ad is
 * ready. The interstitialAd field is filled by the load callback and cleared after one showing.
 * Back presses close the privacy fragment first, then ask whether to exit.
 */
package com.lordenor.frames.greetingcards.Activities;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ShareCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.akexorcist.localizationactivity.ui.LocalizationActivity;
import com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog;
import com.github.javiersantos.materialstyleddialogs.enums.Style;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.navigation.NavigationView;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.ldoublem.loadingviewlib.view.LVFunnyBar;
import com.lordenor.frames.greetingcards.R;

import app.cards.fragment.FragmentSwapper;
import app.cards.fragment.PrivacyFragment;

import me.piruin.quickaction.ActionItem;
import me.piruin.quickaction.QuickAction;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import jp.hamcheesedev.outlinedtextview.OutlinedTextView;

/**
 * Extends LocalizationActivity, whose setLanguage and setDefaultLanguage the language setters and
 * onCreate rely on to switch the locale.
 */
public class landing_Activity extends LocalizationActivity {

    /**
     * Container for the privacy fragment, looked up in onCreate. Its visibility and the fragment
     * back stack together decide what onBackPressed does.
     */
    FrameLayout privacyFrame;
    /**
     * Set only by the load callback in loadInterstitialAd. It is cleared to null after a failed
     * load, after the ad is shown, or after a failed show. While it is null, the start button goes
     * straight to the category screen.
     */
    public InterstitialAd interstitialAd = null;
    /**
     * Opened in onCreate as the private file "sending_boolean_value"; the language setters write
     * the key "sendingvalue" into it.
     */
    SharedPreferences preferences;

    private Boolean sendingFlag = false;
    TextView moreAppsText;
    TextView shareAppsText;
    TextView rateUsText;
    TextView privacyText;
    TextView feedbackText;
    ImageView appLinkFollow;
    Button statButton;
    TextView albumButton;
    ImageView languageButton;
    public FrameLayout privacyFrameLayout;
    TextView appNameText;
    TextView appNameText2;


    /**
     * Assigned in onCreate and returned by getInstance. It is null until an instance has been
     * created.
     */
    public static landing_Activity instance;
    public LinearLayout homeLayout;
    private LinearLayout languageLayout;

    public FrameLayout bannerContainer;

    /**
     * Vertical popup of eight language items, anchored to the language button. Its clicks are
     * routed through the listener set in onCreate.
     */
    private QuickAction languagePicker;
    /**
     * Ids 1 to 8 follow the construction order in onCreate. The titles also serve as the keys the
     * click listener matches on.
     */
    ActionItem englishItem, hindiItem, frenchItem, spanishItem, portugueseItem, malayItem, russianItem, chineseItem;
    private DrawerLayout drawerLayout;
    private NavigationView navigationView;
    ImageView drawerButton;
    LVFunnyBar loadingView;

    PrivacyFragment privacyFragment;

    /**
     * Used when a permission is permanently denied and the system will no longer prompt. The
     * positive button closes the dialog and opens this app's settings page, where permissions can
     * be granted by hand.
     */
    private void showPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Need Permissions");
        builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
        builder.setPositiveButton("GOTO SETTINGS", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                openAppSettings();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();

    }

    /**
     * Every language setter takes the same steps: store a marker under "sendingvalue", then call
     * setLanguage with a locale code for the base class to apply. English stores "english". The
     * seven other setters all store the same marker, so the saved value only tells English apart
     * from the rest.
     */
    private void setEnglishLanguage() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("sendingvalue", "english");
        // commit writes synchronously, so the marker is stored before setLanguage runs.
        editor.commit();
        setLanguage("en");
        Log.d("myfilters", "the sending value in the english function is " + sendingFlag);
    }

    /**
     * Converts the screen width from pixels to density-independent units, because the adaptive
     * banner size is requested in dp. For example, 1080 px at density 3.0 gives a 360 dp wide
     * banner.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // The cast truncates. For example, 1080 / 2.625 = 411.43 becomes 411.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Returns whatever onCreate last stored, so callers get null if no instance has been created
     * yet.
     */
    public static landing_Activity getInstance() {
        return instance;
    }


    /**
     * Opens a fixed store listing page through whatever app handles VIEW for https links. It is
     * called from the link image in the exit dialog.
     */
    private void openPlayStoreLink(View view) {

        try {
            startActivity(
                    new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.example.greetingcards.photoframeseditor")));
        } catch (ActivityNotFoundException e) {

            startActivity(
                    new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(
                                    "https://play.google.com/store/apps/details?id=com.example.greetingcards.photoframeseditor")));
        }

    }

    /**
     * Same steps as setEnglishLanguage, with the locale code zh.
     */
    private void setChineseLanguage() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("sendingvalue", "urdu");
        editor.commit();
        setLanguage("zh");
        Log.d("myfilters", "the sending value in the urdu function is " + sendingFlag);
    }

    /**
     * Same steps as setEnglishLanguage, with the locale code fr.
     */
    private void setFrenchLanguage() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("sendingvalue", "urdu");
        editor.commit();
        setLanguage("fr");
        Log.d("myfilters", "the sending value in the urdu function is " + sendingFlag);
    }

    /**
     * Same steps as setEnglishLanguage, with the locale code hi.
     */
    private void setHindiLanguage() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("sendingvalue", "urdu");
        editor.commit();
        setLanguage("hi");
        Log.d("myfilters", "the sending value in the urdu function is " + sendingFlag);
    }

    /**
     * Same steps as setEnglishLanguage, with the locale code ms.
     */
    private void setMalayLanguage() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("sendingvalue", "urdu");
        editor.commit();
        setLanguage("ms");
        Log.d("myfilters", "the sending value in the urdu function is " + sendingFlag);
    }

    /**
     * Same steps as setEnglishLanguage, with the locale code pt.
     */
    private void setPortugueseLanguage() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("sendingvalue", "urdu");
        editor.commit();
        setLanguage("pt");
        Log.d("myfilters", "the sending value in the urdu function is " + sendingFlag);
    }

    /**
     * Same steps as setEnglishLanguage, with the locale code ru.
     */
    private void setRussianLanguage() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("sendingvalue", "urdu");
        editor.commit();
        setLanguage("ru");
        Log.d("myfilters", "the sending value in the urdu function is " + sendingFlag);
    }

    /**
     * Same steps as setEnglishLanguage, with the locale code es.
     */
    private void setSpanishLanguage() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("sendingvalue", "urdu");
        editor.commit();
        setLanguage("es");
        Log.d("myfilters", "the sending value in the urdu function is " + sendingFlag);
    }

    /**
     * Builds the banner view in code rather than in the layout, adds it to bannerContainer and
     * starts the request. bannerContainer must already be found, which is why onCreate looks it up
     * just before calling this. The listener only logs load success or failure.
     */
    private void loadBannerAd() {
        BaseAdView mAdView = new AdView(this);
        mAdView.setAdUnitId(getResources().getString(R.string.admob_banner_start));
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError i) {
                super.onAdFailedToLoad(i);
                Log.e("admobAd", "onAdFailedToLoad: " + i.getMessage());
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.e("admobAd", "onAdLoaded: ");
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }
        });
        // The view is attached before loading, so it shows in place as soon as an ad fills it.
        bannerContainer.addView(mAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The Mobile Ads library needs the ad size and unit id set before loadAd. The adaptive
        // height depends on the width that getAdSize computes from the current screen.
        mAdView.setAdSize(getAdSize());
        mAdView.loadAd(adRequest);
    }

    /**
     * Builds a "package:" URI for this app so the system opens its details page, where permissions
     * can be toggled.
     */
    private void openAppSettings() {
        Intent i = new Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", this.getPackageName(), null);
        i.setData(uri);
        startActivityForResult(i, 101);
    }


    /**
     * Tries the market: scheme first, which only a store app handles. If none is installed,
     * startActivity throws ActivityNotFoundException and the same listing opens as a web address
     * instead.
     */
    public void openPlayStore() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + this.getPackageName())));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + this.getPackageName())));
        }
    }


    /**
     * The share text is the share2 string followed directly by the store link for this package; no
     * separator is added here. A chooser lets the user pick the target app.
     */
    public void shareApp() {


        String storeLink = "https://play.google.com/store/apps/details?id=" + getPackageName();
        String shareBody = getResources().getString(R.string.share2) + storeLink;

        Intent intent = ShareCompat.IntentBuilder.from(this)
                .setType("text/plain")
                .setText(shareBody)
                .getIntent();

        // The subject is added as an extra on the built intent, alongside the plain text body.
        intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.shareSubject));
        startActivity(Intent.createChooser(intent, "Share App!"));


    }


    /**
     * Each listener is set on a field that is null until findViewById runs, so this must be called
     * after the lookups in onCreate, as onCreate does.
     */
    void setClickListeners() {

        // The start button repeats the permission check from onCreate, so navigation only happens
        // once every listed permission is granted.
        statButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dexter.withContext(landing_Activity.this)
                        .withPermissions(
                                Manifest.permission.INTERNET,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.ACCESS_NETWORK_STATE,
                                Manifest.permission.ACCESS_WIFI_STATE
                        ).withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // The two checks are independent. When all permissions are granted, none
                        // can be permanently denied, so at most one branch acts on a given report.
                        if (report.areAllPermissionsGranted()) {
                            if (interstitialAd != null) {
                                interstitialAd.show(landing_Activity.this);
                                // Navigation is driven by this callback: the category screen opens
                                // when the ad is dismissed, or after a failed show, which calls
                                // the dismissal handler directly.
                                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        // Clearing the field means later taps skip the ad unless
                                        // loadInterstitialAd runs again.
                                        interstitialAd = null;
                                        Log.d("TAG", "The ad was shown.");
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        super.onAdFailedToShowFullScreenContent(adError);
                                        interstitialAd = null;
                                        // Reuses the dismissal path so the user still reaches the
                                        // category screen when the ad cannot be shown.
                                        onAdDismissedFullScreenContent();
                                    }

                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        // Called when fullscreen content is dismissed.
                                        Log.d("TAG", "The ad was dismissed.");
                                        Intent intent = new Intent(getApplication(), category_Selection_Activity.class);
                                        startActivity(intent);
                                    }
                                });
                            } else {
                                // No ad is ready, because it is still loading or failed to load,
                                // so the category screen opens directly.
                                Intent intent = new Intent(getApplication(), category_Selection_Activity.class);
                                startActivity(intent);
                            }
                        }
                        // check for permanent denial of any permission
                        if (report.isAnyPermissionPermanentlyDenied()) {
                            // show alert dialog navigating to Settings
                            showPermissionDialog();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continuing lets the system permission dialog appear without a custom
                        // explanation first.
                        token.continuePermissionRequest();
                    }
                }).withErrorListener(new PermissionRequestErrorListener() {
                    @Override
                    public void onError(DexterError error) {
                        // Dexter reports request errors here, for example when a new check starts
                        // while another is still running.
                        Toast.makeText(getApplicationContext(), "Error occurred! ", Toast.LENGTH_SHORT).show();
                    }
                }).onSameThread().check();
            }
        });

        languageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The colors are applied again before each showing. The popup is anchored to the
                // tapped view.
                languagePicker.setColor(ContextCompat.getColor(landing_Activity.this, R.color.white));
                languagePicker.setTextColor(ContextCompat.getColor(landing_Activity.this, R.color.colorDark));
                languagePicker.show(view);
            }
        });
        feedbackText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendFeedback();
            }
        });
        shareAppsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareApp();
            }
        });
        moreAppsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openMoreApps();
            }
        });
        rateUsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPlayStore();
            }
        });
        privacyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The frame is made visible before the fragment is placed in it. onBackPressed
                // hides it again and pops the back stack.
                privacyFrame.setVisibility(View.VISIBLE);
                privacyFragment = new PrivacyFragment(landing_Activity.this);
                FragmentSwapper.replaceFragment(landing_Activity.this, getSupportFragmentManager(), privacyFragment, true, true, null);
            }
        });


    }

    /**
     * Loading is asynchronous and the result only arrives in the callback. Until then
     * interstitialAd stays null, and a start tap in the meantime skips the ad.
     */
    public void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getResources().getString(R.string.admob_int_start), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error.
                        Log.i("myfilters", loadAdError.getMessage());
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd mInterstitialAd) {
                        interstitialAd = mInterstitialAd;
                        Log.i("myfilters", "onAdLoaded");
                    }
                });
    }


    /**
     * Returns the diagonal in inches by applying Pythagoras to pixel counts divided by dpi. For
     * example, 1080 px at 400 xdpi is 2.7 in and 2340 px at 400 ydpi is 5.85 in; sqrt(7.29 +
     * 34.2225) ≈ 6.44 in.
     */
    public double getScreenDiagonal() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        return Math.sqrt(Math.pow((double) dm.widthPixels / dm.xdpi, 2) + Math.pow((double) dm.heightPixels / dm.ydpi, 2));
    }


    /**
     * Only logs the raw pixel size of the default display; nothing reads these values back.
     */
    public void logScreenSize() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // Get the width and height in pixels
        int widthPixels = displayMetrics.widthPixels;
        int heightPixels = displayMetrics.heightPixels;
        Log.d("myfilters", "Width is++++  " + widthPixels);
        Log.d("myfilters", "Hegight is ++++ " + heightPixels);

    }

    /**
     * super.onBackPressed is never called, so Back never closes the screen on its own; leaving
     * goes through the YES button of the exit dialog.
     */
    @Override
    public void onBackPressed() {

        // Both conditions must hold. If the frame is visible but the back stack is empty, the exit
        // dialog shows instead of closing the privacy view.
        if (privacyFrame.getVisibility() == View.VISIBLE && getSupportFragmentManager().getBackStackEntryCount() > 0) {
            privacyFrame.setVisibility(View.GONE);
            getSupportFragmentManager().popBackStackImmediate();
        } else {
            showExitDialog();
        }

    }

    /**
     * Sets up the whole screen. Several steps depend on order: views are found before they are
     * used, ads start loading early, and click listeners are attached last.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The default language is set before super.onCreate, ahead of the base class's own setup.
        setDefaultLanguage("en");
        super.onCreate(savedInstanceState);
        // Publishes this instance for getInstance before anything else uses it.
        instance = this;
        setContentView(R.layout.second_drawer_layout);

        privacyFrame = findViewById(R.id.privacy_framelayout2);
        preferences = getSharedPreferences("sending_boolean_value", Context.MODE_PRIVATE);

        OutlinedTextView version_tv = findViewById(R.id.version_tv);
        version_tv.setText(R.string.version);

        // Must be found before loadBannerAd, which adds the ad view to this container.
        bannerContainer = findViewById(R.id.banner_conter1);
        loadBannerAd();
        double inches = getScreenDiagonal();


        TelephonyManager tel = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);

        drawerButton = findViewById(R.id.btn_drawer2);

        Log.d("myfilters", "Screen size is..    " + inches);


        logScreenSize();


        languageLayout = findViewById(R.id.home_layout_for_language);
        languagePicker = new QuickAction(this, QuickAction.VERTICAL);
        languagePicker.setColor(ContextCompat.getColor(this, R.color.white));
        loadingView = findViewById(R.id.loading_view);


        // The ids follow construction order, but the popup order comes from addActionItem below.
        englishItem = new ActionItem(1, "English");

        frenchItem = new ActionItem(2, "français");

        hindiItem = new ActionItem(3, "हिन्दी");

        malayItem = new ActionItem(4, "malay");

        portugueseItem = new ActionItem(5, "português");

        russianItem = new ActionItem(6, "русский");

        spanishItem = new ActionItem(7, "español");

        chineseItem = new ActionItem(8, "中文");


        // Starting the load here gives the ad the five seconds of loading animation to arrive
        // before the start button can be tapped.
        loadInterstitialAd();


        languagePicker.setDividerColorRes(R.color.White);

        languagePicker.setEnabledDivider(true);
        languagePicker.setTextColorRes(R.color.colorPrimary);
        languagePicker.setColorRes(R.color.white);

        // Display order is English, French, Spanish, Portuguese, Malay, Hindi, Russian, Chinese.
        languagePicker.addActionItem(englishItem, frenchItem, spanishItem, portugueseItem, malayItem, hindiItem, russianItem, chineseItem);
        languagePicker.setEnabledDivider(true);
        languagePicker.setDividerColorRes(R.color.White);
        languagePicker.setColor(Color.WHITE);
        languagePicker.setDividerColor(Color.WHITE);


        appNameText = findViewById(R.id.appnametextview);
        appNameText2 = findViewById(R.id.appnametextview2);

        // createFromAsset throws a RuntimeException if the font file is missing from assets. The
        // bold face goes on the first name line, the regular face on the second.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "Ubuntu-B.ttf");
        Typeface typeface1 = Typeface.createFromAsset(getAssets(), "Ubuntu-R.ttf");
        appNameText.setTypeface(typeface);
        appNameText2.setTypeface(typeface1);


        statButton = findViewById(R.id.statbtn);

        moreAppsText = findViewById(R.id.idmoreapps);
        rateUsText = findViewById(R.id.idrateus);
        shareAppsText = findViewById(R.id.idshareapps);
        feedbackText = findViewById(R.id.idfeedback);
        albumButton = findViewById(R.id.btnalbum);
        languageButton = findViewById(R.id.btnlanguage);
        privacyText = findViewById(R.id.idprivacy);

        privacyFrameLayout = findViewById(R.id.privacy_framelayout);
        homeLayout = findViewById(R.id.home_linearlayout);

        // Keeps the language row left-to-right whatever the active locale's direction is.
        languageLayout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);


        // Matches the tapped item's title against the titles given when the items were built, and
        // calls the matching setter. A title that matches none does nothing.
        languagePicker.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
            @Override
            public void onItemClick(ActionItem item) {
                String name = item.getTitle();

                if (name == "English") {

                    setEnglishLanguage();


                    Log.d("myfilters", "After the urdu function called, the value is " + sendingFlag);
                } else if (name == "français") {
                    setFrenchLanguage();

                } else if (name == "हिन्दी") {
                    setHindiLanguage();
                } else if (name == "malay") {
                    setMalayLanguage();
                } else if (name == "português") {
                    setPortugueseLanguage();
                } else if (name == "русский") {
                    setRussianLanguage();
                } else if (name == "español") {
                    setSpanishLanguage();
                } else if (name == "中文") {
                    setChineseLanguage();
                }

            }
        });

        loadingView.setViewColor(getResources().getColor(R.color.colorPrimary));
        loadingView.startAnim();


        // Hide the loading animation and show the start button after five seconds
        new Timer().schedule(new TimerTask() {
            // Timer runs this on a background thread. View changes must be posted to the UI
            // thread, because touching views elsewhere throws CalledFromWrongThreadException.
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingView.setVisibility(View.GONE);
                        statButton.setVisibility(View.VISIBLE);
                    }
                });
            }
        }, 5000);

        // The first permission request runs as the screen opens. Its result only logs or prompts
        // and does not block the screen; the start button checks again before navigating.
        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.INTERNET,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_NETWORK_STATE,
                        Manifest.permission.ACCESS_WIFI_STATE
                ).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                if (report.areAllPermissionsGranted()) {
                    Log.d("myfilters", "permission is granted");
                }
                // check for permanent denial of any permission
                if (report.isAnyPermissionPermanentlyDenied()) {
                    Toast.makeText(landing_Activity.this, "Permissions Denied", Toast.LENGTH_SHORT).show();
                    Log.d("myfilters", "permission is permanently denied");
                    showPermissionDialog();
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                Log.d("myfilters", "rationale should be shown");
                // The request goes on to the system dialog, while the toast still reports the
                // earlier denial.
                token.continuePermissionRequest();
                Toast.makeText(landing_Activity.this, "Permissions Denied", Toast.LENGTH_SHORT).show();

            }
        }).onSameThread().check();


        // Runs only after every view field used by the listeners has been found above.
        setClickListeners();


        drawerLayout = findViewById(R.id.drawerLayout2);
        navigationView = findViewById(R.id.nv);
        // The drawer items repeat the text-link actions. The drawer closes after any selection,
        // and returning true marks the item as handled.
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.moreapps:
                        openMoreApps();
                        break;
                    case R.id.shaqreapps:
                        shareApp();
                        break;
                    case R.id.rateus:
                        openPlayStore();
                        break;
                    case R.id.feedback:
                        sendFeedback();
                        break;
                    case R.id.privacy_policy:
                        privacyFrame.setVisibility(View.VISIBLE);
                        privacyFragment = new PrivacyFragment(landing_Activity.this);
                        FragmentSwapper.replaceFragment(landing_Activity.this, getSupportFragmentManager(), privacyFragment, true, true, null);
                        break;
                    default:
                        break;
                }
                drawerLayout.closeDrawers();
                return true;
            }
        });

        // The drawer opens from the start edge, which is the left side in a left-to-right layout.
        drawerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.openDrawer(GravityCompat.START);
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Inflates the promotion layout again on each call, so every dialog gets a fresh link image
     * with its own listener. YES dismisses the dialog and finishes the activity; NO only dismisses
     * it.
     */
    public void showExitDialog() {

        LayoutInflater inflater = (LayoutInflater) getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        View alertDialogView =
                inflater.inflate(R.layout.exit_promotion_dialog, null);
        appLinkFollow = alertDialogView.findViewById(R.id.app_link_follow);
        // Tapping the image opens the fixed listing through openPlayStoreLink while the dialog
        // stays open.
        appLinkFollow.setOnClickListener(view -> openPlayStoreLink(view));
        MaterialStyledDialog.Builder alertDialog = new MaterialStyledDialog.Builder(this)
                .setTitle("Exit")
                .setHeaderColor(R.color.colorPrimary)
                .setStyle(Style.HEADER_WITH_TITLE)
                .setDescription("DO YOU WANT TO EXIT!")
                .setCustomView(alertDialogView)
                .setPositiveText("YES")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog mMaterialDialog, DialogAction mWhichButton) {

                        mMaterialDialog.dismiss();
                        finish();
                    }
                })
                .setNegativeText("NO")
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog materialDialog, DialogAction mWhichButton) {
                        materialDialog.dismiss();
                    }
                });

        alertDialog.show();
    }

    /**
     * Opens the developer's page of apps through whatever app handles https VIEW intents.
     */
    public void openMoreApps() {

        try {
            startActivity(
                    new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/developer?id=Example+Apps")));
        } catch (ActivityNotFoundException e) {

            startActivity(
                    new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(
                                    "https://play.google.com/store/apps/developer?id=Example+Apps")));
        }
    }

    /**
     * Sends an email intent with the feedback address and the app name as subject, through a
     * chooser. If no app can handle it, the developer page opens instead.
     */
    public void sendFeedback() {

        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            // NEW_TASK starts the chosen mail app in its own task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // This MIME type narrows the chooser to apps that declare support for email items.
            intent.setType("vnd.android.cursor.item/email");
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@example.com"});
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));

            startActivity(Intent.createChooser(intent, "Send mail using..."));
        } catch (ActivityNotFoundException e) {
            startActivity(
                    new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(
                                    "https://play.google.com/store/apps/developer?id=Example+Apps")));
        }
    }


}
