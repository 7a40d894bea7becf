/*
 * Binds layout_view_no_more_footer: the ipIcon and textBg image views and a TextView tv under a
 * ConstraintLayout root. Inflation goes through bind, which requires all three children and builds
 * the binding only when each one is found.
 */
package com.fenrivel.android.widget_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.widget_library.R;

public final class LayoutViewNoMoreFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ipIcon;

  @NonNull
  public final ImageView textBg;

  @NonNull
  public final TextView tv;

  private LayoutViewNoMoreFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ipIcon, @NonNull ImageView textBg, @NonNull TextView tv) {
    this.rootView = rootView;
    this.ipIcon = ipIcon;
    this.textBg = textBg;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewNoMoreFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, without a parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewNoMoreFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater so it returns the new root. The flag then adds the root,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_view_no_more_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewNoMoreFooterBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order ipIcon, textBg, tv decides which ID the error reports; with textBg and tv both
    // absent, textBg is named.
    missingId: {
      id = R.id.ipIcon;
      ImageView ipIcon = ViewBindings.findChildViewById(rootView, id);
      if (ipIcon == null) {
        break missingId;
      }

      id = R.id.textBg;
      ImageView textBg = ViewBindings.findChildViewById(rootView, id);
      if (textBg == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens after the children are found, so a root of another
      // type throws ClassCastException here.
      return new LayoutViewNoMoreFooterBinding((ConstraintLayout) rootView, ipIcon, textBg, tv);
    }
    // The resource name makes the NullPointerException message identify the view instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
