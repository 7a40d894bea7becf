/*
 * Binds the item_hall_user_medal_layout layout, whose LinearLayout root holds an avatar frame, a
 * sender name and a tags view. inflate creates the tree and passes its root to bind, which
 * resolves the three children by id and builds the binding only if all are present.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.avatarframe.KotlinAvatarFrameView;
import com.fenrivel.android.avatalk.base.widget.ShineTextView;
import com.fenrivel.android.avatalk.view.UserTagsVIew;

public final class ItemHallUserMedalLayoutBinding implements ViewBinding {
  /**
   * The LinearLayout root, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KotlinAvatarFrameView ivMemberIcon;

  @NonNull
  public final ShineTextView tvSenderName;

  @NonNull
  public final UserTagsVIew userTagsVIew;

  private ItemHallUserMedalLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull KotlinAvatarFrameView ivMemberIcon, @NonNull ShineTextView tvSenderName,
      @NonNull UserTagsVIew userTagsVIew) {
    this.rootView = rootView;
    this.ivMemberIcon = ivMemberIcon;
    this.tvSenderName = tvSenderName;
    this.userTagsVIew = userTagsVIew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHallUserMedalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, so nothing is attached and the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHallUserMedalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout root; parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.item_hall_user_medal_layout, parent, false);
    // parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHallUserMedalLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Setting id first means a break leaves it pointing at the missing view.
      id = R.id.iv_member_icon;
      KotlinAvatarFrameView ivMemberIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberIcon == null) {
        break missingId;
      }

      id = R.id.tv_sender_name;
      ShineTextView tvSenderName = ViewBindings.findChildViewById(rootView, id);
      if (tvSenderName == null) {
        break missingId;
      }

      // The id is spelled userTagsVIew to match the layout's id exactly; renaming either side
      // without the other breaks this lookup.
      id = R.id.userTagsVIew;
      UserTagsVIew userTagsVIew = ViewBindings.findChildViewById(rootView, id);
      if (userTagsVIew == null) {
        break missingId;
      }

      // Because the cast comes only after the three lookups, a root that is not a LinearLayout
      // throws ClassCastException here rather than the missing-view exception.
      return new ItemHallUserMedalLayoutBinding((LinearLayout) rootView, ivMemberIcon,
          tvSenderName, userTagsVIew);
    }
    // Looks up the id's resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
