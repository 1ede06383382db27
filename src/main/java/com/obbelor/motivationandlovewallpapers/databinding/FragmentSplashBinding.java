/*
 * Binds the splash layout, a FrameLayout root with a single ImageView. inflate builds the layout
 * and passes its root to bind, which requires the image_splash view and otherwise throws.
 */
package com.obbelor.motivationandlovewallpapers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obbelor.motivationandlovewallpapers.R;

public final class FragmentSplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageSplash;

  private FragmentSplashBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageSplash) {
    this.rootView = rootView;
    this.imageSplash = imageSplash;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here means the inflater returns the layout root; the parent, if any, supplies
    // layout params only.
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported if that view is missing.
    String missingId;
    missingId: {
      missingId = "imageSplash";
      ImageView imageSplash = rootView.findViewById(R.id.image_splash);
      if (imageSplash == null) {
        break missingId;
      }

      // The bound view must itself be a FrameLayout, or ClassCastException is thrown.
      return new FragmentSplashBinding((FrameLayout) rootView, imageSplash);
    }
    // With a single lookup, the message can only end in imageSplash.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
