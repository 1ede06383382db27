/*
 * Exercises the full-screen wallpaper viewer opened from the Latest, Popular, category and
 * favourites lists. It covers the page the viewer opens on, the retry panel, the favourite heart,
 * saving to the gallery, sharing, setting the wallpaper and the interstitial timing check. Each
 * test launches the main screen, opens the viewer from a grid cell and then drives its buttons. It
 * waits through await for the asynchronous downloads before checking toasts, the database,
 * MediaStore or the WallpaperManager shadow. Image files are read directly from the stub directory
 * so that saved bytes and set pixels can be compared.
 */
package com.obbelor.motivationandlovewallpapers.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obbelor.motivationandlovewallpapers.R;
import com.obbelor.motivationandlovewallpapers.ServerSupport;
import com.obbelor.motivationandlovewallpapers.fragments.FavouriteFragment;
import com.obbelor.motivationandlovewallpapers.fragments.PopularFragment;
import com.obbelor.motivationandlovewallpapers.sharedpref.DataBaseHelper;
import com.obbelor.motivationandlovewallpapers.utils.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ViewCategoryActivityTest extends ServerSupport {

    /**
     * Relative path, resolved against the test's working directory, to the image files the stub
     * server serves; saved and set bitmaps are compared against files here.
     */
    private static final String IMAGES = "stubs/server/stubs/img/";

    @Test
    public void opensAtTheTappedWallpaperOfEachList() {
        MainActivity main = launch();
        // Cell 9 follows the ad cell at 8, so it is the 9th wallpaper: page 8.
        ViewCategoryActivity latest = openViewer(main, grid(main), 9);
        assertEquals(Constant.LATEST, latest.getIntent().getStringExtra(Constant.IMAGE_NAME));
        ViewPager pager = latest.findViewById(R.id.viewimage);
        assertEquals(16, pager.getAdapter().getCount());
        assertEquals(8, pager.getCurrentItem());
        // Moving the pager must write the new page index into the static Constant.SHARE_POSTION.
        pager.setCurrentItem(9, false);
        assertEquals(9, Constant.SHARE_POSTION);

        showScreen(main, R.id.nav_popular, PopularFragment.class);
        RecyclerView popular = grid(main);
        // Popular loads after the drawer switch, so the test waits for its 16 wallpapers plus two
        // ad cells before tapping.
        await(() -> popular.getAdapter().getItemCount() == 18);
        // Cell 0 comes before any ad cell, so the viewer should open on page 0.
        ViewCategoryActivity trending = openViewer(main, popular, 0);
        assertEquals(Constant.TRENDING, trending.getIntent().getStringExtra(Constant.IMAGE_NAME));
        assertEquals(0, ((ViewPager) trending.findViewById(R.id.viewimage)).getCurrentItem());

        // Opens a category screen with the extras a category tap sends; category 1 has ten
        // wallpapers, so cell 9, after the ad cell at 8, is page 8 of a 10-page pager.
        Intent intent = new Intent(main, WallpaperViewActivity.class).putExtra("cat_id", "1").putExtra("cat_name", "Love");
        WallpaperViewActivity category = Robolectric.buildActivity(WallpaperViewActivity.class, intent).setup().get();
        ViewCategoryActivity categoryViewer = openViewer(category, grid(category), 9);
        assertEquals(Constant.CATEGORY, categoryViewer.getIntent().getStringExtra(Constant.IMAGE_NAME));
        ViewPager categoryPager = categoryViewer.findViewById(R.id.viewimage);
        assertEquals(10, categoryPager.getAdapter().getCount());
        assertEquals(8, categoryPager.getCurrentItem());
    }

    @Test
    public void retryReloadsThePagesOnceAndBackCloses() throws Exception {
        MainActivity main = launch();
        ViewCategoryActivity viewer = openViewer(main, grid(main), 3);
        View panel = viewer.findViewById(R.id.linearlay);
        // The retry panel is forced visible so that the click can be shown to hide it again.
        panel.setVisibility(View.VISIBLE);
        viewer.findViewById(R.id.retry).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        ViewPager pager = viewer.findViewById(R.id.viewimage);
        assertEquals(16, pager.getAdapter().getCount());
        // Reloading keeps the page the viewer was opened on: cell 3, before the ad cell, is page
        // 3.
        assertEquals(3, pager.getCurrentItem());
        // Each load replaces the pager's page listener instead of adding another.
        Field listeners = ViewPager.class.getDeclaredField("mOnPageChangeListeners");
        // The listener list is private to ViewPager, so reflection is needed to count it.
        listeners.setAccessible(true);
        assertEquals(1, ((List<?>) listeners.get(pager)).size());

        viewer.findViewById(R.id.backBtn).performClick();
        // Back must finish the viewer.
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void theHeartAddsAndRemovesTheWallpaper() {
        MainActivity main = launch();
        ViewCategoryActivity viewer = openViewer(main, grid(main), 0);
        View heart = viewer.findViewById(R.id.fav);
        // Latest's cell 0 is wallpaper 20, which is not stored yet, so the heart starts with the
        // blank drawable.
        assertEquals(R.drawable.ic_favoriteblank, shadowOf(heart.getBackground()).getCreatedFromResId());

        viewer.findViewById(R.id.favlayout).performClick();
        await(() -> shadowOf(heart.getBackground()).getCreatedFromResId() == R.drawable.ic_favoritefill);
        // The favourite becomes one table row holding the id and image name, which rows() joins
        // with a space.
        assertEquals("20 w20.png", rows());
        // A viewer opened later on the same wallpaper shows it stored.
        ViewCategoryActivity again = Robolectric.buildActivity(ViewCategoryActivity.class, viewer.getIntent()).setup().get();
        assertEquals(R.drawable.ic_favoritefill, shadowOf(again.findViewById(R.id.fav).getBackground()).getCreatedFromResId());

        viewer.findViewById(R.id.favlayout).performClick();
        await(() -> shadowOf(heart.getBackground()).getCreatedFromResId() == R.drawable.ic_favoriteblank);
        // Removing the favourite deletes the row, leaving the table with no rows.
        assertEquals("", rows());
    }

    @Test
    public void saveWritesTheImageToTheGalleryOnceStorageIsGranted() throws Exception {
        MainActivity main = launch();
        ViewCategoryActivity viewer = openViewer(main, grid(main), 0);
        viewer.findViewById(R.id.save).performClick();
        // Without permission, the first press only requests storage access, and index 1 of that
        // request is expected to be the write permission.
        assertTrue(shadowOf(viewer).getLastRequestedPermission().requestedPermissions[1].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE));

        // Granting both permissions to the application lets the second press go on to the
        // download.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        viewer.findViewById(R.id.save).performClick();
        // A dialog shows while the download runs, and the toast marks its end.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        await(() -> "File downloaded".equals(ShadowToast.getTextOfLatestToast()));
        ContentResolver resolver = viewer.getContentResolver();
        try (Cursor saved = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            // Exactly one image should be in the gallery, filed under DCIM and the app name, with
            // the same bytes as the served w20.png.
            assertEquals(1, saved.getCount());
            saved.moveToFirst();
            assertEquals("DCIM/" + viewer.getString(R.string.app_name),
                    saved.getString(saved.getColumnIndexOrThrow(MediaStore.MediaColumns.RELATIVE_PATH)));
            Uri image = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.getLong(saved.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)));
            try (InputStream in = resolver.openInputStream(image)) {
                assertArrayEquals(Files.readAllBytes(Paths.get(IMAGES + "w20.png")), in.readAllBytes());
            }
        }
    }

    @Test
    public void saveOfAnImageTheServerLacksSaysDownloadError() {
        // A favourite row naming an image the server does not have is inserted before launch, so
        // the favourites list holds one wallpaper whose download gets a 404.
        new DataBaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase()
                .execSQL("INSERT INTO wallpaper (id, img) VALUES (?, ?)", new Object[]{"99", "gone.png"});
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = launch();
        RecyclerView favourites = (RecyclerView) showScreen(main, R.id.nav_favourite, FavouriteFragment.class);
        ViewCategoryActivity viewer = openViewer(main, favourites, 0);
        viewer.findViewById(R.id.save).performClick();
        // String.valueOf turns a missing toast into the text "null" instead of throwing while the
        // download is still running.
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Download error: Server returned HTTP 404"));
    }

    @Test
    public void shareSendsTheImageWithTheShareText() {
        MainActivity main = launch();
        ViewCategoryActivity viewer = openViewer(main, grid(main), 0);
        // Latest's request for storage permissions is not what this test looks for.
        shadowOf(main).clearNextStartedActivities();
        viewer.findViewById(R.id.share).performClick();
        // Sharing first downloads the image, so the test waits until an activity start is queued.
        await(() -> shadowOf(viewer).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual ACTION_SEND intent, which must carry an image stream and
        // the share text.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals(viewer.getString(R.string.SHARE_TEXT_WITH_IMAGE), send.getStringExtra(Intent.EXTRA_TEXT));

        // With the server stopped, the same press fails and should show the no-internet toast.
        server.stop(0);
        viewer.findViewById(R.id.share).performClick();
        await(() -> viewer.getString(R.string.internet).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void setWallpaperSetsTheChosenScreens() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = launch();
        ViewCategoryActivity viewer = openViewer(main, grid(main), 0);
        WallpaperManager manager = WallpaperManager.getInstance(RuntimeEnvironment.getApplication());
        // The top-left pixels of the stub images for pages 0 and 1 identify which bitmap the
        // manager received.
        int first = BitmapFactory.decodeFile(IMAGES + "w20.png").getPixel(0, 0);
        int second = BitmapFactory.decodeFile(IMAGES + "w19.png").getPixel(0, 0);

        // Choice 0 sets only the home (system) wallpaper.
        choose(viewer, 0, "Set as Home Screen");
        assertEquals(first, shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM).getPixel(0, 0));
        // Choice 1 sets the lock screen, and only the presence of that bitmap is checked.
        choose(viewer, 1, "Set as Lock Screen");
        assertNotNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK));
        ((ViewPager) viewer.findViewById(R.id.viewimage)).setCurrentItem(1);
        // After moving to page 1, choice 2 sets both screens from the second image.
        choose(viewer, 2, "Set as Home or Lock Screen");
        assertEquals(second, shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM).getPixel(0, 0));
        assertEquals(second, shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK).getPixel(0, 0));

        server.stop(0);
        // Offline, the chosen action ends with the no-internet toast.
        choose(viewer, 0, viewer.getString(R.string.internet));
    }

    @Test
    public void checkAllowsAnInterstitialOncePerAdMobTime() {
        MainActivity main = launch();
        ViewCategoryActivity viewer = openViewer(main, grid(main), 0);
        // The first ask only remembers when it was.
        assertFalse(viewer.check());
        // check keeps its last time in preferences under LAST_DATE_ADS, and the first call fills
        // that value.
        String first = Constant.getString(viewer, "LAST_DATE_ADS");
        assertNotEquals("", first);
        // A second call straight away is too soon and leaves the stored time unchanged.
        assertFalse(viewer.check());
        assertEquals(first, Constant.getString(viewer, "LAST_DATE_ADS"));

        // A time far in the past, in the same date-time format, makes the next check pass, and a
        // passing check stores a new time.
        Constant.setString(viewer, "LAST_DATE_ADS", "2000-01-01 00:00:00");
        assertTrue(viewer.check());
        assertNotEquals("2000-01-01 00:00:00", Constant.getString(viewer, "LAST_DATE_ADS"));
    }

    /** Picks the dialog's choice, presses Ok and waits for the message. */
    private static void choose(ViewCategoryActivity viewer, int choice, String message) {
        viewer.findViewById(R.id.setWall).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Selects the given entry in the dialog's list before Ok is pressed.
        dialog.getListView().performItemClick(null, choice, choice);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> message.equals(ShadowToast.getTextOfLatestToast()));
        // Clearing the toasts keeps the next call from matching this message before its own action
        // has finished.
        ShadowToast.reset();
    }

    /**
     * Joins every wallpaper row as its first column, a space and its second column, with nothing
     * between rows, so a single row reads like "20 w20.png".
     */
    private static String rows() {
        StringBuilder rows = new StringBuilder();
        try (Cursor cursor = new DataBaseHelper(RuntimeEnvironment.getApplication()).getReadableDatabase().rawQuery("select * from wallpaper", null)) {
            while (cursor.moveToNext()) {
                rows.append(cursor.getString(0)).append(' ').append(cursor.getString(1));
            }
        }
        return rows.toString();
    }
}
