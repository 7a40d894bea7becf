/*
 * Collects typed references to the twelve views of the fragment_medal_wall layout. These include a
 * RecyclerView named medalList, a MedalWallHeader, a score text and several image views. Callers
 * can either inflate, which creates the tree and forwards the root to bind, or call bind on an
 * existing tree. bind checks each required id in order and throws on the first absent one, so an
 * instance exists only when all twelve views are present and the root is a ConstraintLayout. The
 * fields are final and public and are read directly rather than through getters.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.mvvm.medal.ui.view.MedalWallHeader;

public final class FragmentMedalWallBinding implements ViewBinding {
  /**
   * Unlike the child fields, this is not public; getRoot is the only way to reach it, typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final IconfontTextView iconBack;

  @NonNull
  public final IconfontTextView iconQuestion;

  @NonNull
  public final ImageView iconRankMedal;

  @NonNull
  public final ImageView ivShadowBg;

  @NonNull
  public final RecyclerView medalList;

  @NonNull
  public final MedalWallHeader medalWallHeader;

  /**
   * Declared as a plain View, so bind accepts any view type that carries the space_img_shadow id.
   */
  @NonNull
  public final View spaceImgShadow;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final View titleHolder;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvScore;

  /**
   * Reachable only from bind, after all twelve references are known to be non-null.
   */
  private FragmentMedalWallBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgImage,
      @NonNull IconfontTextView iconBack, @NonNull IconfontTextView iconQuestion,
      @NonNull ImageView iconRankMedal, @NonNull ImageView ivShadowBg,
      @NonNull RecyclerView medalList, @NonNull MedalWallHeader medalWallHeader,
      @NonNull View spaceImgShadow, @NonNull ConstraintLayout titleBar, @NonNull View titleHolder,
      @NonNull TextView titleText, @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.iconBack = iconBack;
    this.iconQuestion = iconQuestion;
    this.iconRankMedal = iconRankMedal;
    this.ivShadowBg = ivShadowBg;
    this.medalList = medalList;
    this.medalWallHeader = medalWallHeader;
    this.spaceImgShadow = spaceImgShadow;
    this.titleBar = titleBar;
    this.titleHolder = titleHolder;
    this.titleText = titleText;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMedalWallBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching; the caller must add getRoot to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMedalWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent goes to the inflater only so it can build the root's layout params. Attaching is left
    // to the next step so that the inflater returns the root itself. parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_medal_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMedalWallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bg_image;
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.iconBack;
      IconfontTextView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.icon_question;
      IconfontTextView iconQuestion = ViewBindings.findChildViewById(rootView, id);
      if (iconQuestion == null) {
        break missingId;
      }

      // If icon_rank_medal is missing and every earlier view is present, id is left at
      // R.id.icon_rank_medal and the eight later views are never looked up.
      id = R.id.icon_rank_medal;
      ImageView iconRankMedal = ViewBindings.findChildViewById(rootView, id);
      if (iconRankMedal == null) {
        break missingId;
      }

      id = R.id.iv_shadow_bg;
      ImageView ivShadowBg = ViewBindings.findChildViewById(rootView, id);
      if (ivShadowBg == null) {
        break missingId;
      }

      id = R.id.medalList;
      RecyclerView medalList = ViewBindings.findChildViewById(rootView, id);
      if (medalList == null) {
        break missingId;
      }

      id = R.id.medalWallHeader;
      MedalWallHeader medalWallHeader = ViewBindings.findChildViewById(rootView, id);
      if (medalWallHeader == null) {
        break missingId;
      }

      id = R.id.space_img_shadow;
      View spaceImgShadow = ViewBindings.findChildViewById(rootView, id);
      if (spaceImgShadow == null) {
        break missingId;
      }

      id = R.id.titleBar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.titleHolder;
      View titleHolder = ViewBindings.findChildViewById(rootView, id);
      if (titleHolder == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // This is the last of the twelve lookups; only after tv_score is found does control fall
      // through to build the instance.
      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind was given a root that is not a
      // ConstraintLayout.
      return new FragmentMedalWallBinding((ConstraintLayout) rootView, bgImage, iconBack,
          iconQuestion, iconRankMedal, ivShadowBg, medalList, medalWallHeader, spaceImgShadow,
          titleBar, titleHolder, titleText, tvScore);
    }
    // Converts the id into its resource name, such as package:id/tv_score, for the message thrown
    // next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
