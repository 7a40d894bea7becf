/*
 * Wraps the views of the hall_super_member layout, whose root is a ConstraintLayout, in one object
 * that holds a typed final reference to each required child. The two inflate methods build the
 * view tree and pass its root to bind. bind looks up every child by id in a fixed order and calls
 * the private constructor only once all of them are found. If any child is missing, the lookup
 * stops at the first gap and a NullPointerException naming that id is thrown. Most children come
 * in pairs: a plain view and a counterpart bound from an id ending in _boss.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.base.widget.ShineTextView;
import com.fenrivel.android.avatalk.base.widget.VoiceRippleView;
import com.fenrivel.android.avatalk.view.AvatarFrameView;
import com.fenrivel.android.avatalk.view.CharmView;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * The ViewBinding contract needs only getRoot. Every other view is reached through the public
 * final fields, which are all filled once in the constructor.
 */
public final class HallSuperMemberBinding implements ViewBinding {
  /**
   * Backs getRoot. bind passes the same cast root into both this slot and the public rootView
   * field, so the two references always point at one ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final CharmView charmView;

  @NonNull
  public final CharmView charmViewBoss;

  /**
   * A Guideline is a ConstraintLayout positioning helper that draws nothing. It is held here only
   * because the layout gives it an id.
   */
  @NonNull
  public final Guideline glName;

  @NonNull
  public final RelativeLayout headLayout;

  @NonNull
  public final RelativeLayout headLayoutBoss;

  @NonNull
  public final VoiceRippleView headRippleView;

  @NonNull
  public final VoiceRippleView headRippleViewBoss;

  @NonNull
  public final LinearLayout hostHeaderLayout;

  @NonNull
  public final LinearLayout hostHeaderLayoutBoss;

  /**
   * ivMemberFlash has no _boss partner, and ivSeatBoss has no plain partner. Every other view in
   * this class is bound in a plain/_boss pair.
   */
  @NonNull
  public final AppCompatImageView ivMemberFlash;

  @NonNull
  public final AppCompatImageView ivNobleMedal;

  @NonNull
  public final AppCompatImageView ivNobleMedalBoss;

  @NonNull
  public final AppCompatImageView ivSeatBoss;

  @NonNull
  public final ImageView memberMicIv;

  @NonNull
  public final ImageView memberMicIvBoss;

  @NonNull
  public final ImageView netStatus;

  @NonNull
  public final ImageView netStatusBoss;

  /**
   * This is the same object as rootView_, exposed publicly under a second name. Changing one
   * reference is not possible because both are final, but callers may use either.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShineTextView superAnchorName;

  @NonNull
  public final ShineTextView superAnchorNameBoss;

  @NonNull
  public final AvatarFrameView superHeadIcon;

  @NonNull
  public final AvatarFrameView superHeadIconBoss;

  @NonNull
  public final IconfontTextView superMemberMike;

  @NonNull
  public final IconfontTextView superMemberMikeBoss;

  @NonNull
  public final IconfontTextView superOnSofaTv;

  @NonNull
  public final IconfontTextView superOnSofaTvBoss;

  @NonNull
  public final LinearLayout superSofaLayout;

  @NonNull
  public final LinearLayout superSofaLayoutBoss;

  @NonNull
  public final SVGAImageView updateImg;

  @NonNull
  public final SVGAImageView updateImgBoss;

  /**
   * The constructor is private, so instances come only from bind. It does no checks of its own and
   * relies on bind having confirmed that every argument is non-null.
   */
  private HallSuperMemberBinding(@NonNull ConstraintLayout rootView_,
      @NonNull CharmView charmView, @NonNull CharmView charmViewBoss, @NonNull Guideline glName,
      @NonNull RelativeLayout headLayout, @NonNull RelativeLayout headLayoutBoss,
      @NonNull VoiceRippleView headRippleView, @NonNull VoiceRippleView headRippleViewBoss,
      @NonNull LinearLayout hostHeaderLayout, @NonNull LinearLayout hostHeaderLayoutBoss,
      @NonNull AppCompatImageView ivMemberFlash, @NonNull AppCompatImageView ivNobleMedal,
      @NonNull AppCompatImageView ivNobleMedalBoss, @NonNull AppCompatImageView ivSeatBoss,
      @NonNull ImageView memberMicIv, @NonNull ImageView memberMicIvBoss,
      @NonNull ImageView netStatus, @NonNull ImageView netStatusBoss,
      @NonNull ConstraintLayout rootView, @NonNull ShineTextView superAnchorName,
      @NonNull ShineTextView superAnchorNameBoss, @NonNull AvatarFrameView superHeadIcon,
      @NonNull AvatarFrameView superHeadIconBoss, @NonNull IconfontTextView superMemberMike,
      @NonNull IconfontTextView superMemberMikeBoss, @NonNull IconfontTextView superOnSofaTv,
      @NonNull IconfontTextView superOnSofaTvBoss, @NonNull LinearLayout superSofaLayout,
      @NonNull LinearLayout superSofaLayoutBoss, @NonNull SVGAImageView updateImg,
      @NonNull SVGAImageView updateImgBoss) {
    this.rootView_ = rootView_;
    this.charmView = charmView;
    this.charmViewBoss = charmViewBoss;
    this.glName = glName;
    this.headLayout = headLayout;
    this.headLayoutBoss = headLayoutBoss;
    this.headRippleView = headRippleView;
    this.headRippleViewBoss = headRippleViewBoss;
    this.hostHeaderLayout = hostHeaderLayout;
    this.hostHeaderLayoutBoss = hostHeaderLayoutBoss;
    this.ivMemberFlash = ivMemberFlash;
    this.ivNobleMedal = ivNobleMedal;
    this.ivNobleMedalBoss = ivNobleMedalBoss;
    this.ivSeatBoss = ivSeatBoss;
    this.memberMicIv = memberMicIv;
    this.memberMicIvBoss = memberMicIvBoss;
    this.netStatus = netStatus;
    this.netStatusBoss = netStatusBoss;
    this.rootView = rootView;
    this.superAnchorName = superAnchorName;
    this.superAnchorNameBoss = superAnchorNameBoss;
    this.superHeadIcon = superHeadIcon;
    this.superHeadIconBoss = superHeadIconBoss;
    this.superMemberMike = superMemberMike;
    this.superMemberMikeBoss = superMemberMikeBoss;
    this.superOnSofaTv = superOnSofaTv;
    this.superOnSofaTvBoss = superOnSofaTvBoss;
    this.superSofaLayout = superSofaLayout;
    this.superSofaLayoutBoss = superSofaLayoutBoss;
    this.updateImg = updateImg;
    this.updateImgBoss = updateImgBoss;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that was inflated or passed to bind, not a copy, so changes
    // made through it show on screen.
    return rootView_;
  }

