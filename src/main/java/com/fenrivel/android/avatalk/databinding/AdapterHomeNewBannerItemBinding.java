/*
 * Holds the views of the home banner item: a Banner, a BannerIndicator and a RoundLinearLayout,
 * all under a ConstraintLayout root. Either inflate overload funnels into bind, which resolves the
 * three children by id in a fixed order and stops at the first one that is absent. The resulting
 * object only stores references, so linking the banner to its indicator is left to the code that
 * uses the binding.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.view.RoundLinearLayout;
import com.fenrivel.android.avatalk.view.home.BannerIndicator;
import com.youth.banner.Banner;

public final class AdapterHomeNewBannerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerIndicator bannerIndicator;

  @NonNull
  public final Banner homeBanner;

  @NonNull
  public final RoundLinearLayout homeBannerLayout;

  private AdapterHomeNewBannerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerIndicator bannerIndicator, @NonNull Banner homeBanner,
      @NonNull RoundLinearLayout homeBannerLayout) {
    this.rootView = rootView;
    this.bannerIndicator = bannerIndicator;
    this.homeBanner = homeBanner;
    this.homeBannerLayout = homeBannerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHomeNewBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeNewBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply. Attaching is done separately, so the
    // view returned here is the item root that bind expects.
    View root = inflater.inflate(R.layout.adapter_home_new_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomeNewBannerItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, so if several ids are missing only the first is reported;
    // for example, with both homeBanner and homeBannerLayout gone, the message names homeBanner.
    missingId: {
      id = R.id.bannerIndicator;
      BannerIndicator bannerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bannerIndicator == null) {
        break missingId;
      }

      id = R.id.homeBanner;
      Banner homeBanner = ViewBindings.findChildViewById(rootView, id);
      if (homeBanner == null) {
        break missingId;
      }

      id = R.id.homeBannerLayout;
      RoundLinearLayout homeBannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeBannerLayout == null) {
        break missingId;
      }

      // Reached only when all three children were found. The root itself must be a
      // ConstraintLayout or the cast fails.
      return new AdapterHomeNewBannerItemBinding((ConstraintLayout) rootView, bannerIndicator,
          homeBanner, homeBannerLayout);
    }
    // Only reached through a break, so id is a real resource id and can be resolved to its name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
