/*
 * Binds a list item layout whose RelativeLayout root contains one FrameLayout, fl_adplaceholder.
 * inflate builds the item and passes its root to bind, which throws if that FrameLayout is absent.
 */
package com.obbelor.motivationandlovewallpapers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obbelor.motivationandlovewallpapers.R;

public final class ItemAdmobNativeAdsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flAdplaceholder;

  private ItemAdmobNativeAdsBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flAdplaceholder) {
    this.rootView = rootView;
    this.flAdplaceholder = flAdplaceholder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdmobNativeAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdmobNativeAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching gives the root the parent's layout params while the
    // call still returns the item root.
    View root = inflater.inflate(R.layout.item_admob_native_ads, parent, false);
    // A null parent with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdmobNativeAdsBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported if that view is missing.
    String missingId;
    missingId: {
      missingId = "flAdplaceholder";
      FrameLayout flAdplaceholder = rootView.findViewById(R.id.fl_adplaceholder);
      if (flAdplaceholder == null) {
        break missingId;
      }

      // The bound view must be a RelativeLayout; any other type throws ClassCastException.
      return new ItemAdmobNativeAdsBinding((RelativeLayout) rootView, flAdplaceholder);
    }
    // The message ends in flAdplaceholder, the field name for fl_adplaceholder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
