/*
 * Wraps one row of the ranked player list, holding a ConstraintLayout root and eight child views:
 * avatar, level tag, name, score, rank number, score icon, a Barrier and a Group. Callers start at
 * either inflate overload, which inflates the row layout and passes the root to bind. bind looks
 * up every child by id and returns an instance only when all eight are found. If any is absent it
 * throws instead of returning, so each public field holds a non-null view.
 */
package com.fenrivel.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.home.R;
import com.fenrivel.android.widget_library.AvatarFrameView;
import com.fenrivel.android.widget_library.GameLevelTagView;

/**
 * Immutable holder: every field is final and assigned once in the private constructor, so the
 * references stay fixed for the life of the binding.
 */
public final class AdapterItemRankUserListBinding implements ViewBinding {
  /**
   * The same view bind received, typed as ConstraintLayout; getRoot returns it, and it is what a
   * caller attaches to a list or parent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier endTextBarrier;

  @NonNull
  public final AvatarFrameView headerIv;

  @NonNull
  public final GameLevelTagView levelTagV;

  @NonNull
  public final AppCompatTextView playerNameTv;

  @NonNull
  public final TextView playerScoreTv;

  @NonNull
  public final TextView rankRankNumTv;

  /**
   * Holds whatever the row layout declares under scoreFrontIcon; its role is set by the layout and
   * caller code, not here.
   */
  @NonNull
  public final ImageView scoreFrontIcon;

  /**
   * A ConstraintLayout Group, which lets a caller change visibility for all its referenced views
   * with one call.
   */
  @NonNull
  public final Group scoreGroup;

  /**
   * Private, so instances come only from bind, which has checked every argument for null first.
   */
  private AdapterItemRankUserListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier endTextBarrier, @NonNull AvatarFrameView headerIv,
      @NonNull GameLevelTagView levelTagV, @NonNull AppCompatTextView playerNameTv,
      @NonNull TextView playerScoreTv, @NonNull TextView rankRankNumTv,
      @NonNull ImageView scoreFrontIcon, @NonNull Group scoreGroup) {
    this.rootView = rootView;
    this.endTextBarrier = endTextBarrier;
    this.headerIv = headerIv;
    this.levelTagV = levelTagV;
    this.playerNameTv = playerNameTv;
    this.playerScoreTv = playerScoreTv;
    this.rankRankNumTv = rankRankNumTv;
    this.scoreFrontIcon = scoreFrontIcon;
    this.scoreGroup = scoreGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the row is inflated detached and
   * without parent layout params.
   */
  @NonNull
  public static AdapterItemRankUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemRankUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when a parent is given; the parent then only supplies
    // LayoutParams, and attaching happens below.
    View root = inflater.inflate(R.layout.adapter_item_rank_user_list, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes a root already inflated from the row layout, as both inflate overloads provide.
   */
  @NonNull
  public static AdapterItemRankUserListBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    // Lookups run in field order, and each one writes its resource id into id before searching. A
    // break therefore leaves id set to the first view that was not found. For example, if
    // endTextBarrier is found but headerIv is not, id holds R.id.headerIv, and the barrier already
    // looked up is discarded.
    missingId: {
      id = R.id.endTextBarrier;
      Barrier endTextBarrier = ViewBindings.findChildViewById(rootView, id);
      if (endTextBarrier == null) {
        break missingId;
      }

      id = R.id.headerIv;
      AvatarFrameView headerIv = ViewBindings.findChildViewById(rootView, id);
      if (headerIv == null) {
        break missingId;
      }

      id = R.id.levelTagV;
      GameLevelTagView levelTagV = ViewBindings.findChildViewById(rootView, id);
      if (levelTagV == null) {
        break missingId;
      }

      id = R.id.playerNameTv;
      AppCompatTextView playerNameTv = ViewBindings.findChildViewById(rootView, id);
      if (playerNameTv == null) {
        break missingId;
      }

      id = R.id.playerScoreTv;
      TextView playerScoreTv = ViewBindings.findChildViewById(rootView, id);
      if (playerScoreTv == null) {
        break missingId;
      }

      id = R.id.rankRankNumTv;
      TextView rankRankNumTv = ViewBindings.findChildViewById(rootView, id);
      if (rankRankNumTv == null) {
        break missingId;
      }

      id = R.id.scoreFrontIcon;
      ImageView scoreFrontIcon = ViewBindings.findChildViewById(rootView, id);
      if (scoreFrontIcon == null) {
        break missingId;
      }

      id = R.id.scoreGroup;
      Group scoreGroup = ViewBindings.findChildViewById(rootView, id);
      if (scoreGroup == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // makes bind throw ClassCastException here.
      return new AdapterItemRankUserListBinding((ConstraintLayout) rootView, endTextBarrier,
          headerIv, levelTagV, playerNameTv, playerScoreTv, rankRankNumTv, scoreFrontIcon,
          scoreGroup);
    }
    // Reached only through a break. It turns the numeric id into its full resource name, in the
    // package:type/entry form, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
