/*
 * Wraps the empty-banner layout, whose RelativeLayout root has no bound children, so it can be
 * inflated and passed around like the other item bindings. inflate ends in bind, which only checks
 * and casts the root.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivel.android.avatalk.R;

public final class AdapterHomeNewBannerEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private AdapterHomeNewBannerEmptyBinding(
      @NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHomeNewBannerEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeNewBannerEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_home_new_banner_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomeNewBannerEmptyBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is the only failure bind can detect, and it is
    // reported by parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the inflated layout's root is not a RelativeLayout.
    return new AdapterHomeNewBannerEmptyBinding((RelativeLayout) rootView);
  }
}
