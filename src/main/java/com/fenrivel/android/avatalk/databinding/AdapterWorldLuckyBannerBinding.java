/*
 * Wraps the banner item with three TextViews (banner_desc, banner_name, banner_time) under a
 * LinearLayout root. inflate creates the views and passes the root to bind. bind collects the
 * three views by id in that order and throws at the first one that is absent.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

public final class AdapterWorldLuckyBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bannerDesc;

  @NonNull
  public final TextView bannerName;

  @NonNull
  public final TextView bannerTime;

  private AdapterWorldLuckyBannerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bannerDesc, @NonNull TextView bannerName, @NonNull TextView bannerTime) {
    this.rootView = rootView;
    this.bannerDesc = bannerDesc;
    this.bannerName = bannerName;
    this.bannerTime = bannerTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterWorldLuckyBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterWorldLuckyBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand when attachToParent is true. A null parent
    // in that case makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.adapter_world_lucky_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterWorldLuckyBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each search assigns id first, so on a break the exception reports exactly the child that
      // failed. A layout lacking banner_time passes the first two checks and then throws naming
      // banner_time.
      id = R.id.banner_desc;
      TextView bannerDesc = ViewBindings.findChildViewById(rootView, id);
      if (bannerDesc == null) {
        break missingId;
      }

      id = R.id.banner_name;
      TextView bannerName = ViewBindings.findChildViewById(rootView, id);
      if (bannerName == null) {
        break missingId;
      }

      id = R.id.banner_time;
      TextView bannerTime = ViewBindings.findChildViewById(rootView, id);
      if (bannerTime == null) {
        break missingId;
      }

      return new AdapterWorldLuckyBannerBinding((LinearLayout) rootView, bannerDesc, bannerName,
          bannerTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
