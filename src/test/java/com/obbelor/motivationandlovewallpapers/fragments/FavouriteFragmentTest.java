/*
 * Follows one wallpaper through favourites: it is hearted in a viewer opened from Latest, then
 * listed on the Favourites screen. From there it is opened in a one-page viewer, unhearted, and
 * gone once the main activity resumes. The test keeps the ActivityController so that the pause and
 * resume can be driven.
 */
package com.obbelor.motivationandlovewallpapers.fragments;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obbelor.motivationandlovewallpapers.R;
import com.obbelor.motivationandlovewallpapers.ServerSupport;
import com.obbelor.motivationandlovewallpapers.activity.MainActivity;
import com.obbelor.motivationandlovewallpapers.activity.ViewCategoryActivity;
import com.obbelor.motivationandlovewallpapers.utils.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FavouriteFragmentTest extends ServerSupport {

    @Test
    public void listsWhatTheViewerFavouritedAndOpensIt() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Cell 1 of Latest is its second wallpaper, which comes before any ad cell.
        ViewCategoryActivity latest = openViewer(main, grid(main), 1);
        latest.findViewById(R.id.favlayout).performClick();
        await(() -> shadowOf(latest.findViewById(R.id.fav).getBackground()).getCreatedFromResId() == R.drawable.ic_favoritefill);

        RecyclerView favourites = (RecyclerView) showScreen(main, R.id.nav_favourite, FavouriteFragment.class);
        // Only the wallpaper hearted above is stored, so the list has one cell and no ad cell.
        assertEquals(1, favourites.getAdapter().getItemCount());

        ViewCategoryActivity viewer = openViewer(main, favourites, 0);
        // The viewer is told it came from favourites, so its pager holds only the stored list of
        // one.
        assertEquals(Constant.FAVOURITE, viewer.getIntent().getStringExtra(Constant.IMAGE_NAME));
        assertEquals(1, ((ViewPager) viewer.findViewById(R.id.viewimage)).getAdapter().getCount());
        // Dropped in the viewer, it is gone when the screen resumes.
        viewer.findViewById(R.id.favlayout).performClick();
        await(() -> shadowOf(viewer.findViewById(R.id.fav).getBackground()).getCreatedFromResId() == R.drawable.ic_favoriteblank);
        // Pausing and resuming the main activity must refresh the list the fragment already shows.
        controller.pause().resume();
        assertEquals(0, favourites.getAdapter().getItemCount());
    }
}
