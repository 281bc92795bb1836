/*
 * Opens the card editor straight from an intent made by Jobs.editorIntent, for bundled and server
 * cards of each type, and checks what it shows, saves, shares and does on back. Native graphics
 * mode makes decoded bitmaps real, so sizes and pixel colours can be compared, and
 * Jobs.MediaBitmap is installed as a shadow. setUp starts the stub server and grants permissions
 * before each test, and open waits for the toolbar before returning the editor. Actions behind an
 * interstitial are checked in two steps: nothing happens on the click, then Jobs.idle lets the ad
 * show and close before the action runs.
 */
package com.lordenor.frames.greetingcards.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import com.lordenor.frames.greetingcards.Jobs;
import com.lordenor.frames.greetingcards.R;
import com.lordenor.frames.greetingcards.StartApp;
import com.lordenor.frames.greetingcards.Utils.AppUtils;
import com.lordenor.frames.greetingcards.Utils.gallery;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = Jobs.MediaBitmap.class)
public class EditorJobsTest {


    /**
     * Indexed alongside the bundled and server arrays in opensBundledAndServerCardsOfEachType.
     */
    private static final String[] TYPES = {"greeting_cardss", "picture_frame", "face_placer"};

    @Before
    public void setUp() {
        Jobs.startServer();
        Jobs.grantPermissions();
    }

    private MainActivity open(int position, String type, String json) {
        MainActivity editor = Robolectric.buildActivity(MainActivity.class,
                Jobs.editorIntent(position, type, json)).setup().get();
        // Returns only once toolbarHome is visible, so later checks see the editor after its
        // startup work.
        Jobs.waitUntil(() -> editor.toolbarHome.getVisibility() == View.VISIBLE);
        return editor;
    }

    private static Bitmap shown(MainActivity editor) {
        // The main image must hold a BitmapDrawable here; any other drawable makes the cast throw.
        return ((BitmapDrawable) editor.mainImage.getDrawable()).getBitmap();
    }

    @Test
    public void opensBundledAndServerCardsOfEachType() throws Exception {
        // the bundled cards each type's list offers first
        String[] bundled = {AppUtils.getCardList().get(0), AppUtils.getCardImages().get(0), AppUtils.getDefaultItems().get(0)};
        // Server paths are fetched from the stub server started in setUp; position 5 marks them as
        // server cards.
        String[] server = {"/cards/greeting/greeting_02.png", "/cards/frame/frame_01.png", "/cards/face/face_01.png"};
        for (int t = 0; t < TYPES.length; t++) {
            MainActivity local = open(0, TYPES[t], bundled[t]);
            MainActivity remote = open(5, TYPES[t], server[t]);
            for (MainActivity editor : new MainActivity[]{local, remote}) {
                assertEquals(View.VISIBLE, editor.toolButtons.getVisibility());
                assertEquals(View.VISIBLE, editor.toolbarHome2.getVisibility());
                assertEquals(View.INVISIBLE, editor.shapesRecycler.getVisibility());
                // For both cards the stored card size must equal the decoded bitmap actually
                // shown.
                assertEquals(shown(editor).getWidth(), editor.cardWidth);
                assertEquals(shown(editor).getHeight(), editor.cardHeight);
            }
            // The bundled card decodes 240 wide, while the server card is 600 by 800.
            assertEquals(240, local.cardWidth);
            assertEquals(600, remote.cardWidth);
            assertEquals(800, remote.cardHeight);
            if (t == 0) {
                // Only the first type is captured; a non-empty file shows the decor view could be
                // drawn.
                File png = StartApp.screenshot(remote.getWindow().getDecorView(), "editor");
                assertTrue(png.length() > 0);
            }
        }
    }

    @Test
    public void serverImageThatCannotBeFetchedShowsThePlaceholder() {
        // A path the server does not have, so the fetch fails.
        MainActivity editor = open(5, "picture_frame", "/cards/frame/missing.png");
        Bitmap info = BitmapFactory.decodeResource(editor.getResources(), R.drawable.ic_information_1);
        // The placeholder is compared pixel for pixel with the decoded resource, and the card size
        // stays 0 because no card loaded.
        assertTrue(info.sameAs(shown(editor)));
        assertEquals(0, editor.cardWidth);
    }

