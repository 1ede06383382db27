package com.obbelor.motivationandlovewallpapers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.obbelor.motivationandlovewallpapers.R;
import com.google.android.gms.ads.AdView;

/**
 * Holds the root and the views of the activity_view layout. The root is the mainlayout view
 * itself. Each field is final, is set once in the constructor and is never null.
 */
public final class ActivityViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdView adsViewLinear;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView fav;

  @NonNull
  public final LinearLayout favlayout;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final ConstraintLayout mainlayout;

  @NonNull
  public final LinearLayoutCompat linearlay;

  @NonNull
  public final Button retry;

  @NonNull
  public final LinearLayout save;

  @NonNull
  public final LinearLayout setWall;

  @NonNull
  public final LinearLayout share;

  @NonNull
  public final ViewPager viewimage;

  private ActivityViewBinding(@NonNull ConstraintLayout rootView, @NonNull AdView adsViewLinear,
      @NonNull ImageView backBtn, @NonNull ImageView fav, @NonNull LinearLayout favlayout,
      @NonNull LinearLayout linear, @NonNull ConstraintLayout mainlayout,
      @NonNull LinearLayoutCompat linearlay, @NonNull Button retry, @NonNull LinearLayout save,
      @NonNull LinearLayout setWall, @NonNull LinearLayout share, @NonNull ViewPager viewimage) {
    this.rootView = rootView;
    this.adsViewLinear = adsViewLinear;
    this.backBtn = backBtn;
    this.fav = fav;
    this.favlayout = favlayout;
    this.linear = linear;
    this.mainlayout = mainlayout;
    this.linearlay = linearlay;
    this.retry = retry;
    this.save = save;
    this.setWall = setWall;
    this.share = share;
    this.viewimage = viewimage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters, and attaching is left to the flag.
    View root = inflater.inflate(R.layout.activity_view, parent, false);
    // A true flag with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported if that view is missing.
    String missingId;
    // A break skips the constructor call and falls through to the throw, so only the first missing
    // view in lookup order is reported.
    missingId: {
      missingId = "adsViewLinear";
      AdView adsViewLinear = rootView.findViewById(R.id.adsViewLinear);
      if (adsViewLinear == null) {
        break missingId;
      }

      missingId = "backBtn";
      ImageView backBtn = rootView.findViewById(R.id.backBtn);
      if (backBtn == null) {
        break missingId;
      }

      missingId = "fav";
      ImageView fav = rootView.findViewById(R.id.fav);
      if (fav == null) {
        break missingId;
      }

      missingId = "favlayout";
      LinearLayout favlayout = rootView.findViewById(R.id.favlayout);
      if (favlayout == null) {
        break missingId;
      }

      missingId = "linear";
      LinearLayout linear = rootView.findViewById(R.id.linear);
      if (linear == null) {
        break missingId;
      }

      missingId = "linearlay";
      LinearLayoutCompat linearlay = rootView.findViewById(R.id.linearlay);
      if (linearlay == null) {
        break missingId;
      }

      missingId = "retry";
      Button retry = rootView.findViewById(R.id.retry);
      if (retry == null) {
        break missingId;
      }

      missingId = "save";
      LinearLayout save = rootView.findViewById(R.id.save);
      if (save == null) {
        break missingId;
      }

      missingId = "setWall";
      LinearLayout setWall = rootView.findViewById(R.id.setWall);
      if (setWall == null) {
        break missingId;
      }

      missingId = "share";
      LinearLayout share = rootView.findViewById(R.id.share);
      if (share == null) {
        break missingId;
      }

      missingId = "viewimage";
      ViewPager viewimage = rootView.findViewById(R.id.viewimage);
      if (viewimage == null) {
        break missingId;
      }

      // The root is the mainlayout view; the cast fails unless it is a ConstraintLayout.
      ConstraintLayout mainlayout = (ConstraintLayout) rootView;

      return new ActivityViewBinding((ConstraintLayout) rootView, adsViewLinear, backBtn, fav,
          favlayout, linear, mainlayout, linearlay, retry, save, setWall, share, viewimage);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
