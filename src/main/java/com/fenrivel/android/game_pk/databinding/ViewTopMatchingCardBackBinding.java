/*
 * Binds the view_top_matching_card_back layout: a ConstraintLayout root holding an avatar, two
 * guidelines, a MatchingCardBackgroundView2 background and a nickname TextView. Unlike
 * ViewTopMatchingCardBinding, this layout has no bgColor, doll, levelTag or moreText views.
 * Instances come from inflate, which inflates the layout, optionally attaches it and calls bind,
 * or from bind on a tree that already exists. bind checks all five children before construction,
 * so the public fields are never null.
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

public final class ViewTopMatchingCardBackBinding implements ViewBinding {
  /**
   * This private root is exposed only through getRoot.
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
   * The constructor is private so that bind is the single path that creates instances, after its
   * null checks.
   */
  private ViewTopMatchingCardBackBinding(@NonNull ConstraintLayout rootView,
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
   * With a null parent and no attach, the root's layout attributes are not converted into layout
   * params.
   */
  @NonNull
  public static ViewTopMatchingCardBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTopMatchingCardBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching in the inflater would make it return the parent, so bind receives the layout root
    // only because attach is false here; passing parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.view_top_matching_card_back, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTopMatchingCardBackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order avatarView, guild_line_bottom, guild_line_top,
    // matchingCardBackgroundView, nickName. The first lookup that returns null breaks out with id
    // still holding that view's id, and the views after it are not searched.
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

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ViewTopMatchingCardBackBinding((ConstraintLayout) rootView, avatarView,
          guildLineBottom, guildLineTop, matchingCardBackgroundView, nickName);
    }
    // For example, a tree that has every child except the card background leaves id equal to
    // R.id.matchingCardBackgroundView, and that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