  @NonNull
  public static HallSuperMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent means the root's layout_ attributes from the XML are not
    // resolved against any parent. The caller must attach the root and supply layout params
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HallSuperMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller wants attaching. With true, the
    // inflater would return the parent, and bind would then search the parent instead of the new
    // root. The parent is still passed so the root's layout params are generated for it.
    View root = inflater.inflate(R.layout.hall_super_member, parent, false);
    // When attachToParent is true, parent must be non-null. addView without an index appends the
    // root as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HallSuperMemberBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it still holds the id of the view that
    // was not found.
    int id;
    // Any break leaves this labeled block and skips the return, so control falls through to the
    // throw below.
    missingId: {
      id = R.id.charmView;
      // findChildViewById searches the root's descendants and returns null when none has the id.
      // Its result is cast to the declared type, so a view with the right id but the wrong class
      // fails with a ClassCastException here rather than through the missing-id path.
      CharmView charmView = ViewBindings.findChildViewById(rootView, id);
      if (charmView == null) {
        break missingId;
      }

      id = R.id.charmView_boss;
      CharmView charmViewBoss = ViewBindings.findChildViewById(rootView, id);
      if (charmViewBoss == null) {
        break missingId;
      }

      id = R.id.gl_name;
      Guideline glName = ViewBindings.findChildViewById(rootView, id);
      if (glName == null) {
        break missingId;
      }

      id = R.id.head_layout;
      RelativeLayout headLayout = ViewBindings.findChildViewById(rootView, id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.head_layout_boss;
      RelativeLayout headLayoutBoss = ViewBindings.findChildViewById(rootView, id);
      if (headLayoutBoss == null) {
        break missingId;
      }

      id = R.id.head_ripple_view;
      VoiceRippleView headRippleView = ViewBindings.findChildViewById(rootView, id);
      if (headRippleView == null) {
        break missingId;
      }

      id = R.id.head_ripple_view_boss;
      VoiceRippleView headRippleViewBoss = ViewBindings.findChildViewById(rootView, id);
      if (headRippleViewBoss == null) {
        break missingId;
      }

      id = R.id.host_header_layout;
      LinearLayout hostHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (hostHeaderLayout == null) {
        break missingId;
      }

      id = R.id.host_header_layout_boss;
      LinearLayout hostHeaderLayoutBoss = ViewBindings.findChildViewById(rootView, id);
      if (hostHeaderLayoutBoss == null) {
        break missingId;
      }

      id = R.id.iv_member_flash;
      AppCompatImageView ivMemberFlash = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberFlash == null) {
        break missingId;
      }

      id = R.id.ivNobleMedal;
      AppCompatImageView ivNobleMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivNobleMedal == null) {
        break missingId;
      }

