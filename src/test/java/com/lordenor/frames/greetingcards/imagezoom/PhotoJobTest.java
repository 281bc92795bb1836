/*
 * Drives the editor's photo flow on a card opened by Jobs.openCard. A click starts a gallery pick,
 * and pickAndCrop answers it with a file URI, runs CropImageActivity on the crop request, presses
 * Done and hands the result back. The picture then opens in EraserFragment's TouchImageView.
 * stroke and pinch send touches there, mapping picture coordinates through the current zoom and
 * pan, so erased pixels can be checked on the shown bitmap. The MediaBitmap shadow makes
 * MediaStore return the file's real pixels. The tests cover erase, undo, redo and placing the
 * photo, then the zoom gesture and 30-step history, then a failed crop and a cropped file that has
 * vanished.
 */
package com.lordenor.frames.greetingcards.imagezoom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.lordenor.frames.greetingcards.Activities.MainActivity;
import com.lordenor.frames.greetingcards.Jobs;
import com.lordenor.frames.greetingcards.R;
import com.lordenor.frames.greetingcards.Utils.AppUtils;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

/** Add a photo to an opened card, crop it, erase part of it and place it on the photo layer. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = Jobs.MediaBitmap.class)
public class PhotoJobTest {



    /** Answers the gallery pick with the file, runs the crop screen on the crop request, hands its result back. */
    private static void pickAndCrop(MainActivity activity, File picture) {
        // Takes the oldest recorded start-for-result. It is null, and the next line throws, when
        // the click started no pick.
        IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
        // receiveResult calls onActivityResult with the request code the activity used when it
        // started the pick.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE, crop.requestCode);
        ActivityController<CropImageActivity> controller = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup();
        CropImageActivity cropScreen = controller.get();
        // The crop screen can already be finishing after setup. Then Done is not pressed, and
        // whatever result it set is handed back as it is, which the broken-file test relies on.
        if (!cropScreen.isFinishing()) {
            // Done is found by position, as the second child of the content's root view. Its label
            // is checked so that a layout change shows up here.
            ViewGroup root = (ViewGroup) ((ViewGroup) cropScreen.findViewById(android.R.id.content)).getChildAt(0);
            View done = root.getChildAt(1);
            assertEquals("Done", ((android.widget.Button) done).getText().toString());
            done.performClick();
        }
        shadowOf(activity).receiveResult(crop.intent, shadowOf(cropScreen).getResultCode(), shadowOf(cropScreen).getResultIntent());
        Jobs.idle();
    }

    private static File write(MainActivity activity, String name, Bitmap bitmap) throws Exception {
        File file = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    public static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Single-pointer event with meta state 0. recycle returns it to the pool once it has been
        // dispatched.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** A brush stroke rightwards from a point of the picture, mapped through the view's zoom and pan. */
    private static void stroke(TouchImageView drawing, float x, float y, float length) {
        // View coordinates are picture coordinates × zoom + pan. For example, with zoom 2 and pan
        // (10, 20), picture point (40, 200) becomes view point (90, 420).
        float zoom = drawing.getCurrentZoom();
        PointF pan = drawing.getTransForm();
        touch(drawing, MotionEvent.ACTION_DOWN, x * zoom + pan.x, y * zoom + pan.y);
        // The midpoint gives the path an intermediate point between down and up.
        touch(drawing, MotionEvent.ACTION_MOVE, (x + length / 2) * zoom + pan.x, y * zoom + pan.y);
        touch(drawing, MotionEvent.ACTION_MOVE, (x + length) * zoom + pan.x, y * zoom + pan.y);
        touch(drawing, MotionEvent.ACTION_UP, (x + length) * zoom + pan.x, y * zoom + pan.y);
    }

    @Test
    public void addPhotoEraseUndoRedoAndPlaceIt() throws Exception {
        MainActivity activity = Jobs.openCard();
        Bitmap red = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        File picture = write(activity, "picked.png", red);

        // openCard has to leave the editor with an interstitial already set before the photo flow
        // starts.
        assertTrue(activity.editorInterstitial != null);
        activity.findViewById(R.id.btnaddimage).performClick();
        Jobs.idle();
        pickAndCrop(activity, picture);

        EraserFragment eraser = (EraserFragment) activity.getSupportFragmentManager().findFragmentByTag("myFragmentTag");
        // The eraser is found by its "myFragmentTag" tag, and its view sits inside the activity's
        // eraserLayout.
        assertEquals(activity.eraserLayout, eraser.getView().getParent());
        TouchImageView drawing = activity.findViewById(R.id.drawingImageView);
        Bitmap shown = ((BitmapDrawable) drawing.getDrawable()).getBitmap();
        // The 600 × 400 picture reaches the eraser as 400 × 400 after the crop.
        assertEquals(400, shown.getWidth());
        assertEquals(400, shown.getHeight());
        ((SeekBar) activity.findViewById(R.id.sb_offset)).setProgress(0);
        ((SeekBar) activity.findViewById(R.id.sb_width)).setProgress(20);

        // Offset 0 and width 20 are set just before. The stroke from x 40 to 360 along row 200
        // clears pixel (200, 200), while (200, 100), 100 px away, stays red.
        stroke(drawing, 40, 200, 320);
        assertEquals(0, Color.alpha(shown.getPixel(200, 200)));
        assertEquals(Color.RED, shown.getPixel(200, 100));

        activity.findViewById(R.id.iv_undo).performClick();
        // shown was captured before the stroke, so undo and redo have to change that same bitmap
        // in place rather than swap it.
        assertEquals(Color.RED, shown.getPixel(200, 200));
        activity.findViewById(R.id.iv_redo).performClick();
        assertEquals(0, Color.alpha(shown.getPixel(200, 200)));

        // Done removes the fragment and moves the picture onto the photo layer.
        activity.findViewById(R.id.iv_done).performClick();
        Jobs.idle();
        assertEquals(null, activity.getSupportFragmentManager().findFragmentByTag("myFragmentTag"));
        ViewGroup photoLayout = activity.findViewById(R.id.photoLayout);
        View photoView = photoLayout.getChildAt(0);
        Bitmap layer = Bitmap.createBitmap(photoView.getWidth(), photoView.getHeight(), Bitmap.Config.ARGB_8888);
        photoView.draw(new Canvas(layer));
        // The erased row ran through the picture's middle, so it shows at the view's center while
        // 60 px above stays red.
        int cx = photoView.getWidth() / 2;
        int cy = photoView.getHeight() / 2;
        assertEquals(0, Color.alpha(layer.getPixel(cx, cy)));
        assertEquals(Color.RED, layer.getPixel(cx, cy - 60));

        ViewGroup card = (ViewGroup) photoLayout.getParent();
        // While the photo is held, photoLayout is the card's last child and draws on top. Lifting
        // the finger puts layout_text back in that place.
        touch(photoView, MotionEvent.ACTION_DOWN, cx, cy - 60);
        assertEquals(photoLayout, card.getChildAt(card.getChildCount() - 1));
        touch(photoView, MotionEvent.ACTION_UP, cx, cy - 60);
        assertEquals(activity.findViewById(R.id.layout_text), card.getChildAt(card.getChildCount() - 1));
    }

    private static void pinch(View view, int action, float x0, float x1, float y) {
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        ids[1].id = 1;
        at[0].x = x0;
        at[1].x = x1;
        at[0].y = at[1].y = y;
        long now = SystemClock.uptimeMillis();
        // Two pointers, ids 0 and 1, on one row. The remaining arguments are meta state 0, button
        // state 0, precision 1 on both axes, then device, edge flags, source and flags all 0.
        MotionEvent event = MotionEvent.obtain(now, now, action, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** A second finger turns a starting stroke into a zoom; the history keeps 30 strokes; a new stroke ends redo. */
    @Test
    public void zoomAndHistoryRules() throws Exception {
        MainActivity activity = Jobs.openCard();
        Bitmap red = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        activity.findViewById(R.id.fab).performClick();
        pickAndCrop(activity, write(activity, "picked.png", red));
        TouchImageView drawing = activity.findViewById(R.id.drawingImageView);
        Bitmap shown = ((BitmapDrawable) drawing.getDrawable()).getBitmap();
        View undo = activity.findViewById(R.id.iv_undo);
        View redo = activity.findViewById(R.id.iv_redo);
        ((SeekBar) activity.findViewById(R.id.sb_offset)).setProgress(0);
        ((SeekBar) activity.findViewById(R.id.sb_width)).setProgress(0);

        float zoom = drawing.getCurrentZoom();
        PointF pan = drawing.getTransForm();
        // Picture point (200, 200) mapped into view coordinates.
        float x = 200 * zoom + pan.x;
        float y = 200 * zoom + pan.y;
        touch(drawing, MotionEvent.ACTION_DOWN, x, y);
        touch(drawing, MotionEvent.ACTION_MOVE, x + 20 * zoom, y);
        // With width 0, a move of 20 picture pixels already clears (210, 200) before any second
        // finger lands.
        assertEquals(0, Color.alpha(shown.getPixel(210, 200)));
        // The action code is ORed with pointer index 1 shifted by ACTION_POINTER_INDEX_SHIFT,
        // marking the second finger going down.
        int second = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        pinch(drawing, second, x, x + 40, y);
        // The second finger turns the started stroke into a zoom and restores what it had erased.
        assertEquals(Color.RED, shown.getPixel(210, 200));
        // The finger gap grows from 40 to 120 px, a ratio of 3, which is the zoom factor checked
        // below.
        pinch(drawing, MotionEvent.ACTION_MOVE, x - 40, x + 80, y);
        pinch(drawing, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), x - 40, x + 80, y);
        touch(drawing, MotionEvent.ACTION_UP, x - 40, y);
        assertEquals(3 * zoom, drawing.getCurrentZoom(), 0.01);
        // Undo is still disabled, so the cancelled stroke left no history entry.
        assertEquals(false, undo.isEnabled());

        for (int i = 0; i < 31; i++) {
            // Strokes lie on a 6-column grid at 60 px spacing: stroke i starts at x = 30 + (i mod
            // 6) × 60 and y = 30 + (i / 6) × 60. Stroke 0 is at (30, 30) and stroke 1 at (90, 30),
            // which covers (92, 30).
            stroke(drawing, 30 + i % 6 * 60, 30 + i / 6 * 60, 4);
        }
        assertEquals(0, Color.alpha(shown.getPixel(92, 30)));
        for (int i = 0; i < 30; i++) {
            undo.performClick();
        }
        // After 30 undos, undo is disabled while stroke 0 at (32, 30) stays erased. Of 31 strokes
        // the history kept only the last 30, and stroke 1 is restored.
        assertEquals(false, undo.isEnabled());
        assertEquals(0, Color.alpha(shown.getPixel(32, 30)));
        assertEquals(Color.RED, shown.getPixel(92, 30));

        stroke(drawing, 200, 200, 4);
        // A new stroke after undos clears the redo steps, so redo is disabled and a click changes
        // nothing.
        assertEquals(false, redo.isEnabled());
        redo.performClick();
        assertEquals(Color.RED, shown.getPixel(92, 30));
    }

    @Test
    public void failedCropShowsTheCropFailedToast() throws Exception {
        MainActivity activity = Jobs.openCard();
        File notAPicture = new File(activity.getCacheDir(), "broken.png");
        try (FileOutputStream out = new FileOutputStream(notAPicture)) {
            // These bytes are no image, so the crop fails. The toast must start with the
            // cropefailed text, and no eraser is added.
            out.write("not an image".getBytes());
        }
        activity.findViewById(R.id.fab).performClick();
        pickAndCrop(activity, notAPicture);

        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(activity.getString(R.string.cropefailed)));
        assertEquals(null, activity.getSupportFragmentManager().findFragmentByTag("myFragmentTag"));

        // a cropped picture that is gone before the eraser opens it closes the eraser again
        activity.findViewById(R.id.fab).performClick();
        IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        Bitmap red = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(write(activity, "picked.png", red))));
        IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        CropImageActivity cropScreen = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        ((ViewGroup) ((ViewGroup) cropScreen.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1).performClick();
        Intent cropped = shadowOf(cropScreen).getResultIntent();
        // delete returns true only if the cropped file existed at the result's path. Removing it
        // before the result is delivered makes the eraser's load fail.
        assertTrue(new File(CropImage.getActivityResult(cropped).getUri().getPath()).delete());
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, cropped);
        Jobs.idle();
        assertEquals(null, activity.getSupportFragmentManager().findFragmentByTag("myFragmentTag"));
        // The eraser is removed again and its layout is left invisible.
        assertEquals(View.INVISIBLE, activity.eraserLayout.getVisibility());
    }
}
