package com.obbelor.motivationandlovewallpapers;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import com.obbelor.motivationandlovewallpapers.activity.MainActivity;
import com.obbelor.motivationandlovewallpapers.activity.ViewCategoryActivity;
import com.obbelor.motivationandlovewallpapers.utils.Constant;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

import stubs.WallpaperServer;

/**
 * Starts the stand-in server around each test, and runs the main looper while the app's network
 * calls and background tasks finish.
 */
public abstract class ServerSupport {
    protected HttpServer server;

    @Before
    public void startServer() throws Exception {
        server = WallpaperServer.start();
        // The app keeps its preferences object across activities; each test starts with its own.
        Constant.prefManager = null;
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    /** Makes the server answer the call at path with an error status and no body. */
    protected void answerWithError(String path) {
        server.removeContext(path);
        server.createContext(path, exchange -> {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
    }

    protected static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Picks the drawer's item and returns the view of the screen it shows, once shown. */
    protected static View showScreen(MainActivity activity, int item, Class<? extends Fragment> screen) {
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        await(() -> screen.isInstance(activity.getSupportFragmentManager().findFragmentById(R.id.container)));
        return activity.getSupportFragmentManager().findFragmentById(R.id.container).getView();
    }

    /** The screen's grid, once its first page is in. */
    protected static RecyclerView grid(Activity activity) {
        RecyclerView grid = activity.findViewById(R.id.recyclerviewlove);
        await(() -> grid.getAdapter() != null);
        return grid;
    }

    /** Taps the grid's cell at position and opens the viewer it starts. */
    protected static ViewCategoryActivity openViewer(Activity activity, RecyclerView grid, int position) {
        grid.scrollToPosition(position);
        await(() -> grid.findViewHolderForAdapterPosition(position) != null);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        return Robolectric.buildActivity(ViewCategoryActivity.class, started).setup().get();
    }

    /** Scrolls the grid to its bottom, as a user does to ask for the next page. */
    protected static void scrollToBottom(RecyclerView grid) {
        await(() -> grid.getChildCount() > 0);
        // Up first, so the grid moves down even when it already stands at the bottom.
        grid.scrollBy(0, -1000);
        grid.scrollBy(0, 100_000);
    }

    /** Runs queued main-thread work until the condition holds, failing after ten seconds. */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
