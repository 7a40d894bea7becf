/*
 * Binds the views of R.layout.view_chatroom_list_top_avatar_set to final fields: a
 * ConstraintLayout root, also exposed as layoutHeads, and three ShapeableImageView avatars in
 * large, middle and small sizes. The inflate overloads create the root and pass it to bind. bind
 * takes layoutHeads from the root itself, then finds the three avatars by id and builds the object
 * only when all are present.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenrivel.android.avatalk.R;

public final class ViewChatroomListTopAvatarSetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, since bind passes the root for both parameters.
   */
  @NonNull
  public final ConstraintLayout layoutHeads;

  @NonNull
  public final ShapeableImageView userIconLarge;

  @NonNull
  public final ShapeableImageView userIconMiddle;

  @NonNull
  public final ShapeableImageView userIconSmall;

  /**
   * Private; bind calls it only after all three avatar lookups have returned views.
   */
  private ViewChatroomListTopAvatarSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutHeads, @NonNull ShapeableImageView userIconLarge,
      @NonNull ShapeableImageView userIconMiddle, @NonNull ShapeableImageView userIconSmall) {
    this.rootView = rootView;
    this.layoutHeads = layoutHeads;
    this.userIconLarge = userIconLarge;
    this.userIconMiddle = userIconMiddle;
    this.userIconSmall = userIconSmall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatroomListTopAvatarSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatroomListTopAvatarSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; a non-null parent is required when attachToParent is
    // true, because the root is added to it right after.
    View root = inflater.inflate(R.layout.view_chatroom_list_top_avatar_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatroomListTopAvatarSetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Taken by cast rather than by lookup because the child search starts below rootView. A root
      // that is not a ConstraintLayout throws ClassCastException before any avatar is looked up.
      ConstraintLayout layoutHeads = (ConstraintLayout) rootView;

      // The three avatar ids are checked large, middle, small; the first one missing is the one
      // reported.
      id = R.id.userIcon_large;
      ShapeableImageView userIconLarge = ViewBindings.findChildViewById(rootView, id);
      if (userIconLarge == null) {
        break missingId;
      }

      id = R.id.userIcon_middle;
      ShapeableImageView userIconMiddle = ViewBindings.findChildViewById(rootView, id);
      if (userIconMiddle == null) {
        break missingId;
      }

      id = R.id.userIcon_small;
      ShapeableImageView userIconSmall = ViewBindings.findChildViewById(rootView, id);
      if (userIconSmall == null) {
        break missingId;
      }

      return new ViewChatroomListTopAvatarSetBinding((ConstraintLayout) rootView, layoutHeads,
          userIconLarge, userIconMiddle, userIconSmall);
    }
    // Example: if userIcon_large is found but userIcon_middle is not, the message ends in
    // ":id/userIcon_middle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
