/*
 * Binds the game chat group layout, whose root is a ConstraintLayout, to a chat frame, an emoji
 * icon and an input text view. inflate builds the tree from view_game_chat_group_layout and calls
 * bind. bind searches for the three children in that order and either builds the object or throws
 * with the first absent id. getRoot returns the ConstraintLayout passed in by bind.
 */
package com.fenrivel.android.game_center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.game_center.R;

public final class ViewGameChatGroupLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout gameChatLayout;

  @NonNull
  public final AppCompatImageView icEmoji;

  @NonNull
  public final AppCompatTextView tvInput;

  private ViewGameChatGroupLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout gameChatLayout, @NonNull AppCompatImageView icEmoji,
      @NonNull AppCompatTextView tvInput) {
    this.rootView = rootView;
    this.gameChatLayout = gameChatLayout;
    this.icEmoji = icEmoji;
    this.tvInput = tvInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGameChatGroupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGameChatGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater create fitting layout params while attaching stays off.
    // Attaching happens only through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_game_chat_group_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGameChatGroupLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The three searches run in a fixed order, and each one stores its id first. For example, if
    // icEmoji is absent, the block exits with id equal to R.id.icEmoji and tvInput is never
    // searched.
    missingId: {
      id = R.id.gameChatLayout;
      // The assignment picks the type, so a child of a different class under gameChatLayout throws
      // a ClassCastException instead of returning null.
      FrameLayout gameChatLayout = ViewBindings.findChildViewById(rootView, id);
      if (gameChatLayout == null) {
        break missingId;
      }

      id = R.id.icEmoji;
      AppCompatImageView icEmoji = ViewBindings.findChildViewById(rootView, id);
      if (icEmoji == null) {
        break missingId;
      }

      id = R.id.tvInput;
      AppCompatTextView tvInput = ViewBindings.findChildViewById(rootView, id);
      if (tvInput == null) {
        break missingId;
      }

      // Reached only after all three children are found. The root must be a ConstraintLayout for
      // this cast to succeed.
      return new ViewGameChatGroupLayoutBinding((ConstraintLayout) rootView, gameChatLayout,
          icEmoji, tvInput);
    }
    // Only a failed search leads here. The id that failed is turned into a readable resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
