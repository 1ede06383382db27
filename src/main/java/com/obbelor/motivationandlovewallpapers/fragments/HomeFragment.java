/*
 * Shows a two-column grid of wallpapers fetched page by page from the latest-wallpaper API call,
 * with optional native-ad rows mixed in. onCreateView caches the bound views, and initView sets up
 * the grid, the scroll listener, pull-to-refresh and retry, then requests page 1.
 * callPagenationAPI enqueues a request whose callback either hands the body to parseResponse or
 * handles the failure. The fields currentPage, totalePage, loading, item and latestlist are shared
 * by these callbacks: the scroll listener asks for the next page only while loading is true, and
 * parseResponse sets it true again.
 */
package com.obbelor.motivationandlovewallpapers.fragments;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obbelor.motivationandlovewallpapers.R;
import com.obbelor.motivationandlovewallpapers.adapter.LatestWallpaperAdapter;
import com.obbelor.motivationandlovewallpapers.databinding.FragmentHomeBinding;
import com.obbelor.motivationandlovewallpapers.models.latestmodel.Datum;
import com.obbelor.motivationandlovewallpapers.models.latestmodel.LatestWallPapersModel;
import com.obbelor.motivationandlovewallpapers.retrofit.RetroClient;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class HomeFragment extends Fragment {
  private static final String ARG_PARAM1 = "param1";
  private static final String ARG_PARAM2 = "param2";
  /**
   * Request code sent with the storage and wallpaper permission request in checkPermissions.
   */
  private static final int REQUEST_CODE = 112;
  /**
   * The last page requested by this instance, so a new instance starts again from page 1.
   */
  private int currentPage;
  /**
   * Backing list handed to the adapter; it is cleared and appended to in place, so the adapter
   * picks up changes after notifyDataSetChanged.
   */
  private final List<Datum> latestlist = new ArrayList<>();
  private FragmentHomeBinding binding;
  private int pastVisiblesItems, visibleItemCount, totalItemCount;
  /**
   * Set false when the end of the grid is reached, so each page is requested once; set true again
   * after a page is parsed or a later page fails.
   */
  private boolean loading = true;
  private GridLayoutManager mGridLayout;
  private RecyclerView.Adapter adapter;
  private String mParam1;
  private OnFragmentInteractionListener mListener;
  private Context mContext;
  private ShimmerFrameLayout mShimmerViewContainer;
  private RecyclerView recyclerView;
  private RelativeLayout load;
  private LinearLayout noInternetConnection;
  private Button btnRetry;
  private SwipeRefreshLayout refreshLayout;
  /**
   * item counts wallpapers added since the last ad row; lines_beetween_ads stays null unless
   * native ads are enabled, and it is read only then.
   */
  private Integer item = 0, lines_beetween_ads;
  private Boolean native_ads_enabled = false;
  /**
   * Last page number reported by the server; while it is 0, scrolling cannot request another page.
   */
  private int totalePage = 0;

  /**
   * Factory method that creates a new instance of this fragment.
   *
   * @return A new instance of fragment HomeFragment.
   */
  public static HomeFragment newInstance() {
    HomeFragment fragment = new HomeFragment();
    Bundle args = new Bundle();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getArguments();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    binding = FragmentHomeBinding.inflate(inflater, container, false);
    // The views are kept in fields because the listeners and network callbacks use them after this
    // method returns.
    mShimmerViewContainer = binding.shimmerViewContainer;
    recyclerView = binding.recyclerviewlove;
    load = binding.relativeLayoutLoadMore;
    noInternetConnection = binding.linearlay;
    btnRetry = binding.retry;
    refreshLayout = binding.refeshwallview;
    // Must run after the fields above are assigned, since it uses them and starts the first
    // request.
    initView();
    return binding.getRoot();


  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    binding = null;
  }

  private void initView() {
    // Uses mContext, which onAttach set before the view was created.
    checkPermissions();


    // Only the exact text "true" enables native ads; the spacing resource must parse as an integer
    // or parseInt throws.
    if (getResources().getString(R.string.ADMOB_ADS_ENABLED_NATIVE).equals("true")) {
      native_ads_enabled = true;
      lines_beetween_ads = Integer.parseInt(getResources().getString(R.string.NATIVE_ADS_ITEM_BETWWEN_ADS));
    }
    recyclerView.setHasFixedSize(true);
    mGridLayout = new GridLayoutManager(mContext, 2);
    recyclerView.setLayoutManager(mGridLayout);
    recyclerView.setItemAnimator(new DefaultItemAnimator());
    onScrolling();

    refreshLayout.setColorSchemeColors(getResources().getColor(R.color.blue), getResources().getColor(R.color.green), getResources().getColor(R.color.purple), getResources().getColor(R.color.orange));
    refreshLayout.setOnRefreshListener(() -> {
      if (getActivity() == null) {
        return;
      }
      try {
        item = 0;
        // The list is emptied and the adapter notified before the adapter is dropped; with adapter
        // null, parseResponse builds a new one and hides the shimmer once page 1 arrives.
        latestlist.clear();
        if (adapter != null) {
          adapter.notifyDataSetChanged();
          adapter = null;
        }

        // Page 1 makes callPagenationAPI hide the load-more bar, and a failure then shows the
        // no-connection panel.
        currentPage = 1;
        noInternetConnection.setVisibility(View.GONE);
        mShimmerViewContainer.startShimmerAnimation();
        mShimmerViewContainer.setVisibility(View.VISIBLE);
        callPagenationAPI(currentPage);
      } catch (Exception e) {
        e.printStackTrace();
      }

    });
    // This is zero only on this instance's first load.
    if (currentPage == 0) {
      currentPage = 1;
    }
    callPagenationAPI(currentPage);
    btnRetry.setOnClickListener(view -> {
      if (getActivity() == null) {
        return;
      }
      try {
        // Same reset as pull-to-refresh, started from the retry button in the no-connection panel.
        item = 0;
        currentPage = 1;
        latestlist.clear();
        if (adapter != null) {
          adapter.notifyDataSetChanged();
          adapter = null;
        }

        noInternetConnection.setVisibility(View.GONE);
        mShimmerViewContainer.startShimmerAnimation();
        mShimmerViewContainer.setVisibility(View.VISIBLE);
        callPagenationAPI(currentPage);
      } catch (Exception e) {
        e.printStackTrace();
      }

    });


  }

  private void onScrolling() {

    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // Only a downward scroll can reach the end of the grid.
        if (dy > 0) {
          visibleItemCount = mGridLayout.getChildCount();
          totalItemCount = mGridLayout.getItemCount();
          pastVisiblesItems = mGridLayout.findFirstVisibleItemPosition();

          if (loading) {
            // True when the last item is on screen: with 16 items, first visible position 12 and 4
            // visible children, 12 + 4 = 16, so the next page is requested.
            if ((visibleItemCount + pastVisiblesItems == totalItemCount)) {
              loading = false;

              // On the last page, loading stays false and no request is made until a refresh or
              // retry brings a response that sets it true.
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

  private void callPagenationAPI(final int page) {
    if (getActivity() == null) {
      return;
    }
    try {
      // Tests the field rather than page; every caller sets currentPage to page first. The
      // load-more bar shows only for pages after the first.
      if (currentPage == 1) {
        load.setVisibility(View.GONE);
      } else {
        load.setVisibility(View.VISIBLE);
      }


      Map<String, String> map = new HashMap<>();
      map.put("pagination", "16");
      map.put("page", String.valueOf(page));

      RetroClient.getApiService().getLatestWallpaper(map).enqueue(new Callback<LatestWallPapersModel>() {
        @Override
        public void onResponse(@NonNull Call<LatestWallPapersModel> call, @NonNull Response<LatestWallPapersModel> response) {
          if (response.body() != null) {
            parseResponse(response);
          } else {
            Log.e("ResponseBody", "onResponse: Empty body");
            // An error status has no body; it fails the page as a lost connection does.
            onFailure(call, new HttpException(response));
          }

        }

        @Override
        public void onFailure(@NonNull Call<LatestWallPapersModel> call, @NonNull Throwable t) {
          // A failed first page leaves nothing to show, so the grid and spinners are hidden and
          // the retry panel appears; loading false blocks scroll requests.
          if (currentPage == 1) {
            refreshLayout.setRefreshing(false);
            mShimmerViewContainer.stopShimmerAnimation();
            mShimmerViewContainer.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            loading = false;
            noInternetConnection.setVisibility(View.VISIBLE);
            load.setVisibility(View.GONE);
          } else {
            load.setVisibility(View.GONE);
            loading = true;
            // Undoes the increment made by the scroll listener, so the next scroll to the end asks
            // for the same page again.
            currentPage = currentPage - 1;
            if (getActivity() == null) {
              return;
            }
            Toast.makeText(mContext, getResources().getString(R.string.internet), Toast.LENGTH_SHORT).show();
          }
        }
      });

    } catch (Exception e) {
      e.printStackTrace();
      Log.e("ResponseBody", "Exception" + e.toString());
    }

  }

  private void parseResponse(Response<LatestWallPapersModel> response) {

    if (getActivity() == null) {
      return;
    }
    load.setVisibility(View.GONE);

    // Stored before the items are added so the scroll listener knows whether more pages exist.
    totalePage = response.body().getData().getLatest().getLastPage();

    // Every (lines_beetween_ads + 1)-th cell is an ad row spanning both columns, when the ad type
    // below inserts one
    if (native_ads_enabled && getResources().getString(R.string.NATIVE_ADS_TYPE).equals("admob"))
      mGridLayout.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
          // Matches where ad rows are inserted: with lines_beetween_ads = 4, wallpapers sit at
          // 0–3, an ad at 4, wallpapers at 5–8 and an ad at 9; (4+1)%5 and (9+1)%5 are both 0.
          if ((position + 1) % (lines_beetween_ads + 1) == 0) {
            return 2;
          }

          return 1;
        }
      });

    if (response.body().getData().getLatest().getData() != null && latestlist != null) {
      for (int i = 0; i < response.body().getData().getLatest().getData().size(); i++) {

        // Wallpapers are tagged view type 1; the ad placeholders added below use view type 2.
        latestlist.add(response.body().getData().getLatest().getData().get(i).setViewType(1));

        if (native_ads_enabled) {
          // item carries over between pages, so ad spacing continues across page boundaries; only
          // refresh and retry reset it.
          item = item + 1;
          if (item.equals(lines_beetween_ads)) {
            item = 0;

            if (getResources().getString(R.string.NATIVE_ADS_TYPE).equals("admob")) {

              latestlist.add(new Datum().setViewType(2));


            }

          }
        }
      }
      // A null adapter means this is the first page after start, refresh or retry, so the grid is
      // shown and the shimmer stopped; later pages only notify.
      if (adapter == null) {
        adapter = new LatestWallpaperAdapter(latestlist, getActivity());
        recyclerView.setAdapter(adapter);
        refreshLayout.setRefreshing(false);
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

  public void onButtonPressed(Uri uri) {
    if (mListener != null) {
      mListener.onFragmentInteraction(uri);
    }
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    // Used for the layout manager, permission checks and toasts; cleared in onDetach.
    mContext = context;

  }

  @Override
  public void onDetach() {
    super.onDetach();
    mListener = null;
    mContext = null;
  }

  private void checkPermissions() {
    // If any of the four permissions is missing, all four are requested together.
    if ((ContextCompat.checkSelfPermission(mContext, android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) || (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) || (ContextCompat.checkSelfPermission(mContext, Manifest.permission.SET_WALLPAPER_HINTS) != PackageManager.PERMISSION_GRANTED) || (ContextCompat.checkSelfPermission(mContext,Manifest.permission.SET_WALLPAPER)!=PackageManager.PERMISSION_GRANTED)) {

      requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.SET_WALLPAPER,Manifest.permission.SET_WALLPAPER_HINTS}, REQUEST_CODE);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // The shimmer is stopped while paused and restarted here; its visibility is left unchanged.
    mShimmerViewContainer.startShimmerAnimation();
  }

  @Override
  public void onPause() {
    mShimmerViewContainer.stopShimmerAnimation();
    super.onPause();
  }

  /**
   * Callback for interactions in this fragment.
   */
  public interface OnFragmentInteractionListener {
    void onFragmentInteraction(Uri uri);
  }

}
