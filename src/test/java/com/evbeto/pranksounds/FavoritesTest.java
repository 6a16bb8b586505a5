/*
 * Checks the heart button on a category's sounds and the favourites tab by driving MainActivity
 * under Robolectric. It borrows LoginTest's helpers to start the activity, finish sign-in, tap
 * views, wait for the hearts counter and call the backend directly. remote seeds favourites before
 * the app starts, and held reads back what the server stored, so each test checks both the screen
 * and the server. Every test starts its activity through LoginTest.start, and tearDown destroys it
 * through LoginTest.controller.
 */
package com.evbeto.pranksounds;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static com.evbeto.pranksounds.LoginTest.counterShows;
import static com.evbeto.pranksounds.LoginTest.finishSignIn;
import static com.evbeto.pranksounds.LoginTest.remote;
import static com.evbeto.pranksounds.LoginTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 5 and 8: the heart on a category's sounds, the favourites tab with Undo, refresh, Retry, stop and its kept position. */
@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {

    @Before
    public void setUp() throws Exception {
        // Host's backend is the one these tests seed through remote and read back through held.
        Host.backend();
    }

    @After
    public void tearDown() {
        // Each test here starts through LoginTest.start, so this ends the activity that test
        // created.
        LoginTest.controller.pause().stop().destroy();
    }

    @Test
    public void heartSignedOutSignsInThenAddsTheSound() throws IOException {
        MainActivity activity = LoginTest.start();
        RecyclerView list = openCategory(activity);
        // Tapping the heart while signed out starts sign-in; the sound is added once sign-in
        // finishes.
        tap(heart(list, 0));
        finishSignIn(activity, "t2-pending@example.com");
        Host.idleUntil("the heart to fill", () -> full(heart(list, 0)));
        // The user's three hearts minus the one spent give 2.
        counterShows(activity, "2");
        // After the separating space: the favourite ids the server holds ([1]), then the hearts
        // left (2).
        assertEquals("[1] 2", held("t2-pending@example.com"));
    }

    @Test
    public void heartSignedInAddsForAHeartOpensTheDialogAtZeroAndRemovesAFavourite() throws IOException {
        // Seeds sound 5 as a favourite; decrementHearts=0 keeps the user's hearts at 3.
        remote("t2-hearts@example.com", "add-to-favorites", "idSound=5&decrementHearts=0");
        MainActivity activity = LoginTest.start();
        logIn(activity, "t2-hearts@example.com");
        // logIn left the favourites tab open, so this goes back to the categories.
        tap(activity.findViewById(R.id.category_dest));
        RecyclerView list = openCategory(activity);
        // The hearts are tapped once the user's favourite ids are known.
        Host.idleUntil("the user's favourite", () -> list.findViewHolderForAdapterPosition(4) != null && full(heart(list, 4)));
        // Each added favourite spends a heart: the counter goes 2, 1, 0.
        for (int row = 0; row < 3; row++) {
            int r = row;
            tap(heart(list, row));
            Host.idleUntil("the heart to fill", () -> full(heart(list, r)));
            counterShows(activity, String.valueOf(2 - row));
        }
        // With no hearts left, a fourth tap opens the hearts dialog instead.
        tap(heart(list, 3));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.dismiss();
        // Tapping a filled heart removes that favourite.
        tap(heart(list, 0));
        Host.idleUntil("the heart to empty", () -> !full(heart(list, 0)));
        // Sounds 3, 2 and 5 stay favourites and removing one does not give a heart back, so the
        // count stays 0.
        assertEquals("[3,2,5] 0", held("t2-hearts@example.com"));
    }

    @Test
    public void favouritesTabListsTheUsersFavouritesInPagesAndRetryLoadsAFailedPage() throws IOException {
        // 95 favourites: a first page of 90, then 5 more.
        for (int id = 1; id <= 95; id++) {
            remote("t2-list@example.com", "add-to-favorites", "idSound=" + id + "&decrementHearts=0");
        }
        MainActivity activity = LoginTest.start();
        logIn(activity, "t2-list@example.com");
        RecyclerView list = activity.findViewById(R.id.fav_audio_list);
        Host.idleUntil("the first page", () -> list.getAdapter().getItemCount() == 90);
        assertTrue(titles(list).startsWith("[Double Slide Whistle, Tiny Slide Whistle, "));
        // The server holds every request until the app's read times out: the next page fails.
        synchronized (Host.backend()) {
            list.scrollToPosition(89);
            Host.idleUntil("the failed page", () -> retry(list) != null && retry(list).isShown());
        }
        assertTrue(Host.visibleTexts(activity).contains("Network error"));
        tap(retry(list));
        // The second page adds the remaining 5.
        Host.idleUntil("the next page", () -> list.getAdapter().getItemCount() == 95);
    }

    @Test
    public void pullReloadsAndRemovingAFavouriteOffersUndoWithoutSpendingAHeart() throws IOException {
        String user = "t2-undo@example.com";
        remote(user, "add-to-favorites", "idSound=1&decrementHearts=0");
        MainActivity activity = LoginTest.start();
        logIn(activity, user);
        RecyclerView list = activity.findViewById(R.id.fav_audio_list);
        Host.idleUntil("the favourites", () -> titles(list).equals("[Short Fart]"));
        remote(user, "add-to-favorites", "idSound=2&decrementHearts=0");
        pull(activity.findViewById(R.id.fav_swipe_refresh));
        // The pull reloads the list, which now has the favourite seeded after the app started.
        Host.idleUntil("the new favourite", () -> titles(list).equals("[Long Fart, Short Fart]"));

        // Row 0 is Long Fart; its filled heart removes it.
        tap(heart(list, 0));
        Host.idleUntil("the removal", () -> titles(list).equals("[Short Fart]"));
        // Both favourites were seeded without spending hearts, and removing one gives none back,
        // so the count stays 3.
        assertEquals("[1] 3", held(user));
        assertTrue(Host.visibleTexts(activity).contains("Sound removed from favourites"));
        tap(LoginTest.viewWithText(activity.getWindow().getDecorView(), "Undo"));
        Host.idleUntil("the sound back", () -> titles(list).equals("[Long Fart, Short Fart]"));
        // Undo adds sound 2 back without spending a heart, so the hearts stay at 3.
        assertEquals("[2,1] 3", held(user));
        counterShows(activity, "3");
    }

    @Test
    public void stopButtonStopsAllSoundsAndTheTabKeepsItsScrollPosition() throws IOException {
        String user = "t4-stop@example.com";
        for (int id = 1; id <= 40; id++) {
            remote(user, "add-to-favorites", "idSound=" + id + "&decrementHearts=0");
        }
        SearchTest.mediaInfo();
        MainActivity activity = LoginTest.start();
        logIn(activity, user);
        RecyclerView list = activity.findViewById(R.id.fav_audio_list);
        Host.idleUntil("the favourites", () -> list.getAdapter().getItemCount() == 40);
        SearchTest.play(list, 0);
        SearchTest.play(list, 1);
        // Advances 200 ms so both sounds have made progress.
        SearchTest.advance(200);
        View stop = activity.findViewById(R.id.fav_stop_button);
        assertTrue(SearchTest.progress(list, 0) > 0 && SearchTest.progress(list, 1) > 0);
        tap(stop);
        // 500 ms after Stop, the two progress values add up to exactly 0.
        SearchTest.advance(500);
        assertEquals(0f, SearchTest.progress(list, 0) + SearchTest.progress(list, 1), 0f);
        // The stop button hides once nothing is playing.
        assertEquals(View.GONE, stop.getVisibility());
        counterShows(activity, "3"); // still signed in

        // Scrolls to the last of the 40 rows so the first visible position is above 0.
        list.scrollToPosition(39);
        shadowOf(Looper.getMainLooper()).idle();
        int first = firstVisible(list);
        assertTrue(first > 0);
        tap(activity.findViewById(R.id.category_dest));
        tap(activity.findViewById(R.id.favorites_dest));
        RecyclerView again = activity.findViewById(R.id.fav_audio_list);
        // Coming back rebuilds the list view, which is why the old reference is excluded.
        Host.idleUntil("the favourites again", () -> again != list && again.getChildCount() > 0);
        // The new list opens at the position the old one had reached.
        assertEquals(first, firstVisible(again));
    }

    private static int firstVisible(RecyclerView list) {
        // Assumes the favourites list uses a GridLayoutManager.
        return ((GridLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition();
    }

    /** Signs in from the favourites tab, which then shows the user's favourites. */
    static void logIn(MainActivity activity, String email) {
        // Opening favourites while signed out starts sign-in.
        tap(activity.findViewById(R.id.favorites_dest));
        finishSignIn(activity, email);
        // Waits for a counter of 3, the count each user in these tests has after sign-in before
        // spending any hearts.
        counterShows(activity, "3");
    }

    /** Opens the first category (Funny) and waits for its sounds. */
    static RecyclerView openCategory(MainActivity activity) {
        RecyclerView categories = activity.findViewById(R.id.cat_category_list);
        // Waits until the first category row is bound, so it can be tapped.
        Host.idleUntil("the categories", () -> categories.findViewHolderForAdapterPosition(0) != null);
        tap(categories.findViewHolderForAdapterPosition(0).itemView);
        RecyclerView list = activity.findViewById(R.id.cat_audio_list);
        // Waits until row 3 is bound; the tests tap hearts on rows 0 to 3 right away.
        Host.idleUntil("the sounds", () -> list.findViewHolderForAdapterPosition(3) != null);
        return list;
    }

    static View heart(RecyclerView list, int row) {
        return list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.favorite_btn);
    }

    static boolean full(View heart) {
        // The shadow records which resource the drawable came from; only full_heart counts as
        // filled.
        return shadowOf(((ImageView) heart).getDrawable()).getCreatedFromResId() == R.drawable.full_heart;
    }

    /** What the backend holds for the user: favourite ids and hearts. */
    static String held(String user) throws IOException {
        // The greedy pattern removes everything up to the last colon along with closing braces, so
        // a reply ending in ":[1]}" gives "[1]".
        return remote(user, "get-favorites-ids", null).replaceAll(".*:|}", "") + " "
                + remote(user, "num-hearts", null).replaceAll(".*:|}", "");
    }

    /** The titles of the sounds the list shows. */
    static String titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Only rows that are laid out are read; rows without a title view, such as the footer,
            // are skipped.
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            TextView title = row == null ? null : row.itemView.findViewById(R.id.title);
            if (title != null) {
                titles.add(title.getText().toString());
            }
        }
        return titles.toString();
    }

    /** The Retry button of the footer row, scrolled to. */
    static View retry(RecyclerView list) {
        // Scrolling first makes the footer bound; until it is, the result is null.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        RecyclerView.ViewHolder last = list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1);
        return last == null ? null : last.itemView.findViewById(R.id.retry_button);
    }

    /** A user's pull. A device's frame ends the spinner's animation, which starts the refresh: the host's part. */
    static void pull(ViewGroup layout) {
        long t = SystemClock.uptimeMillis();
        // Down at y 10, moves to 200 and 400, then up, each 10 ms apart.
        int[] ys = {10, 200, 400, 400};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 4; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, actions[i], layout.getWidth() / 2f, ys[i], 0));
        }
        // Ends the animation of any child that has one, which starts the refresh because no frame
        // ever ends it here; ReflectionHelpers calls onAnimationEnd by name.
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i).getAnimation() != null) {
                ReflectionHelpers.callInstanceMethod(layout.getChildAt(i), "onAnimationEnd");
            }
        }
        // Runs the refresh that the ended animation posted.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
