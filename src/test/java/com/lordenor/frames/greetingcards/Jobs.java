/*
 * Static helpers the job tests share, none of them holding state between calls. startServer and
 * grantPermissions prepare the host side, and openCard runs them before building MainActivity with
 * the extras from editorIntent, because setup drives onCreate through onResume at once. idle and
 * waitUntil drain the main looper so work posted from real threads gets run. helpShows inspects
 * the latest dialog, and interstitialThatFailsToShow stands in for an ad whose failure arrives
 * asynchronously. MediaBitmap is a shadow a test opts into through its Config.
 */
package com.lordenor.frames.greetingcards;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.lordenor.frames.greetingcards.Activities.MainActivity;
import com.lordenor.frames.greetingcards.Utils.AppUtils;

import com.lordenor.frames.greetingcards.Utils.ExtraKeys;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import contentserver.ContentServer;

/** What the job tests share: the host's part (server, permissions) and waiting for the app's threads. */
public final class Jobs {

    /**
     * Only static members, so instances are not needed.
     */
    private Jobs() {
    }

    /** Robolectric answers MediaStore's getBitmap with a blank 100x100 bitmap; this decodes what the resolver opens, as Android does. */
    @Implements(MediaStore.Images.Media.class)
    public static class MediaBitmap {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            // try-with-resources closes the stream even when decoding throws. decodeStream returns
            // null for data it cannot decode, and that null is passed on to the caller.
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    public static void idle() {
        // Runs every task already due on the paused main looper. Delayed tasks whose time has not
        // come stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds; HTTP and timers run on real threads. */
    public static void waitUntil(BooleanSupplier condition) {
        // 300 rounds with a 50 ms sleep each give the 15 s limit in the message. The looper is
        // idled before every check, so results that background threads posted are applied first.
        for (int i = 0; i < 300; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // An interrupt during the wait is turned into a test failure instead of being
                // swallowed.
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("not reached in 15 s");
    }

    public static void startServer() {
        try {
            // Checked exceptions from the server start become AssertionError, so callers need no
            // throws clause.
            ContentServer.start();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The five permissions the start screen asks for, granted as a user would. */
    public static void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE);
    }

    /** The extras a card list sends to the editor. */
    public static Intent editorIntent(int position, String type, String json) {
        // Targets MainActivity explicitly, so Robolectric builds the editor from it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(),
                com.lordenor.frames.greetingcards.Activities.MainActivity.class);
        intent.putExtra(ExtraKeys.POSITION, position);
        intent.putExtra(ExtraKeys.CARD_TYPE, type);
        // The same type string is sent both as the card type and as the category.
        intent.putExtra(ExtraKeys.CARD_CATEGORY, type);
        intent.putExtra(ExtraKeys.JSON_PATH, json);
        return intent;
    }

    /** The editor opened on the first bundled greeting card, as its list opens it. */
    public static MainActivity openCard() {
        startServer();
        grantPermissions();
        // setup runs the activity through create, start, resume and visible. The idle that follows
        // runs what those callbacks posted.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                editorIntent(0, "greeting_cardss", AppUtils.getCardList().get(0))).setup().get();
        idle();
        return activity;
    }

    /** Whether the latest dialog is a help dialog showing the text. */
    public static boolean helpShows(int textId) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the string, ignoring case. Both a
        // non-empty match and a still-showing dialog are needed for true.
        dialog.getWindow().getDecorView().findViewsWithText(found, RuntimeEnvironment.getApplication().getString(textId), View.FIND_VIEWS_WITH_TEXT);
        return dialog.isShowing() && !found.isEmpty();
    }

    /** A loaded interstitial that cannot show: its show answers failed-to-show, as the ads library does. */
    public static InterstitialAd interstitialThatFailsToShow() {
        return new InterstitialAd() {
            FullScreenContentCallback callback;

            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
                this.callback = callback;
            }

            @Override
            public void show(Activity activity) {
                // Posting to the main looper makes the failure callback arrive later, so a test
                // must idle before seeing its effects. The callback has to be set before show, or
                // the posted task throws on null.
                new Handler(Looper.getMainLooper()).post(() -> {
                    callback.onAdFailedToShowFullScreenContent(new AdError(0, "not shown"));
                });
            }
        };
    }
}
