/*
 * Binds the view_bottom_matching_card_back layout: a ConstraintLayout root with an avatar frame,
 * two guidelines, a card background view and a nickname text. The inflate overloads build the tree
 * and pass the root to bind. bind fetches the five children by id in a fixed order and constructs
 * the binding only if every one is present. The first missing id stops the sequence and is
 * reported by resource name in a NullPointerException.
 */
package com.fenrivel.android.game_pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.game_pk.R;
import com.fenrivel.android.widget_library.AvatarFrameView;
import com.fenrivel.android.widget_library.matching_path.MatchingCardBackgroundView;

public final class ViewBottomMatchingCardBackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarFrameView avatarView;

  /**
   * A Guideline draws nothing and only anchors constraints, yet bind treats it as required like
   * any other child.
   */
  @NonNull
  public final Guideline guildLineBottom;

  @NonNull
  public final Guideline guildLineTop;

  @NonNull
  public final MatchingCardBackgroundView matchingCardBackgroundView;

  @NonNull
  public final TextView nickName;

  private ViewBottomMatchingCardBackBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarFrameView avatarView, @NonNull Guideline guildLineBottom,
      @NonNull Guideline guildLineTop,
      @NonNull MatchingCardBackgroundView matchingCardBackgroundView, @NonNull TextView nickName) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.guildLineBottom = guildLineBottom;
    this.guildLineTop = guildLineTop;
    this.matchingCardBackgroundView = matchingCardBackgroundView;
    this.nickName = nickName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomMatchingCardBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomMatchingCardBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only for layout params; the conditional addView below does the attaching and
    // needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.view_bottom_matching_card_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomMatchingCardBackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.avatarView;
      // findChildViewById searches the descendants of the root, not the root. A root that is not a
      // ViewGroup returns null, so avatarView is reported.
      AvatarFrameView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      // The layout id uses underscores (guild_line_bottom) while the field is guildLineBottom;
      // renaming the id in the layout changes the R.id name this line needs.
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

      id = R.id.matchingCardBackgroundView;
      // Assigning to MatchingCardBackgroundView casts the result, so a view of another class under
      // this id throws ClassCastException rather than being treated as missing.
      MatchingCardBackgroundView matchingCardBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (matchingCardBackgroundView == null) {
        break missingId;
      }

      id = R.id.nickName;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      // Only reached once all five lookups succeed; the root cast fails with ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ViewBottomMatchingCardBackBinding((ConstraintLayout) rootView, avatarView,
          guildLineBottom, guildLineTop, matchingCardBackgroundView, nickName);
    }
    // id still names the lookup that failed. For example, if avatarView and both guidelines exist
    // but matchingCardBackgroundView does not, that id is reported and nickName is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
