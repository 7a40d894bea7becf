/*
 * Binds the msg_custom_feed_invite layout, a ConstraintLayout holding two ShapeableImageViews, two
 * Groups, a link AppCompatTextView and a title TextView. inflate produces the root and passes it
 * to bind. bind looks up the six children in a fixed order and stores them in final fields. It
 * throws a NullPointerException naming the first child it cannot find.
 */
package com.fenrivel.android.avatalk.databinding;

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
import com.fenrivel.android.avatalk.R;

public final class MsgCustomFeedInviteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final ShapeableImageView ivImageFullWidth;

  /**
   * A ConstraintLayout Group applies its visibility and elevation to the views it references, so
   * callers can switch several views at once through this field.
   */
  @NonNull
  public final Group onlyTitleImageGroup;

  /**
   * A second Group, separate from onlyTitleImageGroup; each one controls only the views it
   * references.
   */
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
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgCustomFeedInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the returned View is the layout root; attaching is
    // done below, only on request.
    View root = inflater.inflate(R.layout.msg_custom_feed_invite, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgCustomFeedInviteBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Six lookups run in the order listed; the first null result breaks out with id set to that
    // ID. For example, a layout that has both images but no onlyTitleImageGroup fails on the third
    // lookup and names onlyTitleImageGroup.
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
      // Groups are looked up by ID like any other child view.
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

      // Reached only when all six children are found; the root must be a ConstraintLayout for the
      // cast to succeed.
      return new MsgCustomFeedInviteBinding((ConstraintLayout) rootView, ivImage,
          ivImageFullWidth, onlyTitleImageGroup, titleImageDescGroup, tvLink, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
