/*
 * Binds the gift dialog banner layout: a RelativeLayout root with a Banner from the
 * com.youth.banner library and the app's GiftIndicator. inflate inflates
 * R.layout.view_gift_dialog_banner without attaching, adds the view to the parent only on request,
 * and calls bind, which requires both children.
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

public final class ViewGiftDialogBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final GiftIndicator indicator;

  private ViewGiftDialogBannerBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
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
  public static ViewGiftDialogBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGiftDialogBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only shapes the layout params; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.view_gift_dialog_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGiftDialogBannerBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id to report it.
    int id;
    // Checks banner first, then indicator. The first absent view is the one named in the
    // exception.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // R.id.indicator also names a plain View in the feed detail and top bar layouts. The lookup
      // searches only beneath this root, and here the view must be a GiftIndicator or the
      // assignment throws ClassCastException.
      id = R.id.indicator;
      GiftIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout root.
      return new ViewGiftDialogBannerBinding((RelativeLayout) rootView, banner, indicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absent view by its resource name through a NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
