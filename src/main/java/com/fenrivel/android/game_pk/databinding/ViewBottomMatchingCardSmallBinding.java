/*
 * Wraps the small bottom matching-card layout and gives typed, non-null references to its avatar,
 * background image, two guidelines, level tag, card background, "more" text and nickname views. An
 * instance comes either from an inflate overload, which inflates
 * R.layout.view_bottom_matching_card_small and passes the result to bind, or from calling bind
 * directly on a tree already inflated from that layout. bind resolves every child by id before it
 * constructs anything, so a built instance never holds a missing view. If a view is missing, bind
 * fails with a NullPointerException that names the view's resource id. Instances carry no state
 * beyond these final references.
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

public final class ViewBottomMatchingCardSmallBinding implements ViewBinding {
  /**
   * The root of the inflated tree stays private and is reached only through getRoot.
   */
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

  /**
   * This field is typed as MatchingCardBackgroundView, while the top-card bindings in this package
   * use MatchingCardBackgroundView2 under the same id name.
   */
  @NonNull
  public final MatchingCardBackgroundView matchingCardBackgroundView;

  @NonNull
  public final MatchMoreTextView moreText;

  @NonNull
  public final TextView nickName;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private ViewBottomMatchingCardSmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarFrameView avatarView, @NonNull AppCompatImageView bgColor,
      @NonNull Guideline guildLineBottom, @NonNull Guideline guildLineTop,
      @NonNull GameLevelTagView levelTag,
      @NonNull MatchingCardBackgroundView matchingCardBackgroundView,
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
   * This overload inflates with no parent, so the root's layout attributes are not turned into
   * layout params and nothing is attached.
   */
  @NonNull
  public static ViewBottomMatchingCardSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomMatchingCardSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is called with attach set to false because attaching there would return the
    // parent instead of the layout root that bind needs. Passing parent still lets the inflater
    // build the root's layout params from it, and the add is done by hand just below.
    View root = inflater.inflate(R.layout.view_bottom_matching_card_small, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomMatchingCardSmallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching, so when a lookup returns null the break
    // leaves id naming the first missing view. Views later in the sequence are never looked up.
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
      MatchingCardBackgroundView matchingCardBackgroundView = ViewBindings.findChildViewById(rootView, id);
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

      // The cast throws ClassCastException if the view passed in is not a ConstraintLayout.
      return new ViewBottomMatchingCardSmallBinding((ConstraintLayout) rootView, avatarView, bgColor,
          guildLineBottom, guildLineTop, levelTag, matchingCardBackgroundView, moreText, nickName);
    }
    // This line is reached only through a break. For example, a tree whose first seven lookups
    // succeed but that lacks nickName arrives here with id equal to R.id.nickName, and that
    // resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
