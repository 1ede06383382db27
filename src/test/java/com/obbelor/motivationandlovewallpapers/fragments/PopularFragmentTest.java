/*
 * Checks the Popular grid. Its first page is ordered by downloads, with an ad cell at position 8.
 * Reopening it from the drawer reloads page 1 even after page 2 was loaded. An error answer to its
 * first request shows the retry panel with the loading shimmer hidden. Loaded wallpapers are read
 * through PopularAdapter's static lovelist.
 */
package com.obbelor.motivationandlovewallpapers.fragments;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obbelor.motivationandlovewallpapers.R;
import com.obbelor.motivationandlovewallpapers.ServerSupport;
import com.obbelor.motivationandlovewallpapers.activity.MainActivity;
import com.obbelor.motivationandlovewallpapers.adapter.PopularAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PopularFragmentTest extends ServerSupport {

    @Test
    public void showsTheMostDownloadedFirst() {
        MainActivity activity = launch();
        showScreen(activity, R.id.nav_popular, PopularFragment.class);
        RecyclerView grid = grid(activity);
        // Popular loads after the drawer switch, so the test waits for 16 wallpapers and two ad
        // cells.
        await(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 18);
        // w4 has the most downloads (93), then w8 (88).
        assertEquals(4, PopularAdapter.lovelist.get(0).getId());
        assertEquals(8, PopularAdapter.lovelist.get(1).getId());
        // View type 2 is the ad cell that follows the eighth wallpaper.
        assertEquals(2, grid.getAdapter().getItemViewType(8));

        // Popular opened again from the drawer starts from page 1.
        scrollToBottom(grid);
        // Loading page 2 first means that a later size of 18 shows the list was reset rather than
        // kept.
        await(() -> grid.getAdapter().getItemCount() == 22);
        showScreen(activity, R.id.nav_latest, HomeFragment.class);
        showScreen(activity, R.id.nav_popular, PopularFragment.class);
        await(() -> PopularAdapter.lovelist.size() == 18);
        assertEquals(4, PopularAdapter.lovelist.get(0).getId());
    }

    @Test
    public void aFirstPageAnsweredWithAnErrorShowsRetry() {
        answerWithError("/api/getPopularWallpaper");
        MainActivity activity = launch();
        View screen = showScreen(activity, R.id.nav_popular, PopularFragment.class);
        View panel = screen.findViewById(R.id.linearlay);
        await(() -> panel.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.shimmer_view_container).getVisibility());
    }
}
