/*
 * Shows a two-column grid of wallpapers paged from the popular-wallpaper API call, with optional
 * native-ad rows. The response uses the same model classes and the same getLatest() accessor as
 * the latest list. Views are cached in onCreateView, and initView sets up the grid, scrolling,
 * refresh and retry before requesting page 1. Scroll-driven paging, failure rollback and ad
 * insertion share currentPage, totalePage, loading, item and popularlist, as in the other
 * fragment. Unlike it, ad spacing defaults to 8, and no permissions are checked here.
 */
package com.obbelor.motivationandlovewallpapers.fragments;

import android.content.Context;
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
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obbelor.motivationandlovewallpapers.R;
import com.obbelor.motivationandlovewallpapers.adapter.PopularAdapter;
import com.obbelor.motivationandlovewallpapers.databinding.FragmentPopularBinding;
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

public class PopularFragment extends Fragment {
  private static final String ARG_PARAM1 = "param1";
  private static final String ARG_PARAM2 = "param2";
  /**
   * The last page requested by this instance, so a new instance starts again from page 1.
   */
  private int currentPage;
  /**
   * Backing list given to PopularAdapter; cleared and appended to in place, then the adapter is
   * notified.
   */
  private List<Datum> popularlist = new ArrayList<>();
  private FragmentPopularBinding binding;
  private int pastVisiblesItems, visibleItemCount, totalItemCount;
  /**
   * Blocks repeat requests after the end of the grid is reached, until a page is parsed or a later
   * page fails.
   */
  private boolean loading = true;
  private GridLayoutManager mGridLayout;
  private RecyclerView.Adapter adapter;
  private String mParam1;
  private String mParam2;
  private OnFragmentInteractionListener mListener;
  private Context mContext;
  private ShimmerFrameLayout mShimmerViewContainer;
  private RecyclerView recyclerView;
  private LinearLayout nointernetConnection;
  private SwipeRefreshLayout refreshLayout;
  private RelativeLayout load;
  private Button btnRetry;
  /**
   * Spacing defaults to 8 and is replaced by the resource value when native ads are enabled; item
   * counts wallpapers since the last ad.
   */
  private Integer item = 0, lines_beetween_ads = 8;
  private Boolean native_ads_enabled = false;
  /**
   * Stays 0 until the first response, so no further page can be requested before then.
   */
  private int totalePage = 0;

  /**
   * Factory method that creates a new instance of this fragment.
   *
   * @return A new instance of fragment PopularFragment.
   */

  public static PopularFragment newInstance() {
    PopularFragment fragment = new PopularFragment();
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
    binding = FragmentPopularBinding.inflate(inflater, container, false);
    mShimmerViewContainer = binding.shimmerViewContainer;
    recyclerView = binding.recyclerviewlove;
    nointernetConnection = binding.linearlay;
    refreshLayout = binding.refeshwallview;
    load = binding.relativeLayoutLoadMore;
    btnRetry = binding.retry;
    // Runs after every view field is assigned, because it uses them and sends the first request.
    initView();
    return binding.getRoot();
  }

  private void initView() {

    // Native ads are on only for the exact text "true"; the spacing resource must parse as an
    // integer.
    if (getResources().getString(R.string.ADMOB_ADS_ENABLED_NATIVE).equals("true")) {
      native_ads_enabled = true;
      lines_beetween_ads = Integer.parseInt(getResources().getString(R.string.NATIVE_ADS_ITEM_BETWWEN_ADS));
    }


    recyclerView.setHasFixedSize(true);
    mGridLayout = new GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false);
    recyclerView.setLayoutManager(mGridLayout);
    recyclerView.setItemAnimator(new DefaultItemAnimator());
    onScrolling();
    refreshLayout.setColorSchemeColors(getResources().getColor(R.color.blue), getResources().getColor(R.color.green), getResources().getColor(R.color.purple), getResources().getColor(R.color.orange));
    refreshLayout.setOnRefreshListener(() -> {

      try {
        item = 0;
        // Emptying the list and dropping the adapter makes parseResponse create a new adapter and
        // stop the shimmer when page 1 returns.
        popularlist.clear();
        if (adapter != null) {
          adapter.notifyDataSetChanged();
          adapter = null;
        }

        // With page 1, the load-more bar stays hidden and a failure shows the no-connection panel.
        currentPage = 1;
        nointernetConnection.setVisibility(View.GONE);
        mShimmerViewContainer.startShimmerAnimation();
        mShimmerViewContainer.setVisibility(View.VISIBLE);
        callPagenationAPI(currentPage);
      } catch (Exception e) {
        e.printStackTrace();
      }
    });

