/*
 * Exercises the sticker panel of an opened card: bundled stickers, server pages that load as the
 * grid scrolls, offline behaviour, and dragging, flipping, zooming and deleting a placed sticker.
 * Interaction goes through real touch events built by touch and tapItem. Results are checked by
 * rendering views into bitmaps with drawn and measuring colours with centreOf, colourOf and shape.
 * Steps that post work are followed by Jobs.idle, or by advancing the main looper where the grid's
 * page load is delayed. The public touch and drawn helpers are also called from other tests.
 */
package com.lordenor.frames.greetingcards.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lordenor.frames.greetingcards.Jobs;
import com.lordenor.frames.greetingcards.R;
import com.lordenor.frames.greetingcards.StartApp;
import com.lordenor.frames.greetingcards.Utils.AppUtils;

import java.io.IOException;
import java.io.InputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Stickers from the app and the server on an opened card. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = Jobs.MediaBitmap.class)
public class StickerJobsTest {

    /**
     * MediaStore's getBitmap as the system runs it: decodes what the content resolver opens
     * (Robolectric's gives a blank 100x100 bitmap).
     */

    private static final String SERVER = "http://greetings.example/stickers/";


    /** A finger goes down at the first point, moves through the others and lifts at the last. */
    public static void touch(View view, float... xy) {
        // Event times step 10 ms per array index so they keep rising. For touch(v, x1, y1, x2, y2)
        // the down is at t, the move at t+20 and the up at t+40. A single point gives no moves, so
        // the down and up at one spot make a tap.
        long t = SystemClock.uptimeMillis();
        // The index of the final x. An odd-length array ignores its last value, and fewer than two
        // values fail on the up event's index.
        int last = xy.length - 2;
        for (int i = 0; i <= last; i += 2) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, action, xy[i], xy[i + 1], 0));
        }
        // The up repeats the final point, so the gesture ends where the last move went.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * xy.length, MotionEvent.ACTION_UP, xy[last], xy[last + 1], 0));
        Jobs.idle();
    }

    public static Bitmap drawn(View view) {
        // The view must already be laid out, since createBitmap throws on a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static int centreOf(Bitmap bitmap) {
        // Integer division picks the right and lower of the two middle pixels when a side is even;
        // for a width of 4 that is column 2.
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private static int colourOf(MainActivity activity, int drawable) {
        return centreOf(BitmapFactory.decodeResource(activity.getResources(), drawable));
    }

    /** Scrolls the grid to the item and taps it. */
    private static void tapItem(RecyclerView grid, int position) {
        // A smooth scroll only starts here; idling lets it run so the item is attached before the
        // search.
        grid.smoothScrollToPosition(position);
        Jobs.idle();
        // Only attached children are searched. Their left and top are in the grid's own
        // coordinates, so the tap is sent to the grid at the item's centre.
        for (int i = 0; i < grid.getChildCount(); i++) {
            View item = grid.getChildAt(i);
            if (grid.getChildAdapterPosition(item) == position) {
                touch(grid, item.getLeft() + item.getWidth() / 2f, item.getTop() + item.getHeight() / 2f);
                return;
            }
        }
        throw new AssertionError("item " + position + " not shown");
    }

    /** Scrolls to the grid's end and waits out the page load's delay. */
    private static void scrollToEnd(RecyclerView grid) {
        grid.smoothScrollToPosition(grid.getAdapter().getItemCount() - 1);
        Jobs.idle();
        // The two-second advance covers the delay before the next page is appended.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void bundledStickerGoesOnCardAndFades() {
        MainActivity activity = Jobs.openCard();
        activity.stickersButton.performClick();
        Jobs.idle();
        // The first open of the panel shows the sticker help dialog; it is dismissed so the grid
        // beneath can be tested.
        assertTrue(Jobs.helpShows(R.string.dialog_btn_sticker));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        RecyclerView grid = activity.stickersRecycler;
        assertTrue(grid.isShown());
        // Before any server page arrives, the adapter lists only the bundled paths.
        assertEquals(AppUtils.getStickerPaths(), activity.stickerAdapter.imagePaths);

        tapItem(grid, 0);
        // Choosing a sticker makes the grid invisible, not gone, and brings the toolbars back.
        assertEquals(View.INVISIBLE, grid.getVisibility());
        assertTrue(activity.toolbarHome.isShown() && activity.toolButtons.isShown());
        assertEquals(colourOf(activity, R.drawable.sticker1), centreOf(drawn(activity.stickerView)));

        // The opacity bar at its right end (100) draws the overlay at alpha 128 - 100.
        View bar = activity.findViewById(R.id.Opacity_seekbar);
        // A tap at x equal to the bar's width sets it to its maximum.
        touch(bar, bar.getWidth(), bar.getHeight() / 2f);
        ImageView overlay = activity.findViewById(R.id.circularImageView_overlay);
        Bitmap faded = ((BitmapDrawable) overlay.getDrawable()).getBitmap();
        // The faded bitmap is built at the original bitmap's size.
        assertEquals(activity.originalBitmap.getWidth(), faded.getWidth());
        assertEquals(28, Color.alpha(centreOf(faded)), 1);
    }

    @Test
    public void serverStickersPageInAndDownload() throws Exception {
        MainActivity activity = Jobs.openCard();
        activity.stickersButton.performClick();
        Jobs.idle();
        RecyclerView grid = activity.stickersRecycler;
        // Pages are taken from this list of 31 server URLs, so the test waits until all of them
        // are known.
        Jobs.waitUntil(() -> activity.imageUrls.size() == 31);

        // The end of the grid adds the loading row, then 24 server stickers in its place.
        grid.smoothScrollToPosition(23);
        Jobs.idle();
        // Here 24 bundled items at positions 0–23 plus the loading row at 24 make 25. After the
        // delay there are 24 + 24 = 48. The next page brings the remaining 7, making 24 + 31 = 55,
        // with sticker_31 at position 54.
        assertEquals(25, activity.stickerAdapter.getItemCount());
        assertNull(activity.stickerAdapter.getItem(24));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(48, activity.stickerAdapter.getItemCount());
        assertEquals(SERVER + "sticker_01.png", activity.stickerAdapter.getItem(24));
        scrollToEnd(grid);
        assertEquals(55, activity.stickerAdapter.getItemCount());
        assertEquals(SERVER + "sticker_31.png", activity.stickerAdapter.getItem(54));
        scrollToEnd(grid);
        // A further scroll adds nothing once all 31 server items are shown.
        assertEquals("the list is used up", 55, activity.stickerAdapter.getItemCount());

        tapItem(grid, 24);
        // The download shows the activity's progress dialog, and the wait ends when it hides.
        assertSame(activity.progressDialog, ShadowDialog.getLatestDialog());
        Jobs.waitUntil(() -> !activity.progressDialog.isShowing());
        assertFalse(grid.isShown());
        // The expected colour is read from the stub file by a path relative to the working
        // directory.
        int server = centreOf(BitmapFactory.decodeFile("stubs/content/stickers/sticker_01.png"));
        assertEquals(server, centreOf(drawn(activity.stickerView)));

        // Moved aside; the sticker whose image the server lacks comes as sticker1.
        float x = activity.stickerView.getWidth() / 2f, y = activity.stickerView.getHeight() / 2f;
        // The sticker is dragged from the centre to a third of the width, so the next sticker,
        // placed at the centre, does not cover it.
        touch(activity.stickerView, x, y, x / 2, y, x / 3, y);
        activity.stickersButton.performClick();
        Jobs.idle();
        // The grid keeps its loaded pages, so position 54 is still there on reopening.
        tapItem(grid, 54);
        Jobs.waitUntil(() -> !activity.progressDialog.isShowing());
        Bitmap card = drawn(activity.stickerView);
        assertEquals(colourOf(activity, R.drawable.sticker1), centreOf(card));
        // The first sticker stays where it was dragged while the second is added.
        assertEquals(server, card.getPixel((int) (x / 3), (int) y));
        StartApp.screenshot(activity.getWindow().getDecorView(), "stickers");
    }

    @Test
    public void offlineGridGetsNoPage() {
        MainActivity activity = Jobs.openCard();
        Jobs.waitUntil(() -> activity.imageUrls.size() == 31);
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both network types are set to disconnected, so the activity sees no connection of either
        // kind.
        for (int type : new int[]{ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE}) {
            shadowOf(connectivity).setNetworkInfo(type, ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.DISCONNECTED, type, 0, false, NetworkInfo.State.DISCONNECTED));
        }
        activity.stickersButton.performClick();
        Jobs.idle();
        scrollToEnd(activity.stickersRecycler);
        // Even after scrolling to the end and waiting out the delay, the list holds only the
        // bundled paths.
        assertEquals(AppUtils.getStickerPaths(), activity.stickerAdapter.imagePaths);
    }

    /** Where the colour shows: {pixels, box centre x, box centre y, mass centre x - box x, mass y - box y}. */
    private static float[] shape(Bitmap drawn, int colour) {
        // The bounds start reversed so the first match sets them. An absent colour leaves n at 0,
        // which makes the mass offsets NaN and the box centre meaningless, so callers read only
        // the count in that case.
        float n = 0, sx = 0, sy = 0, x0 = 1e9f, x1 = -1, y0 = 1e9f, y1 = -1;
        for (int y = 0; y < drawn.getHeight(); y++) {
            for (int x = 0; x < drawn.getWidth(); x++) {
                if (drawn.getPixel(x, y) == colour) {
                    n++;
                    sx += x;
                    sy += y;
                    x0 = Math.min(x0, x);
                    x1 = Math.max(x1, x);
                    y0 = Math.min(y0, y);
                    y1 = Math.max(y1, y);
                }
            }
        }
        // The mass centre's offset from the box centre shows which way the shape leans. A triangle
        // pointing right has more pixels toward its base on the left, so its index 3 is negative.
        return new float[]{n, (x0 + x1) / 2, (y0 + y1) / 2, sx / n - (x0 + x1) / 2, sy / n - (y0 + y1) / 2};
    }

    @Test
    public void stickerOnCardIsMovedZoomedFlippedAndDeleted() {
        MainActivity activity = Jobs.openCard();
        activity.stickersButton.performClick();
        Jobs.idle();
        // Zero-based position 20 holds sticker21.
        tapItem(activity.stickersRecycler, 20);
        View card = activity.stickerView;
        int blue = colourOf(activity, R.drawable.sticker21);   // a triangle pointing right
        float[] start = shape(drawn(card), blue);
        assertTrue(start[3] < -5);

        // The stand-in fits a sticker to half the view, centred; its icons sit at its corners.
        float cx = card.getWidth() / 2f, cy = card.getHeight() / 2f, half = Math.min(cx, cy) / 2;
        // The sticker is dragged left by 2·half, and cx follows it so later taps find its icons.
        touch(card, cx, cy, cx - half, cy, cx - 2 * half, cy);
        cx -= 2 * half;
        float[] moved = shape(drawn(card), blue);
        assertEquals(start[1] - 2 * half, moved[1], 2);
        // The pixel count must stay within 2%, since a move should not rescale the sticker.
        assertEquals(start[0], moved[0], start[0] / 50);

        touch(card, cx + half, cy - half);   // flip (right-top)
        float[] flipped = shape(drawn(card), blue);
        // A horizontal mirror flips the sign of the x lean and leaves the box where it was.
        assertEquals(-moved[3], flipped[3], 2);

        // The zoom icon (right-bottom) turned a quarter round and out by 1.2.
        touch(card, cx + half, cy + half, cx - 0.6f * half, cy + 1.2f * half, cx - 1.2f * half, cy + 1.2f * half);
        // The icon starts at (half, half) from the centre and ends at (−1.2·half, 1.2·half). Its
        // distance grows from half·√2 to 1.2·half·√2 and its angle moves from 45° to 135°. So the
        // area grows by 1.2² = 1.44 and the lean passes from x to y.
        float[] zoomed = shape(drawn(card), blue);
        assertEquals(1.44f * moved[0], zoomed[0], moved[0] / 10);
        assertTrue(Math.abs(zoomed[4]) > 5 && Math.abs(zoomed[3]) < 2);

        int icon = 0xFF607D8B;
        // Icon pixels are present while the sticker is selected.
        assertTrue(shape(drawn(card), icon)[0] > 0);
        touch(card, card.getWidth() - 2, 2);   // outside any sticker
        // A tap away from every sticker deselects it, and its icons vanish.
        assertEquals(0, shape(drawn(card), icon)[0], 0);

        touch(card, cx, cy);   // selects it again; the close icon is now at the right-top
        touch(card, cx + 1.2f * half, cy - 1.2f * half);
        // Tapping the turned, enlarged corner icon deletes the sticker, leaving no blue pixels.
        assertEquals(0, shape(drawn(card), blue)[0], 0);
    }
}
