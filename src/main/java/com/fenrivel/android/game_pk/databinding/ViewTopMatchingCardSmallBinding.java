/*
 * Holds typed references to the views of the view_top_matching_card_small layout, so callers need
 * no id lookups of their own. Both inflate overloads inflate the layout and pass its root to bind.
 * bind looks up eight child views by id and builds the binding only when all of them are found. If
 * any is absent, it throws and names the first missing id. The root must be a ConstraintLayout,
 * and every field is final, so a binding stays tied to the one view tree it was built from.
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

public final class ViewTopMatchingCardSmallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarFrameView avatarView;

  @NonNull
  public final AppCompatImageView bgColor;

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
   * Private, so instances come only from bind, which has already rejected a null result for each
   * child before calling this.
   */
  private ViewTopMatchingCardSmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarFrameView avatarView, @NonNull AppCompatImageView bgColor,
      @NonNull Guideline guildLineBottom, @NonNull Guideline guildLineTop,
      @NonNull GameLevelTagView levelTag, @NonNull MatchingCardBackgroundView2 matchingCardBackgroundView,
      @NonNull MatchMoreTextView moreText, @NonNull TextView nickName) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.bgColor = bgColor;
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
   * Inflates with no parent. The root's layout_ attributes are therefore not turned into layout
   * params, and the root is not attached anywhere.
   */
  @NonNull
  public static ViewTopMatchingCardSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false here, so parent only supplies layout params and attaching is done
   * by hand. attachToParent true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static ViewTopMatchingCardSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_top_matching_card_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTopMatchingCardSmallBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step stores its id in id before searching. When a break leaves the labeled block, id
      // still holds the view that failed. Lookups run in field order: if both avatarView and
      // nickName are missing, only avatarView's id is reported.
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

      // Reached only after all eight lookups succeed. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ViewTopMatchingCardSmallBinding((ConstraintLayout) rootView, avatarView, bgColor,
          guildLineBottom, guildLineTop, levelTag, matchingCardBackgroundView, moreText, nickName);
    }
    // getResourceName turns the int id into its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
