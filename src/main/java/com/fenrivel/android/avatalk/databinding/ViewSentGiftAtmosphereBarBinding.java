/*
 * Binds the view_sent_gift_atmosphere_bar layout, exposing its RelativeLayout root and eight
 * required children, among them ShineTextView and VipView widgets. Layout ids are snake_case, such
 * as item_combo_num, while fields are camelCase, such as itemComboNum, and bind is the only place
 * that links the two. Both inflate overloads hand the new tree to bind. bind resolves the ids one
 * after another and builds the instance only when all eight exist; otherwise it throws with the
 * resource name of the first missing id.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.ShineTextView;
import com.fenrivel.android.avatalk.base.widget.vip.VipView;

public final class ViewSentGiftAtmosphereBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout barBgLayout;

  @NonNull
  public final TextView itemComboNum;

  @NonNull
  public final ImageView itemGiftBg;

  @NonNull
  public final ImageView itemGiftView;

  @NonNull
  public final TextView itemReceiveUserName;

  @NonNull
  public final ShapeableImageView itemSentUserIcon;

  @NonNull
  public final ShineTextView itemSentUserName;

  @NonNull
  public final VipView itemSentUserVip;

  /**
   * The parameter order must match the order of bind's constructor call. itemGiftBg and
   * itemGiftView are both ImageViews, and itemComboNum and itemReceiveUserName are both TextViews,
   * so swapping either pair still compiles but binds the wrong views.
   */
  private ViewSentGiftAtmosphereBarBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout barBgLayout, @NonNull TextView itemComboNum,
      @NonNull ImageView itemGiftBg, @NonNull ImageView itemGiftView,
      @NonNull TextView itemReceiveUserName, @NonNull ShapeableImageView itemSentUserIcon,
      @NonNull ShineTextView itemSentUserName, @NonNull VipView itemSentUserVip) {
    this.rootView = rootView;
    this.barBgLayout = barBgLayout;
    this.itemComboNum = itemComboNum;
    this.itemGiftBg = itemGiftBg;
    this.itemGiftView = itemGiftView;
    this.itemReceiveUserName = itemReceiveUserName;
    this.itemSentUserIcon = itemSentUserIcon;
    this.itemSentUserName = itemSentUserName;
    this.itemSentUserVip = itemSentUserVip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSentGiftAtmosphereBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a detached root that has no parent-resolved layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSentGiftAtmosphereBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. When asked, the root is attached before
    // bind runs, so a bind failure leaves it attached.
    View root = inflater.inflate(R.layout.view_sent_gift_atmosphere_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSentGiftAtmosphereBarBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first child view that is missing.
    int id;
    missingId: {
      // Each lookup pairs a snake_case id with its camelCase local, and the checks run in the same
      // order as the fields are declared.
      id = R.id.bar_bg_layout;
      LinearLayout barBgLayout = ViewBindings.findChildViewById(rootView, id);
      if (barBgLayout == null) {
        break missingId;
      }

      id = R.id.item_combo_num;
      TextView itemComboNum = ViewBindings.findChildViewById(rootView, id);
      if (itemComboNum == null) {
        break missingId;
      }

      id = R.id.item_gift_bg;
      ImageView itemGiftBg = ViewBindings.findChildViewById(rootView, id);
      if (itemGiftBg == null) {
        break missingId;
      }

      id = R.id.item_gift_view;
      ImageView itemGiftView = ViewBindings.findChildViewById(rootView, id);
      if (itemGiftView == null) {
        break missingId;
      }

      id = R.id.item_receive_user_name;
      TextView itemReceiveUserName = ViewBindings.findChildViewById(rootView, id);
      if (itemReceiveUserName == null) {
        break missingId;
      }

      id = R.id.item_sent_user_icon;
      ShapeableImageView itemSentUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemSentUserIcon == null) {
        break missingId;
      }

      id = R.id.item_sent_user_name;
      ShineTextView itemSentUserName = ViewBindings.findChildViewById(rootView, id);
      if (itemSentUserName == null) {
        break missingId;
      }

      id = R.id.item_sent_user_vip;
      // VipView is cast at this assignment, so another element type under item_sent_user_vip
      // throws ClassCastException instead of the missing-view error.
      VipView itemSentUserVip = ViewBindings.findChildViewById(rootView, id);
      if (itemSentUserVip == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed, and the root cast throws ClassCastException
      // for any root other than a RelativeLayout.
      return new ViewSentGiftAtmosphereBarBinding((RelativeLayout) rootView, barBgLayout,
          itemComboNum, itemGiftBg, itemGiftView, itemReceiveUserName, itemSentUserIcon,
          itemSentUserName, itemSentUserVip);
    }
    // For example, if item_gift_view is missing, the four later ids are never checked and the
    // message ends in a name like package:id/item_gift_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
