/*
 * Checks paging on the Latest grid. The first page holds 16 wallpapers with ad cells spaced in,
 * and scrolling loads page 2, which is the last. A failed later page is asked for again, and a
 * first page that arrives after the screen was left is ignored. The retry panel recovers a failed
 * first page, and pull-to-refresh restarts from page 1. Tests stop the server or make a path
 * answer with an error, then start a fresh server and assign it to the inherited field so the next
 * request succeeds. Loaded items are read through the adapter's static lovelist.
 */
package com.obbelor.motivationandlovewallpapers.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obbelor.motivationandlovewallpapers.R;
import com.obbelor.motivationandlovewallpapers.ServerSupport;
import com.obbelor.motivationandlovewallpapers.activity.MainActivity;
import com.obbelor.motivationandlovewallpapers.adapter.LatestWallpaperAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import stubs.WallpaperServer;

/**
 * The paging rules of the Latest grid, which Popular and a category's grid share.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest extends ServerSupport {

    @Test
    public void scrollingLoadsTheNextPageUntilTheLastWithAdsSpacedAcrossIt() {
        MainActivity activity = launch();
        RecyclerView grid = grid(activity);
        View loadMore = activity.findViewById(R.id.relative_layout_load_more);

        // Reaching the bottom of the grid is what asks for the next page.
        scrollToBottom(grid);
        await(() -> grid.getAdapter().getItemCount() == 22);
        // Page 2's four wallpapers follow the ad cell that closed page 1.
        GridLayoutManager.SpanSizeLookup spans = ((GridLayoutManager) grid.getLayoutManager()).getSpanSizeLookup();
        // Ad cells take both grid columns (span 2) and wallpapers take one; page 1 fills positions
        // 0 to 17 with ads at 8 and 17, so page 2 starts at 18.
        for (int position = 0; position < 22; position++) {
            boolean ad = position == 8 || position == 17;
            assertEquals(ad ? 2 : 1, grid.getAdapter().getItemViewType(position));
            assertEquals(ad ? 2 : 1, spans.getSpanSize(position));
        }
        // Position 18 is page 2's first wallpaper, which is id 4.
        assertEquals(4, LatestWallpaperAdapter.lovelist.get(18).getId());

        // Page 2 is the last: scrolling again asks for nothing more.
        scrollToBottom(grid);
        // The load-more footer stays hidden because page 2 is the last.
        assertEquals(View.GONE, loadMore.getVisibility());
        assertEquals(22, grid.getAdapter().getItemCount());

        // Latest opened again from the drawer starts from page 1.
        showScreen(activity, R.id.nav_popular, PopularFragment.class);
        showScreen(activity, R.id.nav_latest, HomeFragment.class);
        // lovelist is static and outlives the fragment, so its shrinking back to 18, with id 20
        // first, shows that the reload started from page 1.
        await(() -> LatestWallpaperAdapter.lovelist.size() == 18);
        assertEquals(20, LatestWallpaperAdapter.lovelist.get(0).getId());
    }

    @Test
    public void aFailedLaterPageIsAskedForAgain() throws Exception {
        MainActivity activity = launch();
        RecyclerView grid = grid(activity);
        server.stop(0);
        // With the server stopped, the page-2 request fails with the no-internet toast and the
        // grid keeps its 18 cells.
        scrollToBottom(grid);
        await(() -> activity.getString(R.string.internet).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(18, grid.getAdapter().getItemCount());

        // An error status fails the page the same way.
        server = WallpaperServer.start();
        answerWithError("/api/getLattestWallpaper");
        // The earlier toast is cleared so that the wait below matches only the new failure.
        ShadowToast.reset();
        scrollToBottom(grid);
        await(() -> activity.getString(R.string.internet).equals(ShadowToast.getTextOfLatestToast()));
        // A failed page leaves the load-more footer hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.relative_layout_load_more).getVisibility());

        server.stop(0);
        // A fresh server drops the error answer, so the same scroll now loads page 2 and the grid
        // reaches 22 cells.
        server = WallpaperServer.start();
        scrollToBottom(grid);
        await(() -> grid.getAdapter().getItemCount() == 22);
    }

    @Test
    public void aPageArrivingAfterLatestIsLeftIsDropped() {
        // The first page is held back until Popular has replaced Latest.
        CountDownLatch left = new CountDownLatch(1);
        AtomicBoolean answered = new AtomicBoolean();
        // Builds a one-page body of eight wallpapers, ids 1 to 8, that is marked as the last page.
        StringBuilder page = new StringBuilder("{\"data\":{\"latest\":{\"current_page\":1,\"last_page\":1,\"data\":[");
        for (int id = 1; id <= 8; id++) {
            page.append(id == 1 ? "" : ",").append("{\"id\":").append(id).append(",\"image\":\"w").append(id).append(".png\"}");
        }
        byte[] body = page.append("]}}}").toString().getBytes(StandardCharsets.UTF_8);
        // The usual handler is replaced with one that answers on its own thread only after the
        // latch opens, so the request stays pending while the screen changes.
        server.removeContext("/api/getLattestWallpaper");
        server.createContext("/api/getLattestWallpaper", exchange -> new Thread(() -> {
            try {
                left.await();
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
                answered.set(true);
            } catch (Exception e) {
                // Any failure in the responder thread is rethrown unchecked.
                throw new AssertionError(e);
            }
        }).start());

        MainActivity activity = launch();
        showScreen(activity, R.id.nav_popular, PopularFragment.class);
        // The latch opens only after Popular is shown, so the page arrives after Latest has gone.
        left.countDown();
        await(answered::get);
        // The page's callback runs on the main looper meanwhile; a crash there fails the test.
        long end = System.currentTimeMillis() + 1000;
        // The fixed one-second wait gives the late page time to reach the fragment that was left.
        await(() -> System.currentTimeMillis() > end);
        // grid(activity) now finds Popular's grid, whose adapter must still be set.
        assertNotNull(grid(activity).getAdapter());
    }

    @Test
    public void aFailedFirstPageShowsRetryWhichLoadsItOnceTheServerIsBack() throws Exception {
        server.stop(0);
        MainActivity activity = launch();
        View panel = activity.findViewById(R.id.linearlay);
        // With no server, the first page fails and the retry panel appears.
        await(() -> panel.getVisibility() == View.VISIBLE);

        server = WallpaperServer.start();
        activity.findViewById(R.id.retry).performClick();
        RecyclerView grid = activity.findViewById(R.id.recyclerviewlove);
        // Retry must show the grid again with its adapter, holding 16 wallpapers plus two ad
        // cells.
        await(() -> grid.getVisibility() == View.VISIBLE && grid.getAdapter() != null);
        assertEquals(18, grid.getAdapter().getItemCount());
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void pullToRefreshReloadsFromPageOne() throws Exception {
        MainActivity activity = launch();
        RecyclerView grid = grid(activity);
        scrollToBottom(grid);
        await(() -> grid.getAdapter().getItemCount() == 22);

        SwipeRefreshLayout refresh = activity.findViewById(R.id.refeshwallview);
        // The refresh listener is private, so the test uses reflection to invoke it as a pull
        // gesture would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        // A refresh drops page 2 and returns to the 18 cells of page 1.
        await(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 18);
        assertNotNull(grid.getAdapter());
    }
}
