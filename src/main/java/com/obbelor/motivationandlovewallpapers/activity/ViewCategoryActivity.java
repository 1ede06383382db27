/*
 * Shows one list of wallpapers in a swipeable pager, chosen by the "name" extra, and lets the user
 * save, share or set the current image as a wallpaper, or mark it as a favourite in a local SQLite
 * table. loadImage copies the items whose view type is 1 from the static lovelist of one of four
 * other adapters into a local list and binds a matching pager adapter. Every later action reads
 * the item at viewPager.getCurrentItem() from that same list, picked by the string in which. Save,
 * share and set-wallpaper can first show an interstitial ad when check() allows it, in which case
 * the action waits in openAction for the ad's close callback. Network and database work runs in
 * AsyncTask subclasses, and their onPostExecute methods update the heart icon, dialogs and toasts
 * on the UI thread.
 */
package com.obbelor.motivationandlovewallpapers.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.obbelor.motivationandlovewallpapers.R;
import com.obbelor.motivationandlovewallpapers.adapter.FvrtWallpeparAdapter;
import com.obbelor.motivationandlovewallpapers.adapter.LatestWallpaperAdapter;
import com.obbelor.motivationandlovewallpapers.adapter.PopularAdapter;
import com.obbelor.motivationandlovewallpapers.adapter.WallpaperAdapter;
import com.obbelor.motivationandlovewallpapers.databinding.ActivityViewBinding;
import com.obbelor.motivationandlovewallpapers.models.childwallpaper.Datum;
import com.obbelor.motivationandlovewallpapers.models.fvrt_model;
import com.obbelor.motivationandlovewallpapers.sharedpref.DataBaseHelper;
import com.obbelor.motivationandlovewallpapers.utils.Constant;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class ViewCategoryActivity extends AppCompatActivity {
    private static final String TAG = "TAG";
    /**
     * Base address put in front of every image name when paging, saving, sharing or setting a
     * wallpaper. It is static so the static nested pager adapters can reach it as well.
     */
    private static final String WALLPAPER_IMAGE_PATH = "http://wallpapers.example/wallpaper/wallimg/";

    private ActivityViewBinding binding;
    /**
     * The "name" extra: "latest", "CATEGORY", "TRENDING" or "FAVOURITE". Every switch in this
     * class uses it to pick the list to read. A missing extra leaves it null, and switching on a
     * null String throws NullPointerException.
     */
    private String which;
    private ConstraintLayout mainLayout;
    private ImageView backBtn;
    private ViewPager viewPager;
    /**
     * The running download, kept so the progress dialog's Cancel button can cancel it.
     * setDownloadTask replaces it on every save.
     */
    DownloadTask downloadTask; private ImageView favourite;
    private LatestAdapter latestAdapter;
    private String urlImageSave;
    private CategoryPagerAdapter categoryAdapter;
    private LinearLayoutCompat noInternetConnection;
    private LinearLayout btnsLayout;
    private LinearLayout setWall;
    private FavouriteAdapter favouriteAdapter;
    private LinearLayout save;
    private LinearLayout favouriteLayout;
    private LinearLayout share;
    /**
     * Index picked in the wallpaper dialog: 0 for home screen, 1 for lock screen, 2 for both.
     * settingWall reads it to choose the task.
     */
    Integer type;

    private SQLiteDatabase database;
    private ViewCategoryActivity activity;
    private ProgressDialog mProgressDialog;
    private ProgressDialog setwallpro;
    /**
     * Shared by SetHome, LockScreen, SetBoth and ImageShare. Each task writes it in doInBackground
     * and reads it in onPostExecute, and it is null when the download or decode failed.
     */
    private Bitmap bitmap;
    private Button btnRetry;
    private String urlWallpaper;
    /**
     * Holds one of Constant.DOWNLOAD_ACTION, SHARE_ACTION or SET_WALL_ACTION while an interstitial
     * is on screen.
     */
    private int openAction;
    private ProgressDialog shareDialog;
    private String urlImageShare;
    /**
     * Column names of the wallpaper table, used to build the SQL in insertData and deleteData.
     */
    private String idColumn = "id";
    private String imgColumn = "img";
    private InterstitialAd mInter;
    private AdView mAdview;

    /**
     * Synchronized, as the favourite tasks refill it on a background thread while paging reads it.
     */
    private List<String> favouriteIds = Collections.synchronizedList(new ArrayList<>());
    /**
     * Only one of these three lists is filled per load, chosen by which. Every pager position is
     * an index into that list.
     */
    private List<Datum> categorylist = new ArrayList<>();
    private List<com.obbelor.motivationandlovewallpapers.models.latestmodel.Datum> latestList = new ArrayList<>();
    private List<fvrt_model> favList = new ArrayList<>();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the reference to the inflated views once the activity is destroyed.
        binding = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityViewBinding.inflate(getLayoutInflater());
        View view = binding.getRoot(); setContentView(view);
        activity = this;
        // One writable handle, opened per activity instance. loadFave and addFav use it on the UI
        // thread, and insertData and deleteData use it from background tasks.
        database = new DataBaseHelper(getApplicationContext()).getWritableDatabase();
        backBtn = binding.backBtn;
        mainLayout = binding.mainlayout;
        viewPager = binding.viewimage;
        noInternetConnection = binding.linearlay;
        btnsLayout = binding.linear;
        setWall=binding.setWall;
        save=binding.save;
        share=binding.share;
        favouriteLayout=binding.favlayout;
        favourite=binding.fav;
        btnRetry = binding.retry;
        // Runs before any click listener is installed, so mInter already exists when save, share
        // or the wallpaper dialog read it.
        bannerAds();
        interAds();
        mProgressDialog = new ProgressDialog(activity);
        mProgressDialog.setMessage("Downloading");
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressDialog.setCancelable(false);
        // The button exists only while the dialog is showing, and only DownloadTask.onPreExecute
        // shows it, so downloadTask is set by then. Cancelling sends the task to onCancelled
        // instead of onPostExecute.
        mProgressDialog.setButton(ProgressDialog.BUTTON_NEGATIVE, "Cancel", (dialog, which) -> downloadTask.cancel(true));

        // Shown by settingWall. Each result path of the three wallpaper tasks dismisses it.
        setwallpro = new ProgressDialog(activity);
        setwallpro.setMessage("Setting Wallpaper");
        setwallpro.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        setwallpro.setCancelable(false);

        // Shown in ImageShare.onPreExecute and dismissed in its onPostExecute.
        shareDialog = new ProgressDialog(activity);
        shareDialog.setMessage("Sharing Image");
        shareDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        shareDialog.setCancelable(false);

        // onResume runs right after onCreate and calls loadImage again, so on first start the
        // pages are built here and then once more.
        loadImage();
        onClick();
        btnRetry.setOnClickListener(view1 -> {
            // Hides the no-connection layout before rebuilding, so the pager is visible again if
            // the rebuild succeeds.
            noInternetConnection.setVisibility(View.GONE);
            loadImage();
        });

        backBtn.setOnClickListener(view12 -> onBackPressed());
    }

    /**
     * Creates the interstitial, installs the close listener and starts the first load. After each
     * close the listener runs the held-back action and then requests the next ad, so one is
     * normally ready for the next tap.
     */
    private void interAds() {
        mInter = new InterstitialAd(activity);
        mInter.setAdUnitId(getResources().getString(R.string.interstital_ad));
        mInter.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // The action the user asked for is held back while the ad is on screen and carried
                // out here when it closes: DOWNLOAD_ACTION saves the image, SHARE_ACTION shares
                // it, SET_WALL_ACTION sets the wallpaper. Each caller sets openAction next to its
                // show() call, because this is the only place it is read.
                switch (openAction) {
                    case Constant.DOWNLOAD_ACTION:
                        setDownloadTask();
                        break;
                    case Constant.SHARE_ACTION:
                        new ImageShare().execute();
                        break;
                    case Constant.SET_WALL_ACTION:
                        settingWall();
                        break;
                }
                // An interstitial can be shown only once per load, so a new request follows every
                // close.
                loadIntersAds();
            }
        });
        loadIntersAds();
    }

    /**
     * When mInter is null, interAds creates it and calls back into this method, which then finds
     * mInter set and loads. The recursion stops after one level.
     */
    private void loadIntersAds() {
        if (mInter == null) {
            interAds();
            return;
        }
        AdRequest adRequest = new AdRequest.Builder().build();
        mInter.loadAd(adRequest);
    }
    private void loadImage() {
        // Each load rebuilds the pages from the source list, so Retry shows every wallpaper once.
        categorylist.clear();
        favList.clear();
        latestList.clear();
        which = getIntent().getStringExtra("name");
        // Each case filters the source list and then jumps to Constant.SHARE_POSTION. ViewPager
        // clamps a position past the end to the last page. The scroll listener below keeps that
        // constant updated, so an onResume reload returns to the page last shown. "latest" and
        // "TRENDING" both fill latestList and use LatestAdapter.
        switch (which) {
            case "latest":
                for (int i = 0; i < LatestWallpaperAdapter.lovelist.size(); i++) {
                    // Items of any other view type are skipped, so pager positions can differ from
                    // source positions. For example, from a source of [type 1, type 2, type 1],
                    // pager page 1 is source item 2.
                    if (LatestWallpaperAdapter.lovelist.get(i).getViewType() == 1) {
                        latestList.add(LatestWallpaperAdapter.lovelist.get(i));
                    }
                }
                latestAdapter = new LatestAdapter(activity, latestList);
                viewPager.setAdapter(latestAdapter);
                viewPager.setCurrentItem(Constant.SHARE_POSTION);
                break;
            case "CATEGORY":
                for (int i = 0; i < WallpaperAdapter.lovelist.size(); i++) {
                    if (WallpaperAdapter.lovelist.get(i).getViewType() == 1) {
                        categorylist.add(WallpaperAdapter.lovelist.get(i));
                    }
                }
                categoryAdapter = new CategoryPagerAdapter(activity, categorylist);
                viewPager.setAdapter(categoryAdapter);
                viewPager.setCurrentItem(Constant.SHARE_POSTION);
                break;
            case "TRENDING":
                for (int i = 0; i < PopularAdapter.lovelist.size(); i++) {
                    if (PopularAdapter.lovelist.get(i).getViewType() == 1) {
                        latestList.add(PopularAdapter.lovelist.get(i));
                    }
                }
                latestAdapter = new LatestAdapter(activity, latestList);
                viewPager.setAdapter(latestAdapter);
                viewPager.setCurrentItem(Constant.SHARE_POSTION);
                break;
            case "FAVOURITE":
                for (int i = 0; i < FvrtWallpeparAdapter.lovelist.size(); i++) {
                    if (FvrtWallpeparAdapter.lovelist.get(i).getViewType() == 1) {
                        favList.add(FvrtWallpeparAdapter.lovelist.get(i));
                    }
                }
                favouriteAdapter = new FavouriteAdapter(activity, favList);
                viewPager.setAdapter(favouriteAdapter);
                viewPager.setCurrentItem(Constant.SHARE_POSTION);
                break;

        }
        // Needs the adapter and list set first, because it reads the list at the current item.
        // With an empty list, get(0) throws IndexOutOfBoundsException.
        loadFave();
        // The listener of an earlier load goes, so each swipe runs this one once.
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // Runs on every frame of a drag, so loadFave queries the table many times per
                // swipe. The parameter i is the position of the leftmost page in view, and it is
                // saved as the shared position. An unknown value of which matches no case and does
                // nothing.
                switch (which) {
                    case "latest":
                    case "TRENDING":
                        // The adapter's imageView field holds the view of the page it created
                        // last. With neighbouring pages created ahead of time, that can be a page
                        // next to the visible one.
                        latestAdapter.imageView.setVisibility(View.VISIBLE);
                        btnsLayout.setVisibility(View.VISIBLE);
                        loadFave();
                        Constant.SHARE_POSTION=i;
                        break;
                    case "CATEGORY":
                        categoryAdapter.imageView.setVisibility(View.VISIBLE);
                        btnsLayout.setVisibility(View.VISIBLE);
                        loadFave();
                        Constant.SHARE_POSTION=i;
                        break;
                    case "FAVOURITE":
                        favouriteAdapter.imageView.setVisibility(View.VISIBLE);
                        btnsLayout.setVisibility(View.VISIBLE);
                        loadFave();
                        Constant.SHARE_POSTION=i;
                        break;
                }
            }

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    /**
     * Sets the heart icon for the current page. It reads every stored favourite into favouriteIds
     * and checks for the page's id, taking column 0 of the wallpaper table as the id.
     */
    private void loadFave() {
        // Favourite pages are keyed by getFid, and the others by getId. All ids are compared as
        // strings.
        String id = "";
        switch (which) {
            case "latest":
            case "TRENDING":
                id = String.valueOf(latestList.get(viewPager.getCurrentItem()).getId());
                break;
            case "CATEGORY":
                id = String.valueOf(categorylist.get(viewPager.getCurrentItem()).getId());
                break;
            case "FAVOURITE":
                id = String.valueOf(favList.get(viewPager.getCurrentItem()).getFid());
                break;
        }
        Log.e(TAG, "wallpepar id : " + id);
        // Reads every row, and the loop below uses only column 0 for matching. Column 1 appears
        // only in the log.
        Cursor cursor = database.rawQuery("select * from wallpaper", null);
        int count = cursor.getCount();
        Log.e(TAG, "onPageScrollStateChanged: count" + count);

        // With an empty table, favouriteIds is left as it is and the icon shows blank.
        if (count == 0) {
            Log.e(TAG, "count == 0: ");
            favourite.setBackgroundResource(R.drawable.ic_favoriteblank);

        } else {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    Log.e("Data", cursor.getColumnName(0) + " :0index " + cursor.getString(0) + ", " + cursor.getColumnName(1) + " :1index " + cursor.getString(1) + ", ");
                    // Rows are added to whatever favouriteIds already holds. Repeated ids don't
                    // change the contains check below.
                    favouriteIds.add(cursor.getString(0));

                }
            }
            // Plain string equality. For example, table rows "12" and "40" with a page id of "40"
            // give the filled heart.
            if (favouriteIds.contains(id)) {
                Log.e(TAG, "contains: if");
                favourite.setBackgroundResource(R.drawable.ic_favoritefill);
            } else {
                Log.e(TAG, "not contains: else");
                favourite.setBackgroundResource(R.drawable.ic_favoriteblank);
            }
        }
        // The cursor is closed on both paths, after count and the loop have used it.
        cursor.close();
    }

    /**
     * Toggles the current page's favourite state. The decision uses favouriteIds as last filled,
     * not a fresh query of the table. An empty table always leads to an insert.
     */
    private void addFav() {
        String id = "";
        switch (which) {
            case "latest":
            case "TRENDING":
                id = String.valueOf(latestList.get(viewPager.getCurrentItem()).getId());
                break;
            case "CATEGORY":
                id = String.valueOf(categorylist.get(viewPager.getCurrentItem()).getId());
                break;
            case "FAVOURITE":
                id = String.valueOf(favList.get(viewPager.getCurrentItem()).getFid());
                break;
        }
        // count(*) always returns exactly one row, so moveToFirst succeeds and column 0 holds the
        // row count.
        Cursor cursor = database.rawQuery("SELECT count(*) FROM wallpaper", null);
        cursor.moveToFirst();
        int count = cursor.getInt(0);
        cursor.close();
        Log.e(TAG, "onClick: count-->" + count);
        if (count == 0) {
            new InsertData().execute();
        } else {
            Log.e(TAG, "onClick: not empty");
            // For example, with favouriteIds ["5", "9"], page id "9" deletes and page id "7"
            // inserts. The table itself is not queried for the id.
            if (favouriteIds.contains(id)) {
                // InsertData and DeleteData use execute(), which runs tasks one at a time on a
                // shared background thread. Quick repeated taps are therefore applied in tap
                // order.
                new DeleteData().execute();
            } else {
                new InsertData().execute();
            }
        }
    }

    private void deleteData() {
        // Runs in DeleteData.doInBackground and reads the current item from a background thread.
        // The page is the one showing when the task starts running.
        String id = "";
        switch (which) {
            case "latest":
            case "TRENDING":
                id = String.valueOf(latestList.get(viewPager.getCurrentItem()).getId());
                break;
            case "CATEGORY":
                id = String.valueOf(categorylist.get(viewPager.getCurrentItem()).getId());
                break;
            case "FAVOURITE":
                id = String.valueOf(favList.get(viewPager.getCurrentItem()).getFid());
                break;
        }


        Log.e(TAG, "contains: ");
        // The wallpaper's id is bound to the placeholder.
        String deleteSql = "DELETE FROM wallpaper WHERE " + idColumn + "=?";
        // Removes every row whose id column equals the page's id.
        database.execSQL(deleteSql, new Object[]{id});
        Log.e(TAG, "deleteData: before favouriteIds clear " + favouriteIds);
        // favouriteIds stays empty until loadFave or insertData refills it. A tap before then is
        // handled as an insert, which matches the blank icon shown after deletion.
        favouriteIds.clear();
        Log.e(TAG, "deleteData: after favouriteIds clear " + favouriteIds);

        // This query only logs the remaining row count.
        Cursor cursor = database.rawQuery("select * from wallpaper", null);
        Log.e(TAG, "deleteData:count--> " + cursor.getCount());
        cursor.close();
    }

    /**
     * Inserts the current page's id and image name into the wallpaper table. Runs from InsertData
     * on a background thread.
     */
    private void insertData() {
        // If which matches no case, id and image stay empty strings and are inserted as they are.
        String id = "", image = "";
        switch (which) {
            case "latest":
            case "TRENDING":
                id = String.valueOf(latestList.get(viewPager.getCurrentItem()).getId());
                image = latestList.get(viewPager.getCurrentItem()).getImage();
                break;
            case "CATEGORY":
                id = String.valueOf(categorylist.get(viewPager.getCurrentItem()).getId());
                image = categorylist.get(viewPager.getCurrentItem()).getImage();
                break;
            case "FAVOURITE":
                id = String.valueOf(favList.get(viewPager.getCurrentItem()).getFid());
                image = favList.get(viewPager.getCurrentItem()).getUrl();
                break;
        }
        // The column names come from the idColumn and imgColumn fields. The values are bound as
        // parameters.
        String insertSql = "INSERT INTO wallpaper (" + idColumn + "," + imgColumn
                + ") Values (?, ?)";
        database.execSQL(insertSql, new Object[]{id, image});

        Log.e(TAG, "insertData: before favouriteIds clear" + favouriteIds);
        // Cleared and then rebuilt from the whole table, so after an insert favouriteIds lists
        // exactly the stored ids, one entry per row.
        favouriteIds.clear();
        Log.e(TAG, "insertData: after favouriteIds clear" + favouriteIds);

        Cursor cursor = database.rawQuery("select * from wallpaper", null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                Log.e("Data", cursor.getColumnName(0) + " : " + cursor.getString(0) + ", " + cursor.getColumnName(1) + " : " + cursor.getString(1) + ", ");
                // Column 0 is used as the id, the same as in loadFave.
                favouriteIds.add(cursor.getString(0));
                Log.e(TAG, "insertData: favouriteIds" + favouriteIds);

            }
            cursor.close();
        }
    }

    /**
     * The banner stays at its layout visibility until an ad loads. Then onAdLoaded makes it
     * visible.
     */
    private void bannerAds() {
        mAdview = binding.adsViewLinear;
        mAdview.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Asks for a fresh banner once the overlay opened from the banner is closed.
                mAdview.loadAd(new AdRequest.Builder().build());
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                // The integer is the ad library's error code, and it is only logged.
                Log.e(TAG, "onAdFailedToLoad: " + i);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                mAdview.setVisibility(View.VISIBLE);
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdview.loadAd(adRequest);
    }

    /**
     * Builds the wallpaper-type dialog once and installs the listeners for save, set wallpaper,
     * share and favourite. The three media actions follow one pattern: if an interstitial is
     * loaded and check() allows it, show the ad and record openAction so onAdClosed runs the
     * action later; otherwise run it at once.
     */
    private void onClick() {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
        builder.setTitle("Choose any Type");
        String[] items = {getString(R.string.sethome), getString(R.string.setLock), getString(R.string.setBoth)};
        // Matches the preselected item 2, so pressing Ok without choosing sets both screens.
        // Indexes 0, 1 and 2 map to SetHome, LockScreen and SetBoth in settingWall. The dialog is
        // built once, so the last choice is kept for the next opening.
        type = 2;
        // Inside these dialog lambdas, which is the lambda parameter (the tapped item index) and
        // hides the field of the same name.
        builder.setSingleChoiceItems(items, 2, (dialog, which) -> type = which);

        builder.setPositiveButton("Ok", (dialog, which) -> {
                    dialog.dismiss();
                    try {
                        if (mInter.isLoaded()) {
                            if (check()) {
                                // openAction can be set right after show() because onAdClosed
                                // fires only later, when the user closes the ad.
                                mInter.show();
                                openAction = Constant.SET_WALL_ACTION;
                            } else {
                                settingWall();
                            }
                        } else {
                            settingWall();
                        }

                    } catch (Exception e) {
                        showMessage("Something Went Wrong Try Again");
                    }

                }
        ).setNegativeButton("Cancel", null);

        // Not cancelable, so only Ok or Cancel closes it. The same instance is reused on every tap
        // of the wallpaper button.
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        save.setOnClickListener(view -> {
            // Both storage permissions must already be granted. Otherwise the request is made with
            // code 0 and the tap does nothing more.
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                switch (which) {
                    case "latest":
                    case "TRENDING":
                        // The address is fixed at tap time, so a download held back behind an ad
                        // still saves the page that was tapped.
                        urlImageSave = WALLPAPER_IMAGE_PATH + latestList.get(viewPager.getCurrentItem()).getImage();
                        break;
                    case "CATEGORY":
                        urlImageSave = WALLPAPER_IMAGE_PATH + categorylist.get(viewPager.getCurrentItem()).getImage();
                        break;
                    case "FAVOURITE":
                        urlImageSave = WALLPAPER_IMAGE_PATH + favList.get(viewPager.getCurrentItem()).getUrl();
                        break;
                }
                if (mInter.isLoaded()) {
                    if (check()) {
                        mInter.show();
                        openAction = Constant.DOWNLOAD_ACTION;
                    } else {
                        setDownloadTask();
                    }
                } else if (mInter.isLoading()) {
                    setDownloadTask();
                } else {
                    setDownloadTask();
                }
            } else {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
            }

        });

        setWall.setOnClickListener(view -> {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                // The permission check comes before the type dialog, because the wallpaper tasks
                // run only after Ok.
                dialog.show();
            } else {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
            }

        });

        share.setOnClickListener(view -> {
            // Share checks no permission here. ImageShare writes through the MediaStore API when
            // it runs.
            if (mInter.isLoaded()) {
                if (check()) {
                    mInter.show();
                    openAction = Constant.SHARE_ACTION;
                } else {
                    new ImageShare().execute();
                }
            } else {
                new ImageShare().execute();
            }
        });
        favouriteLayout.setOnClickListener(view -> {
            try {
                // The favourite toggle runs on the UI thread. Failures such as an index past the
                // end of an empty list become a toast.
                addFav();
            } catch (Exception e) {
                e.printStackTrace();
                showMessage("Something Went Wrong Try Again");
            }
        });
    }

    /**
     * Uses the thread pool instead of the default serial executor, so a download runs in parallel
     * with any InsertData or DeleteData. The address goes in as the single parameter, read as
     * sUrl[0].
     */
    private void setDownloadTask() {
        downloadTask = new DownloadTask();
        downloadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, urlImageSave);
    }

    /**
     * Resolves the current page's full address, shows the spinner and starts the task that matches
     * type. It is reached from the dialog's Ok button or, after an ad, from onAdClosed.
     */
    public void settingWall() {
        try {
            switch (which) {
                case "latest":
                case "TRENDING":
                    urlWallpaper = WALLPAPER_IMAGE_PATH + latestList.get(viewPager.getCurrentItem()).getImage();
                    break;
                case "CATEGORY":
                    urlWallpaper = WALLPAPER_IMAGE_PATH + categorylist.get(viewPager.getCurrentItem()).getImage();
                    break;
                case "FAVOURITE":
                    urlWallpaper = WALLPAPER_IMAGE_PATH + favList.get(viewPager.getCurrentItem()).getUrl();
                    break;
            }
            setwallpro.show();
            // type is an Integer. Comparing it with an int literal unboxes it, and any value
            // outside 0 to 2 would leave the spinner showing.
            if (type == 0) {
                new SetHome().execute();
            } else if (type == 1) {
                new LockScreen().execute();
            } else if (type == 2) {
                new SetBoth().execute();
            }
        } catch (Exception e) {
            showMessage("Something Went Wrong Try Again");
        }
    }
    /**
     * Runs inside ImageShare.doInBackground. It sets bitmap from the current page's address and
     * leaves it null when the download fails.
     */
    private void getPhotos() {

        switch (which) {
            case "latest":
            case "TRENDING":
                urlImageShare = WALLPAPER_IMAGE_PATH + latestList.get(viewPager.getCurrentItem()).getImage();
                break;
            case "CATEGORY":
                urlImageShare = WALLPAPER_IMAGE_PATH + categorylist.get(viewPager.getCurrentItem()).getImage();
                break;
            case "FAVOURITE":
                urlImageShare = WALLPAPER_IMAGE_PATH + favList.get(viewPager.getCurrentItem()).getUrl();
                break;
        }

        Log.e(TAG, "getPhotos: if--- " + urlImageShare);
        bitmap = getBitmapFromURL(urlImageShare);
        Log.e(TAG, "getPhotos: bitmap--if---" + bitmap);
    }

    /**
     * Blocking call: Android throws NetworkOnMainThreadException if it runs on the UI thread. The
     * whole response is decoded into one Bitmap. It returns null on any IOException, including a
     * malformed address, and BitmapFactory also returns null when the bytes are not a decodable
     * image. try-with-resources closes the stream before finally disconnects.
     */
    public static Bitmap getBitmapFromURL(String urls) {
        try {
            URL url = new URL(urls);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            try (InputStream input = connection.getInputStream()) {
                return BitmapFactory.decodeStream(input);
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Runs insertData off the UI thread, then shows the filled heart.
     */
    private class InsertData extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            insertData();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            favourite.setBackgroundResource(R.drawable.ic_favoritefill);
        }
    }

    /**
     * Runs deleteData off the UI thread, then shows the empty heart.
     */
    private class DeleteData extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            deleteData();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            favourite.setBackgroundResource(R.drawable.ic_favoriteblank);
        }
    }

    /**
     * Downloads the current image in the background, then in onPostExecute scales it and sets it
     * as the lock-screen wallpaper only. Below API 24 it reports that the feature is not
     * supported.
     */
    private class LockScreen extends AsyncTask<Void, Void, String> {

        @Override
        protected String doInBackground(Void... voids) {
            bitmap = null;
            bitmap = getBitmapFromURL(urlWallpaper);
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            try {
                final int width;
                // The setBitmap overload that takes a FLAG_LOCK or FLAG_SYSTEM target exists from
                // API 24, hence this check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    DisplayMetrics displayMetrics = getApplicationContext().getResources().getDisplayMetrics();
                    width = displayMetrics.widthPixels;
                    final int desiredWidth = width * 2;
                    if (bitmap != null) {
                        // Keeps the aspect ratio at twice the screen width. For example, a
                        // 1080-pixel-wide screen and a 1000x2000 image give desiredWidth 2160 and
                        // desiredHeight 2160/1000*2000 = 4320.
                        int desiredHeight = (int) (((float) desiredWidth / bitmap.getWidth()) * bitmap.getHeight());
                        Bitmap scaledBitmap= Bitmap.createScaledBitmap(bitmap,desiredWidth,desiredHeight,true);
                        WallpaperManager manager = WallpaperManager.getInstance(getApplicationContext());
                        manager.setWallpaperOffsetSteps(1, 1);
                        manager.suggestDesiredDimensions(desiredWidth, desiredHeight);
                        manager.setBitmap(scaledBitmap, null, true, WallpaperManager.FLAG_LOCK);
                        // onPostExecute already runs on the UI thread, so runOnUiThread runs these
                        // Runnables at once.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setwallpro.dismiss();
                                showMessage("Set as Lock Screen");
                            }
                        });

                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setwallpro.dismiss();
                                showMessage(getResources().getString(R.string.internet));

                            }
                        });
                    }

                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setwallpro.dismiss();
                            showMessage("You Device Does Not Support this Feature");
                        }
                    });
                }

            } catch (Exception e) {
                e.printStackTrace();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setwallpro.dismiss();
                        showMessage("Something Went Wrong Try Again..");
                    }
                });
            }

        }
    }

    /**
     * Downloads the current image and applies it unscaled with the one-argument setBitmap, which
     * the platform applies to both the home and lock screens. That overload needs no version
     * check.
     */
    private class SetBoth extends AsyncTask<Void, Void, String> {

        @Override
        protected String doInBackground(Void... voids) {
            bitmap = null;
            bitmap = getBitmapFromURL(urlWallpaper);
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            try {

                WallpaperManager manager = WallpaperManager.getInstance(getApplicationContext());
                manager.setWallpaperOffsetSteps(1, 1);
                // A null bitmap means the download or decode failed, so the user gets the
                // R.string.internet message.
                if (bitmap != null) {
                    manager.setBitmap(bitmap);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setwallpro.dismiss();
                            showMessage("Set as Home or Lock Screen");
                        }
                    });

                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setwallpro.dismiss();
                            showMessage(getResources().getString(R.string.internet));

                        }
                    });
                }

            } catch (Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setwallpro.dismiss();
                        showMessage("Something Went Wrong Try Again");
                    }
                });

                e.printStackTrace();
            }

        }
    }

    /**
     * Downloads the current image, suggests the screen's own size as the wallpaper size and
     * applies the image unscaled to the home screen only.
     */
    private class SetHome extends AsyncTask<Void, Void, String> {

        @Override
        protected String doInBackground(Void... voids) {
            bitmap = null;
            bitmap = getBitmapFromURL(urlWallpaper);
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    DisplayMetrics displayMetrics = getApplicationContext().getResources().getDisplayMetrics();
                    int height = displayMetrics.heightPixels;
                    int width = displayMetrics.widthPixels;
                    WallpaperManager manager = WallpaperManager.getInstance(getApplicationContext());
                    manager.setWallpaperOffsetSteps(1, 1);
                    manager.suggestDesiredDimensions(width, height);
                    // The platform can forbid wallpaper changes. In that case a message replaces
                    // the attempt and no bitmap is applied.
                    if (manager.isSetWallpaperAllowed()) {
                        if (bitmap != null) {
                            manager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    setwallpro.dismiss();
                                    showMessage("Set as Home Screen");
                                }
                            });

                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    setwallpro.dismiss();
                                    showMessage(getResources().getString(R.string.internet));

                                }
                            });
                        }
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setwallpro.dismiss();
                                showMessage("Setting Wallpaper Not Allowed");

                            }
                        });
                    }

                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setwallpro.dismiss();
                            showMessage("You Device Does Not Support this Feature");
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setwallpro.dismiss();
                        showMessage("Something Went Wrong Try Again..");
                    }
                });
            }

        }
    }

    /**
     * Streams the current page's address into the gallery. On API 29 and above it writes through a
     * new MediaStore entry under DCIM/<app name>. Below that it writes a file named from the
     * current time in the public DCIM folder. doInBackground returns null on success or an error
     * text, which onPostExecute shows. file and imageUri record where the output went, so
     * onCancelled can delete it.
     */
    private class DownloadTask extends AsyncTask<String, Integer, String> {
        File file;
        Uri imageUri;
        private PowerManager.WakeLock mWakeLock;

        @Override
        protected String doInBackground(String... sUrl) {
            InputStream input = null;
            OutputStream output = null;
            HttpURLConnection connection = null;
            try {
                URL url = new URL(sUrl[0]);
                connection = (HttpURLConnection) url.openConnection();
                connection.connect();
                // A response other than 200 returns before any output is created, so nothing is
                // left to delete.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return "Server returned HTTP " + connection.getResponseCode() + " " + connection.getResponseMessage();
                }
                // -1 when the server sends no length. Then no progress is published and the dialog
                // stays indeterminate.
                int fileLength = connection.getContentLength();
                input = connection.getInputStream();

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                    ContentResolver resolver = getContentResolver();
                    ContentValues contentValues = new ContentValues();
                    contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, System.currentTimeMillis());
                    contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                    contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/" + getResources().getString(R.string.app_name));
                    // The entry is created before any bytes arrive, and imageUri is kept so a
                    // cancel can remove it.
                    imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                    output = resolver.openOutputStream(imageUri);

                } else {
                    String fileName = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + File.separator + getResources().getString(R.string.app_name);
                    File dir = new File(fileName);
                    if (!dir.exists()) {
                        // mkdir creates only the last folder, so this relies on the public DCIM
                        // folder already existing.
                        dir.mkdir();
                    }
                    file = new File(dir, System.currentTimeMillis() + ".jpg");
                    output = new FileOutputStream(file);
                }

                byte[] data = new byte[4096];
                long total = 0;
                int count;
                while ((count = input.read(data)) != -1) {
                    // Cancellation is checked once per 4096-byte chunk. Returning here still leads
                    // to onCancelled, not onPostExecute, because the task is marked cancelled.
                    if (isCancelled()) {
                        input.close();
                        return null;
                    }
                    total += count;
                    if (fileLength > 0) {
                        // total is a long, so total * 100 cannot overflow for large files. For
                        // example, 4096 of 8192 bytes gives 50.
                        publishProgress((int) (total * 100 / fileLength));
                    }
                    output.write(data, 0, count);
                }
            } catch (Exception e) {
                // Any exception, including a missing MediaStore entry, becomes its toString and is
                // shown as "Download error: ...".
                return e.toString();
            } finally {
                // Output is closed before input. An IOException while closing is ignored, and the
                // result already decided stands.
                try {
                    if (output != null) {
                        output.close();
                    }
                    if (input != null) {
                        input.close();
                    }
                } catch (IOException ignored) {
                }
                if (connection != null) {
                    connection.disconnect();
                }
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            // A partial wake lock keeps the CPU running with the screen off. The 10 * 60 * 1000 =
            // 600000 ms timeout ends it even if no callback releases it.
            mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass().getName());
            mWakeLock.acquire(10 * 60 * 1000L);
            mProgressDialog.show();
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
            // The first progress value switches the dialog from indeterminate to a 0 to 100
            // percentage.
            mProgressDialog.setIndeterminate(false);
            mProgressDialog.setMax(100);
            mProgressDialog.setProgress(progress[0]);
        }

        @Override
        protected void onCancelled(String result) {
            // Cancel skips onPostExecute, so the wake lock is released and the partial image
            // dropped here.
            mWakeLock.release();
            if (imageUri != null) {
                getContentResolver().delete(imageUri, null, null);
            } else if (file != null) {
                file.delete();
            }
        }

        @Override
        protected void onPostExecute(String result) {
            mWakeLock.release();
            mProgressDialog.cancel();
            if (result != null) {
                showMessage("Download error: " + result);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                showMessage("File downloaded");

            } else {
                if (file != null) {
                    try {
                        showMessage("File downloaded");
                        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri contentUri = Uri.fromFile(file);
                        mediaScanIntent.setData(contentUri);
                        sendBroadcast(mediaScanIntent);
                    } catch (Exception e) {
                        Log.e(TAG, "onPostExecute: ", e);
                    }
                }
            }
        }
    }

    /**
     * Null messages are ignored.
     */
    private void showMessage(String msg) {
        if (msg != null) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Rate-limits interstitials. It keeps the time of the last allowed ad under "LAST_DATE_ADS" as
     * a "yyyy-MM-dd HH:mm:ss" string. With no stamp it stores the current time and returns false,
     * so the first request never shows an ad. Otherwise it returns true, and stores the new time,
     * only when strictly more seconds than R.string.AD_MOB_TIME have passed. With a limit of N, a
     * gap of N seconds gives false and N + 1 gives true. A stamp that fails to parse also gives
     * false.
     */
    @SuppressLint("SimpleDateFormat")
    public boolean check() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String currentDate = simpleDateFormat.format(calendar.getTime());
        if (Constant.getString(activity, "LAST_DATE_ADS").equals("")) {
            Constant.setString(activity, "LAST_DATE_ADS", currentDate);
        } else {
            String lastDate = Constant.getString(activity, "LAST_DATE_ADS");
            Date date = null;
            try {
                date = simpleDateFormat.parse(lastDate);
                Log.w("TIME", "check: " + date);
                System.out.println(date);
                Date currentTimeDate = new Date();
                // Both times have whole-second precision because the stored string has no
                // milliseconds, so the gap is rounded down to whole seconds.
                long difference = currentTimeDate.getTime() - date.getTime();
                long differenceSeconds = difference / 1000;
                if (differenceSeconds > Integer.parseInt(getResources().getString(R.string.AD_MOB_TIME))) {
                    Constant.setString(activity, "LAST_DATE_ADS", currentDate);
                    return true;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        return false;
    }

    /**
     * Shows a spinner, downloads the current image through getPhotos, then adds it to the device's
     * media store and opens the share chooser with the image and R.string.SHARE_TEXT_WITH_IMAGE.
     */
    private class ImageShare extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            shareDialog.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            getPhotos();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            shareDialog.dismiss();

            if (bitmap != null) {
                try {
                    // Each share adds a new image entry titled "title". The catch below covers any
                    // failure of this insert, of the path parse or of the chooser.
                    String path = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "title", null);
                    Uri screenshotUri = Uri.parse(path);
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("image/png");
                    intent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.SHARE_TEXT_WITH_IMAGE));
                    intent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
                    startActivity(Intent.createChooser(intent, "Share"));
                } catch (Exception e) {
                    showMessage("Something Went Wrong...");
                }
            } else {
                showMessage(getResources().getString(R.string.internet));
            }

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mAdview != null) {
            mAdview.pause();
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The lists are cleared and each existing adapter is notified before the rebuild.
        // ViewPager throws IllegalStateException when an adapter's count changes without
        // notifyDataSetChanged, which would otherwise happen at the next layout pass. loadImage
        // then binds fresh adapters.
        categorylist.clear();
        favList.clear();
        latestList.clear();
        if (categoryAdapter != null) {
            categoryAdapter.notifyDataSetChanged();
        }
        if (latestAdapter != null) {
            latestAdapter.notifyDataSetChanged();
        }
        if (favouriteAdapter != null) {
            favouriteAdapter.notifyDataSetChanged();
        }
        loadImage();
        if (mAdview != null) {
            mAdview.resume();
        } else {
            // Creates the banner if it was never set up. Otherwise the banner paused in onPause
            // resumes.
            bannerAds();
        }
    }

    /**
     * Pager adapter over the category items. Each page inflates view_pager_layout, adds it to the
     * container and loads the base address plus getImage() with Glide, hiding the spinner when the
     * load succeeds or fails.
     */
    public static class CategoryPagerAdapter extends PagerAdapter {
        private final Context mContext;
        private final List<Datum> list;
        private ImageView imageView;


        public CategoryPagerAdapter(Context mContext, List<Datum> list) {
            this.mContext = mContext;
            this.list = list;
        }


        @Override
        public Object instantiateItem(@NonNull ViewGroup container,  int position) {
            LayoutInflater layoutInflater = LayoutInflater.from(container.getContext());
            View view = layoutInflater.inflate(R.layout.view_pager_layout, container, false);
            container.addView(view);
            // Overwritten for every page created, so the field always points at the newest page
            // view, which the activity's scroll listener reads.
            imageView = view.findViewById(R.id.viewimage);
            AVLoadingIndicatorView progressBarWall = view.findViewById(R.id.progressbarwall);
            progressBarWall.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(WALLPAPER_IMAGE_PATH + list.get(position).getImage()).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    progressBarWall.setVisibility(View.GONE);
                    // Returning false lets Glide go on with its normal handling of the result or
                    // failure for the target.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    progressBarWall.setVisibility(View.GONE);
                    return false;
                }
            }).into(imageView);
            // The page view itself is the key object, which is why isViewFromObject compares by
            // identity and destroyItem casts it back to a View.
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }

    /**
     * Same paging as CategoryPagerAdapter, over the items shared by the "latest" and "TRENDING"
     * sources, and also loading getImage() under the base address.
     */
    public static class LatestAdapter extends PagerAdapter {
        private final Context mContext;
        private final List<com.obbelor.motivationandlovewallpapers.models.latestmodel.Datum> list;
        private ImageView imageView;


        public LatestAdapter(Context mContext, List<com.obbelor.motivationandlovewallpapers.models.latestmodel.Datum> list) {
            this.mContext = mContext;
            this.list = list;
        }

        @Override
        public Object instantiateItem(@NonNull ViewGroup container,  int position) {
            LayoutInflater layoutInflater = LayoutInflater.from(container.getContext());
            View view = layoutInflater.inflate(R.layout.view_pager_layout, container, false);
            container.addView(view);
            imageView = view.findViewById(R.id.viewimage);
            AVLoadingIndicatorView progressBarWall = view.findViewById(R.id.progressbarwall);
            progressBarWall.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(WALLPAPER_IMAGE_PATH + list.get(position).getImage()).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    progressBarWall.setVisibility(View.GONE);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    progressBarWall.setVisibility(View.GONE);
                    return false;
                }
            }).into(imageView);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container,  int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }

    /**
     * Same paging as CategoryPagerAdapter, over favourite items. getUrl() supplies the image name
     * put after the base address.
     */
    public static class FavouriteAdapter extends PagerAdapter {
        private final Context mContext;
        private final List<fvrt_model> list;
        private ImageView imageView;


        public FavouriteAdapter(Context mContext, List<fvrt_model> list) {
            this.mContext = mContext;
            this.list = list;
        }


        @Override
        public Object instantiateItem(@NonNull ViewGroup container,  int position) {
            LayoutInflater layoutInflater = LayoutInflater.from(container.getContext());

            View view = layoutInflater.inflate(R.layout.view_pager_layout, container, false);

            container.addView(view);
            imageView = view.findViewById(R.id.viewimage);
            AVLoadingIndicatorView progressBarWall = view.findViewById(R.id.progressbarwall);
            progressBarWall.setVisibility(View.VISIBLE);

            // The spinner is hidden on both the success and failure callbacks, so it never stays
            // over a page whose load ended.
            Glide.with(mContext).load(WALLPAPER_IMAGE_PATH + list.get(position).getUrl()).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    progressBarWall.setVisibility(View.GONE);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    progressBarWall.setVisibility(View.GONE);
                    return false;
                }
            }).into(imageView);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container,  int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }

}
