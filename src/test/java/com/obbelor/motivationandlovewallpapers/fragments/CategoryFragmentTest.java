/*
 * Checks the category list. It shows the server's three categories, and a tapped card opens the
 * category's wallpaper screen with its id and name. A failed or error-status request shows the
 * retry panel. The offline test stops the server, then starts a new one and assigns it to the
 * inherited field before pressing retry, so that the follow-up request has a server to reach.
 */
package com.obbelor.motivationandlovewallpapers.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obbelor.motivationandlovewallpapers.R;
import com.obbelor.motivationandlovewallpapers.ServerSupport;
import com.obbelor.motivationandlovewallpapers.activity.MainActivity;
import com.obbelor.motivationandlovewallpapers.activity.WallpaperViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.WallpaperServer;

@RunWith(RobolectricTestRunner.class)
public class CategoryFragmentTest extends ServerSupport {

    @Test
    public void aTappedCategoryOpensItsWallpapers() {
        MainActivity activity = launch();
        RecyclerView list = categories(activity);
        // Child views exist only after the list loads and is laid out, so the test waits for all
        // three rows.
        await(() -> list.getChildCount() == 3);
        View love = list.getChildAt(0);
        assertEquals("Love", ((TextView) love.findViewById(R.id.catTitle)).getText().toString());

        love.findViewById(R.id.card_view).performClick();
        // The card starts the activity through its host, so the host's shadow records the intent.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WallpaperViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("1", started.getStringExtra("cat_id"));
        assertEquals("Love", started.getStringExtra("cat_name"));
    }

    @Test
    public void withoutTheServerRetryLoadsTheListOnceItIsBack() throws Exception {
        server.stop(0);
        MainActivity activity = launch();
        RecyclerView list = categories(activity);
        // The retry panel sits two levels above the list, in the fragment's own layout.
        View panel = ((View) list.getParent().getParent()).findViewById(R.id.linearlay);
        await(() -> panel.getVisibility() == View.VISIBLE);

        server = WallpaperServer.start();
        panel.findViewById(R.id.retry).performClick();
        // Retry must load the list anew, and the adapter can be null until that load ends.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void anErrorAnswerShowsRetry() {
        answerWithError("/api/getCat");
        MainActivity activity = launch();
        RecyclerView list = categories(activity);
        View panel = ((View) list.getParent().getParent()).findViewById(R.id.linearlay);
        await(() -> panel.getVisibility() == View.VISIBLE);
    }

    private static RecyclerView categories(MainActivity activity) {
        // Switches to Categories through the drawer and returns the list inside that screen's
        // view.
        return showScreen(activity, R.id.nav_category, CategoryFragment.class).findViewById(R.id.recyclerviewlove);
    }
}
