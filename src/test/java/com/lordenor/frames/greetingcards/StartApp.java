/*
 * Starts the content server, launches landing_Activity, waits for its start button to become
 * visible and then draws the whole window into a PNG. Native graphics mode makes drawing produce
 * real pixels, not blank bitmaps. The screenshot helper is public and static, so other tests can
 * save views the same way.
 */
package com.lordenor.frames.greetingcards;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.lordenor.frames.greetingcards.Activities.landing_Activity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import contentserver.ContentServer;

/**
 * The start: does the host's part (content server, launcher start) and writes a screenshot of the
 * start screen to target/screens/landing.png. Run with mvn -q test -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        ContentServer.start();
        landing_Activity activity = Robolectric.buildActivity(landing_Activity.class).setup().get();
        // The loading animation ends on a java.util.Timer thread after five real seconds.
        View start = activity.findViewById(R.id.statbtn);
        // Waits at most 100 × 100 ms, about 10 s. Each idle runs what the timer thread posted. If
        // the button never appears, the loop just ends and the screenshot shows the screen as it
        // is.
        for (int i = 0; i < 100 && start.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        screenshot(activity.getWindow().getDecorView(), "landing");
    }

    public static File screenshot(View view, String name) throws Exception {
        // createBitmap throws for a zero width or height, so the view must already be laid out.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The path is relative, so it resolves against the working directory the tests run in.
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, and the quality hint of 100 is ignored for it.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
