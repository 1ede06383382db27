/*
 * Binds the random fragment layout, holding its FrameLayout root and five children, among them a
 * ProgressBar where the home, category and popular bindings have a retry button and shimmer
 * container. inflate builds the layout and passes the root to bind, which resolves every child by
 * id and throws before building the binding if any is absent.
 */
package com.obbelor.motivationandlovewallpapers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.obbelor.motivationandlovewallpapers.R;

public final class FragmentRandomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout linearlay;

  @NonNull
  public final ProgressBar progresscircle;

  @NonNull
  public final RecyclerView recyclerviewlove;

  @NonNull
  public final SwipeRefreshLayout refeshwallview;

  @NonNull
  public final RelativeLayout relativeLayoutLoadMore;

  /**
   * Only bind calls this constructor, after every view has been found.
   */
  private FragmentRandomBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout linearlay,
      @NonNull ProgressBar progresscircle, @NonNull RecyclerView recyclerviewlove,
      @NonNull SwipeRefreshLayout refeshwallview,
      @NonNull RelativeLayout relativeLayoutLoadMore) {
    this.rootView = rootView;
    this.linearlay = linearlay;
    this.progresscircle = progresscircle;
    this.recyclerviewlove = recyclerviewlove;
    this.refeshwallview = refeshwallview;
    this.relativeLayoutLoadMore = relativeLayoutLoadMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRandomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRandomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the layout root instead of the parent; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_random, parent, false);
    // A null parent with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRandomBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported if that view is missing.
    String missingId;
    // Lookups go linearlay, progresscircle, recyclerviewlove, refeshwallview,
    // relativeLayoutLoadMore; if progresscircle is absent, the block exits right after it and
    // later views are not checked.
    missingId: {
      missingId = "linearlay";
      LinearLayout linearlay = rootView.findViewById(R.id.linearlay);
      if (linearlay == null) {
        break missingId;
      }

      missingId = "progresscircle";
      ProgressBar progresscircle = rootView.findViewById(R.id.progresscircle);
      if (progresscircle == null) {
        break missingId;
      }

      missingId = "recyclerviewlove";
      RecyclerView recyclerviewlove = rootView.findViewById(R.id.recyclerviewlove);
      if (recyclerviewlove == null) {
        break missingId;
      }

      missingId = "refeshwallview";
      SwipeRefreshLayout refeshwallview = rootView.findViewById(R.id.refeshwallview);
      if (refeshwallview == null) {
        break missingId;
      }

      missingId = "relativeLayoutLoadMore";
      RelativeLayout relativeLayoutLoadMore = rootView.findViewById(R.id.relative_layout_load_more);
      if (relativeLayoutLoadMore == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a FrameLayout.
      return new FragmentRandomBinding((FrameLayout) rootView, linearlay, progresscircle,
          recyclerviewlove, refeshwallview, relativeLayoutLoadMore);
    }
    // Reports the field name, e.g. relativeLayoutLoadMore for a missing relative_layout_load_more.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
