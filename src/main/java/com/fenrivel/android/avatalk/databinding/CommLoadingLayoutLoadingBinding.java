/*
 * Wraps a loading-state layout whose LinearLayout root is exposed twice, through getRoot() and as
 * loadingLayoutLoading. Both inflate overloads funnel into bind, which checks for a null root and
 * casts it, with no child lookups.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivel.android.avatalk.R;

public final class CommLoadingLayoutLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final LinearLayout loadingLayoutLoading;

  private CommLoadingLayoutLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout loadingLayoutLoading) {
    this.rootView = rootView;
    this.loadingLayoutLoading = loadingLayoutLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommLoadingLayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommLoadingLayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so bind sees this layout's root. Attaching through addView
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.comm_loading_layout_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommLoadingLayoutLoadingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields come from this one cast, so a root that is not a LinearLayout fails here with
    // ClassCastException.
    LinearLayout loadingLayoutLoading = (LinearLayout) rootView;

    return new CommLoadingLayoutLoadingBinding((LinearLayout) rootView, loadingLayoutLoading);
  }
}
