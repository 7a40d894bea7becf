/*
 * Binds the item_hall_pk_game layout, a RelativeLayout row, to typed view references. inflate
 * builds the tree from the layout resource and always hands its root to bind. bind looks up each
 * required child by id and gives them to the private constructor, which stores them in final
 * fields. A binding therefore exists only when every required view was found, and a caller can
 * keep it to reach the ripple, avatar, mic, medal, diamond and PK views without further lookups.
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

public final class ItemHallPkGameBinding implements ViewBinding {
  /**
   * Backs getRoot.
   */
  @NonNull
  private final RelativeLayout rootView_;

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
  public final TextView pkDiamondCount;

  @NonNull
  public final LinearLayout pkStartCountLayout;

  @NonNull
  public final ImageView pkTypeIcon;

  /**
   * Filled with the root view itself, not with a looked-up child, so it is the same object as
   * rootView_.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final IconfontTextView tvRoomMemberMike;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemHallPkGameBinding(@NonNull RelativeLayout rootView_,
      @NonNull VoiceRippleView headRippleView, @NonNull LinearLayout itemOnSofaLayout,
      @NonNull IconfontTextView itemOnSofaTv, @NonNull AppCompatImageView ivNobleMedal,
      @NonNull AvatarFrameView ivRoomMemberIcon, @NonNull ImageView memberMicIv,
      @NonNull TextView pkDiamondCount, @NonNull LinearLayout pkStartCountLayout,
      @NonNull ImageView pkTypeIcon, @NonNull RelativeLayout rootView,
      @NonNull IconfontTextView tvRoomMemberMike, @NonNull TextView tvUserName) {
    this.rootView_ = rootView_;
    this.headRippleView = headRippleView;
    this.itemOnSofaLayout = itemOnSofaLayout;
    this.itemOnSofaTv = itemOnSofaTv;
    this.ivNobleMedal = ivNobleMedal;
    this.ivRoomMemberIcon = ivRoomMemberIcon;
    this.memberMicIv = memberMicIv;
    this.pkDiamondCount = pkDiamondCount;
    this.pkStartCountLayout = pkStartCountLayout;
    this.pkTypeIcon = pkTypeIcon;
    this.rootView = rootView;
    this.tvRoomMemberMike = tvRoomMemberMike;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemHallPkGameBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHallPkGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets the inflater build the root's layout params
    // from parent while still returning the layout root, so bind never receives parent instead.
    View root = inflater.inflate(R.layout.item_hall_pk_game, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere; rootView must be a RelativeLayout holding every
   * required id, or this throws.
   */
  @NonNull
  public static ItemHallPkGameBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it names the view not found; if
      // several are missing, only the first in this order is reported.
      id = R.id.head_ripple_view;
      // findChildViewById searches below rootView and returns null when nothing has the id, which
      // is what leads to the break.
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

      id = R.id.pk_diamond_count;
      TextView pkDiamondCount = ViewBindings.findChildViewById(rootView, id);
      if (pkDiamondCount == null) {
        break missingId;
      }

      id = R.id.pk_start_count_layout;
      LinearLayout pkStartCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (pkStartCountLayout == null) {
        break missingId;
      }

      id = R.id.pk_type_icon;
      ImageView pkTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (pkTypeIcon == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException, not the
      // missing-view exception, and only after the nine lookups above have succeeded.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.tv_room_member_mike;
      IconfontTextView tvRoomMemberMike = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomMemberMike == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root is cast again for the first argument, so both root arguments are one object.
      return new ItemHallPkGameBinding((RelativeLayout) rootView, headRippleView, itemOnSofaLayout,
          itemOnSofaTv, ivNobleMedal, ivRoomMemberIcon, memberMicIv, pkDiamondCount,
          pkStartCountLayout, pkTypeIcon, rootView_, tvRoomMemberMike, tvUserName);
    }
    // getResourceName turns the integer id into its package:type/name form, so a missing
    // tv_user_name appears by name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
