/*
 * Binds the R.layout.layout_broadcase_view_02 tree, a LinearLayout root with seven required
 * children of platform and app-specific view types, and exposes them as final fields.
 * broadcastViewLayout is the root itself rather than a looked-up child. Both inflate overloads
 * delegate to bind, which searches each id in order and stops at the first one missing, so a
 * binding is returned only when all seven children exist.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.ShineTextView;
import com.fenrivel.android.avatalk.base.widget.vip.VipView;
import com.fenrivel.android.avatalk.view.AvatarFrameView;

public final class LayoutBroadcaseView02Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bnJoin;

  @NonNull
  public final LinearLayout broadcastViewLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView giftImg;

  @NonNull
  public final TextView imageCount;

  @NonNull
  public final VipView imageVip;

  @NonNull
  public final AvatarFrameView ivUserHead;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final ShineTextView tvName;

  private LayoutBroadcaseView02Binding(@NonNull LinearLayout rootView, @NonNull ImageView bnJoin,
      @NonNull LinearLayout broadcastViewLayout, @NonNull LinearLayout contentLayout,
      @NonNull ImageView giftImg, @NonNull TextView imageCount, @NonNull VipView imageVip,
      @NonNull AvatarFrameView ivUserHead, @NonNull TextView tvDesc,
      @NonNull ShineTextView tvName) {
    this.rootView = rootView;
    this.bnJoin = bnJoin;
    this.broadcastViewLayout = broadcastViewLayout;
    this.contentLayout = contentLayout;
    this.giftImg = giftImg;
    this.imageCount = imageCount;
    this.imageVip = imageVip;
    this.ivUserHead = ivUserHead;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBroadcaseView02Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBroadcaseView02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-based layout params; the
    // explicit addView attaches it afterwards and fails on a null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_broadcase_view_02, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBroadcaseView02Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id on the first missing view; the search order
    // is bn_join, content_layout, gift_img, image_count, image_vip, iv_user_head, tv_desc,
    // tv_name, and if gift_img and tv_name are both absent only gift_img is reported.
    missingId: {
      id = R.id.bn_join;
      ImageView bnJoin = ViewBindings.findChildViewById(rootView, id);
      if (bnJoin == null) {
        break missingId;
      }

      // No lookup and no id update for this view: the root is cast and reused, so a root that is
      // not a LinearLayout throws ClassCastException here instead of reaching the error path.
      LinearLayout broadcastViewLayout = (LinearLayout) rootView;

      // findChildViewById is generic, so the result is cast to the declared type on assignment; a
      // view under this id that is not a LinearLayout throws ClassCastException rather than
      // breaking to the missing-id message.
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.gift_img;
      ImageView giftImg = ViewBindings.findChildViewById(rootView, id);
      if (giftImg == null) {
        break missingId;
      }

      id = R.id.image_count;
      TextView imageCount = ViewBindings.findChildViewById(rootView, id);
      if (imageCount == null) {
        break missingId;
      }

      // The same typed-assignment rule applies to the custom view classes: image_vip must be a
      // VipView, iv_user_head an AvatarFrameView and tv_name a ShineTextView, or the assignment
      // throws ClassCastException.
      id = R.id.image_vip;
      VipView imageVip = ViewBindings.findChildViewById(rootView, id);
      if (imageVip == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      AvatarFrameView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      ShineTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only once every lookup has returned non-null, so each field the constructor stores
      // is a real view; rootView and broadcastViewLayout are the same object.
      return new LayoutBroadcaseView02Binding((LinearLayout) rootView, bnJoin, broadcastViewLayout,
          contentLayout, giftImg, imageCount, imageVip, ivUserHead, tvDesc, tvName);
    }
    // Only the breaks above lead here, and id holds the first id not found; its resource name is
    // appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
