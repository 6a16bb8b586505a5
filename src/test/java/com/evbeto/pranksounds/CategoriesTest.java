/*
 * Drives MainActivity under Robolectric and checks the categories grid and a category's paged
 * sound list, including how failed requests show up. Most tests use the backend Host sets up.
 * Tests that need requests to fail start their own Backend, point the pranksounds.backend system
 * property at it, and clear AppContainer's static instance, so the app builds a new container that
 * reads that address. tearDown destroys that activity, stops that backend and restores the saved
 * property and container. Every wait goes through Host.idleUntil with a condition, and the static
 * helpers only dispatch input and query views.
 */
package com.evbeto.pranksounds;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.Arrays;

import app.container.AppContainer;
import app.container.AudioSoundAdapter;
import app.container.CategoryAdapter;
import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 2 and 3: the categories grid, and a category's sounds in pages, with their failure paths. */
@RunWith(RobolectricTestRunner.class)
public class CategoriesTest {

    private Backend own; // this test's own backend, stopped to make requests fail
    private int port;
    private ActivityController<MainActivity> screen; // on own; destroyed after, or its sign-in listener signs later tests out
    private String address; // the app's backend and container before the test
    private Object container;

    @Before
    public void setUp() throws Exception {
        // Runs before the property and container are saved, so the values saved are the ones in
        // place after Host.backend() has run.
        Host.backend();
        address = System.getProperty("pranksounds.backend");
        // get(null) reads instance as a static field; tearDown puts the saved value back, even if
        // it is null.
        container = containerField().get(null);
    }

    @After
    public void tearDown() throws Exception {
        // screen stays null in tests that use start() rather than startOnOwnBackend.
        if (screen != null) {
            // Each step moves the activity one stage down its lifecycle: pause, then stop, then
            // destroy.
            screen.pause().stop().destroy();
        }
        // Stopping it frees the port for the next test.
        if (own != null) {
            own.stop();
        }
        System.setProperty("pranksounds.backend", address);
        containerField().set(null, container);
    }

    @Test
    public void categoriesShowInTwoColumnsWithImagesAndPullFetchesThemAgain() throws Exception {
        MainActivity activity = start();
        RecyclerView list = activity.findViewById(R.id.cat_category_list);
        // Two columns.
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertTrue(Host.visibleTexts(activity).containsAll(Arrays.asList("Funny", "Animals", "Horns & Alarms", "Office")));
        // Images arrive after the list itself, so the test waits for them; positions 0 and 3 are
        // the first and last of the four categories.
        Host.idleUntil("the images", () -> image(list, 0) != null && image(list, 3) != null);
        SwipeRefreshLayout refresh = activity.findViewById(R.id.cat_category_swipe_refresh);
        pull(refresh);
        // pull has already asserted that refreshing started, so the spinner turning off means the
        // second fetch has finished.
        Host.idleUntil("the categories again", () -> !refresh.isRefreshing());
    }

    @Test
    public void missingCategoriesAreFetchedWhenTheScreenShowsAgain() throws Exception {
        // The backend starts only to reserve a port and is stopped at once, so the first
        // categories fetch fails.
        MainActivity activity = startOnOwnBackend(false);
        // Wall-clock deadline: idleUntil keeps running the looper for about 500 ms so the failed
        // fetch can finish.
        long end = System.currentTimeMillis() + 500;
        Host.idleUntil("the failed fetch", () -> System.currentTimeMillis() > end);
        assertEquals(0, count(activity.findViewById(R.id.cat_category_list)));
        // Reuses the same port, so the app's container, which is already built, now reaches a live
        // server.
        own = Backend.start(port);
        BottomNavigationView tabs = activity.findViewById(R.id.bottom_navigation_view);
        // Leaving the categories tab and coming back shows the screen again; with an empty list,
        // that triggers the new fetch being waited for.
        tabs.setSelectedItemId(R.id.search_dest);
        shadowOf(Looper.getMainLooper()).idle();
        tabs.setSelectedItemId(R.id.category_dest);
        Host.idleUntil("the categories", () -> count(activity.findViewById(R.id.cat_category_list)) == 4);
    }

