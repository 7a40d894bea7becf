/*
 * Binds a ConstraintLayout-rooted layout to its single FrameLayout child under
 * R.id.activity_friend_relation_x. The inflate overloads inflate without attaching, add the root
 * to the parent when requested, and pass it to bind. bind looks up the child and fails with that
 * id's resource name if it is absent.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

public final class ActivityFriendRelationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child reference; once bind succeeds it is never null.
   */
  @NonNull
  public final FrameLayout activityFriendRelationX;

  private ActivityFriendRelationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout activityFriendRelationX) {
    this.rootView = rootView;
    this.activityFriendRelationX = activityFriendRelationX;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFriendRelationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFriendRelationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the layout's own root; attaching below requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_friend_relation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFriendRelationBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.activity_friend_relation_x;
      FrameLayout activityFriendRelationX = ViewBindings.findChildViewById(rootView, id);
      if (activityFriendRelationX == null) {
        break missingId;
      }

      // With a single lookup, reaching this line means the FrameLayout was found. The cast then
      // requires the root to be a ConstraintLayout.
      return new ActivityFriendRelationBinding((ConstraintLayout) rootView,
          activityFriendRelationX);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
