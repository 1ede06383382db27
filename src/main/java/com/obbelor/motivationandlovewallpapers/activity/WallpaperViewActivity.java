/*
 * Shows one category's wallpapers in a two-column grid, fetched from the API one page at a time.
 * onCreate reads the category id and title from the intent. It then wires up retry,
 * pull-to-refresh and an end-of-list scroll listener, and requests page 1. callPagenationAPI
 * enqueues each request, and its callback either passes the body to parseResponse or rolls back
 * after a failure. The fields currentPage, totalePage, loading, item and list carry paging and
 * ad-spacing state between these steps. Refresh and retry reset them to page 1 and drop the
 * adapter, so the next parse builds a new one; a banner ad follows the activity's pause and
 * resume.
 */
package com.obbelor.motivationandlovewallpapers.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obbelor.motivationandlovewallpapers.R;
import com.obbelor.motivationandlovewallpapers.adapter.WallpaperAdapter;
import com.obbelor.motivationandlovewallpapers.models.childwallpaper.ChildModel;
import com.obbelor.motivationandlovewallpapers.models.childwallpaper.Datum;
import com.obbelor.motivationandlovewallpapers.retrofit.RetroClient;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class WallpaperViewActivity extends AppCompatActivity {

    private WallpaperViewActivity activity;

    private RecyclerView recyclerView;

    private RecyclerView.Adapter adapter;
    private SwipeRefreshLayout refresh;
    private GridLayoutManager mGridLayout;
    private LinearLayoutCompat linearLayout;
    private RelativeLayout load;
    private ShimmerFrameLayout mShimmerViewContainer;
    /**
     * The one backing list handed to the adapter. Each page's wallpapers are appended here, with
     * ad placeholder entries mixed in.
     */
    private List<Datum> list = new ArrayList<>();
    /**
     * Counts wallpapers added since the last ad slot. It carries across pages, so spacing
     * continues over page boundaries, and is reset to 0 only by refresh and retry.
     */
    private Integer item = 0;

    private AdView mAdview;
    /**
     * 0 means no page has been requested yet. After that it holds the page most recently
     * requested.
     */
    private int currentPage = 0;


    private String id;
    /**
     * Last page number reported by the server. It stays 0 until the first response arrives, so
     * scrolling cannot request page 2 before then.
     */
    int totalePage = 0;


    /**
     * Defaults that apply while native ads are off. onCreate replaces both from string resources
     * when they are enabled.
     */
    private Integer lines_beetween_ads = 8;
    private Boolean native_ads_enabled = false;
    /**
     * True while another page may be requested. The scroll listener clears it before each request,
     * and the response or failure handlers set it again.
     */
    private boolean loading = true;
    private int pastVisiblesItems, visibleItemCount, totalItemCount;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallpaper_view);
        activity = this;

        // The id is sent as the catId parameter on every page request. The parse below only feeds
        // a log line and runs only when the extra is present.
        id = getIntent().getStringExtra("cat_id");

        if (id != null) {
            Log.e("TAG", "onCreate: " + Integer.parseInt(id));
        }

        String categoryName = getIntent().getStringExtra("cat_name");
        Log.e("TAG", "initViews: --title name--" + categoryName);
        Button retry_btn = findViewById(R.id.retry_btn_wallpaperiew);

        load = findViewById(R.id.relative_layout_load_more);
        linearLayout = findViewById(R.id.linearlay);
        mShimmerViewContainer = findViewById(R.id.shimmer_view_container);
        refresh = findViewById(R.id.refeshwallview);

        recyclerView = findViewById(R.id.recyclerviewlove);
        recyclerView.setHasFixedSize(true);
        mGridLayout = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(mGridLayout);


        // Native ads and their spacing come from string resources. The spacing string must parse
        // as an integer, or onCreate throws here.
        if (getResources().getString(R.string.ADMOB_ADS_ENABLED_NATIVE).equals("true")) {
            native_ads_enabled = true;
            lines_beetween_ads = Integer.parseInt(getResources().getString(R.string.NATIVE_ADS_ITEM_BETWWEN_ADS));
        }

        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        // If the theme provides no action bar, the resulting NullPointerException is caught and
        // shown as a toast instead of crashing.
        try {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(categoryName);
        } catch (NullPointerException e) {
            Toast.makeText(activity, "" + e, Toast.LENGTH_SHORT).show();
        }

        try {
            mToolbar.setNavigationOnClickListener(view -> onBackPressed());
        } catch (NullPointerException ex1) {
            ex1.printStackTrace();
        }

        onScrolling();

        // Retry resets the paging state to page 1 and empties the list. It notifies the old
        // adapter before dropping it, so the grid does not keep stale positions. It then swaps the
        // error layout for the shimmer until page 1 returns.
        retry_btn.setOnClickListener(v -> {
            if (activity == null) return;
            try {
                item = 0;
                list.clear();
                currentPage = 1;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    adapter = null;
                }
                linearLayout.setVisibility(View.GONE);
                mShimmerViewContainer.startShimmerAnimation();
                mShimmerViewContainer.setVisibility(View.VISIBLE);
                callPagenationAPI(currentPage);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        });

        refresh.setColorSchemeColors(getResources().getColor(R.color.blue), getResources().getColor(R.color.green), getResources().getColor(R.color.purple), getResources().getColor(R.color.orange));
        // Pull-to-refresh performs the same reset as retry. The spinner is stopped by either
        // parseResponse or the page-1 failure path.
        refresh.setOnRefreshListener(() -> {
            if (activity == null) return;
            try {
                item = 0;
                list.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    adapter = null;
                }
                currentPage = 1;
                linearLayout.setVisibility(View.GONE);
                mShimmerViewContainer.startShimmerAnimation();
                mShimmerViewContainer.setVisibility(View.VISIBLE);
                callPagenationAPI(currentPage);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        });


        // currentPage is still 0 on first creation, so page 1 is fetched exactly once from here.
        if (currentPage == 0) {
            currentPage = 1;
            callPagenationAPI(currentPage);
        }

        bannerAds();

    }

    /**
     * Loads the banner and reloads it after it is closed. The view is made visible only once an ad
     * has loaded.
     */
    private void bannerAds() {
        mAdview = findViewById(R.id.adsViewLinear);

        mAdview.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                mAdview.loadAd(new AdRequest.Builder().build());
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                Log.e("TAG", "onAdFailedToLoad: " + i);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                mAdview.setVisibility(View.VISIBLE);
            }
        });

        AdRequest adRequestBan = new AdRequest.Builder().build();

        mAdview.loadAd(adRequestBan);
    }


    /**
     * Requests the next page when a downward scroll reaches the last item. For example, 6 visible
     * children starting at position 10 with 16 items gives 6 + 10 == 16, which triggers page
     * currentPage + 1 if that is not past totalePage. loading is cleared first, so later scroll
     * events send no duplicate request until a response sets it again. On the last page it stays
     * false.
     */
    private void onScrolling() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (dy > 0) {
                    visibleItemCount = mGridLayout.getChildCount();
                    totalItemCount = mGridLayout.getItemCount();
                    pastVisiblesItems = mGridLayout.findFirstVisibleItemPosition();

                    if (loading) {
                        if ((visibleItemCount + pastVisiblesItems) == totalItemCount) {

                            loading = false;
                            if (currentPage < totalePage) {
                                currentPage = currentPage + 1;
                                callPagenationAPI(currentPage);
                            }

                        }
                    }
                }
            }
        });
    }


    /**
     * Page 1 hides the footer loader because the shimmer covers that case, while later pages show
     * it. Each request asks for 16 items of this category; Retrofit runs the callbacks on the main
     * thread, so they may touch views directly.
     */
    private void callPagenationAPI(int page) {
        if (activity == null) return;
        try {
            if (page == 1) {
                load.setVisibility(View.GONE);

            } else {
                load.setVisibility(View.VISIBLE);
            }

            Map<String, String> params = new HashMap<>();
            params.put("catId", id);
            params.put("pagination", "16");
            params.put("page", String.valueOf(page));

            RetroClient.getApiService().getWallpapers(params).enqueue(new Callback<ChildModel>() {
                @Override
                public void onResponse(Call<ChildModel> call, Response<ChildModel> response) {
                    // Only a non-null body is parsed. An error status has none, and fails the page
                    // as a lost connection does.
                    if (response.body() != null) {
                        parseResponse(response);
                    } else {
                        Log.e("ResponseBody", "onResponse: Empty body");
                        onFailure(call, new HttpException(response));
                    }
                }


                @Override
                public void onFailure(Call<ChildModel> call, Throwable t) {
                    if (activity == null) return;

                    // When page 1 fails, the grid is hidden and the retry layout is shown. When a
                    // later page fails, currentPage is rolled back and loading is re-enabled, so
                    // the next scroll to the end asks for the same page again.
                    if (currentPage == 1) {
                        refresh.setRefreshing(false);
                        mShimmerViewContainer.stopShimmerAnimation();
                        mShimmerViewContainer.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.GONE);
                        loading = false;
                        linearLayout.setVisibility(View.VISIBLE);
                        load.setVisibility(View.GONE);
                    } else {
                        loading = true;
                        currentPage--;
                        load.setVisibility(View.GONE);

                        Toast.makeText(WallpaperViewActivity.this, getResources().getString(R.string.internet), Toast.LENGTH_SHORT).show();
                    }


                }

            });

        } catch (Exception e) {
            e.printStackTrace();

            Log.e("ResponseBody", "Exception" + e.toString());

        }
    }


    /**
     * The caller has already checked that the body is non-null. The last page stored here bounds
     * the scroll listener.
     */
    private void parseResponse(Response<ChildModel> response) {
        if (activity == null) return;
        load.setVisibility(View.GONE);

        totalePage = response.body().getData().getWall().getLastPage();

        if (native_ads_enabled && getResources().getString(R.string.NATIVE_ADS_TYPE).equals("admob")) {
            mGridLayout.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Each full row holds the wallpapers plus one ad. With lines_beetween_ads = 8,
                    // positions 8, 17, 26… ((position + 1) % 9 == 0) span both columns and
                    // everything else spans one. This matches the list built below, which inserts
                    // an ad Datum after every 8 wallpapers for this ad type.
                    return (position + 1) % (lines_beetween_ads + 1) == 0 ? 2 : 1;
                }
            });
        }

        // Each wallpaper is tagged as view type 1. With native ads on, every lines_beetween_ads-th
        // wallpaper is followed by a type-2 placeholder, added only for the admob type. For
        // example, a page of 16 with spacing 8 adds an ad after the 8th and 16th wallpapers,
        // giving 18 entries.
        if (response.body().getData().getWall().getData() != null && list != null) {
            for (int wp = 0; wp < response.body().getData().getWall().getData().size(); wp++) {
                list.add(response.body().getData().getWall().getData().get(wp).setViewType(1));
                if (native_ads_enabled) {
                    item = item + 1;
                    if (item.equals(lines_beetween_ads)) {
                        item = 0;
                        if (getResources().getString(R.string.NATIVE_ADS_TYPE).equals("admob")) {
                            list.add(new Datum().setViewType(2));
                        }

                    }
                }

            }

            // A missing adapter means this is the first page since start, refresh or retry. That
            // first page creates the adapter and switches from the shimmer to the grid; later
            // pages only signal a full data change on the shared list.
            if (adapter == null) {
                adapter = new WallpaperAdapter(list, WallpaperViewActivity.this);
                recyclerView.setAdapter(adapter);
                refresh.setRefreshing(false);
                mShimmerViewContainer.stopShimmerAnimation();
                mShimmerViewContainer.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                loading = true;
            } else {
                loading = true;
                adapter.notifyDataSetChanged();
            }
        }

    }


    /**
     * finish is called after the default back handling. Both the toolbar's up arrow and the system
     * back button end the activity this way.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();

    }

    /**
     * The shimmer restarts on every resume, even when it is hidden because content has loaded. The
     * banner is resumed, or built if it does not exist yet.
     */
    @Override
    public void onResume() {
        super.onResume();
        mShimmerViewContainer.startShimmerAnimation();
        if (mAdview != null) {
            mAdview.resume();
        } else {
            bannerAds();
        }
    }

    /**
     * Stops the shimmer and pauses the banner while the activity is not in front.
     */
    @Override
    public void onPause() {
        mShimmerViewContainer.stopShimmerAnimation();
        super.onPause();
        if (mAdview != null) {
            mAdview.pause();
        }
    }
}
