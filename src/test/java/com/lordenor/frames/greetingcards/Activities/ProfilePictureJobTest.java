/*
 * Drives the profile picture flow end to end under Robolectric. The category screen is opened and
 * a network button tapped. The system picker is answered with a generated PNG, the crop library's
 * screen is built and its crop button clicked, and its result is fed back so the fragment starts
 * the editor. pickAndCrop carries that whole chain and keeps the opened activity in a field, so
 * the categories open only once per test and later picks reuse them. The tests then read the
 * cropped file named in the editor intent, render and save the card, or check the toast shown when
 * the picked file cannot be decoded.
 */
package com.lordenor.frames.greetingcards.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import com.lordenor.frames.greetingcards.Jobs;
import com.lordenor.frames.greetingcards.R;
import com.lordenor.frames.greetingcards.Utils.ExtraKeys;
import com.lordenor.frames.greetingcards.Utils.gallery;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

/** The profile picture category, run from the app's start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = Jobs.MediaBitmap.class)
public class ProfilePictureJobTest {

    /**
     * Null until the first pickAndCrop call; JUnit builds a new instance for each test, so every
     * test opens the categories afresh.
     */
    private category_Selection_Activity activity;

    /** A red picture of this size, written where a gallery would hand it out from. */
    static Uri picture(int width, int height) throws Exception {
        // A solid ARGB_8888 red fill gives every pixel exactly the value later compared with
        // Color.RED.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        // The name is fixed, so each call replaces the previous picture; every pick is cropped
        // before the next file is written.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect and the red decodes back
            // unchanged.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /**
     * Taps the network's button, answers the system's picker with the picture, lets the crop screen
     * run its crop button and hands its answer back; returns what the fragment starts then.
     */
    private Intent pickAndCrop(int button, Uri picked) {
        if (activity == null) {
            activity = CategoryJobsTest.openCategories();
            activity.findViewById(R.id.category_profile_picture).performClick();
            Jobs.idle();
        }
        activity.findViewById(button).performClick();
        // Answering the ACTION_PICK request with RESULT_OK and a data URI acts as the user
        // choosing that file.
        IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));

        IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        // Requests started from a fragment come back with extra bits above the low 16, so only the
        // low 16 are compared with the crop library's code.
        assertEquals(CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE, crop.requestCode & 0xffff);
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        // If the crop screen already finished during setup, as with an undecodable file, no button
        // is pressed and its stored result is passed back as it stands.
        if (!cropper.isFinishing()) {
            // The second child of the content root is taken as the crop button, so a change to the
            // crop screen's layout moves this target.
            ViewGroup screen = (ViewGroup) ((ViewGroup) cropper.findViewById(android.R.id.content)).getChildAt(0);
            screen.getChildAt(1).performClick();
        }
        // Cleared so that getNextStartedActivity returns only what the crop result starts, or null
        // when nothing starts, as the failure test expects.
        shadowOf(activity).clearNextStartedActivities();
        shadowOf(activity).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        return shadowOf(activity).getNextStartedActivity();
    }

    static Bitmap cropped(Intent editor) {
        // The editor receives the cropped file as a URI string, and its path is decoded directly.
        return BitmapFactory.decodeFile(Uri.parse(editor.getStringExtra(ExtraKeys.IMAGE_URI)).getPath());
    }

    @Test
    public void pictureIsCroppedEditedAndSavedRound() throws Exception {
        // 800x600 goes in and 400x400 comes out: the crop gives a square of fixed side rather than
        // keeping the 600 px height.
        Intent editor = pickAndCrop(R.id.ic_facebook, picture(800, 600));
        assertEquals(MainActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(0, editor.getIntExtra(ExtraKeys.POSITION, -1));
        assertEquals("Profile_Picture", editor.getStringExtra(ExtraKeys.CARD_TYPE));
        assertEquals("Profile_Picture", editor.getStringExtra(ExtraKeys.CARD_CATEGORY));
        Bitmap square = cropped(editor);
        assertEquals(400, square.getWidth());
        assertEquals(400, square.getHeight());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, editor).setup().get();
        View frame = main.findViewById(R.id.circularImageView);
        Bitmap shown = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);
        frame.draw(new Canvas(shown));
        // A red centre and a transparent corner at (0,0) show that the frame draws the picture
        // clipped to a round shape.
        assertEquals(Color.RED, shown.getPixel(frame.getWidth() / 2, frame.getHeight() / 2));
        assertEquals(Color.TRANSPARENT, shown.getPixel(0, 0));

        // The device's shared Pictures folder.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Created because the save writes into a subfolder here, which may not yet exist in the
        // test environment.
        pictures.mkdirs();
        main.findViewById(R.id.topbtnsave).performClick();
        Jobs.idle();
        File[] saved = new File(pictures, "Valentine_Day").listFiles();
        // Exactly one file means one click produced one save.
        assertEquals(1, saved.length);
        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap round = BitmapFactory.decodeFile(saved[0].getPath(), options);
        assertEquals("image/png", options.outMimeType);
        assertEquals(400, round.getWidth());
        assertEquals(400, round.getHeight());
        // (20,20) lies about 255 px from the centre (200,200), outside the 200 px radius, so it
        // must be transparent while the centre stays red.
        assertEquals(Color.RED, round.getPixel(200, 200));
        assertEquals(Color.TRANSPARENT, round.getPixel(20, 20));
        assertEquals(gallery.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void smallPictureIsFittedTo400ForTwitterAndWhatsapp() throws Exception {
        // Both buttons sit on the same category screen, which the first pickAndCrop opens and the
        // second reuses.
        for (int button : new int[]{R.id.ic_twitter, R.id.ic_whatsapp}) {
            // 200x300 is smaller than 400 on both sides, so reaching 400x400 means the picture is
            // scaled up.
            Bitmap square = cropped(pickAndCrop(button, picture(200, 300)));
            assertEquals(400, square.getWidth());
            assertEquals(400, square.getHeight());
        }
    }

    @Test
    public void failedCropShowsTheErrorToast() throws Exception {
        File notAPicture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "notes.txt");
        // Plain text that BitmapFactory cannot decode, so the crop fails.
        java.nio.file.Files.writeString(notAPicture.toPath(), "not a picture");
        // Null means the crop's failure started no editor.
        assertNull(pickAndCrop(R.id.ic_facebook, Uri.fromFile(notAPicture)));
        assertEquals("Error in loading image please try again!", ShadowToast.getTextOfLatestToast());
    }
}
