/*
 * Drives MainActivity under Robolectric with native graphics. Each test opens the editor, shows
 * the shape grid, opens a frame and feeds it a picked file through a shadowed picker result. It
 * then reads pixels of the card to check cropping, tint and opacity. The helpers chain in the
 * order openShapes, tapShape, then pick or frameAndTap, with centre and near doing the checks.
 * Jobs.idle runs pending main-thread work after each step, so views and fragments are in place
 * before the next assertion.
 */
package app.cards.fragment;

import static com.lordenor.frames.greetingcards.imagezoom.PhotoJobTest.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.flask.colorpicker.ColorPickerView;
import com.lordenor.frames.greetingcards.Activities.MainActivity;
import com.lordenor.frames.greetingcards.Jobs;
import com.lordenor.frames.greetingcards.R;
import com.lordenor.frames.greetingcards.Utils.AppUtils;
import com.lordenor.frames.greetingcards.imagezoom.PhotoJobTest;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Put a picture into a shaped frame on an opened card, then tint and fade it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = Jobs.MediaBitmap.class)
public class FrameJobsTest {

    /** The left half of the picked picture; its right half is blue. */
    private static final int LEFT = Color.rgb(200, 160, 120);

    /**
     * Opens the editor on the first card of AppUtils.getCardList with permissions already granted.
     * The quotes button here leads to the shape grid, as frameAPicture checks.
     */
    private static MainActivity openShapes() {
        Jobs.grantPermissions();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                Jobs.editorIntent(0, "greeting_cardss", AppUtils.getCardList().get(0))).setup().get();
        Jobs.idle();
        // Fails early if setup did not create editorInterstitial.
        assertTrue(activity.editorInterstitial != null);
        activity.quotesButton.performClick();
        Jobs.idle();
        return activity;
    }

    /**
     * Rows are tagged with their frame drawable name. The tap adds a CollageFragment under the tag
     * brazilCollage__frames, and that fragment is returned.
     */
    private static CollageFragment tapShape(MainActivity activity, String name) {
        activity.customizeRecycler.findViewWithTag(name).performClick();
        Jobs.idle();
        return (CollageFragment) activity.getSupportFragmentManager().findFragmentByTag("brazilCollage__frames");
    }

    /** Taps the frame screen's pick button and answers the system's picker with the result. */
    private static void pick(MainActivity activity, CollageFragment frames, int result, Intent data) {
        frames.pickButton.performClick();
        IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, request.intent.getAction());
        // A fragment's request code is packed into the low 16 bits, with the fragment's index
        // above them, so only those bits are compared.
        assertEquals(1, request.requestCode & 0xffff);
        // Delivers the result back to the activity, which passes it on to the fragment that asked
        // for it.
        shadowOf(activity).receiveResult(request.intent, result, data);
        Jobs.idle();
    }

    /** Picks the picture into the frame, drags it right by 90 px, taps done and then the new sticker. */
    private static void frameAndTap(MainActivity activity, CollageFragment frames) throws Exception {
        Bitmap picture = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        Canvas left = new Canvas(picture);
        // The clip limits drawColor to x 0 to 99, so only the left half turns LEFT.
        left.clipRect(0, 0, 100, 200);
        left.drawColor(LEFT);
        File file = new File(activity.getCacheDir(), "picked.png");
        // Written as a PNG to the cache so the picker result can point at a real file Uri.
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        pick(activity, frames, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // Down at x 150 and a move to x 240 drag the picture 90 px right on the frame canvas.
        touch(frames.canvasImage, MotionEvent.ACTION_DOWN, 150, 150);
        touch(frames.canvasImage, MotionEvent.ACTION_MOVE, 240, 150);
        touch(frames.canvasImage, MotionEvent.ACTION_UP, 240, 150);
        frames.doneButton.performClick();
        Jobs.idle();
        View card = activity.customizeStickerView;
        // A tap at the card's centre selects the sticker placed by done; later checks read it
        // through selectedSticker.
        touch(card, MotionEvent.ACTION_DOWN, card.getWidth() / 2f, card.getHeight() / 2f);
        touch(card, MotionEvent.ACTION_UP, card.getWidth() / 2f, card.getHeight() / 2f);
    }

    @Test
    public void frameAPicture() throws Exception {
        MainActivity activity = openShapes();
        assertTrue(Jobs.helpShows(R.string.dialog_btn_quotes));
        assertEquals(View.VISIBLE, activity.customizeRecycler.getVisibility());
        // 22 grid rows, one for each name in eachShapeOpensWithItsMask.
        assertEquals(22, activity.customizeRecycler.getAdapter().getItemCount());

        CollageFragment frames = tapShape(activity, "f2_door");
        assertEquals(activity.framesLayout, frames.getView().getParent());
        // Back from the frame screen removes the fragment and hides framesLayout, while the grid
        // stays shown.
        frames.backButton.performClick();
        Jobs.idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("brazilCollage__frames"));
        assertEquals(View.GONE, activity.framesLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.customizeRecycler.getVisibility());

        frames = tapShape(activity, "f2_door");
        // A cancelled pick only shows a toast; the same fragment then takes the real pick.
        pick(activity, frames, Activity.RESULT_CANCELED, null);
        assertEquals("Cancelled", ShadowToast.getTextOfLatestToast());
        frameAndTap(activity, frames);

        assertNull(activity.getSupportFragmentManager().findFragmentByTag("brazilCollage__frames"));
        Bitmap framed = ((BitmapDrawable) activity.selectedSticker.getDrawable()).getBitmap();
        Bitmap mask = BitmapFactory.decodeResource(activity.getResources(), R.drawable.m_door);
        // The framed sticker has the door mask's width.
        assertEquals(mask.getWidth(), framed.getWidth());
        // Pixel (8, 80) lies outside the door shape, so the mask leaves it fully transparent.
        assertEquals(0, Color.alpha(framed.getPixel(8, 80)));
        // the picture was dragged right, so its left half now lies under the middle of the door
        assertEquals(LEFT, framed.getPixel(96, 80));
    }

    /** Every shape of the grid opens the frame screen with that frame and its own m_ mask. */
    @Test
    public void eachShapeOpensWithItsMask() {
        MainActivity activity = openShapes();
        String[] names = {"f2_batch", "f2_door", "f2_octagon", "f2_spring", "f2_think", "f2_triangle", "f3_fish",
                "f4_batchh", "f4_flag", "f5_mirror", "f1_crosscircle", "f1_crossdoor", "f1_doorindigo", "f1_doorred",
                "f1_indigobrown", "f1_newbday", "f1_newcircle", "f1_newcloud", "f1_star", "f1_triangle",
                "f1_triangleyello", "f1_windowgreen"};
        for (int i = 0; i < names.length; i++) {
            // RecyclerView only creates views for rows near the screen, so the row is scrolled in
            // before findViewWithTag looks for it.
            activity.customizeRecycler.scrollToPosition(i);
            Jobs.idle();
            CollageFragment frames = tapShape(activity, names[i]);
            // Example: f2_door has its underscore at index 2, so the suffix _door gives m_door.
            String mask = "m" + names[i].substring(names[i].indexOf('_'));
            int id = activity.getResources().getIdentifier(mask, "drawable", activity.getPackageName());
            // sameAs compares size, config and every pixel.
            assertTrue(names[i], frames.maskBitmap.sameAs(BitmapFactory.decodeResource(activity.getResources(), id)));
            assertTrue(names[i], frames.frameBitmap.sameAs(BitmapFactory.decodeResource(activity.getResources(),
                    activity.getResources().getIdentifier(names[i], "drawable", activity.getPackageName()))));
            // Closes the frame screen so the next tap opens a fresh one.
            activity.onBackPressed();
            Jobs.idle();
        }
    }

    /**
     * Renders the whole card into a bitmap and reads its middle pixel, where the framed sticker
     * sits after frameAndTap.
     */
    private static int centre(MainActivity activity) {
        View card = activity.customizeStickerView;
        Bitmap shot = Bitmap.createBitmap(card.getWidth(), card.getHeight(), Bitmap.Config.ARGB_8888);
        card.draw(new Canvas(shot));
        return shot.getPixel(card.getWidth() / 2, card.getHeight() / 2);
    }

    /**
     * Checks each 8-bit channel, from blue at shift 0 up to alpha at shift 24, within 2 to allow
     * for rounding in blending.
     */
    private static void near(int expected, int actual) {
        for (int shift = 0; shift <= 24; shift += 8) {
            assertEquals(Integer.toHexString(actual), (expected >>> shift) & 0xff, (actual >>> shift) & 0xff, 2);
        }
    }

    @Test
    public void customiseTheFramedSticker() throws Exception {
        MainActivity activity = openShapes();
        frameAndTap(activity, tapShape(activity, "f2_door"));
        assertEquals(View.VISIBLE, activity.customizeStickerFrame.getVisibility());
        // The card's centre shows the picture's left-half colour, untinted and opaque.
        near(LEFT, centre(activity));

        // colour slider: swatch 2 is red, multiplied into the picture
        View slider = activity.findViewById(R.id.__colorslider_txt);
        // An x of 2.5/14 of the width falls in the middle of the third of fourteen equal slices,
        // swatch 2.
        touch(slider, MotionEvent.ACTION_DOWN, slider.getWidth() * 2.5f / 14, 5);
        // Multiplying LEFT (200, 160, 120) by red (255, 0, 0) keeps 200 and zeroes the other two
        // channels.
        near(Color.rgb(200, 0, 0), centre(activity));

        // colour picker: the tapped wheel colour, multiplied in on OK
        activity.findViewById(R.id.__text_color).performClick();
        Jobs.idle();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        View wheel = ((ViewGroup) picker.findViewById(android.R.id.custom)).getChildAt(0);
        // Taps a sixth of the width right of centre. The colour there is read back from the view
        // rather than worked out.
        touch(wheel, MotionEvent.ACTION_UP, wheel.getWidth() / 2f + wheel.getWidth() / 6f, wheel.getHeight() / 2f);
        int chosen = ((ColorPickerView) wheel).getSelected();
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Jobs.idle();
        // Each channel of LEFT is scaled by the chosen colour's matching channel out of 255.
        near(Color.rgb(200 * Color.red(chosen) / 255, 160 * Color.green(chosen) / 255, 120 * Color.blue(chosen) / 255),
                centre(activity));

        // size bar: its value v (here 100 at the right end) sets the opacity to 255 - v
        View size = activity.findViewById(R.id.__new_seek_bar_edge);
        // Touching at the full width drives the bar to its end.
        touch(size, MotionEvent.ACTION_DOWN, size.getWidth(), 5);
        assertEquals(155, Color.alpha(centre(activity)), 2);
        // transparency bar: progress p sets the opacity to 255 - p
        ((SeekBar) activity.findViewById(R.id.__trancparency_outline_colorslider_txt)).setProgress(200);
        // A progress of 200 gives 255 - 200 = 55, replacing the 155 set by the size bar.
        assertEquals(55, Color.alpha(centre(activity)), 2);

        // OK hides the customise frame and leaves the sticker as it was set.
        activity.findViewById(R.id.__edit_Dialog_okbtn).performClick();
        assertEquals(View.INVISIBLE, activity.customizeStickerFrame.getVisibility());
    }
}
