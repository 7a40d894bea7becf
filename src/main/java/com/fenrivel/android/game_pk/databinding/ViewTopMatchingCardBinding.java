/*
 * Binds the view_top_matching_card layout, the largest card here, exposing nine typed child views
 * plus its ConstraintLayout root. It has the same views as ViewBottomMatchingCardSmallBinding plus
 * an extra doll image, and it uses MatchingCardBackgroundView2 as its background type. inflate
 * inflates the layout, optionally adds it to a parent, and hands it to bind. bind looks up all
 * nine children in a fixed order and constructs the binding only when every lookup succeeds.
 * Otherwise it throws a NullPointerException naming the first id it could not find.
 */
package com.fenrivel.android.game_pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.game_pk.R;
import com.fenrivel.android.game_pk.widget.MatchMoreTextView;
import com.fenrivel.android.widget_library.AvatarFrameView;
import com.fenrivel.android.widget_library.GameLevelTagView;
import com.fenrivel.android.widget_library.matching_path.MatchingCardBackgroundView2;

public final class ViewTopMatchingCardBinding implements ViewBinding {
  /**
   * This private root is exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarFrameView avatarView;

  @NonNull
  public final AppCompatImageView bgColor;

  /**
   * doll is the one child that the other card bindings in this package do not have.
   */
  @NonNull
  public final AppCompatImageView doll;

  @NonNull
  public final Guideline guildLineBottom;

  @NonNull
  public final Guideline guildLineTop;

  @NonNull
  public final GameLevelTagView levelTag;

  @NonNull
  public final MatchingCardBackgroundView2 matchingCardBackgroundView;

  @NonNull
  public final MatchMoreTextView moreText;

  @NonNull
  public final TextView nickName;

  /**
   * The constructor is private, so every instance passes through bind's checks and all nine public
   * fields are non-null.
   */
  private ViewTopMatchingCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarFrameView avatarView, @NonNull AppCompatImageView bgColor,
      @NonNull AppCompatImageView doll, @NonNull Guideline guildLineBottom,
      @NonNull Guideline guildLineTop, @NonNull GameLevelTagView levelTag,
      @NonNull MatchingCardBackgroundView2 matchingCardBackgroundView,
      @NonNull MatchMoreTextView moreText, @NonNull TextView nickName) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.bgColor = bgColor;
    this.doll = doll;
    this.guildLineBottom = guildLineBottom;
    this.guildLineTop = guildLineTop;
    this.levelTag = levelTag;
    this.matchingCardBackgroundView = matchingCardBackgroundView;
    this.moreText = moreText;
    this.nickName = nickName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent and no attach, the root's layout attributes are not turned into layout params.
   */
  @NonNull
  public static ViewTopMatchingCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTopMatchingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching inside the inflater would return the parent rather than the card root, so attach
    // is false and the add is done manually; a non-null parent still provides layout params for
    // the root.
    View root = inflater.inflate(R.layout.view_top_matching_card, parent, false);
    // If attachToParent is true while parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTopMatchingCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order avatarView, bgColor, doll, guild_line_bottom, guild_line_top,
    // levelTag, matchingCardBackgroundView, moreText, nickName. Each assigns id first, so a null
    // result breaks out with id naming that view, and no later view is searched.
    missingId: {
      id = R.id.avatarView;
      AvatarFrameView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.bgColor;
      AppCompatImageView bgColor = ViewBindings.findChildViewById(rootView, id);
      if (bgColor == null) {
        break missingId;
      }

      id = R.id.doll;
      AppCompatImageView doll = ViewBindings.findChildViewById(rootView, id);
      if (doll == null) {
        break missingId;
      }

      id = R.id.guild_line_bottom;
      Guideline guildLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guildLineBottom == null) {
        break missingId;
      }

      id = R.id.guild_line_top;
      Guideline guildLineTop = ViewBindings.findChildViewById(rootView, id);
      if (guildLineTop == null) {
        break missingId;
      }

      id = R.id.levelTag;
      GameLevelTagView levelTag = ViewBindings.findChildViewById(rootView, id);
      if (levelTag == null) {
        break missingId;
      }

      id = R.id.matchingCardBackgroundView;
      MatchingCardBackgroundView2 matchingCardBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (matchingCardBackgroundView == null) {
        break missingId;
      }

      id = R.id.moreText;
      MatchMoreTextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      id = R.id.nickName;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new ViewTopMatchingCardBinding((ConstraintLayout) rootView, avatarView, bgColor, doll,
          guildLineBottom, guildLineTop, levelTag, matchingCardBackgroundView, moreText, nickName);
    }
    // For example, a tree from a layout lacking the doll image stops after avatarView and bgColor,
    // with id equal to R.id.doll, and that resource name ends up in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
