/*
 * Wraps the category fragment layout so callers reach its root FrameLayout and six child views
 * through final fields rather than repeated lookups. Either inflate overload inflates the layout
 * and passes the root to bind, and bind can also be called on a view that already exists. bind
 * resolves each child by id in a fixed order and throws at the first absent one, so a returned
 * binding never holds a null view.
 */
package com.obbelor.motivationandlovewallpapers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.obbelor.motivationandlovewallpapers.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class FragmentCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout linearlay;

  @NonNull
  public final RecyclerView recyclerviewlove;

  @NonNull
  public final SwipeRefreshLayout refeshwallview;

  @NonNull
  public final RelativeLayout relativeLayoutLoadMore;

  @NonNull
  public final Button retry;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  private FragmentCategoryBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout linearlay, @NonNull RecyclerView recyclerviewlove,
      @NonNull SwipeRefreshLayout refeshwallview, @NonNull RelativeLayout relativeLayoutLoadMore,
      @NonNull Button retry, @NonNull ShimmerFrameLayout shimmerViewContainer) {
    this.rootView = rootView;
    this.linearlay = linearlay;
    this.recyclerviewlove = recyclerviewlove;
    this.refeshwallview = refeshwallview;
    this.relativeLayoutLoadMore = relativeLayoutLoadMore;
    this.retry = retry;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root instead of
    // the parent, while the parent, if given, still supplies layout params for it.
    View root = inflater.inflate(R.layout.fragment_category, parent, false);
    // Attaching afterwards keeps the returned root available for bind; when attachToParent is
    // true, a null parent causes a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported if that view is missing.
    String missingId;
    // A break skips the return below and lands on the throw with missingId set to the view that
    // failed; for example, if only relative_layout_load_more is absent, the first three lookups
    // succeed and the message names relativeLayoutLoadMore.
    missingId: {
      missingId = "linearlay";
      LinearLayout linearlay = rootView.findViewById(R.id.linearlay);
      if (linearlay == null) {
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

      missingId = "retry";
      Button retry = rootView.findViewById(R.id.retry);
      if (retry == null) {
        break missingId;
      }

      missingId = "shimmerViewContainer";
      ShimmerFrameLayout shimmerViewContainer = rootView.findViewById(R.id.shimmer_view_container);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a FrameLayout; otherwise ClassCastException
      // is thrown.
      return new FragmentCategoryBinding((FrameLayout) rootView, linearlay, recyclerviewlove,
          refeshwallview, relativeLayoutLoadMore, retry, shimmerViewContainer);
    }
    // Reached only through a break, so missingId always holds the name set just before the lookup
    // that returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
