/*
 * Robolectric tests that put text on an opened card through the typing screen (TextInputFragment,
 * tagged "text_fragment") and then style it in the panel (TextEditorFragment, tagged "fragment").
 * typeAndAdd is the usual way in: it presses the text button, fills the field and presses Add,
 * after which the style panel takes over. A language picked on the landing screen decides the
 * keyboard pages, and these are checked by comparing each key's first code with the layout files
 * in order. Drawn output is checked by counting near-matching pixels in bitmaps from
 * StickerJobsTest.drawn. Each test opens its own card with Jobs.openCard, and every helper is
 * static, so no state is shared between tests.
 */
package app.cards.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.RectF;
import android.inputmethodservice.Keyboard;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lordenor.frames.greetingcards.Activities.MainActivity;
import com.lordenor.frames.greetingcards.Activities.StickerJobsTest;
import com.lordenor.frames.greetingcards.Activities.landing_Activity;
import com.lordenor.frames.greetingcards.Jobs;
import com.lordenor.frames.greetingcards.R;
import com.lordenor.frames.greetingcards.StartApp;

import app.textsticker.TextStickerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Add text to an opened card, style it, and add a quote. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = Jobs.MediaBitmap.class)
public class TextJobsTest {

    /** The text button, the typing screen's field and its Add; returns the typing screen. */
    private static TextInputFragment typeAndAdd(MainActivity activity, String text) {
        activity.textButton.performClick();
        Jobs.idle();
        TextInputFragment typing = (TextInputFragment) activity.getSupportFragmentManager().findFragmentByTag("text_fragment");
        // Checking that the field is shown before typing makes a hidden typing screen fail here
        // rather than at Add.
        assertTrue(typing.inputField.isShown());
        typing.inputField.setText(text);
        typing.addButton.performClick();
        Jobs.idle();
        // Returns the typing fragment even when Add has removed it from the manager.
        return typing;
    }

