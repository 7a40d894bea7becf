/*
 * Wraps the active_banner_layout layout, whose root is itself an ActiveBannerView, in a typed
 * holder that can be inflated fresh or bound to an existing view.
 */
package com.fenrivel.android.game_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivel.android.game_common.R;
import com.fenrivel.android.game_common.banner.ActiveBannerView;

public final class ActiveBannerLayoutBinding implements ViewBinding {
  @NonNull
  private final ActiveBannerView rootView;

  /**
   * Points to the same object as rootView, because the layout's root is the only bound view.
   */
  @NonNull
  public final ActiveBannerView activeBannerLayout;

  private ActiveBannerLayoutBinding(@NonNull ActiveBannerView rootView,
      @NonNull ActiveBannerView activeBannerLayout) {
    this.rootView = rootView;
    this.activeBannerLayout = activeBannerLayout;
  }

  @Override
  @NonNull
  public ActiveBannerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActiveBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActiveBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the inflated root, which bind expects; attaching
    // separately below avoids getting the parent back instead.
    View root = inflater.inflate(R.layout.active_banner_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActiveBannerLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not an ActiveBannerView.
    ActiveBannerView activeBannerLayout = (ActiveBannerView) rootView;

    return new ActiveBannerLayoutBinding((ActiveBannerView) rootView, activeBannerLayout);
  }
}
