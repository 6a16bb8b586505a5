package com.evbeto.pranksounds;

import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.evbeto.pranksounds.api.AudioSound;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.container.AudioSoundAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 7: the search tab; a typed query shows the matching sounds from the backend, paged. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Before
    public void setUp() throws Exception {
        Host.backend();
        FirebaseAuth.getInstance().signOut();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ActivityController<MainActivity> restored;

    /** Ends the activity, so that it does not act on later tests' sign-ins. */
    @After
    public void tearDown() {
        restored.pause().stop().destroy();
    }

    @Test
    public void typedQueryShowsMatchingSoundsAndSurvivesInTheSavedState() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        activity.findViewById(R.id.search_dest).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Search", activity.getSupportActionBar().getTitle().toString());

        // The empty field lists every sound, a page of 90 first and the rest once scrolled to the end.
        RecyclerView list = activity.findViewById(R.id.search_audio_list);
        Host.idleUntil("the first page", () -> titles(list).size() == 90);
        list.scrollToPosition(89);
        Host.idleUntil("the second page", () -> titles(list).size() == 115);

        EditText query = activity.findViewById(R.id.search_query);
        query.setText("fart");
        Host.idleUntil("the farts", () -> titles(list).size() == 10);
        assertTrue(titles(list).stream().allMatch(title -> title.endsWith(" Fart")));
        query.setText("horn");
        Host.idleUntil("the horns", () -> titles(list).equals(Arrays.asList("Air Horn", "Car Horn", "Ship Horn")));
        assertTrue(Host.visibleTexts(activity).containsAll(titles(list)));

        // The app is stopped and its state saved; a new activity from that state shows the same search.
        Bundle state = new Bundle();
        controller.pause().stop().saveInstanceState(state).destroy();
        restored = Robolectric.buildActivity(MainActivity.class).setup(state);
        RecyclerView restoredList = restored.get().findViewById(R.id.search_audio_list);
        Host.idleUntil("the horns again", () -> titles(restoredList).equals(Arrays.asList("Air Horn", "Car Horn", "Ship Horn")));
        assertEquals("horn", ((EditText) restored.get().findViewById(R.id.search_query)).getText().toString());
    }

    /** The titles of the sounds the list holds. */
    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        AudioSoundAdapter adapter = (AudioSoundAdapter) list.getAdapter();
        if (adapter != null && adapter.getCurrentList() != null) {
            for (AudioSound sound : adapter.getCurrentList()) {
                titles.add(sound.getTitle());
            }
        }
        return titles;
    }
}