    @Test
    public void aCategoryShowsItsSoundsNinetyThenMoreAsTheListScrollsAndPullReloads() throws Exception {
        MainActivity activity = start();
        RecyclerView sounds = open(activity, 0);
        // A first page holds 90 sounds.
        Host.idleUntil("the first page", () -> count(sounds) == 90);
        assertEquals("Funny", activity.getSupportActionBar().getTitle().toString());
        assertTrue(Host.visibleTexts(activity).containsAll(Arrays.asList("Short Fart", "Long Fart")));
        // Long Fart's tile blends four colors.
        sounds.draw(new Canvas(Bitmap.createBitmap(sounds.getWidth(), sounds.getHeight(), Bitmap.Config.ARGB_8888)));
        // Reaching the last of the 90 rows asks for the next page; the total of 100 means that
        // page holds 10.
        scrollTo(sounds, 89);
        Host.idleUntil("the next page", () -> count(sounds) == 100);
        // pull works on a list at its top, so the list scrolls back first.
        scrollTo(sounds, 0);
        // The reload replaces the 100 rows with a fresh first page of 90.
        pull(activity.findViewById(R.id.cat_swipe_refresh));
        Host.idleUntil("the first page again", () -> count(sounds) == 90);
    }

    @Test
    public void aFailedPageShowsRetryInTheFooterAndRetryLoadsItAgain() throws Exception {
        // The categories load while the backend is up; stopping it afterwards makes only the
        // sounds request fail.
        MainActivity activity = categories(startOnOwnBackend(true));
        own.stop();
        RecyclerView sounds = open(activity, 0);
        Host.idleUntil("the failed first page", () -> footerShows(sounds, R.id.retry_button));
        assertTrue(Host.visibleTexts(activity).contains("Network error"));
        // Retry runs off the main thread: the footer shows progress while the server holds the request.
        try (ServerSocket silent = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"))) {
            retry(sounds);
            Host.idleUntil("the footer's progress", () -> footerShows(sounds, R.id.progress_bar));
        }
        // The socket closed with the request still pending, so the retry fails and the footer
        // offers Retry again.
        Host.idleUntil("the failed retry", () -> footerShows(sounds, R.id.retry_button));
        own = Backend.start(port);
        retry(sounds);
        Host.idleUntil("the first page", () -> count(sounds) == 90);
        // A failed next page shows in the footer, not in the pull-to-refresh spinner.
        own.stop();
        // Scrolling to row 89 asks for the second page while the server is down.
        scrollTo(sounds, 89);
        Host.idleUntil("the failed next page", () -> footerShows(sounds, R.id.retry_button));
        // A next-page failure must not turn the whole-list refresh spinner on.
        assertFalse(((SwipeRefreshLayout) activity.findViewById(R.id.cat_swipe_refresh)).isRefreshing());
        own = Backend.start(port);
        retry(sounds);
        Host.idleUntil("the next page", () -> count(sounds) == 100);
    }

