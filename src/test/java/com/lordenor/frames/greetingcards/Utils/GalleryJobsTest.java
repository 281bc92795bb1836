/*
 * Tests the album of saved cards. saveCards writes PNG images into the app's external
 * Pictures/Valentine_Day folder, and open builds the gallery activity on that folder. Each file
 * gets a distinct width and a later modification time than the one before. That lets a test tell
 * which file a preview shows and in which order the grid lists them. tap clicks a grid card and
 * fetches the DeleteImageDialog it opens by tag. The tests check the grid layout and banner, the
 * empty-folder message, and delete, share and close from the preview.
 */
package com.lordenor.frames.greetingcards.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lordenor.frames.greetingcards.Jobs;
import com.lordenor.frames.greetingcards.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.dialogs.DeleteImageDialog;

/** The album of saved cards, its preview dialog, delete and share. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryJobsTest {

    /** Saves cards as the editor does (PNG data in Pictures/Valentine_Day), oldest first. */
    private static File[] saveCards(int count) throws Exception {
        File folder = new File(RuntimeEnvironment.getApplication()
                .getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Valentine_Day");
        folder.mkdirs();
        File[] files = new File[count];
        for (int i = 0; i < count; i++) {
            // Width 60 + i marks each file, so file 1 is 61 px wide, and a preview's bitmap width
            // tells which file it shows.
            Bitmap card = Bitmap.createBitmap(60 + i, 80, Bitmap.Config.ARGB_8888);
            card.eraseColor(Color.RED);
            files[i] = new File(folder, "VD-IMG-2024021" + i + "-101010.jpg");
            try (FileOutputStream out = new FileOutputStream(files[i])) {
                card.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // Modification times of 1,000 s, 2,000 s and so on make a higher index newer. The
            // newest-first grid therefore puts files[count - 1] at position 0.
            files[i].setLastModified(1_000_000L * (i + 1));
        }
        return files;
    }

    private static gallery open() {
        // setup carries the activity through resume, so the folder is read and the adapter filled.
        // The idle runs anything those steps posted.
        gallery album = Robolectric.buildActivity(gallery.class).setup().get();
        Jobs.idle();
        return album;
    }

    private static RecyclerView grid(gallery album) {
        return album.findViewById(R.id.recyclerViewGallery);
    }

    /** Taps the grid's card at the position and returns the preview it opens. */
    private static DeleteImageDialog tap(gallery album, int position) {
        // getChildAt counts attached children, which match adapter positions only while every card
        // fits on screen without scrolling.
        grid(album).getChildAt(position).findViewById(R.id.drawbleimages).performClick();
        Jobs.idle();
        // Null when the click opened no dialog under the "delete_image" tag; callers then fail on
        // getDialog.
        return (DeleteImageDialog) album.getSupportFragmentManager().findFragmentByTag("delete_image");
    }

    @Test
    public void listsSavedCardsInATwoColumnGridUnderABanner() throws Exception {
        saveCards(3);
        gallery album = open();
        RecyclerView grid = grid(album);
        assertEquals(3, grid.getAdapter().getItemCount());
        // Positions 0 and 1 share a top edge with 1 further right, and position 2 starts lower:
        // two columns.
        assertEquals(grid.getChildAt(0).getTop(), grid.getChildAt(1).getTop());
        assertTrue(grid.getChildAt(2).getTop() > grid.getChildAt(1).getTop());
        assertTrue(grid.getChildAt(1).getLeft() > grid.getChildAt(0).getLeft());
        // The banner container holds exactly one child once the activity is set up.
        assertEquals(1, ((ViewGroup) album.findViewById(R.id.admob_banner_container2)).getChildCount());

        album.findViewById(R.id.btnBack_).performClick();
        assertTrue(album.isFinishing());
    }

    @Test
    public void emptyFolderShowsTheSnackbarAndHomeGoesBack() {
        gallery album = open();
        assertEquals(0, grid(album).getAdapter().getItemCount());
        ViewGroup content = album.findViewById(android.R.id.content);
        // The message view is taken as the content view's last child and cast to TextView, so the
        // message has to be added there last.
        TextView bar = (TextView) content.getChildAt(content.getChildCount() - 1);
        assertEquals(album.getString(R.string.No_image_saved), bar.getText().toString());
        assertEquals(View.VISIBLE, bar.getVisibility());

        shadowOf(album).clickMenuItem(android.R.id.home);
        assertTrue(album.isFinishing());
    }

    @Test
    public void deleteRemovesTheFileAndItsCard() throws Exception {
        File[] files = saveCards(2);
        gallery album = open();
        DeleteImageDialog preview = tap(album, 0);   // the newest card comes first
        Bitmap shown = ((BitmapDrawable) ((ImageView) preview.getDialog().findViewById(R.id.delete_img))
                .getDrawable()).getBitmap();
        // 61 = 60 + 1, so position 0 shows files[1], the newer card.
        assertEquals(61, shown.getWidth());

        preview.getDialog().findViewById(R.id.btndelete).performClick();
        Jobs.idle();
        // Only the previewed file is gone; the older one stays.
        assertFalse(files[1].exists());
        assertTrue(files[0].exists());
        // get(0) takes the first broadcast sent in this test, which has to be the media-scan
        // request for the deleted file's URI.
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(files[1]), scan.getData());
        // getDialog is null once the DialogFragment has dismissed its dialog.
        assertNull(preview.getDialog());
        assertEquals(1, grid(album).getAdapter().getItemCount());
        // The attached child count drops too, so the grid is notified of the removal, not just the
        // data.
        assertEquals(1, grid(album).getChildCount());
    }

    @Test
    public void shareSendsTheImageAndCloseCloses() throws Exception {
        saveCards(2);
        gallery album = open();
        // Position 1 is the older card, files[0].
        DeleteImageDialog preview = tap(album, 1);
        preview.getDialog().findViewById(R.id.btnshareimage).performClick();
        Intent sent = shadowOf(album).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("image/*", sent.getType());
        assertNotNull(sent.getParcelableExtra(Intent.EXTRA_STREAM));

        preview.getDialog().findViewById(R.id.__btnbackid_).performClick();
        Jobs.idle();
        assertNull(preview.getDialog());
        // Closing the preview leaves both cards in place.
        assertEquals(2, grid(album).getAdapter().getItemCount());
    }
}
