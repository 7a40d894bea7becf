/*
 * Binds the views of the msg_custom_feed_invite layout: two image views, two ConstraintLayout
 * groups, a link text and a title text, all found under one ConstraintLayout root. inflate creates
 * the tree and passes it to bind. bind checks the six ids in a fixed order and either returns an
 * instance holding every view or throws, naming the first id it could not find. The fields are
 * final and public, so callers use them directly once the instance exists.
 */
package com.fenrivel.android.share_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenrivel.android.share_library.R;

public final class MsgCustomFeedInviteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final ShapeableImageView ivImageFullWidth;

  /**
   * A ConstraintLayout Group applies its own visibility to every view it references, so one call
   * shows or hides that whole set.
   */
  @NonNull
  public final Group onlyTitleImageGroup;

  @NonNull
  public final Group titleImageDescGroup;

  @NonNull
  public final AppCompatTextView tvLink;

  @NonNull
  public final TextView tvTitle;

  private MsgCustomFeedInviteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivImage, @NonNull ShapeableImageView ivImageFullWidth,
      @NonNull Group onlyTitleImageGroup, @NonNull Group titleImageDescGroup,
      @NonNull AppCompatTextView tvLink, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivImageFullWidth = ivImageFullWidth;
    this.onlyTitleImageGroup = onlyTitleImageGroup;
    this.titleImageDescGroup = titleImageDescGroup;
    this.tvLink = tvLink;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgCustomFeedInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgCustomFeedInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's layout params without
    // adding it, and the addView below does the attaching, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.msg_custom_feed_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgCustomFeedInviteBinding bind(@NonNull View rootView) {
    // Tracks the id of the last looked-up view so a missing one can be reported.
    int id;
    // Each failed lookup breaks out of this block with id set to that view, and the checks after
    // it are skipped, so order decides which id is reported; for example, if both iv_image and
    // tv_link are absent, iv_image is named.
    missingId: {
      id = R.id.iv_image;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_image_full_width;
      ShapeableImageView ivImageFullWidth = ViewBindings.findChildViewById(rootView, id);
      if (ivImageFullWidth == null) {
        break missingId;
      }

      id = R.id.onlyTitleImageGroup;
      Group onlyTitleImageGroup = ViewBindings.findChildViewById(rootView, id);
      if (onlyTitleImageGroup == null) {
        break missingId;
      }

      id = R.id.titleImageDescGroup;
      Group titleImageDescGroup = ViewBindings.findChildViewById(rootView, id);
      if (titleImageDescGroup == null) {
        break missingId;
      }

      id = R.id.tv_link;
      AppCompatTextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All six views were found, and the cast requires the root passed to bind to be a
      // ConstraintLayout.
      return new MsgCustomFeedInviteBinding((ConstraintLayout) rootView, ivImage, ivImageFullWidth,
          onlyTitleImageGroup, titleImageDescGroup, tvLink, tvTitle);
    }
    // getResourceName turns the int id back into a readable package:id/name string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
