/*
 * Robolectric tests that drive the text sticker editor on an opened card at a 360x740 dp screen
 * size. Every test first calls openEditor, which loads the card, adds a "Hello" sticker and taps
 * it so that the editor fragment tagged "fragment2" opens. The helpers then turn coordinates into
 * touch events on the window, a keyboard or a view, click views by id and pick labelled rows of
 * the latest popup window, each finishing with Jobs.idle before the assertions run. The fields a
 * and sticker are set only by openEditor and are read by most helpers, so openEditor must come
 * first in each test.
 */
package app.cards.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.SystemClock;
import android.text.Layout;
import android.text.TextPaint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lordenor.frames.greetingcards.Activities.MainActivity;
import com.lordenor.frames.greetingcards.Jobs;
import com.lordenor.frames.greetingcards.R;
import com.xiaopo.flying.sticker.TextSticker;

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
import org.robolectric.util.ReflectionHelpers;

/** The text sticker editor (TextEditFragment) on an opened card. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class TextEditJobsTest {
    /**
     * Activity built by openEditor; null until then, and tapCard, click and the tests dereference
     * it.
     */
    MainActivity a;
    /**
     * The sticker placed by openEditor; the style assertions read its private paint and align
     * fields by reflection.
     */
    TextSticker sticker;

    /** Opens a served card, puts a text sticker on it and taps the sticker. */
    TextEditFragment openEditor() {
        // The server is started and permissions granted before the activity is built from an
        // intent that names a card path, then the test waits for the card image to load before
        // adding the sticker.
        Jobs.startServer();
        Jobs.grantPermissions();
        a = Robolectric.buildActivity(MainActivity.class,
                Jobs.editorIntent(5, "greeting_cardss", "/cards/greeting/greeting_02.png")).setup().get();
        Jobs.waitUntil(() -> a.mainImage.getDrawable() != null);
        sticker = new TextSticker(a);
        sticker.setText("Hello");
        sticker.resizeText();
        a.stickerView.addSticker(sticker);
        Jobs.idle();
        // The tap goes to the centre of the sticker view, which the new sticker is expected to
        // cover; the editor opens only if the tap lands on it.
        tapCard(a.stickerView.getWidth() / 2f, a.stickerView.getHeight() / 2f);
        // Null if no fragment carries that tag, in which case the tests fail when they first use
        // the returned editor.
        return (TextEditFragment) a.getSupportFragmentManager().findFragmentByTag("fragment2");
    }

    /** A tap on the window at a point of the card. */
    void tapCard(float x, float y) {
        // getLocationInWindow gives the card's offset inside the window; adding it turns
        // card-local points into window points, so the touch passes through the decor view's
        // normal dispatch and reaches whatever view is on top. Example: card at (0, 120) and point
        // (180, 300) give a window tap at (180, 420).
        int[] at = new int[2];
        a.stickerView.getLocationInWindow(at);
        tap(a.getWindow().getDecorView(), at[0] + x, at[1] + y);
    }

    /**
     * Down and up share one downTime and one point, 50 ms apart, with no move in between, so views
     * see a plain tap; x and y are in the given view's own coordinates.
     */
    static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        Jobs.idle();
    }

    void click(int id) {
        a.findViewById(id).performClick();
        Jobs.idle();
    }

    /** Taps the labelled item of the pop-up picker that is showing. */
    static void pick(String label) {
        // Only the direct children of the latest popup's content view are searched, and that view
        // must be a ViewGroup or the cast throws.
        ViewGroup list = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            // Every row with the label is clicked, not just the first; a missing label clicks
            // nothing and does not fail, unlike pressKey.
            if (item instanceof TextView && ((TextView) item).getText().toString().equals(label)) item.performClick();
        }
        Jobs.idle();
    }

    static void pressKey(KeyboardView keyboard, String label) {
        for (Keyboard.Key key : keyboard.getKeyboard().getKeys()) {
            // String.valueOf turns a null key label into "null", so keys without a label never
            // match a real label.
            if (label.equals(String.valueOf(key.label))) {
                // The tap goes to the key's centre in keyboard-view coordinates, and only the
                // first matching key is pressed.
                tap(keyboard, key.x + key.width / 2f, key.y + key.height / 2f);
                return;
            }
        }
        fail("no key " + label);
    }

    @Test
    public void editJob() {
        TextEditFragment editor = openEditor();
        // The editor's view is attached inside the edit-text dialog frame.
        assertEquals(R.id.Edit_Text_dialog_framelayout, ((View) editor.getView().getParent()).getId());
        assertEquals(View.VISIBLE, a.editTextDialogFrame.getVisibility());
        EditText field = a.findViewById(R.id.edit_Dialog_text__);
        assertEquals("Hello", field.getText().toString());
        field.setText("Hello there");
        // OK copies the field into the sticker, removes the editor fragment and hides the frame
        // with INVISIBLE rather than GONE.
        click(R.id.edit_Dialog_okbtn);
        assertEquals("Hello there", sticker.getText());
        assertNull(a.getSupportFragmentManager().findFragmentByTag("fragment2"));
        assertEquals(View.INVISIBLE, a.editTextDialogFrame.getVisibility());
    }

    /** The keyboard shows the layout when its keys are those of the layout file. */
    void assertLayout(KeyboardView keyboard, int xml) {
        // The layout file is inflated fresh, and only the key count and first label are compared,
        // so two layouts with the same count and first label would both pass.
        Keyboard expected = new Keyboard(a, xml);
        assertEquals(expected.getKeys().size(), keyboard.getKeyboard().getKeys().size());
        assertEquals(expected.getKeys().get(0).label, keyboard.getKeyboard().getKeys().get(0).label);
    }

    @Test
    public void urduKeyboardJob() {
        openEditor();
        click(R.id.urdukeyboard);
        pick("Urdu");
        KeyboardView keyboard = a.findViewById(R.id.keyboardview);
        assertEquals(View.VISIBLE, keyboard.getVisibility());
        assertLayout(keyboard, R.xml.urdu_layout_01);
        // Typed keys are appended after the existing "Hello", and both the field and the sticker
        // change before OK is pressed.
        pressKey(keyboard, "\u0642");
        pressKey(keyboard, "\u0648");
        EditText field = a.findViewById(R.id.edit_Dialog_text__);
        assertEquals("Hello\u0642\u0648", field.getText().toString());
        assertEquals("Hello\u0642\u0648", sticker.getText());
        // Each switch key is found by the label shown on the current page, moving through pages
        // 01, 02, 03 and 04 and then back to 01.
        pressKey(keyboard, "\u0622\u062b\u0679");
        assertLayout(keyboard, R.xml.urdu_layout_02);
        pressKey(keyboard, "\u06f1\u06f2\u06f3");
        assertLayout(keyboard, R.xml.urdu_layout_03);
        pressKey(keyboard, "#+=");
        assertLayout(keyboard, R.xml.urdu_layout_04);
        pressKey(keyboard, "\u0627\u0628\u067e");
        assertLayout(keyboard, R.xml.urdu_layout_01);
        click(R.id.edit_Dialog_okbtn);
        // OK also hides the keyboard, with INVISIBLE.
        assertEquals(View.INVISIBLE, keyboard.getVisibility());
        assertNull(a.getSupportFragmentManager().findFragmentByTag("fragment2"));
    }

    /** Where the fonts cannot draw the script (hasGlyph is false outside NATIVE) the alert shows. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public void urduWithoutFontShowsAlert() {
        openEditor();
        click(R.id.urdukeyboard);
        pick("Urdu");
        assertEquals("Urdu keyboard is not supported by your device",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // When the alert shows, the keyboard stays GONE because it was never shown, unlike the
        // INVISIBLE it gets after being hidden.
        assertEquals(View.GONE, a.findViewById(R.id.keyboardview).getVisibility());
        // Counting shown dialogs before and after a tap on the field checks that the tap raises no
        // second alert.
        int alerts = ShadowDialog.getShownDialogs().size();
        tap(a.findViewById(R.id.edit_Dialog_text__), 5, 5);
        assertEquals(alerts, ShadowDialog.getShownDialogs().size());
    }

    /** A tap off the stickers first closes the open panel; only the next one hides the keyboard. */
    @Test
    public void outsideTapClosesPanelThenKeyboard() {
        openEditor();
        click(R.id.urdukeyboard);
        pick("Urdu");
        View keyboard = a.findViewById(R.id.keyboardview);
        // The point (10, 10) is near the card's corner and off the centred sticker; the first such
        // tap removes the editor and hides its frame while the keyboard stays visible.
        tapCard(10, 10);
        assertNull(a.getSupportFragmentManager().findFragmentByTag("fragment2"));
        assertEquals(View.INVISIBLE, a.editTextDialogFrame.getVisibility());
        assertEquals(View.VISIBLE, keyboard.getVisibility());
        tapCard(10, 10);
        assertEquals(View.INVISIBLE, keyboard.getVisibility());
    }

    TextPaint paint() {
        // Reads the sticker's private field named "paint"; renaming that field breaks every style
        // assertion.
        return ReflectionHelpers.getField(sticker, "paint");
    }

    /** Bold and italic flip one bit of the style each; underline toggles; all need text first. */
    @Test
    public void styleButtons() {
        openEditor();
        EditText field = a.findViewById(R.id.edit_Dialog_text__);
        // With the field empty, Bold only shows the toast and leaves the field's typeface NORMAL.
        field.setText("");
        click(R.id.btnBold);
        assertEquals("Enter Text First", ShadowToast.getTextOfLatestToast());
        assertEquals(Typeface.NORMAL, field.getTypeface().getStyle());
        field.setText("Hi");
        // Bold and italic each flip one bit: NORMAL to BOLD, then BOLD_ITALIC, then ITALIC once
        // bold is pressed again, and the field follows the sticker.
        click(R.id.btnBold);
        assertEquals(Typeface.BOLD, paint().getTypeface().getStyle());
        click(R.id.btnItalic);
        assertEquals(Typeface.BOLD_ITALIC, paint().getTypeface().getStyle());
        click(R.id.btnBold);
        assertEquals(Typeface.ITALIC, paint().getTypeface().getStyle());
        assertEquals(Typeface.ITALIC, field.getTypeface().getStyle());
        click(R.id.btnunderline);
        assertTrue(paint().isUnderlineText());
        click(R.id.btnunderline);
        assertFalse(paint().isUnderlineText());
        // The alignment button opens a popup; "Right Align" maps to ALIGN_OPPOSITE and "Left
        // Align" to ALIGN_NORMAL.
        click(R.id.btncenterralign);
        pick("Right Align");
        assertEquals(Layout.Alignment.ALIGN_OPPOSITE, ReflectionHelpers.getField(sticker, "align"));
        click(R.id.btncenterralign);
        pick("Left Align");
        assertEquals(Layout.Alignment.ALIGN_NORMAL, ReflectionHelpers.getField(sticker, "align"));
        click(R.id.btnFonts);
        assertEquals(View.VISIBLE, a.findViewById(R.id.RecyclerView_layout).getVisibility());
    }

    /** Chooses the red dot on the rim of the colour dialog's wheel and presses OK. */
    static void chooseRedInDialog() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The wheel is the first child of the dialog's custom content area.
        View wheel = ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
        // x = w/2 * (1 + 6/7) = 13/14 of the width at mid height; for a 280 px wheel that is 140 *
        // 13/7 = 260, 20 px in from the right rim.
        tap(wheel, wheel.getWidth() / 2f * (1 + 6f / 7), wheel.getHeight() / 2f);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Jobs.idle();
    }

    /** The text colour from the slider and the palette dialog; the background from its own controls. */
    @Test
    public void colourAndBackgroundControls() {
        openEditor();
        EditText field = a.findViewById(R.id.edit_Dialog_text__);
        click(R.id.colorpicker);
        View slider = a.findViewById(R.id.colorslider_txt);
        // 6.5/14 of the width is the middle of the seventh of fourteen equal parts; on a 280 px
        // bar x = 130, where green is expected.
        tap(slider, slider.getWidth() * 6.5f / 14, slider.getHeight() / 2f);
        assertEquals(Color.GREEN, paint().getColor());
        assertEquals(Color.GREEN, field.getCurrentTextColor());
        View edge = a.findViewById(R.id.new_seek_bar_edge);
        // A tap at the right end sets the edge bar to its maximum, giving a radius of 100.
        tap(edge, edge.getWidth(), edge.getHeight() / 2f);
        assertEquals(100, sticker.getBackgroundRadius());
        View opacity = a.findViewById(R.id.new_seek_bar_transparency);
        // The opacity bar at its right end gives a background alpha of 155.
        tap(opacity, opacity.getWidth(), opacity.getHeight() / 2f);
        assertEquals(155, sticker.getBackgroundAlpha());
        click(R.id.text_color);
        chooseRedInDialog();
        assertEquals(Color.RED, paint().getColor());

        click(R.id.background);
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout_txtbg).getVisibility());
        // The no-colour check sets the sticker's backgroundChecked flag.
        click(R.id.check_nocolor);
        assertTrue(sticker.backgroundChecked);
        View bgSlider = a.findViewById(R.id.txtbg_color);
        // 0.5/14 of the width is the middle of the first of fourteen parts, which gives black.
        tap(bgSlider, bgSlider.getWidth() * 0.5f / 14, bgSlider.getHeight() / 2f);
        assertEquals(Color.BLACK, sticker.getBackgroundColor());
        ((SeekBar) a.findViewById(R.id.sb_txtbg_radius)).setProgress(30);
        // Radius progress maps to the radius directly (30 to 30), while transparency progress is
        // inverted: 55 gives alpha 255 - 55 = 200.
        assertEquals(30, sticker.getBackgroundRadius());
        ((SeekBar) a.findViewById(R.id.sb_txtbg_transparent)).setProgress(55);
        assertEquals(200, sticker.getBackgroundAlpha());
        click(R.id.chk_bgcolor);
        chooseRedInDialog();
        // Choosing red in the background dialog changes only the colour; the radius and alpha set
        // before are kept.
        assertEquals(Color.RED, sticker.getBackgroundColor());
        assertEquals(30, sticker.getBackgroundRadius());
        assertEquals(200, sticker.getBackgroundAlpha());
    }
}
