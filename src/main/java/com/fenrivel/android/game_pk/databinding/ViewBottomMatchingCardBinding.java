/*
 * Binds view_bottom_matching_card, the fullest of the matching-card layouts: a ConstraintLayout
 * root with nine children. Besides the avatar frame, guidelines, card background and nickname
 * shared with the back bindings, it adds a background image, a doll image, a level tag and a
 * MatchMoreTextView. The inflate overloads build the tree and pass it to bind, which resolves the
 * nine ids in a fixed order. The binding is constructed only when all are found; otherwise the
 * first missing id is named in a NullPointerException.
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
import com.fenrivel.android.widget_library.matching_path.MatchingCardBackgroundView;

public final class ViewBottomMatchingCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarFrameView avatarView;

  /**
   * bgColor and doll share the type AppCompatImageView and are told apart only by their ids, so
   * swapping the ids in the layout swaps these fields silently.
   */
  @NonNull
  public final AppCompatImageView bgColor;

  @NonNull
  public final AppCompatImageView doll;

  @NonNull
  public final Guideline guildLineBottom;

  /**
   * Guidelines draw nothing but anchor constraints; bind still requires both, like the visible
   * children.
   */
  @NonNull
  public final Guideline guildLineTop;

  @NonNull
  public final GameLevelTagView levelTag;

  @NonNull
  public final MatchingCardBackgroundView matchingCardBackgroundView;

  /**
   * Typed as the module's own MatchMoreTextView rather than TextView, so the layout must declare
   * that class under this id.
   */
  @NonNull
  public final MatchMoreTextView moreText;

  @NonNull
  public final TextView nickName;

  private ViewBottomMatchingCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarFrameView avatarView, @NonNull AppCompatImageView bgColor,
      @NonNull AppCompatImageView doll, @NonNull Guideline guildLineBottom,
      @NonNull Guideline guildLineTop, @NonNull GameLevelTagView levelTag,
      @NonNull MatchingCardBackgroundView matchingCardBackgroundView,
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

  @NonNull
  public static ViewBottomMatchingCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomMatchingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params without attaching; the flag decides attachment below, and a
    // true flag with a null parent fails in addView.
    View root = inflater.inflate(R.layout.view_bottom_matching_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomMatchingCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.avatarView;
      // findChildViewById looks only below the root. A root that is not a ViewGroup yields null,
      // which reports avatarView, the first id checked.
      AvatarFrameView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.bgColor;
      AppCompatImageView bgColor = ViewBindings.findChildViewById(rootView, id);
      if (bgColor == null) {
        break missingId;
      }

      // Lookups run in sequence. For example, if doll is absent, avatarView and bgColor were
      // already found but are dropped, and the exception names doll.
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
      // The result is cast to GameLevelTagView on assignment, so a view of another class under
      // levelTag throws ClassCastException rather than the missing-view error.
      GameLevelTagView levelTag = ViewBindings.findChildViewById(rootView, id);
      if (levelTag == null) {
        break missingId;
      }

      id = R.id.matchingCardBackgroundView;
      MatchingCardBackgroundView matchingCardBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (matchingCardBackgroundView == null) {
        break missingId;
      }

      id = R.id.moreText;
      // The same assignment cast applies here: a plain TextView under moreText fails with
      // ClassCastException, not as a missing view.
      MatchMoreTextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      id = R.id.nickName;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      // Reached only after all nine children are found; the root cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ViewBottomMatchingCardBinding((ConstraintLayout) rootView, avatarView, bgColor,
          doll, guildLineBottom, guildLineTop, levelTag, matchingCardBackgroundView, moreText,
          nickName);
    }
    // id holds the failed lookup's id, and getResourceName turns it into a package:type/entry name
    // for the message. Ids later in the sequence are never checked, so only one missing view is
    // reported per call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
