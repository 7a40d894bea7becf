/*
 * Binds the view_recharge_mini_banner layout to its Banner and its GiftIndicator, held in a
 * RelativeLayout root. Inflate builds the tree, attaches it to a parent only when asked, and
 * passes the root to bind. Bind requires both children and looks up banner before indicator. If
 * either is missing, it throws with the resource name of the first id it could not find.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.view.giftView.GiftIndicator;
import com.youth.banner.Banner;

public final class ViewRechargeMiniBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final GiftIndicator indicator;

  private ViewRechargeMiniBannerBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull GiftIndicator indicator) {
    this.rootView = rootView;
    this.banner = banner;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRechargeMiniBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRechargeMiniBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned root is the layout's own. Attaching needs a non-null
    // parent when the flag is true.
    View root = inflater.inflate(R.layout.view_recharge_mini_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRechargeMiniBannerBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    // A null lookup breaks to the throw with id left at the failed view. If both are absent,
    // banner is named, since it is checked first.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.indicator;
      // A view with this id that is not a GiftIndicator throws ClassCastException at the
      // assignment, not a null result.
      GiftIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // Reached only with both children found. It throws ClassCastException if the root is not a
      // RelativeLayout.
      return new ViewRechargeMiniBannerBinding((RelativeLayout) rootView, banner, indicator);
    }
    // Maps the failed numeric id to its full resource name, so the exception names the view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