      id = R.id.ivNobleMedal_boss;
      AppCompatImageView ivNobleMedalBoss = ViewBindings.findChildViewById(rootView, id);
      if (ivNobleMedalBoss == null) {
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

      id = R.id.member_mic_iv_boss;
      ImageView memberMicIvBoss = ViewBindings.findChildViewById(rootView, id);
      if (memberMicIvBoss == null) {
        break missingId;
      }

      id = R.id.net_status;
      ImageView netStatus = ViewBindings.findChildViewById(rootView, id);
      if (netStatus == null) {
        break missingId;
      }

      id = R.id.net_status_boss;
      ImageView netStatusBoss = ViewBindings.findChildViewById(rootView, id);
      if (netStatusBoss == null) {
        break missingId;
      }

      // The root is cast only after the first 17 lookups succeed. If, say, charmView is missing,
      // the NullPointerException comes first. If all 17 are found but the root is not a
      // ConstraintLayout, a ClassCastException is thrown before the remaining 12 ids are checked.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.super_anchor_name;
      ShineTextView superAnchorName = ViewBindings.findChildViewById(rootView, id);
      if (superAnchorName == null) {
        break missingId;
      }

      id = R.id.super_anchor_name_boss;
      ShineTextView superAnchorNameBoss = ViewBindings.findChildViewById(rootView, id);
      if (superAnchorNameBoss == null) {
        break missingId;
      }

      id = R.id.super_head_icon;
      AvatarFrameView superHeadIcon = ViewBindings.findChildViewById(rootView, id);
      if (superHeadIcon == null) {
        break missingId;
      }

      id = R.id.super_head_icon_boss;
      AvatarFrameView superHeadIconBoss = ViewBindings.findChildViewById(rootView, id);
      if (superHeadIconBoss == null) {
        break missingId;
      }

      id = R.id.super_member_mike;
      IconfontTextView superMemberMike = ViewBindings.findChildViewById(rootView, id);
      if (superMemberMike == null) {
        break missingId;
      }

      id = R.id.super_member_mike_boss;
      IconfontTextView superMemberMikeBoss = ViewBindings.findChildViewById(rootView, id);
      if (superMemberMikeBoss == null) {
        break missingId;
      }

      id = R.id.super_on_sofa_tv;
      IconfontTextView superOnSofaTv = ViewBindings.findChildViewById(rootView, id);
      if (superOnSofaTv == null) {
        break missingId;
      }

      id = R.id.super_on_sofa_tv_boss;
      IconfontTextView superOnSofaTvBoss = ViewBindings.findChildViewById(rootView, id);
      if (superOnSofaTvBoss == null) {
        break missingId;
      }

      id = R.id.super_sofa_layout;
      LinearLayout superSofaLayout = ViewBindings.findChildViewById(rootView, id);
      if (superSofaLayout == null) {
        break missingId;
      }

      id = R.id.super_sofa_layout_boss;
      LinearLayout superSofaLayoutBoss = ViewBindings.findChildViewById(rootView, id);
      if (superSofaLayoutBoss == null) {
        break missingId;
      }

      id = R.id.updateImg;
      SVGAImageView updateImg = ViewBindings.findChildViewById(rootView, id);
      if (updateImg == null) {
        break missingId;
      }

      id = R.id.updateImg_boss;
      SVGAImageView updateImgBoss = ViewBindings.findChildViewById(rootView, id);
      if (updateImgBoss == null) {
        break missingId;
      }

      // All 29 children are non-null at this point. The cast root goes into the rootView_ slot,
      // and the local rootView_ fills the public rootView field, so both receive the same object.
      return new HallSuperMemberBinding((ConstraintLayout) rootView, charmView, charmViewBoss,
          glName, headLayout, headLayoutBoss, headRippleView, headRippleViewBoss, hostHeaderLayout,
          hostHeaderLayoutBoss, ivMemberFlash, ivNobleMedal, ivNobleMedalBoss, ivSeatBoss,
          memberMicIv, memberMicIvBoss, netStatus, netStatusBoss, rootView_, superAnchorName,
          superAnchorNameBoss, superHeadIcon, superHeadIconBoss, superMemberMike,
          superMemberMikeBoss, superOnSofaTv, superOnSofaTvBoss, superSofaLayout,
          superSofaLayoutBoss, updateImg, updateImgBoss);
    }
    // The id is turned into its resource name for the message. For example, a missing head_layout
    // yields a name ending in :id/head_layout, giving the message "Missing required view with ID:
    // " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
