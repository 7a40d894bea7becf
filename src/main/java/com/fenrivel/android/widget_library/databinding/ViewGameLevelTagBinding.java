/*
 * Binds a ConstraintLayout-rooted level tag layout, exposing five Guideline children, two
 * ImageViews and two FrameLayouts as fields. Either inflate overload builds the tree and passes it
 * to bind. bind checks all nine children one by one and constructs the binding only if every
 * lookup succeeded. getRoot returns the ConstraintLayout itself.
 */
package com.fenrivel.android.widget_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.widget_library.R;

public final class ViewGameLevelTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guildBottom;

  @NonNull
  public final Guideline guildLevelNumStart;

  @NonNull
  public final Guideline guildStarStart;

  @NonNull
  public final Guideline guildStartNumStart;

  @NonNull
  public final Guideline guildTop;

  @NonNull
  public final ImageView levelBgIv;

  @NonNull
  public final FrameLayout levelBgParentV;

  @NonNull
  public final ImageView starIcon;

  @NonNull
  public final FrameLayout starNumIvParentV;

  private ViewGameLevelTagBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guildBottom, @NonNull Guideline guildLevelNumStart,
      @NonNull Guideline guildStarStart, @NonNull Guideline guildStartNumStart,
      @NonNull Guideline guildTop, @NonNull ImageView levelBgIv,
      @NonNull FrameLayout levelBgParentV, @NonNull ImageView starIcon,
      @NonNull FrameLayout starNumIvParentV) {
    this.rootView = rootView;
    this.guildBottom = guildBottom;
    this.guildLevelNumStart = guildLevelNumStart;
    this.guildStarStart = guildStarStart;
    this.guildStartNumStart = guildStartNumStart;
    this.guildTop = guildTop;
    this.levelBgIv = levelBgIv;
    this.levelBgParentV = levelBgParentV;
    this.starIcon = starIcon;
    this.starNumIvParentV = starNumIvParentV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGameLevelTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGameLevelTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so a non-null parent only provides layout parameters. With
    // attachToParent true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.view_game_level_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGameLevelTagBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in this order: guild_bottom, guild_level_num_start, guild_star_start,
    // guild_start_num_start, guild_top, levelBgIv, levelBgParentV, starIcon, starNumIvParentV. The
    // first missing one stops the search, so with both guild_top and starIcon absent, only
    // guild_top appears in the message.
    missingId: {
      id = R.id.guild_bottom;
      Guideline guildBottom = ViewBindings.findChildViewById(rootView, id);
      if (guildBottom == null) {
        break missingId;
      }

      id = R.id.guild_level_num_start;
      Guideline guildLevelNumStart = ViewBindings.findChildViewById(rootView, id);
      if (guildLevelNumStart == null) {
        break missingId;
      }

      id = R.id.guild_star_start;
      Guideline guildStarStart = ViewBindings.findChildViewById(rootView, id);
      if (guildStarStart == null) {
        break missingId;
      }

      id = R.id.guild_start_num_start;
      Guideline guildStartNumStart = ViewBindings.findChildViewById(rootView, id);
      if (guildStartNumStart == null) {
        break missingId;
      }

      id = R.id.guild_top;
      Guideline guildTop = ViewBindings.findChildViewById(rootView, id);
      if (guildTop == null) {
        break missingId;
      }

      id = R.id.levelBgIv;
      ImageView levelBgIv = ViewBindings.findChildViewById(rootView, id);
      if (levelBgIv == null) {
        break missingId;
      }

      id = R.id.levelBgParentV;
      FrameLayout levelBgParentV = ViewBindings.findChildViewById(rootView, id);
      if (levelBgParentV == null) {
        break missingId;
      }

      id = R.id.starIcon;
      ImageView starIcon = ViewBindings.findChildViewById(rootView, id);
      if (starIcon == null) {
        break missingId;
      }

      id = R.id.starNumIvParentV;
      FrameLayout starNumIvParentV = ViewBindings.findChildViewById(rootView, id);
      if (starNumIvParentV == null) {
        break missingId;
      }

      // The cast is the only type check on the root. A root that is not a ConstraintLayout throws
      // ClassCastException even though all nine children were found.
      return new ViewGameLevelTagBinding((ConstraintLayout) rootView, guildBottom,
          guildLevelNumStart, guildStarStart, guildStartNumStart, guildTop, levelBgIv,
          levelBgParentV, starIcon, starNumIvParentV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