    // This is 0 only before this instance's first load.
    if (currentPage == 0) {
      currentPage = 1;
    }
    callPagenationAPI(currentPage);
    btnRetry.setOnClickListener(view -> {
      try {
        // Same reset as a refresh, started from the retry button.
        item = 0;
        popularlist.clear();
        currentPage = 1;
        if (adapter != null) {
          adapter.notifyDataSetChanged();
          adapter = null;
        }

        nointernetConnection.setVisibility(View.GONE);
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
        if (dy > 0) {
          visibleItemCount = mGridLayout.getChildCount();
          totalItemCount = mGridLayout.getItemCount();
          pastVisiblesItems = mGridLayout.findFirstVisibleItemPosition();

          if (loading) {
            // Reached when the last item is visible: with 32 items, first visible position 28 and
            // 4 children, 28 + 4 = 32.
            if ((visibleItemCount + pastVisiblesItems == totalItemCount)) {
              loading = false;

              // Past the last page no request is made and loading stays false.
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
      // The load-more bar shows only for pages after the first; callers set currentPage to page
      // before calling.
      if (currentPage == 1) {
        load.setVisibility(View.GONE);
      } else {
        load.setVisibility(View.VISIBLE);
      }


      Map<String, String> map = new HashMap<>();
      map.put("pagination", "16");
      map.put("page", String.valueOf(page));

      RetroClient.getApiService().getPopularWallpaper(map).enqueue(new Callback<LatestWallPapersModel>() {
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
          // With no first page to show, the grid is hidden and the retry panel shown.
          if (currentPage == 1) {
            refreshLayout.setRefreshing(false);
            mShimmerViewContainer.stopShimmerAnimation();
            mShimmerViewContainer.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            loading = false;
            nointernetConnection.setVisibility(View.VISIBLE);
            load.setVisibility(View.GONE);
          } else {
            load.setVisibility(View.GONE);
            loading = true;
            // Rolls back the scroll listener's increment so the same page is requested on the next
            // scroll to the end.
            currentPage = currentPage - 1;
            if (getActivity() == null) {
              return;
            }
            Toast.makeText(getActivity(), getResources().getString(R.string.internet), Toast.LENGTH_SHORT).show();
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

    // Read before the items so the scroll listener can compare currentPage against it.
    totalePage = response.body().getData().getLatest().getLastPage();

    // Every (lines_beetween_ads + 1)-th cell is an ad row spanning both columns, when the ad type
    // below inserts one
    if (native_ads_enabled && getResources().getString(R.string.NATIVE_ADS_TYPE).equals("admob"))
      mGridLayout.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
          // With the default spacing of 8, ads sit at positions 8, 17, 26, where (position + 1) %
          // 9 is 0, and take both columns.
          if ((position + 1) % (lines_beetween_ads + 1) == 0) {
            return 2;
          }

          return 1;
        }
      });

    if (response.body().getData().getLatest().getData() != null && popularlist != null) {
      for (int i = 0; i < response.body().getData().getLatest().getData().size(); i++) {

        // Wallpapers use view type 1 and ad placeholders view type 2, letting the adapter choose a
        // layout per row.
        popularlist.add(response.body().getData().getLatest().getData().get(i).setViewType(1));

        if (native_ads_enabled) {
          // Counting continues across pages; refresh and retry reset item to 0.
          item = item + 1;
          if (item.equals(lines_beetween_ads)) {
            item = 0;

            if (getResources().getString(R.string.NATIVE_ADS_TYPE).equals("admob")) {

              popularlist.add(new Datum().setViewType(2));


            }

          }
        }
      }
      // Only the first page after start, refresh or retry creates the adapter and reveals the
      // grid; later pages only notify.
      if (adapter == null) {
        adapter = new PopularAdapter(popularlist, getActivity());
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
    // Used for the layout manager; cleared in onDetach.
    mContext = context;

  }

  @Override
  public void onDetach() {
    super.onDetach();
    mListener = null;
    mContext = null;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    binding = null;
  }

  @Override
  public void onResume() {
    super.onResume();
    // Restarts the shimmer animation stopped in onPause without changing its visibility.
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
