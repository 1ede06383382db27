/*
 * Checks that the main screen opens on the Latest list and that each drawer item swaps in its
 * fragment and retitles the activity. It launches the activity, reads the fragment held in the
 * container view, and counts the grid's cells. It then walks a table of drawer id, expected title
 * and fragment class, ending back on Latest so the round trip finishes where it started.
 */
package com.obbelor.motivationandlovewallpapers.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.obbelor.motivationandlovewallpapers.R;
import com.obbelor.motivationandlovewallpapers.ServerSupport;
import com.obbelor.motivationandlovewallpapers.fragments.CategoryFragment;
import com.obbelor.motivationandlovewallpapers.fragments.FavouriteFragment;
import com.obbelor.motivationandlovewallpapers.fragments.HomeFragment;
import com.obbelor.motivationandlovewallpapers.fragments.PopularFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends ServerSupport {

    @Test
    public void startsOnLatestAndTheDrawerSwitchesScreens() {
        MainActivity activity = launch();
        assertEquals("Latest", activity.getTitle().toString());
        assertTrue(shown(activity) instanceof HomeFragment);
        // 16 wallpapers with an ad cell after the 8th and the 16th.
        assertEquals(18, grid(activity).getAdapter().getItemCount());

        // Each row is {drawer item id, expected title, fragment class}, and the loop reads the
        // cells back by index and casts them, so the column order must stay as it is.
        Object[][] screens = {
                {R.id.nav_popular, "Popular", PopularFragment.class},
                {R.id.nav_category, "Categories", CategoryFragment.class},
                {R.id.nav_favourite, "Favourites", FavouriteFragment.class},
                {R.id.nav_latest, "Latest", HomeFragment.class}};
        for (Object[] screen : screens) {
            showScreen(activity, (int) screen[0], ((Class<?>) screen[2]).asSubclass(Fragment.class));
            assertEquals(screen[1], activity.getTitle().toString());
        }
    }

    private static Fragment shown(MainActivity activity) {
        // Reads whichever fragment currently occupies the container view, which the drawer
        // replaces on each switch.
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }
}
