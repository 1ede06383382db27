/*
 * Binds the contact layout, whose root is a LinearLayout, to three views: two TextInputEditText
 * fields and an AppCompatButton. inflate builds the layout and passes its root to bind, which
 * looks up each view by id and returns a binding only when all three are present.
 */
package com.obbelor.motivationandlovewallpapers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.obbelor.motivationandlovewallpapers.R;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentContectUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText message;

  @NonNull
  public final AppCompatButton send;

  @NonNull
  public final TextInputEditText subject;

  private FragmentContectUsBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText message, @NonNull AppCompatButton send,
      @NonNull TextInputEditText subject) {
    this.rootView = rootView;
    this.message = message;
    this.send = send;
    this.subject = subject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContectUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContectUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is done separately so the returned
    // root is the layout's own, not the parent.
    View root = inflater.inflate(R.layout.fragment_contect_us, parent, false);
    // With attachToParent true, parent must be non-null or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContectUsBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported if that view is missing.
    String missingId;
    // Lookups run message, send, subject; the first null one ends the block, so if both send and
    // subject are missing the exception names only send.
    missingId: {
      missingId = "message";
      TextInputEditText message = rootView.findViewById(R.id.message);
      if (message == null) {
        break missingId;
      }

      missingId = "send";
      AppCompatButton send = rootView.findViewById(R.id.send);
      if (send == null) {
        break missingId;
      }

      missingId = "subject";
      TextInputEditText subject = rootView.findViewById(R.id.subject);
      if (subject == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new FragmentContectUsBinding((LinearLayout) rootView, message, send, subject);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