    private static File savedFolder(MainActivity editor) {
        // Saved cards go to a Valentine_Day folder under the app's external pictures directory;
        // listFiles gives null while that folder does not exist.
        return new File(editor.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Valentine_Day");
    }

    private static String startedActivity(MainActivity editor) {
        // Takes the next started intent off the shadow and throws if nothing was started.
        return shadowOf(editor).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void saveWritesTheCroppedCardAsPngAndOpensTheGallery() throws Exception {
        MainActivity editor = open(0, "greeting_cardss", AppUtils.getCardList().get(0));
        // The top-left pixel is taken as the card's background for the corner checks below.
        int cardColour = shown(editor).getPixel(0, 0);   // the card's background
        editor.saveButton.performClick();
        assertNull(savedFolder(editor).listFiles());   // the interstitial shows first
        Jobs.idle();
        File[] saved = savedFolder(editor).listFiles();
        assertEquals(1, saved.length);
        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap png = BitmapFactory.decodeFile(saved[0].getPath(), options);
        assertEquals("image/png", options.outMimeType);
        // The saved PNG keeps the card's 240 to 320 shape within 0.01, though narrower than the
        // layout, so it is cropped to the card and not taken from the whole layout.
        assertEquals(240f / 320f, png.getWidth() / (float) png.getHeight(), 0.01f);
        assertTrue(png.getWidth() < editor.cardLayout.getWidth());
        // Pixels two in from opposite corners must still be background, so the crop left no
        // border.
        assertEquals(cardColour, png.getPixel(2, 2));
        assertEquals(cardColour, png.getPixel(png.getWidth() - 3, png.getHeight() - 3));
        assertTrue(editor.cardSaved);
        assertEquals(editor.getString(R.string.image_saved), ShadowToast.getTextOfLatestToast());
        assertEquals(gallery.class.getName(), startedActivity(editor));

        // the interstitial is used once: the next save runs at once
        assertTrue(saved[0].delete());
        // With the interstitial used up, the save happens on the click itself, with no idle.
        editor.saveButton.performClick();
        assertEquals(1, savedFolder(editor).listFiles().length);
        assertEquals(gallery.class.getName(), startedActivity(editor));
    }

    private static Uri cardFile(int width, int height) throws Exception {
        // A solid magenta ARGB bitmap of a chosen size, written as PNG at quality 100 to a temp
        // file and opened through its file URI.
        Bitmap card = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        card.eraseColor(Color.MAGENTA);
        File file = File.createTempFile("card", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            card.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    @Test
    public void shareSendsTheCardRefittedToItsSize() throws Exception {
        // Two sizes with a different width and height and one square one; previewBitmap must keep
        // each size exactly.
        int[][] sizes = {{750, 800}, {800, 800}, {900, 1200}};
        for (int[] size : sizes) {
            MainActivity editor = open(0, "greeting_cardss", cardFile(size[0], size[1]).toString());
            editor.shareButton.performClick();
            Intent sent = shadowOf(editor).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, sent.getAction());
            assertEquals("image/png", sent.getType());
            // The share text is the app's store page built from the package name.
            assertEquals("https://play.google.com/store/apps/details?id=" + editor.getPackageName(),
                    sent.getStringExtra(Intent.EXTRA_TEXT));
            assertNotNull(sent.getParcelableExtra(Intent.EXTRA_STREAM));
            assertEquals(size[0], editor.previewBitmap.getWidth());
            assertEquals(size[1], editor.previewBitmap.getHeight());
        }
    }

    @Test
    public void shareSendsOtherCardsAsCaptured() {
        MainActivity editor = open(0, "face_placer", AppUtils.getDefaultItems().get(0));
        editor.shareButton.performClick();
        assertEquals(Intent.ACTION_SEND, shadowOf(editor).getNextStartedActivity().getAction());
        // A face placer card is shared without building previewBitmap, which stays null.
        assertNull(editor.previewBitmap);
    }

    @Test
    public void albumLogsTheTapAndOpensTheGallery() {
        MainActivity editor = open(0, "greeting_cardss", AppUtils.getCardList().get(0));
        editor.albumButton.performClick();
        // The first album tap shows the interstitial and starts nothing until idling.
        assertNull(shadowOf(editor).getNextStartedActivity());   // the interstitial shows first
        Jobs.idle();
        assertEquals(gallery.class.getName(), startedActivity(editor));
        // The tap is recorded as a log line containing Button Album under the analytics tag.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream()
                .anyMatch(log -> log.msg.contains("Button Album")));
        editor.albumButton.performClick();
        // The interstitial has been used, so the second tap opens the gallery at once.
        assertEquals(gallery.class.getName(), startedActivity(editor));

        // an interstitial that cannot show is dropped and the gallery opens all the same
        editor.editorInterstitial = Jobs.interstitialThatFailsToShow();
        editor.albumButton.performClick();
        Jobs.idle();
        assertNull(editor.editorInterstitial);
        assertEquals(gallery.class.getName(), startedActivity(editor));
    }

    @Test
    public void backClosesAToolThenAsksAboutTheUnsavedCard() {
        MainActivity editor = open(0, "greeting_cardss", AppUtils.getCardList().get(0));
        // The text tool shows eraserLayout, and back must close that tool before any exit dialog.
        editor.textButton.performClick();
        Jobs.idle();
        assertEquals(View.VISIBLE, editor.eraserLayout.getVisibility());
        editor.findViewById(R.id.btnbackid).performClick();
        Jobs.idle();
        assertEquals(View.INVISIBLE, editor.eraserLayout.getVisibility());
        assertEquals(View.VISIBLE, editor.toolbarHome.getVisibility());
        // Closing a tool must not raise the unsaved-card dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        editor.onBackPressed();
        AlertDialog unsaved = ShadowAlertDialog.getLatestAlertDialog();
        // The positive button keeps the editor open and closes the dialog.
        unsaved.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Jobs.idle();
        assertFalse(unsaved.isShowing());
        assertFalse(editor.isFinishing());
        // A back-press interstitial that cannot show is cleared and the dialog appears all the
        // same.
        editor.backPressInterstitial = Jobs.interstitialThatFailsToShow();   // this time it cannot show
        editor.onBackPressed();
        Jobs.idle();
        assertNull(editor.backPressInterstitial);
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(again.isShowing());
        // The negative button leaves the unsaved card and finishes the editor.
        again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Jobs.idle();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void backLeavesASavedCard() {
        MainActivity editor = open(0, "picture_frame", AppUtils.getCardImages().get(1));
        // Idling after the save lets its interstitial finish, so cardSaved is set before back.
        editor.saveButton.performClick();
        Jobs.idle();
        editor.onBackPressed();
        // A saved card finishes at once with no dialog.
        assertTrue(editor.isFinishing());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
