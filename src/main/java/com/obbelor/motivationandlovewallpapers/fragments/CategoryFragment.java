/*
 * Shows the categories fetched from the server in a vertical list, with a shimmer placeholder
 * while the request runs. loadCategories puts the screen into its loading state and enqueues the
 * call. Its callbacks run on the main thread and pass the outcome to showList, which stops the
 * refresh spinner and the shimmer and shows either the list or the panel. The binding exists only
 * between onCreateView and onDestroyView, so each callback checks it first, because a reply can
 * arrive after the view is gone.
 */
package com.obbelor.motivationandlovewallpapers.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obbelor.motivationandlovewallpapers.adapter.CategoryAdapter;
import com.obbelor.motivationandlovewallpapers.databinding.FragmentCategoryBinding;
import com.obbelor.motivationandlovewallpapers.models.catagory.CatModel;
import com.obbelor.motivationandlovewallpapers.retrofit.RetroClient;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the categories as cards; a tap opens that category's wallpapers. Pull-to-refresh and the
 * no-connection panel's Retry load the list again.
 */
public class CategoryFragment extends Fragment {
  private FragmentCategoryBinding binding;

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // attach is false; the fragment manager adds the returned root to the container.
    binding = FragmentCategoryBinding.inflate(inflater, container, false);
    binding.recyclerviewlove.setLayoutManager(new LinearLayoutManager(getActivity()));
    // Pull-to-refresh and Retry both call the same loader, which hides the panel again before
    // sending the request.
    binding.refeshwallview.setOnRefreshListener(this::loadCategories);
    binding.retry.setOnClickListener(view -> loadCategories());
    // The first load starts here, so a recreated view fetches the list again.
    loadCategories();
    return binding.getRoot();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Cleared so the callbacks can tell the view is gone and the old views are not kept alive.
    binding = null;
  }

  private void loadCategories() {
    // Hides a panel left by an earlier failure; the list keeps its last visibility until the reply
    // arrives.
    binding.linearlay.setVisibility(View.GONE);
    binding.shimmerViewContainer.startShimmerAnimation();
    binding.shimmerViewContainer.setVisibility(View.VISIBLE);
    RetroClient.getApiService().getCatList(new HashMap<>()).enqueue(new Callback<CatModel>() {
      @Override
      public void onResponse(@NonNull Call<CatModel> call, @NonNull Response<CatModel> response) {
        if (binding == null) {
          return;
        }
        // An error status has no body and shows the no-connection panel.
        showList(response.body() != null);
        if (response.body() != null) {
          // A new adapter is built on each load, so the old list is replaced rather than added to.
          binding.recyclerviewlove.setAdapter(new CategoryAdapter(response.body().getData(), getActivity()));
        }
      }

      @Override
      public void onFailure(@NonNull Call<CatModel> call, @NonNull Throwable t) {
        if (binding != null) {
          // A network or conversion failure takes the same path as an error status.
          showList(false);
        }
      }
    });
  }

  /**
   * Ends the loading state with the list shown, or with the no-connection panel in its place.
   */
  private void showList(boolean loaded) {
    // Also stops the pull-to-refresh spinner, which would otherwise keep turning after a swipe.
    binding.refeshwallview.setRefreshing(false);
    binding.shimmerViewContainer.stopShimmerAnimation();
    binding.shimmerViewContainer.setVisibility(View.GONE);
    binding.recyclerviewlove.setVisibility(loaded ? View.VISIBLE : View.GONE);
    binding.linearlay.setVisibility(loaded ? View.GONE : View.VISIBLE);
  }
}
