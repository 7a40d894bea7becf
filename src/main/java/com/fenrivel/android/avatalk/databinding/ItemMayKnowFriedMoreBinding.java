/*
 * Exposes two avatar images and a user-name text from the item_may_know_fried_more layout, rooted
 * at a ConstraintLayout. Creation goes through inflate, which builds the tree detached and then
 * calls bind, or straight through bind on an existing view. bind finds iv_avatar, iv_avatar_c and
 * tv_user_name in that order and stops at the first one absent.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

public final class ItemMayKnowFriedMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * A second ImageView under its own id, iv_avatar_c, separate from ivAvatar.
   */
  @NonNull
  public final ImageView ivAvatarC;

  @NonNull
  public final TextView tvUserName;

  private ItemMayKnowFriedMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivAvatarC, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivAvatarC = ivAvatarC;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMayKnowFriedMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMayKnowFriedMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; attachment is the addView below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_may_know_fried_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMayKnowFriedMoreBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar_c;
      ImageView ivAvatarC = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarC == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root is cast directly; if it is not a ConstraintLayout this throws ClassCastException.
      return new ItemMayKnowFriedMoreBinding((ConstraintLayout) rootView, ivAvatar, ivAvatarC,
          tvUserName);
    }
    // Example: with iv_avatar present and iv_avatar_c absent, id holds R.id.iv_avatar_c, so the
    // message names it and tv_user_name is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
