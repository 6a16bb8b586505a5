/*
 * Builds MainActivity through its full Robolectric lifecycle after Host.backend() has run, waits
 * for the category list to fill, then checks the labels on screen and the action-bar title.
 */
package com.evbeto.pranksounds;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 1, the start: MainActivity with its toolbar, bottom navigation, hearts counter and the categories. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        Host.backend();
    }

    @Test
    public void startShowsToolbarBottomNavigationAndCategories() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.cat_category_list);
        // The assertions wait for this because they name four categories; until the adapter is set
        // and holds exactly 4 items, their labels are not on screen.
        Host.idleUntil("the categories", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        // containsAll ignores order and any extra texts, so the check fails only when one of these
        // seven labels is absent.
        assertTrue(Host.visibleTexts(activity).containsAll(java.util.Arrays.asList(
                "Categories", "Funny", "Animals", "Horns & Alarms", "Office", "Search", "Favourites")));
        assertEquals("Categories", activity.getSupportActionBar().getTitle().toString());
    }
}
