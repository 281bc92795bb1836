/*
 * Drives the category screen end to end under Robolectric, and every test reaches it the way a
 * user does: openCategories goes from the landing screen through Start to the category activity.
 * The helpers read the fragment in the container and wait for its list task and the server's
 * answer. They then scroll the grid to ask for pages, tap items with touch events and check the
 * intent that opens the editor. Main-looper time only moves through Jobs.idle and pass, so the
 * order idle, wait, pass, scroll decides what has run. Some tests rewrite static URLs in AppUtils
 * and restore them in finally, because those fields are shared by every later test.
 */
package com.lordenor.frames.greetingcards.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lordenor.frames.greetingcards.Jobs;
import com.lordenor.frames.greetingcards.R;
import com.lordenor.frames.greetingcards.Utils.AppUtils;
import com.lordenor.frames.greetingcards.Utils.ExtraKeys;

import app.adapters.CardAdapter;
import app.cards.fragment.InvitationListFragment;
import app.cards.fragment.PictureFrameFragment;
import app.cards.fragment.FacePlacerFragment;
import app.cards.fragment.ProfilePictureFragment;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The category screen and its three card lists, run from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class CategoryJobsTest {

    /** Landing → Start (its interstitial shown and dismissed) → the category screen. */
    static category_Selection_Activity openCategories() {
        // Both run before the landing activity is built, so everything its setup does already sees
        // them.
        Jobs.startServer();
        Jobs.grantPermissions();
        landing_Activity landing = Robolectric.buildActivity(landing_Activity.class).setup().get();
        View start = landing.findViewById(R.id.statbtn);
        // Start stays invisible through the landing screen's delay (at least five seconds, per
        // LandingJobsTest), so clicking before this wait would do nothing.
        Jobs.waitUntil(() -> start.getVisibility() == View.VISIBLE);
        start.performClick();
        // The click first shows the interstitial and starts nothing; idling lets it show and
        // close, after which the category intent is started.
        Jobs.idle();
        Intent next = shadowOf(landing).getNextStartedActivity();
        // Robolectric records the started intent but does not launch it, so it is replayed into a
        // new category activity and keeps the extras the landing screen put in it.
        return Robolectric.buildActivity(category_Selection_Activity.class, next).setup().get();
    }

    static void pass(long millis) {
        // Runs every main-looper message that falls due within millis of fake time; work on
        // background threads is only seen once it posts back here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static Fragment shown(category_Selection_Activity activity) {
        // Returns whatever fragment is in the container now, so after a category click it must be
        // called only once the transaction has been committed by idling.
        return activity.getSupportFragmentManager().findFragmentById(R.id.category_fragment_container);
    }

    /** The grid's cards, without the loading row a page in progress shows. */
    static List<String> cards(category_Selection_Activity activity) {
        RecyclerView grid = activity.findViewById(R.id.invitation_recyclerView);
        List<String> cards = new ArrayList<>();
        // Before the list attaches its adapter there is none, and the result is an empty list
        // rather than an exception.
        if (grid.getAdapter() != null) {
            // Null entries are the loading row, so dropping them lets a finished page compare
            // equal to the bundled cards plus the served URLs.
            for (String card : ((CardAdapter) grid.getAdapter()).items) if (card != null) cards.add(card);
        }
        return cards;
    }

    /**
     * Waits until the list's task has run and the server has answered with this many cards, lets
     * the grid attach (1 s), then scrolls to the end and lets each asked-for page come in (2 s).
     */
    static void loadPages(category_Selection_Activity activity, int served, int pages) {
        // Commits a just-clicked category's fragment transaction first; otherwise shown could
        // still return the previous list.
        Jobs.idle();
        Fragment list = shown(activity);
        Jobs.waitUntil(() -> {
            // The three list fragments name their task differently, hence the instanceof chain;
            // any other fragment falls through to the FacePlacerFragment cast and would throw
            // there, so ProfilePictureFragment must not be showing.
            if (list instanceof InvitationListFragment) {
                InvitationListFragment f = (InvitationListFragment) list;
                // Both conditions are needed: a finished task with a list of the wrong size means
                // the answer has not been stored yet, and with served 0 this waits for an empty
                // list, as in the offline and failed-list cases.
                return f.loadCardsTask.getStatus() == AsyncTask.Status.FINISHED && f.invitationModels.size() == served;
            } else if (list instanceof PictureFrameFragment) {
                PictureFrameFragment f = (PictureFrameFragment) list;
                return f.loadTask.getStatus() == AsyncTask.Status.FINISHED && f.invitationModels.size() == served;
            }
            FacePlacerFragment f = (FacePlacerFragment) list;
            return f.loadTask.getStatus() == AsyncTask.Status.FINISHED && f.invitationModels.size() == served;
        });
        // One second lets the adapter attach and lay out the bundled cards before any scroll.
        pass(1000);
        RecyclerView grid = activity.findViewById(R.id.invitation_recyclerView);
        // Each pass scrolls far enough to reach the end, which asks for the next page, then gives
        // that page two seconds; with 8 served cards the first call adds five and the second the
        // remaining three.
        for (int i = 0; i < pages; i++) {
            grid.scrollBy(0, 10000);
            pass(2000);
        }
    }

    /** A finger's tap on the grid item at this adapter position. */
    static void tap(category_Selection_Activity activity, int position) {
        RecyclerView grid = activity.findViewById(R.id.invitation_recyclerView);
        // Scrolling brings the position on screen, and idling lets the grid lay it out so it has a
        // child view.
        grid.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        View item = null;
        // Children are recycled, so a child's index differs from its adapter position; if none
        // matches, item stays null and the next line throws.
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (grid.getChildAdapterPosition(grid.getChildAt(i)) == position) item = grid.getChildAt(i);
        }
        // Centre of the item in the grid's own coordinates, which is what the grid's touch
        // dispatch expects.
        float x = item.getLeft() + item.getWidth() / 2f, y = item.getTop() + item.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at one point reach the grid as a tap through its own touch
        // handling, not through a click listener on the item.
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    static void assertOpens(Intent intent, int position, String type, String link) {
        // The card's type is expected in both the type and the category extras, and the link is
        // the bundled entry or the server template path.
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(position, intent.getIntExtra(ExtraKeys.POSITION, -1));
        assertEquals(type, intent.getStringExtra(ExtraKeys.CARD_TYPE));
        assertEquals(type, intent.getStringExtra(ExtraKeys.CARD_CATEGORY));
        assertEquals(link, intent.getStringExtra(ExtraKeys.JSON_PATH));
    }

    static void network(category_Selection_Activity activity, boolean up) {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo.State state = up ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED;
        // Wi-Fi and mobile are both set to the same state, so the app sees the device as offline
        // or online whichever type it checks.
        for (int type : new int[]{ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE}) {
            shadowOf(manager).setNetworkInfo(type, ShadowNetworkInfo.newInstance(up ? NetworkInfo.DetailedState.CONNECTED
                    : NetworkInfo.DetailedState.DISCONNECTED, type, TelephonyManager.NETWORK_TYPE_LTE, up, state));
        }
    }

    static List<String> served(String host, String kind, int... numbers) {
        List<String> urls = new ArrayList<>();
        for (int n : numbers) urls.add("http://" + host + "/thumbs/" + kind + "/" + kind + "_0" + n + ".png");
        return urls;
    }

    @Test
    public void categoryButtonsSwapTheList() {
        category_Selection_Activity activity = openCategories();
        ViewGroup container = activity.findViewById(R.id.category_fragment_container);
        // Greeting cards are the list shown on arrival, before any category is clicked.
        assertTrue(shown(activity) instanceof InvitationListFragment);
        int[] buttons = {R.id.category_profile_picture, R.id.category_face_placer, R.id.category_picture_frames,
                R.id.category_greeting_cards};
        Class<?>[] lists = {ProfilePictureFragment.class, FacePlacerFragment.class, PictureFrameFragment.class,
                InvitationListFragment.class};
        // Clicking the same category twice in a row is not covered; each click here switches to a
        // different list, and the last one returns to greeting cards.
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            Jobs.idle();
            assertSame(lists[i], shown(activity).getClass());
            // Exactly one child after every click shows that the fragment replaces the old list
            // rather than adding a second view to the container.
            assertEquals(1, container.getChildCount());
            assertSame(shown(activity).getView(), container.getChildAt(0));
        }
    }

    @Test
    public void greetingCardsPageInServerCardsAndOpenThem() {
        category_Selection_Activity activity = openCategories();
        // Eight cards are served, but one page adds only the first five after the bundled ones.
        loadPages(activity, 8, 1);
        List<String> expected = new ArrayList<>(AppUtils.getCardList());
        expected.addAll(served("cards.example", "greeting", 1, 2, 3, 4, 5));
        assertEquals(expected, cards(activity));
        // A second end-of-grid scroll brings in the other three, with no duplicates of the first
        // page.
        loadPages(activity, 8, 1);
        expected.addAll(served("cards.example", "greeting", 6, 7, 8));
        assertEquals(expected, cards(activity));

        // A bundled card opens with its own bundled entry as the link.
        tap(activity, 2);
        assertOpens(shadowOf(activity).getNextStartedActivity(), 2, "greeting_cardss", AppUtils.getCardList().get(2));
        tap(activity, 5);
        // A server card opens with its template path, not the thumbnail URL shown in the grid.
        assertOpens(shadowOf(activity).getNextStartedActivity(), 5, "greeting_cardss", "/templates/greeting_01.json");
    }

    @Test
    public void pictureFrameOpensAfterTheInterstitial() {
        category_Selection_Activity activity = openCategories();
        activity.findViewById(R.id.category_picture_frames).performClick();
        // Two pages load all eight frames, since each page adds at most five.
        loadPages(activity, 8, 2);
        List<String> expected = new ArrayList<>(AppUtils.getCardImages());
        expected.addAll(served("cards.example", "frame", 1, 2, 3, 4, 5, 6, 7, 8));
        assertEquals(expected, cards(activity));

        landing_Activity landing = landing_Activity.getInstance();
        // The interstitial lives on the landing instance and is used by the category screen as
        // well, so it is loaded there.
        landing.loadInterstitialAd();
        Jobs.idle();
        tap(activity, 6);
        // While the interstitial shows, nothing is started; only after idling lets it close does
        // the frame intent appear.
        assertNull(shadowOf(activity).getNextStartedActivity());
        Jobs.idle();
        Intent frame = shadowOf(activity).getNextStartedActivity();
        assertOpens(frame, 6, "picture_frame", "/cards/frame/frame_02.png");
        // The ad is cleared after one use, so the tap on position 0 right after it opens the card
        // at once.
        assertNull(landing.interstitialAd);
        tap(activity, 0);
        assertOpens(shadowOf(activity).getNextStartedActivity(), 0, "picture_frame", AppUtils.getCardImages().get(0));
        MainActivity editor = Robolectric.buildActivity(MainActivity.class, frame).setup().get();
        // The editor built from the same intent fetches the 600 by 800 frame from the stub server
        // before these sizes are set.
        Jobs.waitUntil(() -> editor.cardWidth == 600 && editor.cardHeight == 800);
    }

    @Test
    public void facePlacerPagesInMediaImagesAndOpensThem() {
        category_Selection_Activity activity = openCategories();
        activity.findViewById(R.id.category_face_placer).performClick();
        loadPages(activity, 8, 2);
        List<String> expected = new ArrayList<>(AppUtils.getDefaultItems());
        expected.addAll(served("media.example", "face", 1, 2, 3, 4, 5, 6, 7, 8));
        assertEquals(expected, cards(activity));

        tap(activity, 12);
        assertOpens(shadowOf(activity).getNextStartedActivity(), 12, "face_placer", "/cards/face/face_08.png");
        tap(activity, 4);
        assertOpens(shadowOf(activity).getNextStartedActivity(), 4, "face_placer", AppUtils.getDefaultItems().get(4));
    }

    @Test
    public void withoutTheServersListTheBundledCardsStay() {
        String festival = AppUtils.festivalUrl;
        // The path does not exist on the server, so the greeting list request fails and no server
        // page can ever be added.
        AppUtils.festivalUrl = AppUtils.apiUrl + "no_such_list";
        category_Selection_Activity activity;
        try {
            activity = openCategories();
            // the list's request answered with its error
            Jobs.waitUntil(() -> ShadowLog.getLogsForTag("myfilters").stream()
                    .anyMatch(log -> log.msg.startsWith("Error occur in Response")));
            // With nothing served, two scrolls to the end must still leave only the bundled cards.
            loadPages(activity, 0, 2);
        } finally {
            // Restoring in finally keeps a failure here from sending every later test to the
            // missing path.
            AppUtils.festivalUrl = festival;
        }
        assertEquals(AppUtils.getCardList(), cards(activity));

        // An offline device: the face list arrives, but no page of it is added.
        network(activity, false);
        activity.findViewById(R.id.category_face_placer).performClick();
        loadPages(activity, 8, 2);
        assertEquals(AppUtils.getDefaultItems(), cards(activity));
    }

    /**
     * Parallel arrays: index i pairs a category button with the type its cards carry and, through
     * bundled(i), its bundled list.
     */
    private static final int[] LISTS = {R.id.category_greeting_cards, R.id.category_picture_frames, R.id.category_face_placer};
    private static final String[] TYPES = {"greeting_cardss", "picture_frame", "face_placer"};

    static List<String> bundled(int list) {
        // Index 0 is greeting cards and 1 is frames; any other index returns the face placer
        // items.
        return list == 0 ? AppUtils.getCardList() : list == 1 ? AppUtils.getCardImages() : AppUtils.getDefaultItems();
    }

    @Test
    public void aCardOpensWhenItsInterstitialFailsToShow() {
        category_Selection_Activity activity = openCategories();
        landing_Activity landing = landing_Activity.getInstance();
        for (int i = 0; i < LISTS.length; i++) {
            activity.findViewById(LISTS[i]).performClick();
            // Zero pages: only the list is awaited, and the tap uses a bundled card at position 0.
            loadPages(activity, 8, 0);
            // A fresh failing interstitial before every tap, since a failed one is cleared and
            // would not be there on the next list.
            landing.interstitialAd = Jobs.interstitialThatFailsToShow();
            tap(activity, 0);
            Jobs.idle();
            // The card still opens after the ad fails, with the same extras as after a shown ad.
            assertOpens(shadowOf(activity).getNextStartedActivity(), 0, TYPES[i], bundled(i).get(0));
            assertNull(landing.interstitialAd);
        }
    }

    /**
     * A page asked for offline, or before the server's list has come, loads on the next scroll. In
     * landscape the bundled cards fill more than the grid, so it scrolls; the list server answers
     * when the test lets it.
     */
    @Test
    @Config(qualifiers = "land")
    public void aPageMissedOfflineOrBeforeTheListComesLoadsLater() throws IOException {
        category_Selection_Activity activity = openCategories();
        // The latch sits in an array so the handler lambda reads the current one when the loop
        // replaces it for each list.
        CountDownLatch[] answer = {new CountDownLatch(1)};
        // Port 0 asks the loopback interface for a free port, read back below to build the host.
        HttpServer slow = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        slow.createContext("/", exchange -> {
            try {
                // Every request blocks here until the test counts the latch down, which is how the
                // list is held back while online.
                answer[0].await();
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            // The answer is the stub file stubs/content/api/<request path>/index.json, so the
            // rewritten URLs must keep their path after the host.
            byte[] body = Files.readAllBytes(Paths.get("stubs/content/api", exchange.getRequestURI().getPath(), "index.json"));
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        slow.start();
        String host = "http://127.0.0.1:" + slow.getAddress().getPort() + "/";
        String[] urls = {AppUtils.festivalUrl, AppUtils.photoFramesUrl, AppUtils.faceUrl};
        // Only the apiUrl prefix is replaced, so each list's own path stays and still finds its
        // stub file.
        AppUtils.festivalUrl = urls[0].replace(AppUtils.apiUrl, host);
        AppUtils.photoFramesUrl = urls[1].replace(AppUtils.apiUrl, host);
        AppUtils.faceUrl = urls[2].replace(AppUtils.apiUrl, host);
        String[][] pages = {{"cards.example", "greeting"}, {"cards.example", "frame"}, {"media.example", "face"}};
        try {
            for (int i = 0; i < LISTS.length; i++) {
                answer[0] = new CountDownLatch(1);
                // Offline before the click, so the first page request is missed while the list
                // request waits on the latch.
                network(activity, false);
                activity.findViewById(LISTS[i]).performClick();
                loadPages(activity, 0, 1);
                RecyclerView grid = activity.findViewById(R.id.invitation_recyclerView);
                network(activity, true);
                // Scrolling back up first lets the next scroll to the end count as a new request
                // for the page.
                grid.scrollBy(0, -10000);
                loadPages(activity, 0, 1); // online, but the list has not come
                // Releases the held list answer; the scroll after it is the first that can get a
                // page.
                answer[0].countDown();
                grid.scrollBy(0, -10000);
                loadPages(activity, 8, 1);
                List<String> expected = new ArrayList<>(bundled(i));
                expected.addAll(served(pages[i][0], pages[i][1], 1, 2, 3, 4, 5));
                // Only one page, the first five served cards, follows the bundled ones, so the
                // missed requests were not queued and replayed.
                assertEquals(expected, cards(activity));
            }
        } finally {
            // Counting down again frees any handler still blocked, so the server can stop and
            // later requests are not held.
            answer[0].countDown();
            AppUtils.festivalUrl = urls[0];
            AppUtils.photoFramesUrl = urls[1];
            AppUtils.faceUrl = urls[2];
            // Zero delay stops the server at once, after the URLs have been restored.
            slow.stop(0);
        }
    }
}
