/*
 * Binds the item_hall_pk_member layout to typed references for its ripple, avatar, seat, mic,
 * network-status and member text views. inflate creates the tree and passes its root to bind. bind
 * finds every required child by id and stops at the first one absent; otherwise it calls the
 * private constructor, which fixes all fields for the binding's lifetime. The RelativeLayout root
 * is stored twice: as rootView_ for getRoot and as the public rootView.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.base.widget.VoiceRippleView;
import com.fenrivel.android.avatalk.view.AvatarFrameView;

public final class ItemHallPkMemberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final VoiceRippleView headRippleView;

  @NonNull
  public final LinearLayout itemOnSofaLayout;

  @NonNull
  public final IconfontTextView itemOnSofaTv;

  @NonNull
  public final AvatarFrameView ivRoomMemberIcon;

  @NonNull
  public final AppCompatImageView ivSeatBoss;

  @NonNull
  public final ImageView memberMicIv;

  @NonNull
  public final ImageView netStatusPk;

  /**
   * Holds the root itself, the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final IconfontTextView tvRoomMemberBoss;

  @NonNull
  public final IconfontTextView tvRoomMemberMike;

  @NonNull
  public final TextView tvRoomMemberNum;

  /**
   * Only bind calls this, after each argument has been found non-null.
   */
  private ItemHallPkMemberBinding(@NonNull RelativeLayout rootView_,
      @NonNull VoiceRippleView headRippleView, @NonNull LinearLayout itemOnSofaLayout,
      @NonNull IconfontTextView itemOnSofaTv, @NonNull AvatarFrameView ivRoomMemberIcon,
      @NonNull AppCompatImageView ivSeatBoss, @NonNull ImageView memberMicIv,
      @NonNull ImageView netStatusPk, @NonNull RelativeLayout rootView,
      @NonNull IconfontTextView tvRoomMemberBoss, @NonNull IconfontTextView tvRoomMemberMike,
      @NonNull TextView tvRoomMemberNum) {
    this.rootView_ = rootView_;
    this.headRippleView = headRippleView;
    this.itemOnSofaLayout = itemOnSofaLayout;
    this.itemOnSofaTv = itemOnSofaTv;
    this.ivRoomMemberIcon = ivRoomMemberIcon;
    this.ivSeatBoss = ivSeatBoss;
    this.memberMicIv = memberMicIv;
    this.netStatusPk = netStatusPk;
    this.rootView = rootView;
    this.tvRoomMemberBoss = tvRoomMemberBoss;
    this.tvRoomMemberMike = tvRoomMemberMike;
    this.tvRoomMemberNum = tvRoomMemberNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The root bind was given; callers of inflate receive the inflated layout root.
    return rootView_;
  }

  @NonNull
  public static ItemHallPkMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated with no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHallPkMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here even when attachToParent is true, so the inflater returns the layout
    // root, not parent, and uses parent only for layout params.
    View root = inflater.inflate(R.layout.item_hall_pk_member, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout containing all ten required child ids; otherwise an
   * exception is thrown and nothing is returned.
   */
  @NonNull
  public static ItemHallPkMemberBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Each id assignment comes before its lookup, so a break leaves id naming the missing view;
      // lookups run in this fixed order, and the first miss is the one reported.
      id = R.id.head_ripple_view;
      // A null result means no view below rootView has this id.
      VoiceRippleView headRippleView = ViewBindings.findChildViewById(rootView, id);
      if (headRippleView == null) {
        break missingId;
      }

      id = R.id.item_on_sofa_layout;
      LinearLayout itemOnSofaLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemOnSofaLayout == null) {
        break missingId;
      }

      id = R.id.item_on_sofa_tv;
      IconfontTextView itemOnSofaTv = ViewBindings.findChildViewById(rootView, id);
      if (itemOnSofaTv == null) {
        break missingId;
      }

      id = R.id.iv_room_member_icon;
      AvatarFrameView ivRoomMemberIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomMemberIcon == null) {
        break missingId;
      }

      id = R.id.iv_seat_boss;
      AppCompatImageView ivSeatBoss = ViewBindings.findChildViewById(rootView, id);
      if (ivSeatBoss == null) {
        break missingId;
      }

      id = R.id.member_mic_iv;
      ImageView memberMicIv = ViewBindings.findChildViewById(rootView, id);
      if (memberMicIv == null) {
        break missingId;
      }

      id = R.id.net_status_pk;
      ImageView netStatusPk = ViewBindings.findChildViewById(rootView, id);
      if (netStatusPk == null) {
        break missingId;
      }

      // Cast after the first seven lookups; a root that is not a RelativeLayout throws
      // ClassCastException here and never reaches the later checks.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.tv_room_member_boss;
      IconfontTextView tvRoomMemberBoss = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomMemberBoss == null) {
        break missingId;
      }

      id = R.id.tv_room_member_mike;
      IconfontTextView tvRoomMemberMike = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomMemberMike == null) {
        break missingId;
      }

      id = R.id.tv_room_member_num;
      TextView tvRoomMemberNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomMemberNum == null) {
        break missingId;
      }

      // rootView is cast once more for the first argument, giving the same object as rootView_.
      return new ItemHallPkMemberBinding((RelativeLayout) rootView, headRippleView,
          itemOnSofaLayout, itemOnSofaTv, ivRoomMemberIcon, ivSeatBoss, memberMicIv, netStatusPk,
          rootView_, tvRoomMemberBoss, tvRoomMemberMike, tvRoomMemberNum);
    }
    // Converts the id into its resource name so the message shows, for example, net_status_pk
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