    private static void tapLabel(ViewGroup list, String label) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            // Only the first matching row is clicked before returning; a label that is absent
            // fails with an AssertionError.
            if (item instanceof TextView && ((TextView) item).getText().toString().equals(label)) {
                item.performClick();
                Jobs.idle();
                return;
            }
        }
        throw new AssertionError(label + " not listed");
    }

    private static void pick(String label) {
        tapLabel((ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), label);
    }

    private static List<Integer> codes(Keyboard keyboard) {
        List<Integer> codes = new ArrayList<>();
        for (Keyboard.Key key : keyboard.getKeys()) {
            // Only the first code of each key is kept, in key order, so equal lists mean the same
            // keys in the same order; a key with no codes would throw here.
            codes.add(key.codes[0]);
        }
        return codes;
    }

    private static void tapKey(View keyboardView, Keyboard.Key key) {
        // The touch goes to the key's centre in the keyboard view's coordinates.
        StickerJobsTest.touch(keyboardView, key.x + key.width / 2f, key.y + key.height / 2f);
    }

    /** Pixels of the colour (within 2 a channel) in a drawing. */
    private static int count(Bitmap drawn, int colour) {
        int n = 0;
        for (int y = 0; y < drawn.getHeight(); y++) {
            for (int x = 0; x < drawn.getWidth(); x++) {
                int c = drawn.getPixel(x, y);
                // Each of the four channels may differ by up to 2, so near-equal pixels also
                // count. For example, with target (155, 200, 0, 0), the pixel (154, 202, 1, 0)
                // counts but (150, 200, 0, 0) does not; every pixel of the bitmap is scanned.
                if (Math.abs(Color.alpha(c) - Color.alpha(colour)) <= 2 && Math.abs(Color.red(c) - Color.red(colour)) <= 2
                        && Math.abs(Color.green(c) - Color.green(colour)) <= 2 && Math.abs(Color.blue(c) - Color.blue(colour)) <= 2) {
                    n++;
                }
            }
        }
        return n;
    }

    @Test
    public void typedTextGoesOnCardAndOpensStylePanel() {
        MainActivity activity = Jobs.openCard();
        // Adding empty text only shows the toast: nothing goes on the card, the same typing screen
        // stays, and the home-screen help shows.
        TextInputFragment typing = typeAndAdd(activity, "");
        assertEquals(activity.getString(R.string.entertetx), ShadowToast.getTextOfLatestToast());
        assertEquals(0, activity.textLayout.getChildCount());
        assertSame(typing, activity.getSupportFragmentManager().findFragmentByTag("text_fragment"));
        assertTrue(Jobs.helpShows(R.string.homescreen_help));

        typing.inputField.setText("Hello");
        typing.addButton.performClick();
        Jobs.idle();
        // The first Add puts a TextStickerView at child 0 of textLayout, removes the typing screen
        // and shows the panel.
        TextStickerView text = (TextStickerView) activity.textLayout.getChildAt(0);
        assertEquals("Hello", text.gettext());
        assertTrue(text.isShown());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("text_fragment"));
        assertTrue(((TextEditorFragment) activity.getSupportFragmentManager().findFragmentByTag("fragment")).stylePanel.isShown());
        // Curved text draws on its circle, its box grown by the circle's margin.
        StickerJobsTest.drawn(text);
        // The straight width is taken after a draw, so the rect reflects drawn text, and curved is
        // reset afterwards so later draws are straight.
        float straight = text.getTextRect().width();
        text.curved = true;
        StickerJobsTest.drawn(text);
        assertTrue(text.getTextRect().width() > straight);
        text.curved = false;

        // Once the interstitial is used, the text button opens the typing screen at once.
        assertNull(activity.editorInterstitial);
        typeAndAdd(activity, "World");
        assertEquals("World", ((TextStickerView) activity.textLayout.getChildAt(1)).gettext());
    }

    @Test
    public void startScreenLanguageGivesItsKeyboard() {
        // Languages and their two keyboard pages are paired by index, and each language name also
        // serves as the assertion message.
        String[] languages = {"fran\u00e7ais", "espa\u00f1ol", "portugu\u00eas", "\u0939\u093f\u0928\u094d\u0926\u0940"};
        int[][] pages = {{R.xml.kbd_french1, R.xml.kbd_french2}, {R.xml.kbd_spanish1, R.xml.kbd_spanish2},
                {R.xml.kbd_portugues1, R.xml.kbd_portugues2}, {R.xml.kbd_hin1, R.xml.kbd_hin2}};
        for (int n = 0; n < languages.length; n++) {
            // A new landing activity is built for each language, and the choice made there carries
            // over to the card's typing screen.
            landing_Activity start = Robolectric.buildActivity(landing_Activity.class).setup().get();
            start.findViewById(R.id.btnlanguage).performClick();
            Jobs.idle();
            pick(languages[n]);
            MainActivity activity = Jobs.openCard();
            activity.textButton.performClick();
            Jobs.idle();
            TextInputFragment typing = (TextInputFragment) activity.getSupportFragmentManager().findFragmentByTag("text_fragment");
            assertTrue(typing.keyboardView.isShown());
            Keyboard keyboard = typing.keyboardView.getKeyboard();
            assertEquals(languages[n], codes(new Keyboard(activity, pages[n][0])), codes(keyboard));

            // The field starts empty, so pressing the first key leaves exactly that key's
            // character, the char of its first code.
            Keyboard.Key letter = keyboard.getKeys().get(0);
            tapKey(typing.keyboardView, letter);
            assertEquals(String.valueOf((char) letter.codes[0]), typing.inputField.getText().toString());
            // Keys with a negative first code are not characters; break stops at the first one, so
            // exactly one page switch happens.
            for (Keyboard.Key key : keyboard.getKeys()) {
                if (key.codes[0] < 0) {   // the first page key leads to the second page
                    tapKey(typing.keyboardView, key);
                    break;
                }
            }
            assertEquals(languages[n], codes(new Keyboard(activity, pages[n][1])), codes(typing.keyboardView.getKeyboard()));
            StickerJobsTest.touch(typing.inputField, 5, 5, 9, 5);   // a touch on the field keeps the page
            assertEquals(languages[n], codes(new Keyboard(activity, pages[n][1])), codes(typing.keyboardView.getKeyboard()));

            // The latest dialog is kept so the test can check that Add shows a new one, while the
            // first sticker gets the field's text.
            Dialog before = ShadowDialog.getLatestDialog();
            typing.addButton.performClick();
            Jobs.idle();
            assertEquals(typing.inputField.getText().toString(), activity.textStickers[0].gettext());
            assertNotSame(before, ShadowDialog.getLatestDialog());
            assertTrue(Jobs.helpShows(R.string.homescreen_help));
        }
    }

    /** Where the fonts cannot draw the script (outside NATIVE), each keyboard alerts once; touches then reach the field. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public void unsupportedKeyboardAlertsOnce() {
        Robolectric.buildActivity(landing_Activity.class).setup().get().findViewById(R.id.btnlanguage).performClick();
        Jobs.idle();
        pick("fran\u00e7ais");
        MainActivity activity = Jobs.openCard();
        activity.textButton.performClick();
        Jobs.idle();
        TextInputFragment typing = (TextInputFragment) activity.getSupportFragmentManager().findFragmentByTag("text_fragment");
        // In LEGACY mode, opening the typing screen with French chosen shows the
        // unsupported-keyboard alert at once.
        assertEquals("French keyboard is not supported by your device", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // An unchanged dialog count after touching the field shows that the alert is not repeated.
        int alerts = ShadowDialog.getShownDialogs().size();
        StickerJobsTest.touch(typing.inputField, 5, 5, 9, 5);
        assertEquals(alerts, ShadowDialog.getShownDialogs().size());

        typeAndAdd(activity, "Hello");
        TextEditorFragment style = (TextEditorFragment) activity.getSupportFragmentManager().findFragmentByTag("fragment");
        // The panel's keyboard button opens a popup, and the entry picked there shows the Urdu
        // alert.
        style.urduKeyboardButton.performClick();
        Jobs.idle();
        pick("\u0627\u0631\u062f\u0648");
        assertEquals("Urdu keyboard is not supported by your device", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        alerts = ShadowDialog.getShownDialogs().size();
        StickerJobsTest.touch(style.textInput, 5, 5, 9, 5);
        assertEquals(alerts, ShadowDialog.getShownDialogs().size());
        // After the alert, a touch still reaches the panel's field and focuses it.
        assertTrue(style.textInput.isFocused());
    }

    @Test
    public void stylePanelStylesTheText() throws Exception {
        MainActivity activity = Jobs.openCard();
        typeAndAdd(activity, "Hello");
        // The dialog shown after Add is dismissed before the panel is used.
        ShadowDialog.getLatestDialog().dismiss();
        TextEditorFragment style = (TextEditorFragment) activity.getSupportFragmentManager().findFragmentByTag("fragment");
        TextStickerView text = activity.textStickers[activity.selectedIndex];

        style.fontsButton.performClick();
        Jobs.idle();
        Typeface before = text.getfontstyle();
        // The second font row sets the font path, and the paint's typeface then differs from the
        // one read before.
        style.fontRecyclerView.getChildAt(1).performClick();
        assertEquals("SquareAntiqua-Bold.ttf", text.getFontpath());
        assertNotEquals(before, text.textPaint.getTypeface());

        style.colorPickerButton.performClick();
        Jobs.idle();
        // The text slider at 30% of its width gives a colour other than black.
        StickerJobsTest.touch(style.textColorSlider, style.textColorSlider.getWidth() * 0.3f, 5);
        int slid = text.textPaint.getColor();
        assertNotEquals(Color.BLACK, slid);
        // getText_fill holds only the RGB part as six uppercase hex digits; for example,
        // 0xFF00FF80 gives "00FF80".
        assertEquals(String.format("%06X", slid & 0xFFFFFF), text.getText_fill());

        // The picker's wheel at its right edge is pure red; OK applies it.
        style.textColorButton.performClick();
        Jobs.idle();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        View wheel = ((ViewGroup) picker.findViewById(android.R.id.custom)).getChildAt(0);
        // width - 1 is the last pixel column inside the wheel, at its right edge.
        StickerJobsTest.touch(wheel, wheel.getWidth() - 1, wheel.getHeight() / 2f);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Jobs.idle();
        assertEquals(Color.RED, text.textPaint.getColor());

        // Bold and italic together give BOLD_ITALIC; a second bold clears its bit, leaving ITALIC,
        // and a second underline clears the underline.
        style.boldButton.performClick();
        style.italicButton.performClick();
        style.underlineButton.performClick();
        assertEquals(Typeface.BOLD_ITALIC, text.textPaint.getTypeface().getStyle());
        assertTrue(text.textPaint.isUnderlineText());
        style.boldButton.performClick();
        style.underlineButton.performClick();
        assertEquals(Typeface.ITALIC, text.textPaint.getTypeface().getStyle());
        assertTrue(!text.textPaint.isUnderlineText() && !text.isBold() && text.isItalic());

        for (String[] align : new String[][]{{"Left", "LEFT"}, {"Right", "RIGHT"}, {"Center", "CENTER"}}) {
            style.centerAlignButton.performClick();
            Jobs.idle();
            // Each popup label maps to the Paint.Align constant with the upper-case name.
            pick(align[0]);
            assertEquals(Paint.Align.valueOf(align[1]), text.textPaint.getTextAlign());
        }

        // The edge and transparency bars at their right ends: radius 100, alpha 255 - 100.
        StickerJobsTest.touch(style.edgeSeekBar, style.edgeSeekBar.getWidth(), 5);
        // Both bars are touched at their right ends before the background colour is chosen.
        StickerJobsTest.touch(style.transparencySeekBar, style.transparencySeekBar.getWidth(), 5);
        assertEquals(100, text.txtbgColorRadius);
        assertEquals(155, text.alpha);
        style.backgroundButton.performClick();
        Jobs.idle();
        StickerJobsTest.touch(style.textBgColorSlider, style.textBgColorSlider.getWidth() * 0.6f, 5);
        // defaultColor is the colour chosen on the background slider at 60% of its width.
        int background = text.defaultColor;
        assertEquals(100, text.bgRadiusX, 0);
        // The background should draw with the slider's RGB at the bar's alpha 155, so pixels are
        // counted against that exact colour.
        int drawnBackground = Color.argb(155, Color.red(background), Color.green(background), Color.blue(background));
        assertEquals(0, count(StickerJobsTest.drawn(text), drawnBackground));
        // Drawing before the first click finds none of those pixels; the first click makes the
        // background draw over more than 100 pixels, and the next click removes it again.
        style.noColorCheckBox.performClick();
        assertTrue(count(StickerJobsTest.drawn(text), drawnBackground) > 100);
        style.noColorCheckBox.performClick();
        assertEquals(0, count(StickerJobsTest.drawn(text), drawnBackground));

        // The box is left checked when OK is pressed, so the background stays drawn.
        style.noColorCheckBox.performClick();
        style.editDialogOkButton.performClick();
        Jobs.idle();
        // The text dragged to the card's middle, slowly enough not to count as a tap.
        RectF box = text.getTextRect();
        long t = SystemClock.uptimeMillis();
        // Down at the text box centre, a move to the view centre 20 ms later, then a real 300 ms
        // sleep before the up, stamped 1000 ms after the down.
        text.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, box.centerX(), box.centerY(), 0));
        float x = text.getWidth() / 2f, y = text.getHeight() / 2f;
        text.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, y, 0));
        Thread.sleep(300);
        text.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, x, y, 0));
        Jobs.idle();
        // The window is saved as the screenshot named "text".
        StartApp.screenshot(activity.getWindow().getDecorView(), "text");
    }

    @Test
    public void quoteFromBirthdayTabGoesOnCard() {
        MainActivity activity = Jobs.openCard();
        typeAndAdd(activity, "Hello");
        ShadowDialog.getLatestDialog().dismiss();
        TextEditorFragment style = (TextEditorFragment) activity.getSupportFragmentManager().findFragmentByTag("fragment");
        style.addQuotesButton.performClick();
        Jobs.idle();
        assertTrue(activity.quotesTabLayout.isShown());
        ViewPager pager = activity.findViewById(R.id.vpPager_Quotes);
        // The quotes pager and its tab strip each hold one page, titled "Birthday".
        assertEquals(1, pager.getAdapter().getCount());
        TabLayout tabs = activity.findViewById(R.id.tablayout_id_Quotes);
        assertEquals(1, tabs.getTabCount());
        assertEquals("Birthday", ((TextView) ((ViewGroup) tabs.getChildAt(0)).getChildAt(0)).getText().toString());
        RecyclerView quotes = activity.findViewById(R.id.recylerview_Category_Fragment);
        // The second row of the quotes list shows birthdayQuotes[1].
        TextView second = quotes.getChildAt(1).findViewById(R.id.text_view);
        assertEquals(activity.birthdayQuotes[1], second.getText().toString());

        second.performClick();
        Jobs.idle();
        assertEquals(activity.birthdayQuotes[1], activity.textSticker.getText());
        // Tapping a quote puts it on textSticker, shows the sticker view and hides the quotes
        // tabs, and the drawn sticker view has more than 50 black pixels.
        assertTrue(activity.stickerView.isShown() && !activity.quotesTabLayout.isShown());
        assertTrue(count(StickerJobsTest.drawn(activity.stickerView), Color.BLACK) > 50);

        // The panel's field holds the quote; clearing it clears the sticker.
        style.urduKeyboardButton.performClick();
        Jobs.idle();
        pick("English");
        // With English picked, clearing the panel's field empties the sticker's text at once,
        // without OK.
        style.textInput.setText("");
        assertEquals("", activity.textSticker.getText());
    }
}
