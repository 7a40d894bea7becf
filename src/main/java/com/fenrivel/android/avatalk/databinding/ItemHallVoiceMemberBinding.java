/*
 * Binds the item_hall_voice_member layout to typed references for its charm, ripple, sofa, medal,
 * avatar, mic, network-status, mike, name and number views and an SVGA animation view. inflate
 * produces the view tree and always routes its root through bind. bind resolves twelve required
 * children by id in a fixed order and stops at the first missing one. Only when all are found does
 * the private constructor store them, along with the RelativeLayout root, which is kept in both
 * rootView_ and rootView.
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
import com.fenrivel.android.avatalk.base.widget.ShineTextView;
import com.fenrivel.android.avatalk.base.widget.VoiceRippleView;
import com.fenrivel.android.avatalk.view.AvatarFrameView;
import com.fenrivel.android.avatalk.view.CharmView;
import com.opensource.svgaplayer.SVGAImageView;

public final class ItemHallVoiceMemberBinding implements ViewBinding {
  /**
   * What getRoot returns; the same object is also exposed as the public rootView.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final CharmView charmView;

  @NonNull
  public final VoiceRippleView headRippleView;

  @NonNull
  public final LinearLayout itemOnSofaLayout;

  @NonNull
  public final IconfontTextView itemOnSofaTv;

  @NonNull
  public final AppCompatImageView ivNobleMedal;

  @NonNull
  public final AvatarFrameView ivRoomMemberIcon;

  @NonNull
  public final ImageView memberMicIv;

  @NonNull
  public final ImageView netStatus;

  /**
   * Holds the root view itself, not a child found by id.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final IconfontTextView tvRoomMemberMike;

  @NonNull
  public final ShineTextView tvRoomMemberName;

  @NonNull
  public final TextView tvRoomMemberNum;

  /**
   * bind only finds this SVGAImageView; nothing in this class starts or configures its playback.
   */
  @NonNull
  public final SVGAImageView updateImg;

  /**
   * Reachable only through bind, which has verified that every view argument is non-null.
   */
  private ItemHallVoiceMemberBinding(@NonNull RelativeLayout rootView_,
      @NonNull CharmView charmView, @NonNull VoiceRippleView headRippleView,
      @NonNull LinearLayout itemOnSofaLayout, @NonNull IconfontTextView itemOnSofaTv,
      @NonNull AppCompatImageView ivNobleMedal, @NonNull AvatarFrameView ivRoomMemberIcon,
      @NonNull ImageView memberMicIv, @NonNull ImageView netStatus,
      @NonNull RelativeLayout rootView, @NonNull IconfontTextView tvRoomMemberMike,
      @NonNull ShineTextView tvRoomMemberName, @NonNull TextView tvRoomMemberNum,
      @NonNull SVGAImageView updateImg) {
    this.rootView_ = rootView_;
    this.charmView = charmView;
    this.headRippleView = headRippleView;
    this.itemOnSofaLayout = itemOnSofaLayout;
    this.itemOnSofaTv = itemOnSofaTv;
    this.ivNobleMedal = ivNobleMedal;
    this.ivRoomMemberIcon = ivRoomMemberIcon;
    this.memberMicIv = memberMicIv;
    this.netStatus = netStatus;
    this.rootView = rootView;
    this.tvRoomMemberMike = tvRoomMemberMike;
    this.tvRoomMemberName = tvRoomMemberName;
    this.tvRoomMemberNum = tvRoomMemberNum;
    this.updateImg = updateImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The view bind received, which for inflate is the inflated layout root.
    return rootView_;
  }

  @NonNull
  public static ItemHallVoiceMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root unattached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHallVoiceMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root rather than parent; parent, if
    // given, still supplies the root's layout params.
    View root = inflater.inflate(R.layout.item_hall_voice_member, parent, false);
    // Requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on views inflated elsewhere; rootView must be a RelativeLayout with all twelve
   * child ids below it.
   */
  @NonNull
  public static ItemHallVoiceMemberBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // id is reassigned before every lookup, so when a break leaves the block it holds the first
      // id in this sequence that was not found.
      id = R.id.charmView;
      // Returns null when no view under rootView carries the id; each such null ends the lookups
      // immediately.
      CharmView charmView = ViewBindings.findChildViewById(rootView, id);
      if (charmView == null) {
        break missingId;
      }

      id = R.id.head_ripple_view;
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

      id = R.id.ivNobleMedal;
      AppCompatImageView ivNobleMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivNobleMedal == null) {
        break missingId;
      }

      id = R.id.iv_room_member_icon;
      AvatarFrameView ivRoomMemberIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomMemberIcon == null) {
        break missingId;
      }

      id = R.id.member_mic_iv;
      ImageView memberMicIv = ViewBindings.findChildViewById(rootView, id);
      if (memberMicIv == null) {
        break missingId;
      }

      id = R.id.net_status;
      ImageView netStatus = ViewBindings.findChildViewById(rootView, id);
      if (netStatus == null) {
        break missingId;
      }

      // The cast sits after eight lookups; a root that is not a RelativeLayout throws
      // ClassCastException here, before the last four checks run.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.tv_room_member_mike;
      IconfontTextView tvRoomMemberMike = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomMemberMike == null) {
        break missingId;
      }

      id = R.id.tv_room_member_name;
      ShineTextView tvRoomMemberName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomMemberName == null) {
        break missingId;
      }

      id = R.id.tv_room_member_num;
      TextView tvRoomMemberNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomMemberNum == null) {
        break missingId;
      }

      id = R.id.updateImg;
      SVGAImageView updateImg = ViewBindings.findChildViewById(rootView, id);
      if (updateImg == null) {
        break missingId;
      }

      // Casting rootView again for the first argument means both root parameters receive one
      // object.
      return new ItemHallVoiceMemberBinding((RelativeLayout) rootView, charmView, headRippleView,
          itemOnSofaLayout, itemOnSofaTv, ivNobleMedal, ivRoomMemberIcon, memberMicIv, netStatus,
          rootView_, tvRoomMemberMike, tvRoomMemberName, tvRoomMemberNum, updateImg);
    }
    // getResourceName gives the package:type/name form of id, so the message names, for example,
    // updateImg instead of showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception takes the place of a return, so callers never get a binding with missing
    // views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
