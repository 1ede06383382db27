/*
 * Checks the category screen that is opened with a category id and name. It covers the title, the
 * grid of wallpapers with its ad cell, and the retry panel shown when the wallpaper request
 * answers with an error status. Both tests build the activity directly from the same extras and
 * wait for the asynchronous load before checking views.
 */
package com.obbelor.motivationandlovewallpapers.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obbelor.motivationandlovewallpapers.R;
import com.obbelor.motivationandlovewallpapers.ServerSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WallpaperViewActivityTest extends ServerSupport {

    @Test
    public void showsTheCategoryNameAndItsWallpapers() {
        // As CategoryAdapter opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WallpaperViewActivity.class)
                .putExtra("cat_id", "1").putExtra("cat_name", "Love");
        WallpaperViewActivity activity = Robolectric.buildActivity(WallpaperViewActivity.class, intent).setup().get();
        assertEquals("Love", activity.getSupportActionBar().getTitle());

        RecyclerView grid = activity.findViewById(R.id.recyclerviewlove);
        // The adapter is attached only after the request returns, so waiting for it avoids reading
        // a null adapter.
        await(() -> grid.getAdapter() != null);
        // Category 1's ten wallpapers, with the ad cell after the eighth.
        assertEquals(11, grid.getAdapter().getItemCount());
        // View type 2 marks the ad cell, while wallpaper cells are type 1.
        assertEquals(2, grid.getAdapter().getItemViewType(8));
    }

    @Test
    public void aFirstPageAnsweredWithAnErrorShowsRetry() {
        // Makes the stub server answer this path with an error status before the activity requests
        // it.
        answerWithError("/api/getWallpaper");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WallpaperViewActivity.class)
                .putExtra("cat_id", "1").putExtra("cat_name", "Love");
        WallpaperViewActivity activity = Robolectric.buildActivity(WallpaperViewActivity.class, intent).setup().get();
        await(() -> activity.findViewById(R.id.linearlay).getVisibility() == View.VISIBLE);
        // The loading shimmer must be hidden once the error panel appears.
        assertEquals(View.GONE, activity.findViewById(R.id.shimmer_view_container).getVisibility());
    }
}
