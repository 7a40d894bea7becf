/*
 * Wraps the mini banner item: a FrameLayout root with a banner image, a red-dot View and an
 * UnreadView. bind looks up the three children in order and builds the binding only if all of them
 * are found; inflate creates the layout and passes its root to bind.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.UnreadView;

public final class AdapterRechargeMiniBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final View viewRedDot;

  @NonNull
  public final UnreadView viewRedNum;

  private AdapterRechargeMiniBannerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView bannerImage, @NonNull View viewRedDot, @NonNull UnreadView viewRedNum) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.viewRedDot = viewRedDot;
    this.viewRedNum = viewRedNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterRechargeMiniBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRechargeMiniBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand when attachToParent is true. In that case
    // parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.adapter_recharge_mini_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRechargeMiniBannerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out to the shared throw below. id is set
    // before each search, so after a break it names the first missing child: view_red_dot when the
    // image was found but the dot was not.
    missingId: {
      id = R.id.bannerImage;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.view_red_dot;
      View viewRedDot = ViewBindings.findChildViewById(rootView, id);
      if (viewRedDot == null) {
        break missingId;
      }

      id = R.id.view_red_num;
      UnreadView viewRedNum = ViewBindings.findChildViewById(rootView, id);
      if (viewRedNum == null) {
        break missingId;
      }

      return new AdapterRechargeMiniBannerBinding((FrameLayout) rootView, bannerImage, viewRedDot,
          viewRedNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
