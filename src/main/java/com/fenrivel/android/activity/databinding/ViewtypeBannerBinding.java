/*
 * Binds a layout whose root is itself an ActiveBannerView and exposes that single view both as the
 * root and as activeBannerView. Both inflate overloads build the tree from
 * R.layout.viewtype_banner and pass it to bind, which only casts the root and does no child
 * lookup.
 */
package com.fenrivel.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivel.android.activity.R;
import com.fenrivel.android.game_common.banner.ActiveBannerView;

public final class ViewtypeBannerBinding implements ViewBinding {
  @NonNull
  private final ActiveBannerView rootView;

  @NonNull
  public final ActiveBannerView activeBannerView;

  private ViewtypeBannerBinding(@NonNull ActiveBannerView rootView,
      @NonNull ActiveBannerView activeBannerView) {
    this.rootView = rootView;
    this.activeBannerView = activeBannerView;
  }

  @Override
  @NonNull
  public ActiveBannerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewtypeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewtypeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so parent supplies only layout params; addView runs only
    // when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.viewtype_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewtypeBannerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given root is not an ActiveBannerView; both fields end up
    // referring to the same object.
    ActiveBannerView activeBannerView = (ActiveBannerView) rootView;

    return new ViewtypeBannerBinding((ActiveBannerView) rootView, activeBannerView);
  }
}
