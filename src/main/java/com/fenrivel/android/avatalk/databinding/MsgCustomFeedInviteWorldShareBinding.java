/*
 * Binds the msg_custom_feed_invite_world_share layout, a ConstraintLayout root with two
 * ShapeableImageViews, a link and a title. The root is exposed twice: getRoot returns the private
 * rootView_, and the public rootView field holds the same object. inflate hands the root to bind.
 * bind finds the four children in order and throws a NullPointerException naming the first one
 * missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenrivel.android.avatalk.R;

public final class MsgCustomFeedInviteWorldShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final ShapeableImageView ivImageFullWidth;

  /**
   * Refers to the same ConstraintLayout as rootView_ and getRoot, because bind passes the cast
   * root for both parameters.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvLink;

  @NonNull
  public final TextView tvTitle;

  /**
   * The first parameter fills the private root field; the fourth fills the public rootView field.
   * bind passes the same view to both.
   */
  private MsgCustomFeedInviteWorldShareBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ShapeableImageView ivImage, @NonNull ShapeableImageView ivImageFullWidth,
      @NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvLink,
      @NonNull TextView tvTitle) {
    this.rootView_ = rootView_;
    this.ivImage = ivImage;
    this.ivImageFullWidth = ivImageFullWidth;
    this.rootView = rootView;
    this.tvLink = tvLink;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static MsgCustomFeedInviteWorldShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgCustomFeedInviteWorldShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root, with parent used only for
    // layout params.
    View root = inflater.inflate(R.layout.msg_custom_feed_invite_world_share, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgCustomFeedInviteWorldShareBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // The first null lookup breaks out with id holding the missing ID; the order is iv_image,
    // iv_image_full_width, tv_link, tv_title.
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

      // No lookup is made for the public rootView field: the bound root is cast and reused, so it
      // cannot be missing, and id is left unchanged.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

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

      // The first argument and rootView_ are both casts of the same view, so both root fields end
      // up holding it.
      return new MsgCustomFeedInviteWorldShareBinding((ConstraintLayout) rootView, ivImage,
          ivImageFullWidth, rootView_, tvLink, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
