/*
 * Drives the landing screen, building it fresh in each test, through its jobs. These are startup
 * branding and ads with the delayed Start button, Start's interstitial and the categories it
 * opens, refused storage leading to the settings dialog, the language picker, drawer and link
 * actions, the privacy page and the exit dialog. Helpers tap a view by its shown text, answer the
 * system permission prompt as refused and set whether the system would ask again. Started intents
 * are taken from the shadow one at a time, so each check uses up the intent it expects and leaves
 * nothing for the next.
 */
package com.lordenor.frames.greetingcards.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdView;
import com.lordenor.frames.greetingcards.Application.Applications;
import com.lordenor.frames.greetingcards.Jobs;
import com.lordenor.frames.greetingcards.R;

import app.cards.fragment.PrivacyFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import com.akexorcist.localizationactivity.core.LocalizationApplicationDelegate;

/** The start screen's jobs, each from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class LandingJobsTest {

    private static landing_Activity start() {
        // setup takes the activity through create, start and resume, as a launch does.
        return Robolectric.buildActivity(landing_Activity.class).setup().get();
    }

    private static View waitForStart(Activity activity) {
        View start = activity.findViewById(R.id.statbtn);
        // Start becomes visible only after the landing screen's delay, so callers must not click
        // it earlier.
        Jobs.waitUntil(() -> start.getVisibility() == View.VISIBLE);
        return start;
    }

    /** Taps the view under root that shows this text. */
    private static void tap(View root, CharSequence text) {
        ArrayList<View> found = new ArrayList<>();
        // Any view under root whose text contains this text is found, and exactly one must match,
        // so a label shared by two views fails with that text as the message.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(text.toString(), 1, found.size());
        found.get(0).performClick();
        // Idling runs whatever the click posts, such as closing the drawer or recreating the
        // activity.
        Jobs.idle();
    }

    /** Answers the pending permission prompt as the system does when the user refuses every asked permission. */
    private static void refusePermissions(Activity activity) {
        Intent prompt = shadowOf(activity).getNextStartedActivity();
        // The permission request appears as a started activity with this action, which also takes
        // it off the queue of started intents.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, prompt.getAction());
        String[] names = prompt.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        // One denied result for each asked name, so the lengths match whatever the screen asked
        // for.
        int[] results = new int[names.length];
        Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        shadowOf(activity).receiveResult(prompt, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
        // Idling lets the screen's permission result handler run before the caller checks dialogs
        // or intents.
        Jobs.idle();
    }

    /** Whether the system would still ask for storage again (false once refused for good). */
    private static void mayAskAgain(Activity activity, boolean again) {
        // Both storage permissions get the same answer, so the screen sees one consistent state.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, again);
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, again);
    }

    @Test
    public void startUpShowsTheStartScreenAndStartAfterFiveSeconds() {
        Jobs.grantPermissions();
        long begun = System.currentTimeMillis();
        landing_Activity activity = start();
        Jobs.idle();
        assertTrue(activity.getApplication() instanceof Applications);
        assertEquals(Locale.ENGLISH, LocalizationApplicationDelegate.storedLocale(activity));
        // The ad network's start-up must log exactly once under its tag, not once per screen.
        assertEquals(1, ShadowLog.getLogsForTag("AudienceNetworkAds").size());
        TextView name = activity.findViewById(R.id.appnametextview);
        assertEquals("Greeting Cards", name.getText().toString());
        // Both fonts are loaded from the assets, bold for the name and regular for the second
        // line.
        assertEquals(Typeface.createFromAsset(activity.getAssets(), "Ubuntu-B.ttf"), name.getTypeface());
        assertEquals(Typeface.createFromAsset(activity.getAssets(), "Ubuntu-R.ttf"),
                ((TextView) activity.findViewById(R.id.appnametextview2)).getTypeface());
        assertEquals("Version 1.0", ((TextView) activity.findViewById(R.id.version_tv)).getText().toString());
        // The banner container's first child is the ad view added during setup.
        assertTrue(activity.bannerContainer.getChildAt(0) instanceof AdView);
        View loading = activity.findViewById(R.id.loading_view);
        assertEquals(View.VISIBLE, loading.getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.statbtn).getVisibility());
        waitForStart(activity);
        // Start must not appear until at least 5000 ms after the activity was built.
        assertTrue(System.currentTimeMillis() - begun >= 5000);
        assertEquals(View.GONE, loading.getVisibility());
    }

    @Test
    public void startShowsTheInterstitialThenOpensCategories() {
        Jobs.grantPermissions();
        landing_Activity activity = start();
        View start = waitForStart(activity);
        // The interstitial is loaded by the time Start shows, so the first click shows it.
        assertNotNull(activity.interstitialAd);
        start.performClick();
        // Nothing starts while the ad shows; only after idling does the category intent appear.
        assertNull(shadowOf(activity).getNextStartedActivity());
        Jobs.idle();
        assertEquals(category_Selection_Activity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The ad is used once, so the next click opens the categories straight away.
        start.performClick();
        assertEquals(category_Selection_Activity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // an interstitial that cannot show is dropped and the categories open all the same
        activity.interstitialAd = Jobs.interstitialThatFailsToShow();
        start.performClick();
        Jobs.idle();
        assertNull(activity.interstitialAd);
        assertEquals(category_Selection_Activity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void startWithStorageRefusedForGoodLeadsToTheAppSettings() {
        // Only the network permissions are granted, so the screen asks for storage when built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE);
        landing_Activity activity = start();
        mayAskAgain(activity, true);
        // The first refusal answers the prompt raised while the screen is built.
        refusePermissions(activity);
        View start = waitForStart(activity);
        start.performClick();
        refusePermissions(activity);
        // While the system may still ask again, a refusal just asks again next time, with no
        // dialog and no intent.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNull(shadowOf(activity).getNextStartedActivity());
        mayAskAgain(activity, false);
        start.performClick();
        // Once refused for good, the refusal brings up the settings dialog instead of another
        // prompt.
        refusePermissions(activity);
        assertNull(shadowOf(activity).getNextStartedActivity());
        android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        Button settings = dialog.getButton(Dialog.BUTTON_POSITIVE);
        assertEquals("GOTO SETTINGS", settings.getText().toString());
        settings.performClick();
        Jobs.idle();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, opened.getAction());
        // The settings screen opened is the app's own details page, chosen by a package URI.
        assertEquals("package:" + activity.getPackageName(), opened.getDataString());
    }

    @Test
    public void eachLanguageOfThePickerSwitchesTheStartScreen() {
        // Each row holds the picker label, the language code it sets and the Start text expected
        // in that language; English comes last and leaves the app as it began.
        String[][] choices = {{"français", "fr", "Commencer"}, {"español", "es", "Empezar"},
                {"português", "pt", "Começar"}, {"malay", "ms", "Mula"}, {"हिन्दी", "hi", "शुरू करें"},
                {"русский", "ru", "Начать"}, {"中文", "zh", "开始"}, {"English", "en", "Start"}};
        start();
        for (String[] choice : choices) {
            // The instance is read again each round, because a language change recreates the
            // landing activity.
            landing_Activity activity = landing_Activity.getInstance();
            activity.findViewById(R.id.btnlanguage).performClick();
            PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            SharedPreferences sent = activity.getSharedPreferences("sending_boolean_value", Context.MODE_PRIVATE);
            // Clearing first proves that this pick, not an earlier one, wrote sendingvalue.
            sent.edit().clear().commit();
            tap(picker.getContentView(), choice[0]);
            assertNotNull(sent.getString("sendingvalue", null));
            landing_Activity shown = landing_Activity.getInstance();
            assertEquals(choice[1], shown.getResources().getConfiguration().getLocales().get(0).getLanguage());
            assertEquals(choice[2], ((TextView) shown.findViewById(R.id.statbtn)).getText().toString());
            View start = waitForStart(shown);
            Rect onScreen = new Rect();
            // Start must be fully on screen after the recreation, so a longer translation still
            // fits.
            assertTrue(choice[1], start.getGlobalVisibleRect(onScreen) && onScreen.height() == start.getHeight());
        }
    }

    /** Describes a started intent by what its receiver gets: chooser, action, data, type, text, addresses. */
    private static String describe(Intent intent) {
        // A chooser carries its target in EXTRA_INTENT; without one only action and data are
        // described.
        Intent inner = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        if (inner == null) return intent.getAction() + " " + intent.getDataString();
        // Missing parts print as null, which is why the expected strings below contain null.
        return intent.getAction() + " " + inner.getAction() + " " + inner.getType() + " "
                + inner.getStringExtra(Intent.EXTRA_TEXT) + " " + Arrays.toString(inner.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }

    @Test
    public void moreAppsShareRateAndFeedbackFromDrawerAndLinks() {
        landing_Activity activity = start();
        String store = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
        // Each row pairs a drawer label and the matching link button with the one description both
        // must produce.
        Object[][] jobs = {
                {"More Apps", R.id.idmoreapps, "android.intent.action.VIEW https://play.google.com/store/apps/developer?id=Example+Apps"},
                {"Share App", R.id.idshareapps, "android.intent.action.CHOOSER android.intent.action.SEND text/plain "
                        + activity.getString(R.string.share2) + store + " null"},
                {"Rate Us", R.id.idrateus, "android.intent.action.VIEW market://details?id=" + activity.getPackageName()},
                {"Feedback", R.id.idfeedback, "android.intent.action.CHOOSER android.intent.action.SEND "
                        + "vnd.android.cursor.item/email null [feedback@example.com]"}};
        DrawerLayout drawer = activity.findViewById(R.id.drawerLayout2);
        for (Object[] job : jobs) {
            activity.findViewById(R.id.btn_drawer2).performClick();
            // The drawer button opens it, and a tap on an item must close it again.
            assertTrue(drawer.isDrawerOpen(GravityCompat.START));
            tap(activity.findViewById(R.id.nv), (String) job[0]);
            assertFalse(drawer.isDrawerOpen(GravityCompat.START));
            assertEquals(job[2], describe(shadowOf(activity).getNextStartedActivity()));
            activity.findViewById((Integer) job[1]).performClick();
            // The link button outside the drawer must start the same intent as the drawer item.
            assertEquals(job[2], describe(shadowOf(activity).getNextStartedActivity()));
        }
    }

    @Test
    public void privacyPolicyOpensItsLinkAndClosesOnAgreeOrBack() {
        landing_Activity activity = start();
        View frame = activity.findViewById(R.id.privacy_framelayout2);
        // Four rounds: the first two open the page from the drawer and the last two from the link;
        // even rounds close with Agree and odd rounds with back.
        for (int round = 0; round < 4; round++) {
            if (round < 2) {
                activity.findViewById(R.id.btn_drawer2).performClick();
                tap(activity.findViewById(R.id.nv), "Privacy Policy");
            } else {
                activity.findViewById(R.id.idprivacy).performClick();
                Jobs.idle();
            }
            assertEquals(View.VISIBLE, frame.getVisibility());
            PrivacyFragment page = (PrivacyFragment) activity.getSupportFragmentManager().findFragmentById(R.id.privacy_framelayout);
            page.getView().findViewById(R.id.hyperlink).performClick();
            // The page's link opens the policy address before the page is closed.
            assertEquals("https://cardmaker.example/privacy", shadowOf(activity).getNextStartedActivity().getDataString());
            if (round % 2 == 0) page.getView().findViewById(R.id.agree).performClick();
            else activity.onBackPressed();
            Jobs.idle();
            assertEquals(View.GONE, frame.getVisibility());
            // After either way of closing, the frame is gone, the back stack is empty and no
            // fragment remains.
            assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
            assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.privacy_framelayout));
        }
        // No dialog at all shows that back closed the page rather than asking to exit.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void backAsksBeforeExit() {
        landing_Activity activity = start();
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // NO closes the dialog and keeps the screen.
        tap(dialog.getWindow().getDecorView(), "NO");
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        // YES finishes the activity.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "YES");
        assertTrue(activity.isFinishing());
    }
}
