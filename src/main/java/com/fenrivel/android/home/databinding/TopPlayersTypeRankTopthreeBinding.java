/*
 * Binds a layout with a ConstraintLayout root and twenty-six required children. These are three
 * groups of avatar, name and score views prefixed gold, sliver and bronze; three numbered sets of
 * bottom images, level tags and score icons; a mySelf block with its own avatar, level tag, rank,
 * score and two containers, plus mineScoreFrontIcon; and a tag container. inflate produces the
 * tree and passes it to bind, which resolves every child by id before the private constructor
 * runs. An instance therefore exists only when all twenty-six lookups have succeeded.
 */
package com.fenrivel.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.home.R;
import com.fenrivel.android.widget_library.AvatarFrameView;
import com.fenrivel.android.widget_library.GameLevelTagView;

public final class TopPlayersTypeRankTopthreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field is final and assigned once in the constructor, so a binding always points at the
   * views of the tree it was built from. Rebinding means calling bind again.
   */
  @NonNull
  public final ImageView bottomIv1;

  @NonNull
  public final ImageView bottomIv2;

  @NonNull
  public final ImageView bottomIv3;

  /**
   * AvatarFrameView is a custom view type. Because findChildViewById casts to it, the layout must
   * use that class or a subclass for this id.
   */
  @NonNull
  public final AvatarFrameView bronzePlayerHeaderIv;

  @NonNull
  public final TextView bronzePlayerNameTv;

  @NonNull
  public final TextView bronzePlayerScoreTv;

  /**
   * The three GameLevelTagView fields here and mySelfLevelTag share one view type, and each is
   * bound to its own id.
   */
  @NonNull
  public final GameLevelTagView gameLevelTag1;

  @NonNull
  public final GameLevelTagView gameLevelTag2;

  @NonNull
  public final GameLevelTagView gameLevelTag3;

  @NonNull
  public final AvatarFrameView goldPlayerHeaderIv;

  @NonNull
  public final TextView goldPlayerNameTv;

  @NonNull
  public final TextView goldPlayerScoreTv;

  /**
   * Bound from R.id.mineScoreFrontIcon. Its name lacks the mySelf prefix, so in bind it is looked
   * up just before the mySelf views.
   */
  @NonNull
  public final ImageView mineScoreFrontIcon;

  /**
   * mySelfDataCl and mySelfInfoGroup are nested ConstraintLayout children. findChildViewById
   * searches every descendant, so the other fields resolve whether they sit directly under the
   * root or inside one of these.
   */
  @NonNull
  public final ConstraintLayout mySelfDataCl;

  @NonNull
  public final AvatarFrameView mySelfHeaderIv;

  @NonNull
  public final ConstraintLayout mySelfInfoGroup;

  @NonNull
  public final GameLevelTagView mySelfLevelTag;

  @NonNull
  public final TextView mySelfRankTv;

  @NonNull
  public final TextView mySelfScoreTv;

  @NonNull
  public final ImageView scoreFrontIcon1;

  @NonNull
  public final ImageView scoreFrontIcon2;

  @NonNull
  public final ImageView scoreFrontIcon3;

  /**
   * The sliver group has the same shape as the gold and bronze groups: one AvatarFrameView and two
   * TextViews each.
   */
  @NonNull
  public final AvatarFrameView sliverPlayerHeaderIv;

  @NonNull
  public final TextView sliverPlayerNameTv;

  @NonNull
  public final TextView sliverPlayerScoreTv;

  @NonNull
  public final FrameLayout tagContainer;

  /**
   * Private and unchecked. bind passes arguments by position, so swapping two same-typed arguments
   * there, such as two TextViews, would compile and bind the wrong views without any error.
   */
  private TopPlayersTypeRankTopthreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bottomIv1, @NonNull ImageView bottomIv2, @NonNull ImageView bottomIv3,
      @NonNull AvatarFrameView bronzePlayerHeaderIv, @NonNull TextView bronzePlayerNameTv,
      @NonNull TextView bronzePlayerScoreTv, @NonNull GameLevelTagView gameLevelTag1,
      @NonNull GameLevelTagView gameLevelTag2, @NonNull GameLevelTagView gameLevelTag3,
      @NonNull AvatarFrameView goldPlayerHeaderIv, @NonNull TextView goldPlayerNameTv,
      @NonNull TextView goldPlayerScoreTv, @NonNull ImageView mineScoreFrontIcon,
      @NonNull ConstraintLayout mySelfDataCl, @NonNull AvatarFrameView mySelfHeaderIv,
      @NonNull ConstraintLayout mySelfInfoGroup, @NonNull GameLevelTagView mySelfLevelTag,
      @NonNull TextView mySelfRankTv, @NonNull TextView mySelfScoreTv,
      @NonNull ImageView scoreFrontIcon1, @NonNull ImageView scoreFrontIcon2,
      @NonNull ImageView scoreFrontIcon3, @NonNull AvatarFrameView sliverPlayerHeaderIv,
      @NonNull TextView sliverPlayerNameTv, @NonNull TextView sliverPlayerScoreTv,
      @NonNull FrameLayout tagContainer) {
    this.rootView = rootView;
    this.bottomIv1 = bottomIv1;
    this.bottomIv2 = bottomIv2;
    this.bottomIv3 = bottomIv3;
    this.bronzePlayerHeaderIv = bronzePlayerHeaderIv;
    this.bronzePlayerNameTv = bronzePlayerNameTv;
    this.bronzePlayerScoreTv = bronzePlayerScoreTv;
    this.gameLevelTag1 = gameLevelTag1;
    this.gameLevelTag2 = gameLevelTag2;
    this.gameLevelTag3 = gameLevelTag3;
    this.goldPlayerHeaderIv = goldPlayerHeaderIv;
    this.goldPlayerNameTv = goldPlayerNameTv;
    this.goldPlayerScoreTv = goldPlayerScoreTv;
    this.mineScoreFrontIcon = mineScoreFrontIcon;
    this.mySelfDataCl = mySelfDataCl;
    this.mySelfHeaderIv = mySelfHeaderIv;
    this.mySelfInfoGroup = mySelfInfoGroup;
    this.mySelfLevelTag = mySelfLevelTag;
    this.mySelfRankTv = mySelfRankTv;
    this.mySelfScoreTv = mySelfScoreTv;
    this.scoreFrontIcon1 = scoreFrontIcon1;
    this.scoreFrontIcon2 = scoreFrontIcon2;
    this.scoreFrontIcon3 = scoreFrontIcon3;
    this.sliverPlayerHeaderIv = sliverPlayerHeaderIv;
    this.sliverPlayerNameTv = sliverPlayerNameTv;
    this.sliverPlayerScoreTv = sliverPlayerScoreTv;
    this.tagContainer = tagContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopPlayersTypeRankTopthreeBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no parent; the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopPlayersTypeRankTopthreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from it without attaching.
    // The addView below attaches when asked, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.top_players_type_rank_topthree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopPlayersTypeRankTopthreeBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it names the view that was missing.
    int id;
    // Lookups run in alphabetical order of id name, and the first missing one ends the search, so
    // later missing views are not reported.
    missingId: {
      id = R.id.bottomIv1;
      // findChildViewById checks only the root's children and their descendants, never the root
      // itself, and returns null when nothing matches.
      ImageView bottomIv1 = ViewBindings.findChildViewById(rootView, id);
      if (bottomIv1 == null) {
        break missingId;
      }

      id = R.id.bottomIv2;
      ImageView bottomIv2 = ViewBindings.findChildViewById(rootView, id);
      if (bottomIv2 == null) {
        break missingId;
      }

      id = R.id.bottomIv3;
      ImageView bottomIv3 = ViewBindings.findChildViewById(rootView, id);
      if (bottomIv3 == null) {
        break missingId;
      }

      id = R.id.bronzePlayerHeaderIv;
      AvatarFrameView bronzePlayerHeaderIv = ViewBindings.findChildViewById(rootView, id);
      if (bronzePlayerHeaderIv == null) {
        break missingId;
      }

      id = R.id.bronzePlayerNameTv;
      TextView bronzePlayerNameTv = ViewBindings.findChildViewById(rootView, id);
      if (bronzePlayerNameTv == null) {
        break missingId;
      }

      id = R.id.bronzePlayerScoreTv;
      TextView bronzePlayerScoreTv = ViewBindings.findChildViewById(rootView, id);
      if (bronzePlayerScoreTv == null) {
        break missingId;
      }

      id = R.id.gameLevelTag1;
      GameLevelTagView gameLevelTag1 = ViewBindings.findChildViewById(rootView, id);
      if (gameLevelTag1 == null) {
        break missingId;
      }

      // Example: if gameLevelTag2 is absent, the seven lookups above succeed and id becomes
      // R.id.gameLevelTag2. The break then fires and the throw reports its resource name, and the
      // remaining eighteen lookups never run.
      id = R.id.gameLevelTag2;
      GameLevelTagView gameLevelTag2 = ViewBindings.findChildViewById(rootView, id);
      if (gameLevelTag2 == null) {
        break missingId;
      }

      id = R.id.gameLevelTag3;
      GameLevelTagView gameLevelTag3 = ViewBindings.findChildViewById(rootView, id);
      if (gameLevelTag3 == null) {
        break missingId;
      }

      id = R.id.goldPlayerHeaderIv;
      AvatarFrameView goldPlayerHeaderIv = ViewBindings.findChildViewById(rootView, id);
      if (goldPlayerHeaderIv == null) {
        break missingId;
      }

      id = R.id.goldPlayerNameTv;
      TextView goldPlayerNameTv = ViewBindings.findChildViewById(rootView, id);
      if (goldPlayerNameTv == null) {
        break missingId;
      }

      id = R.id.goldPlayerScoreTv;
      TextView goldPlayerScoreTv = ViewBindings.findChildViewById(rootView, id);
      if (goldPlayerScoreTv == null) {
        break missingId;
      }

      id = R.id.mineScoreFrontIcon;
      ImageView mineScoreFrontIcon = ViewBindings.findChildViewById(rootView, id);
      if (mineScoreFrontIcon == null) {
        break missingId;
      }

      id = R.id.mySelfDataCl;
      // A view with this id that is not a ConstraintLayout throws ClassCastException here rather
      // than reaching the missing-view message.
      ConstraintLayout mySelfDataCl = ViewBindings.findChildViewById(rootView, id);
      if (mySelfDataCl == null) {
        break missingId;
      }

      id = R.id.mySelfHeaderIv;
      AvatarFrameView mySelfHeaderIv = ViewBindings.findChildViewById(rootView, id);
      if (mySelfHeaderIv == null) {
        break missingId;
      }

      id = R.id.mySelfInfoGroup;
      ConstraintLayout mySelfInfoGroup = ViewBindings.findChildViewById(rootView, id);
      if (mySelfInfoGroup == null) {
        break missingId;
      }

      id = R.id.mySelfLevelTag;
      GameLevelTagView mySelfLevelTag = ViewBindings.findChildViewById(rootView, id);
      if (mySelfLevelTag == null) {
        break missingId;
      }

      id = R.id.mySelfRankTv;
      TextView mySelfRankTv = ViewBindings.findChildViewById(rootView, id);
      if (mySelfRankTv == null) {
        break missingId;
      }

      id = R.id.mySelfScoreTv;
      TextView mySelfScoreTv = ViewBindings.findChildViewById(rootView, id);
      if (mySelfScoreTv == null) {
        break missingId;
      }

      id = R.id.scoreFrontIcon1;
      ImageView scoreFrontIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (scoreFrontIcon1 == null) {
        break missingId;
      }

      id = R.id.scoreFrontIcon2;
      ImageView scoreFrontIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (scoreFrontIcon2 == null) {
        break missingId;
      }

      id = R.id.scoreFrontIcon3;
      ImageView scoreFrontIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (scoreFrontIcon3 == null) {
        break missingId;
      }

      id = R.id.sliverPlayerHeaderIv;
      AvatarFrameView sliverPlayerHeaderIv = ViewBindings.findChildViewById(rootView, id);
      if (sliverPlayerHeaderIv == null) {
        break missingId;
      }

      id = R.id.sliverPlayerNameTv;
      TextView sliverPlayerNameTv = ViewBindings.findChildViewById(rootView, id);
      if (sliverPlayerNameTv == null) {
        break missingId;
      }

      id = R.id.sliverPlayerScoreTv;
      TextView sliverPlayerScoreTv = ViewBindings.findChildViewById(rootView, id);
      if (sliverPlayerScoreTv == null) {
        break missingId;
      }

      // The resource name differs from the field name, so a missing view here is reported as
      // tag_container, not tagContainer.
      id = R.id.tag_container;
      FrameLayout tagContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagContainer == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. The root cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new TopPlayersTypeRankTopthreeBinding((ConstraintLayout) rootView, bottomIv1,
          bottomIv2, bottomIv3, bronzePlayerHeaderIv, bronzePlayerNameTv, bronzePlayerScoreTv,
          gameLevelTag1, gameLevelTag2, gameLevelTag3, goldPlayerHeaderIv, goldPlayerNameTv,
          goldPlayerScoreTv, mineScoreFrontIcon, mySelfDataCl, mySelfHeaderIv, mySelfInfoGroup,
          mySelfLevelTag, mySelfRankTv, mySelfScoreTv, scoreFrontIcon1, scoreFrontIcon2,
          scoreFrontIcon3, sliverPlayerHeaderIv, sliverPlayerNameTv, sliverPlayerScoreTv,
          tagContainer);
    }
    // getResourceName gives the package-qualified name, such as package:id/tag_container, so the
    // message names the layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