    @Test
    public void aFirstPageTheServerAnswersWithAnErrorShowsRetry() throws Exception {
        MainActivity activity = categories(startOnOwnBackend(true));
        own.stop();
        // A JDK HttpServer on the freed port answers every path with status 500 and no body
        // (length -1), so the connection succeeds but the response is an error.
        HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        failing.createContext("/", exchange -> {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failing.start();
        RecyclerView sounds = open(activity, 0);
        try {
            Host.idleUntil("the failed first page", () -> footerShows(sounds, R.id.retry_button));
        } finally {
            // Stopping it in finally frees the port even if the wait fails, so Backend.start(port)
            // below can bind.
            failing.stop(0);
        }
        own = Backend.start(port);
        retry(sounds);
        Host.idleUntil("the first page", () -> count(sounds) == 90);
    }

    /** MainActivity with its categories shown. */
    static MainActivity start() {
        // setup() runs create, start and resume before the wait for the grid.
        return categories(Robolectric.buildActivity(MainActivity.class).setup().get());
    }

    private static MainActivity categories(MainActivity activity) {
        // Four is the number of categories the backend serves.
        Host.idleUntil("the categories", () -> count(activity.findViewById(R.id.cat_category_list)) == 4);
        return activity;
    }

    /** Taps a category; returns its sounds' list. */
    static RecyclerView open(MainActivity activity, int category) {
        RecyclerView list = activity.findViewById(R.id.cat_category_list);
        // The row must already be laid out; otherwise findViewHolderForAdapterPosition returns
        // null.
        list.findViewHolderForAdapterPosition(category).itemView.performClick();
        // Idling runs the navigation the click posts, so cat_audio_list exists before it is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.cat_audio_list);
    }

    static int count(RecyclerView list) {
        // Gives 0 while the list is not inflated or has no adapter yet, so conditions can poll
        // before the screen exists.
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    static void scrollTo(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // Idling lets the layout pass run, along with any page load the scroll triggers.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A user's pull on a list at its top; then what the spinner's animation does at its end (Robolectric draws no frames). */
    static void pull(SwipeRefreshLayout layout) throws Exception {
        // All four events share down time t and are 10 ms apart.
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        // Down at y 10, moves to 200 and 400, then up: a 390-pixel drag from the centre line of
        // the layout.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, 200, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, 400, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, 400, 0));
        // Fails early if the gesture did not start a refresh.
        assertTrue(layout.isRefreshing());
        // The private mRefreshListener handles the end of the spinner's animation; calling
        // onAnimationEnd(null) on it does what a drawn frame would do when the animation ends.
        Field end = SwipeRefreshLayout.class.getDeclaredField("mRefreshListener");
        end.setAccessible(true);
        ((Animation.AnimationListener) end.get(layout)).onAnimationEnd(null);
    }

    private static Object image(RecyclerView list, int position) {
        // The drawable stays null until the category's image has loaded.
        return ((CategoryAdapter.CategoryViewHolder) list.findViewHolderForAdapterPosition(position)).imageView.getDrawable();
    }

    /** Whether the footer row, scrolled into view, shows the view with this id. */
    private static boolean footerShows(RecyclerView list, int id) {
        // The footer is the last adapter position; scrolling there makes it bound, so it can be
        // looked up.
        scrollTo(list, count(list) - 1);
        RecyclerView.ViewHolder footer = list.findViewHolderForAdapterPosition(count(list) - 1);
        // False while the footer is not laid out (null) or the last row is still a sound row.
        return footer instanceof AudioSoundAdapter.NetworkStateViewHolder
                && footer.itemView.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static void retry(RecyclerView list) {
        // Assumes the footer is already laid out, as footerShows leaves it.
        list.findViewHolderForAdapterPosition(count(list) - 1).itemView.findViewById(R.id.retry_button).performClick();
    }

    /** The host's part: the app reads its backend's address when it builds its container. */
    private MainActivity startOnOwnBackend(boolean up) throws Exception {
        // Port 0 lets the system pick a free port.
        own = Backend.start(0);
        // The greedy pattern removes everything up to the last colon, so a base URL ending in
        // :54321 gives port 54321.
        port = Integer.parseInt(own.baseUrl().replaceAll(".*:", ""));
        // Stopping only after the port is read keeps that port number for later restarts.
        if (!up) {
            own.stop();
        }
        System.setProperty("pranksounds.backend", own.baseUrl());
        // With the instance cleared, the app builds a new container that reads the property just
        // set.
        containerField().set(null, null);
        // Kept in screen so tearDown can end this activity.
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        return screen.get();
    }

    private static Field containerField() throws Exception {
        // Reads the field named instance through the class of AppContainer.Companion.
        Field field = AppContainer.Companion.getClass().getDeclaredField("instance");
        field.setAccessible(true);
        return field;
    }
}
