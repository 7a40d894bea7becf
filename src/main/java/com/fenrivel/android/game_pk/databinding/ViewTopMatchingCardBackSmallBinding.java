/*
 * Binds the view_top_matching_card_back_small layout to typed references for its avatar, two
 * guidelines, MatchingCardBackgroundView2 background and nickname TextView under a
 * ConstraintLayout root. It has the same fields, construction path and lookup order as
 * ViewTopMatchingCardBackBinding and differs only in the layout resource it inflates. inflate
 * creates the tree and passes it to bind, which returns an instance only when all five children
 * are found. Otherwise bind throws a NullPointerException naming the first missing id.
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
import com.fenrivel.android.widget_library.matching_path.MatchingCardBackgroundView2;

public final class ViewTopMatchingCardBackSmallBinding implements ViewBinding {
  /**
   * This private root is reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarFrameView avatarView;

  @NonNull
  public final Guideline guildLineBottom;

  @NonNull
  public final Guideline guildLineTop;

  @NonNull
  public final MatchingCardBackgroundView2 matchingCardBackgroundView;

  @NonNull
  public final TextView nickName;

  /**
   * A private constructor leaves bind, with its null checks, as the only way to obtain an
   * instance.
   */
  private ViewTopMatchingCardBackSmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarFrameView avatarView, @NonNull Guideline guildLineBottom,
      @NonNull Guideline guildLineTop,
      @NonNull MatchingCardBackgroundView2 matchingCardBackgroundView, @NonNull TextView nickName) {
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

  /**
   * A null parent means no layout params are derived for the root and nothing is attached.
   */
  @NonNull
  public static ViewTopMatchingCardBackSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTopMatchingCardBackSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false because attaching here would return the parent instead of the root that bind
    // expects; the add to parent is done separately.
    View root = inflater.inflate(R.layout.view_top_matching_card_back_small, parent, false);
    // A null parent combined with attachToParent true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTopMatchingCardBackSmallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each search, so a null result followed by the break leaves id naming
    // the first absent view. For example, if only avatarView is missing, none of the other four
    // are looked up.
    missingId: {
      id = R.id.avatarView;
      AvatarFrameView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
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

      id = R.id.matchingCardBackgroundView;
      MatchingCardBackgroundView2 matchingCardBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (matchingCardBackgroundView == null) {
        break missingId;
      }

      id = R.id.nickName;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root view is not a ConstraintLayout.
      return new ViewTopMatchingCardBackSmallBinding((ConstraintLayout) rootView, avatarView,
          guildLineBottom, guildLineTop, matchingCardBackgroundView, nickName);
    }
    // This line runs only after a break, and the resource name of the stored id is put into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
