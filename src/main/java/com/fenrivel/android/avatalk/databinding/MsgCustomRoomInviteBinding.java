/*
 * Binds the msg_custom_room_invite layout, whose root is a ConstraintLayout, to final fields for
 * its six child views so callers avoid repeated lookups. The inflate overloads build the tree and
 * pass it to bind, which may also wrap a tree inflated elsewhere. bind resolves the ids in a fixed
 * order, from avatar to tv_invite_title, and constructs the instance only when all six are found.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

public final class MsgCustomRoomInviteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView chatRoomHost;

  @NonNull
  public final TextView chatRoomName;

  /**
   * This shares the iv_gift_view id with the gift-give binding's field of the same name. Each
   * binding looks it up only under its own root.
   */
  @NonNull
  public final ImageView ivGiftView;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView tvInviteTitle;

  private MsgCustomRoomInviteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull TextView chatRoomHost, @NonNull TextView chatRoomName,
      @NonNull ImageView ivGiftView, @NonNull LinearLayout topLayout,
      @NonNull TextView tvInviteTitle) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.chatRoomHost = chatRoomHost;
    this.chatRoomName = chatRoomName;
    this.ivGiftView = ivGiftView;
    this.topLayout = topLayout;
    this.tvInviteTitle = tvInviteTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgCustomRoomInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgCustomRoomInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. A given parent only shapes the root's layout params, and
    // addView below attaches the root, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.msg_custom_room_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgCustomRoomInviteBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.chatRoomHost;
      TextView chatRoomHost = ViewBindings.findChildViewById(rootView, id);
      if (chatRoomHost == null) {
        break missingId;
      }

      id = R.id.chatRoomName;
      TextView chatRoomName = ViewBindings.findChildViewById(rootView, id);
      if (chatRoomName == null) {
        break missingId;
      }

      id = R.id.iv_gift_view;
      ImageView ivGiftView = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftView == null) {
        break missingId;
      }

      id = R.id.topLayout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_invite_title;
      TextView tvInviteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteTitle == null) {
        break missingId;
      }

      return new MsgCustomRoomInviteBinding((ConstraintLayout) rootView, avatar, chatRoomHost,
          chatRoomName, ivGiftView, topLayout, tvInviteTitle);
    }
    // The id reported is the first missing one in check order. For example, a tree missing
    // chatRoomName and topLayout reports chatRoomName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
