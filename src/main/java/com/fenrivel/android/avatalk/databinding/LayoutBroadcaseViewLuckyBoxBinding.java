/*
 * Binds the R.layout.layout_broadcase_view_lucky_box tree, a ConstraintLayout root with five
 * required children: two image views, an AvatarFrameView and two text views. Both inflate
 * overloads route through bind, which looks up every child by id, in field order, and either
 * builds the binding or throws naming the first child not found.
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
import com.fenrivel.android.avatalk.view.AvatarFrameView;

public final class LayoutBroadcaseViewLuckyBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bnJoin;

  @NonNull
  public final AvatarFrameView ivAvatar;

  @NonNull
  public final ImageView ivBox;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvUserName;

  private LayoutBroadcaseViewLuckyBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bnJoin, @NonNull AvatarFrameView ivAvatar, @NonNull ImageView ivBox,
      @NonNull TextView tvContent, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.bnJoin = bnJoin;
    this.ivAvatar = ivAvatar;
    this.ivBox = ivBox;
    this.tvContent = tvContent;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBroadcaseViewLuckyBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBroadcaseViewLuckyBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-based layout params; the
    // explicit addView below does the attaching, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_broadcase_view_lucky_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBroadcaseViewLuckyBoxBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run bn_join, iv_avatar, iv_box, tv_content, tv_user_name; id is set before each, so
    // with the first three present and tv_content missing the exception names tv_content even if
    // tv_user_name is also absent.
    missingId: {
      id = R.id.bn_join;
      ImageView bnJoin = ViewBindings.findChildViewById(rootView, id);
      if (bnJoin == null) {
        break missingId;
      }

      // The generic lookup casts the found view to AvatarFrameView on assignment; a view of
      // another type under iv_avatar throws ClassCastException instead of taking the missing-id
      // path.
      id = R.id.iv_avatar;
      AvatarFrameView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_box;
      ImageView ivBox = ViewBindings.findChildViewById(rootView, id);
      if (ivBox == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast requires a ConstraintLayout root and
      // throws ClassCastException for any other type.
      return new LayoutBroadcaseViewLuckyBoxBinding((ConstraintLayout) rootView, bnJoin, ivAvatar,
          ivBox, tvContent, tvUserName);
    }
    // Only a break reaches here, and the resource name of the id that was not found is appended to
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
