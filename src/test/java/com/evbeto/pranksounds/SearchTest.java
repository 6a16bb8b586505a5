/*
 * Tests the search tab of MainActivity. Each test switches to search_dest and waits on the
 * adapter's current list rather than the drawn rows, so a page counts as loaded once the adapter
 * holds it. Playback runs on ShadowMediaPlayer with media info registered for the URL built from
 * pranksounds.backend, and the player moves only when advance moves the main looper's clock.
 * Holding the backend's monitor stalls the server to force a failed reload. Tapping, sign-in and
 * heart checks come from LoginTest and FavoritesTest. mediaInfo, play, progress and advance are
 * package-visible so other tests can reuse them.
 */
package com.evbeto.pranksounds;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.evbeto.pranksounds.api.AudioSound;
import com.google.firebase.auth.FirebaseAuth;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.container.AudioSoundAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 7: the search tab; a typed query shows the matching sounds from the backend, paged; play, heart, set-as, Retry, pull. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Before
    public void setUp() throws Exception {
        // The backend must be running and the user signed out before an activity is built.
        Host.backend();
    }

    /**
     * Every test assigns this field so that tearDown can destroy the last activity. The first test
     * assigns it only for the restored activity and destroys its own earlier controller by hand.
     */
    private ActivityController<MainActivity> screen;

    /** Ends the activity, so that it does not act on later tests' sign-ins. */
    @After
    public void tearDown() {
        screen.pause().stop().destroy();
    }

    @Test
    public void typedQueryShowsMatchingSoundsAndSurvivesInTheSavedState() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        activity.findViewById(R.id.search_dest).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The action bar title confirms that the tap reached the search destination.
        assertEquals("Search", activity.getSupportActionBar().getTitle().toString());

        // The empty field lists every sound, a page of 90 first and the rest once scrolled to the end.
        RecyclerView list = activity.findViewById(R.id.search_audio_list);
        Host.idleUntil("the first page", () -> titles(list).size() == 90);
        // Scrolling to position 89, the last row of the first page, makes the list ask for the
        // next page. This brings the total to 115, so the second page holds 25.
        list.scrollToPosition(89);
        Host.idleUntil("the second page", () -> titles(list).size() == 115);

        EditText query = activity.findViewById(R.id.search_query);
        query.setText("fart");
        // The count drops from 115 to 10 once the typed query replaces the list.
        Host.idleUntil("the farts", () -> titles(list).size() == 10);
        assertTrue(titles(list).stream().allMatch(title -> title.endsWith(" Fart")));
        query.setText("horn");
        Host.idleUntil("the horns", () -> titles(list).equals(Arrays.asList("Air Horn", "Car Horn", "Ship Horn")));
        // This check shows the rows are actually drawn as visible text views, and not only held by
        // the adapter.
        assertTrue(Host.visibleTexts(activity).containsAll(titles(list)));

        // The app is stopped and its state saved; a new activity from that state shows the same search.
        Bundle state = new Bundle();
        // The state is saved between stop and destroy, in lifecycle order, so it holds what the
        // stopped activity wrote.
        controller.pause().stop().saveInstanceState(state).destroy();
        // setup(state) passes the bundle to onCreate and onRestoreInstanceState of the new
        // activity.
        screen = Robolectric.buildActivity(MainActivity.class).setup(state);
        RecyclerView restoredList = screen.get().findViewById(R.id.search_audio_list);
        Host.idleUntil("the horns again", () -> titles(restoredList).equals(Arrays.asList("Air Horn", "Car Horn", "Ship Horn")));
        assertEquals("horn", ((EditText) screen.get().findViewById(R.id.search_query)).getText().toString());
    }

    @Test
    public void playRestartStopAllTheHeartAndSetAsWorkOnTheSearchScreen() throws IOException {
        // A 10-second duration keeps both sounds playing through every check below.
        mediaInfo();
        // Spending no heart, this makes sound 2 a favourite from outside the app before the user
        // signs in.
        LoginTest.remote("t4-search@example.com", "add-to-favorites", "idSound=2&decrementHearts=0");
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = screen.get();
        FavoritesTest.logIn(activity, "t4-search@example.com");
        RecyclerView list = open(activity);
        Host.idleUntil("the user's favourite", () -> FavoritesTest.full(FavoritesTest.heart(list, 1)));
        View stop = activity.findViewById(R.id.search_stop_fab);
        play(list, 0);
        // Row 0 has played 200 ms when row 1 starts. When checked, they stand at 300 ms and 100
        // ms, so row 0's ring must be further along.
        advance(200);
        play(list, 1);
        advance(100);
        assertEquals(View.VISIBLE, stop.getVisibility());
        assertTrue(progress(list, 1) > 0 && progress(list, 0) > progress(list, 1));
        // Row 0 restarts from zero. After 50 ms it trails row 1, which is at 150 ms.
        play(list, 0); // playing: it restarts
        advance(50);
        assertTrue(progress(list, 0) < progress(list, 1));

        // The heart adds a favourite for a heart; the redrawn rows keep showing their sounds' progress.
        LoginTest.tap(FavoritesTest.heart(list, 0));
        Host.idleUntil("the heart to fill", () -> FavoritesTest.full(FavoritesTest.heart(list, 0)));
        // Adding a favourite costs one heart, so the counter goes from 3 to 2.
        LoginTest.counterShows(activity, "2");
        assertEquals("[1,2] 2", FavoritesTest.held("t4-search@example.com"));
        advance(100);
        // The heart's redraw rebinds the rows, and both rings still advance.
        assertTrue(progress(list, 0) > 0 && progress(list, 1) > 0);
        stop.performClick();
        advance(500);
        // Both rings must read exactly zero once the 500 ms have run.
        assertEquals(0f, progress(list, 0) + progress(list, 1), 0f);
        assertEquals(View.GONE, stop.getVisibility());

        // Set as ringtone reaches MainActivity, which first asks for storage.
        LoginTest.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.options_menu));
        // The popup menu has no real window, so its action is fired through Robolectric's latest
        // popup.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.action_set_as_ringtone, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // Only the permission request is checked. The ringtone flow itself is covered in
        // SetAsTest.
        assertEquals(MainActivity.STORAGE_PERMISSION_REQUEST_CODE, shadowOf(activity).getLastRequestedPermission().requestCode);
    }

    @Test
    public void aFailedReloadShowsRetryAndRetryLoadsTheSoundsAgain() throws IOException {
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        RecyclerView list = open(screen.get());
        // The server holds every request until the app's read times out: the pulled reload fails.
        synchronized (Host.backend()) {
            FavoritesTest.pull(screen.get().findViewById(R.id.search_swipe_refresh));
            // idleUntil sleeps in real time between steps, which lets the app's read timeout run
            // out while the server is held. The list then empties and shows its Retry view.
            Host.idleUntil("the failed reload", () -> titles(list).isEmpty() && FavoritesTest.retry(list) != null && FavoritesTest.retry(list).isShown());
        }
        // The tap happens after the block ends, so the server can answer the retry.
        LoginTest.tap(FavoritesTest.retry(list));
        Host.idleUntil("the sounds again", () -> titles(list).size() == 90);
    }

    /** The search tab, listing every sound (the empty query). */
    private static RecyclerView open(MainActivity activity) {
        LoginTest.tap(activity.findViewById(R.id.search_dest));
        RecyclerView list = activity.findViewById(R.id.search_audio_list);
        // 90 is the first page of the unfiltered list.
        Host.idleUntil("the sounds", () -> titles(list).size() == 90);
        return list;
    }

    /** The host's part: media info for the file AudioSound.proxyUrl gives. */
    static void mediaInfo() {
        // The key must equal the data source that the app's player receives, so it is built from
        // the same backend property.
        String url = System.getProperty("pranksounds.backend") + "/files/beep.wav";
        // MediaInfo takes a duration of 10,000 ms and a preparation delay of 0.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(10_000, 0));
    }

    /** Taps a sound's tile. */
    static void play(RecyclerView list, int row) {
        // The click goes to button_foreground, the view that takes the tile's tap.
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.button_foreground).performClick();
    }

    static float progress(RecyclerView list, int row) {
        return ((CircularProgressBar) list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.circularProgressBar)).getProgress();
    }

    static void advance(long millis) {
        // idleFor advances the main looper's clock and runs the tasks that fall due, which also
        // moves the shadow player's position.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The titles of the sounds the list holds. */
    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        AudioSoundAdapter adapter = (AudioSoundAdapter) list.getAdapter();
        // Before the adapter or its first list exists, the result is empty, so the waits above
        // simply keep polling.
        if (adapter != null && adapter.getCurrentList() != null) {
            for (AudioSound sound : adapter.getCurrentList()) {
                titles.add(sound.getTitle());
            }
        }
        return titles;
    }
}
