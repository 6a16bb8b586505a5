/*
 * Tests sound playback on the first category's list. setUp registers a 3-second sound for the URL
 * the app plays, opens category 0, and waits for 90 rows. Each test then taps tiles and moves the
 * main looper's clock with advance, so ShadowMediaPlayer's progress and the app's updates happen
 * at known times. Checks read each row's progress ring, its R.id.button view, and the stop button.
 */
package com.evbeto.pranksounds;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.auth.FirebaseAuth;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 4: tapping sounds plays them (progress ring, glow), restarts them, and the stop button stops all. */
@RunWith(RobolectricTestRunner.class)
public class SoundsTest {

    private RecyclerView sounds;
    private FloatingActionButton stop;

    @Before
    public void setUp() throws Exception {
        Host.backend();
        String url = System.getProperty("pranksounds.backend") + "/files/beep.wav"; // what AudioSound.proxyUrl gives
        // MediaInfo takes a duration of 3000 ms and a preparation delay of 0.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(3000, 0));
        MainActivity activity = CategoriesTest.start();
        sounds = CategoriesTest.open(activity, 0);
        // Rows must exist before findViewHolderForAdapterPosition can return holders for them.
        Host.idleUntil("the sounds", () -> CategoriesTest.count(sounds) == 90);
        stop = activity.findViewById(R.id.cat_stop_fab);
    }

    @Test
    public void soundsPlayTogetherRestartWhenTappedAgainAndTheStopButtonStopsAll() {
        assertEquals(View.GONE, stop.getVisibility());
        tap(0);
        advance(50);
        // R.id.button is visible 50 ms after the tap and invisible by 300 ms.
        assertEquals(View.VISIBLE, view(0, R.id.button).getVisibility());
        assertEquals(View.VISIBLE, stop.getVisibility());
        advance(250);
        assertEquals(View.INVISIBLE, view(0, R.id.button).getVisibility());
        tap(1);
        advance(200);
        // Row 0 is at 500 ms and row 1 at 200 ms, so row 0's ring is further along.
        assertTrue(progress(1) > 0 && progress(0) > progress(1));
        tap(0);
        advance(50);
        // The tap restarts row 0, so at 50 ms it trails row 1 at 250 ms.
        assertTrue(progress(0) < progress(1));
        assertEquals(View.VISIBLE, view(0, R.id.button).getVisibility());
        stop.performClick();
        advance(500);
        assertEquals(0f, progress(0), 0f);
        assertEquals(0f, progress(1), 0f);
        assertEquals(View.GONE, stop.getVisibility());
    }

    @Test
    public void aRecycledRowLetsGoOfItsSoundAndTheStopButtonHidesWhenItEnds() {
        tap(0);
        advance(200);
        assertTrue(progress(0) > 0);
        // Twelve row heights scroll row 0 out of view, so its holder can be recycled for other
        // rows.
        for (int i = 0; i < 12; i++) {
            sounds.scrollBy(0, sounds.getChildAt(0).getHeight());
            advance(50);
        }
        for (int i = 0; i < sounds.getChildCount(); i++) {
            // No row now on screen may show progress, including one that reuses row 0's view.
            assertEquals(0f, ((CircularProgressBar) sounds.getChildAt(i).findViewById(R.id.circularProgressBar)).getProgress(), 0f);
        }
        CategoriesTest.scrollTo(sounds, 0);
        advance(100);
        // Back at the top, the sound is still playing and its ring shows again.
        assertTrue(progress(0) > 0);
        assertEquals(View.VISIBLE, stop.getVisibility());
        // The sound has now run well past its 3000 ms length, so it ends and the stop button
        // hides.
        advance(3000);
        assertEquals(0f, progress(0), 0f);
        assertEquals(View.GONE, stop.getVisibility());
    }

    @Test
    public void theStopButtonStopsASoundThatIsStillPreparing() {
        String url = System.getProperty("pranksounds.backend") + "/files/beep.wav";
        // A 1000 ms preparation delay means the stop below comes while the player is still
        // preparing.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(3000, 1000));
        tap(0);
        advance(50);
        stop.performClick();
        // The wait runs past the end of preparation, so a sound that had not been stopped would
        // show progress.
        advance(1500);
        assertEquals(0f, progress(0), 0f);
        assertEquals(View.GONE, stop.getVisibility());
    }

    private View view(int position, int id) {
        // Rows are found by adapter position, which works only while that row is laid out.
        return sounds.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private void tap(int position) {
        view(position, R.id.button_foreground).performClick();
    }

    private float progress(int position) {
        return ((CircularProgressBar) view(position, R.id.circularProgressBar)).getProgress();
    }

    private static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
