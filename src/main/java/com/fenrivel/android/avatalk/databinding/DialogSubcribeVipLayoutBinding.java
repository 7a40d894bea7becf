/*
 * Wraps the dialog_subcribe_vip_layout layout as a ConstraintLayout root with six children: two
 * ImageViews, three TextViews and a CardView. The inflate methods produce the tree and hand it to
 * bind. bind looks up the six ids in field order and throws a NullPointerException naming the
 * first one not found, so a returned instance has every field non-null.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

public final class DialogSubcribeVipLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btClose;

  /**
   * Typed as TextView, so the view under bt_subscribe_vip must be a TextView or a subclass. A view
   * of another class there fails with ClassCastException in bind.
   */
  @NonNull
  public final TextView btSubscribeVip;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final CardView layoutMain;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVipDescription;

  /**
   * Two ImageView and three TextView parameters share types. Reordering the arguments in bind
   * would still compile but would put views in the wrong fields, so keep this order matched to the
   * lookups.
   */
  private DialogSubcribeVipLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btClose, @NonNull TextView btSubscribeVip, @NonNull ImageView ivBg,
      @NonNull CardView layoutMain, @NonNull TextView tvTitle,
      @NonNull TextView tvVipDescription) {
    this.rootView = rootView;
    this.btClose = btClose;
    this.btSubscribeVip = btSubscribeVip;
    this.ivBg = ivBg;
    this.layoutMain = layoutMain;
    this.tvTitle = tvTitle;
    this.tvVipDescription = tvVipDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubcribeVipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubcribeVipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves layout params, and a true attachToParent requires a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.dialog_subcribe_vip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubcribeVipLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order; once one returns null, none of the later ids are searched.
    missingId: {
      id = R.id.bt_close;
      ImageView btClose = ViewBindings.findChildViewById(rootView, id);
      if (btClose == null) {
        break missingId;
      }

      id = R.id.bt_subscribe_vip;
      TextView btSubscribeVip = ViewBindings.findChildViewById(rootView, id);
      if (btSubscribeVip == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.layout_main;
      CardView layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_description;
      TextView tvVipDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDescription == null) {
        break missingId;
      }

      // The cast requires the root of dialog_subcribe_vip_layout to be a ConstraintLayout.
      return new DialogSubcribeVipLayoutBinding((ConstraintLayout) rootView, btClose, btSubscribeVip,
          ivBg, layoutMain, tvTitle, tvVipDescription);
    }
    // Example: if bt_close is absent, the block exits after the very first lookup with id equal to
    // R.id.bt_close, even if other views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
