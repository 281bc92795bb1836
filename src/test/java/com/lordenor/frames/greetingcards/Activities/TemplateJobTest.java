/*
 * Loads cards from templates into MainActivity and checks how their text layers are placed, styled
 * and touched. open calls Jobs.startServer and Jobs.grantPermissions, then builds the editor with
 * a template path. Tests then wait for the expected number of text stickers or for an error
 * dialog. The fixed screen qualifier keeps card-area sizes the same from run to run. Touches reach
 * the text layout one event at a time, so down and up can be checked separately, and find locates
 * dialog buttons by their text.
 */
package com.lordenor.frames.greetingcards.Activities;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.cardeditor.CardTextRenderer;
import app.cards.fragment.TextEditorFragment;
import app.textsticker.TextStickerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lordenor.frames.greetingcards.Jobs;
import com.lordenor.frames.greetingcards.R;
import com.lordenor.frames.greetingcards.StartApp;

import java.io.ByteArrayOutputStream;
import java.util.Base64;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** A card made from a served JSON template. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class TemplateJobTest {

    static MainActivity open(String json) {
        Jobs.startServer();
        Jobs.grantPermissions();
        return Robolectric.buildActivity(MainActivity.class, Jobs.editorIntent(5, "greeting_cardss", json)).setup().get();
    }

    static void touch(View view, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // The down time equals the event time, so each call is a fresh single event.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    @Test
    public void templateJob() throws Exception {
        MainActivity a = open("/templates/greeting_01.json");
        // A textCount of 2 means both of the template's layers were rendered.
        Jobs.waitUntil(() -> a.textCount == 2);
        Bitmap background = ((BitmapDrawable) a.mainImage.getDrawable()).getBitmap();
        assertEquals(600, background.getWidth());
        assertEquals(800, background.getHeight());
        assertEquals(600, a.cardWidth);
        assertEquals(800, a.cardHeight);
        // Once loading ends, no dialog remains showing.
        for (Dialog d : ShadowDialog.getShownDialogs()) assertFalse(d.isShowing());
        // 600x800 fitted and centred in the card area; texts at left 10%, top 15% and 70%, sized
        // to rectleft..rectright = 80% of the fitted width.
        float scale = Math.min(a.cardLayout.getWidth() / 600f, a.cardLayout.getHeight() / 800f);
        // For example, a 360x600 area gives a scale of min(0.6, 0.75) = 0.6. That makes the card
        // 360x480, with left 0 and top 60.
        float width = 600 * scale, height = 800 * scale;
        float left = (a.cardLayout.getWidth() - width) / 2, top = (a.cardLayout.getHeight() - height) / 2;
        String[] texts = {"Happy Valentine's Day", "With love, card 1"};
        int[] tops = {15, 70};
        for (int i = 0; i < 2; i++) {
            TextStickerView text = a.textStickers[i];
            assertEquals(texts[i], text.text);
            assertEquals(left + width * 0.1f, text.centerX, 1);
            assertEquals(top + height * tops[i] / 100f, text.centerY, 1);
            Rect bounds = new Rect();
            text.textPaint.getTextBounds(texts[i], 0, texts[i].length(), bounds);
            // The tolerance is 5% of the target width.
            assertEquals(width * 0.8f, bounds.width(), width * 0.8f * 0.05f);
        }
        StartApp.screenshot(a.getWindow().getDecorView(), "template");

        TextStickerView first = a.textStickers[0];
        RectF box = first.getTextRect();
        // A down inside the first box selects only that sticker.
        touch(a.textLayout, MotionEvent.ACTION_DOWN, box.centerX(), box.centerY());
        assertTrue(first.showControls);
        assertFalse(a.textStickers[1].showControls);
        // The matching up on the same spot opens the text editor fragment and shows its frame.
        touch(a.textLayout, MotionEvent.ACTION_UP, box.centerX(), box.centerY());
        Jobs.idle();
        assertTrue(a.getSupportFragmentManager().findFragmentByTag("fragment") instanceof TextEditorFragment);
        assertEquals(View.VISIBLE, a.findViewById(R.id.Text_dialog_framelayout).getVisibility());

        box = first.getTextRect();
        // A down at the box's top-left corner, outside it by the paddings, clears the text and
        // records index 0 as removed.
        touch(a.textLayout, MotionEvent.ACTION_DOWN, box.left - first.hrPadding, box.top - first.vrPadding);
        assertEquals("", first.text);
        assertTrue(a.removedIndexes.contains(0));
    }

    static View find(View root, String text) {
        // The search is depth first and returns the first TextView whose text matches exactly, or
        // null if none does.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void missingTemplateShowsErrorDialog() {
        MainActivity a = open("/templates/greeting_99.json");
        // The missing template ends in a SweetAlertDialog instead of text layers.
        Jobs.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        Dialog alert = ShadowDialog.getLatestDialog();
        View root = alert.getWindow().getDecorView();
        assertNotNull(find(root, "Error Loading Card!"));
        // After the retry button is pressed, no dialog stays showing and no text was loaded.
        find(root, "Try Agian").performClick();
        Jobs.idle();
        for (Dialog d : ShadowDialog.getShownDialogs()) assertFalse(d.isShowing());
        assertEquals(0, a.textCount);
    }

    @Test
    public void templateWithoutTextLayersShowsErrorDialog() {
        MainActivity a = open("/templates/greeting_no_texts.json");
        Jobs.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(find(root, "Error Loading Card!"));
        // The OK button closes the error dialog, and nothing else is left showing.
        find(root, "OK").performClick();
        Jobs.idle();
        for (Dialog d : ShadowDialog.getShownDialogs()) assertFalse(d.isShowing());
    }

    /** A layer with no font takes the default typeface, and the layers after it load too. */
    @Test
    public void emptyFontLayerLoadsWithTheRest() {
        MainActivity a = open("/templates/greeting_empty_font.json");
        Jobs.waitUntil(() -> a.textCount == 2);
        assertEquals("Happy Valentine's Day", a.textStickers[0].text);
        // An empty font path is kept as an empty string rather than being replaced.
        assertEquals("", a.textStickers[0].getFontpath());
        assertEquals("With love, card 1", a.textStickers[1].text);
        // Its style panel builds the bold face from the default typeface.
        StickerJobsTest.drawn(a.textStickers[0]);
        RectF box = a.textStickers[0].getTextRect();
        touch(a.textLayout, MotionEvent.ACTION_DOWN, box.centerX(), box.centerY());
        touch(a.textLayout, MotionEvent.ACTION_UP, box.centerX(), box.centerY());
        Jobs.idle();
        a.findViewById(R.id.btnBold_).performClick();
        // Bold is applied on top of the default typeface, since the layer names no font.
        assertEquals(Typeface.BOLD, a.textStickers[0].textPaint.getTypeface().getStyle());
    }

    /**
     * A wide background fits by width and is centred vertically; style 7 is bold, italic and
     * underlined; align 3 is right; fill "i" names a texture drawable; the background box takes
     * its alpha and paddings from percentages; a layer turned 90 degrees is hit where it is drawn.
     */
    @Test
    public void layerAttributesOnWideBackground() throws Exception {
        // A PNG card is opened first so the activity has a background, and the test waits for it
        // to show.
        MainActivity a = open("/cards/greeting/greeting_02.png");
        Jobs.waitUntil(() -> a.mainImage.getDrawable() != null);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A blank 800x200 bitmap makes a 4:1 background that must fit by width.
        Bitmap.createBitmap(800, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        JSONObject bkg = new JSONObject().put("bkg", Base64.getEncoder().encodeToString(png.toByteArray()));
        JSONObject layer = new JSONObject("{text:' A wide layer of text\\nline two ',font:'Ubuntu-R.ttf',size:40,style:7,align:3,"
                + "text_fill_type:'i',text_fill:'birthday_1',text_outline_color:-16777216,outlinechk:true,"
                + "shadow_radius:3,shadow_hr:'2',shadow_vr:'2',rotate_angle:90,left:'50',top:'50',rectleft:10,"
                + "recttop:40,rectright:90,rectbottom:60,bg_chk:true,bg_contenttype:'c',bg_fill:16711680,"
                + "bg_radius:10,bg_alpha:40,bg_offset_vr:20,bg_offset_hr:40}");
        // The background goes in the first array and the layer in the last; the two middle arrays
        // are left empty.
        new CardTextRenderer(a).renderLayers(new JSONArray().put(bkg), new JSONArray(), new JSONArray(), new JSONArray().put(layer));
        Jobs.waitUntil(() -> a.textCount == 1);
        assertEquals(800, a.cardWidth);
        TextStickerView text = a.textStickers[0];
        // Fitted by width, the height is width·200/800, a quarter of it.
        float width = a.cardLayout.getWidth(), height = width * 200 / 800;
        // The layer's top of '50' puts its centre halfway down the fitted, vertically centred
        // background.
        assertEquals((a.cardLayout.getHeight() - height) / 2 + height * 0.5f, text.centerY, 1);
        // Leading and trailing spaces are trimmed, and the inner newline is kept.
        assertEquals("A wide layer of text\nline two", text.text);
        assertTrue(text.isBold() && text.isItalic() && text.isUnderline());
        assertEquals(3, text.getAlign());
        assertNotNull(text.textPaint.getShader());
        assertEquals(3f, text.getShadowRadius(), 0);
        // 153 = 255·(100 − 40)/100, taken from bg_alpha 40.
        assertEquals(153, text.alpha);
        assertEquals(40, text.hrPadding);
        assertEquals(10, text.vrPadding);
        // bg_fill 16711680 is 0xFF0000, read back with full alpha added.
        assertEquals(0xFFFF0000, text.defaultColor);

        // The layout is drawn once before the text rect is read.
        a.textLayout.draw(new Canvas(Bitmap.createBitmap(a.textLayout.getWidth(), a.textLayout.getHeight(), Bitmap.Config.ARGB_8888)));
        RectF box = text.getTextRect();
        // With the layer turned 90°, its drawn box reaches half the unrotated width above and
        // below the centre. A point 5 px inside that end lies outside the unrotated rect when the
        // rect is wider than tall, so selecting it there shows that the hit test follows the
        // rotation.
        touch(a.textLayout, MotionEvent.ACTION_DOWN, box.centerX(), box.centerY() + box.width() / 2 - 5);
        assertTrue(text.showControls);
    }
}
