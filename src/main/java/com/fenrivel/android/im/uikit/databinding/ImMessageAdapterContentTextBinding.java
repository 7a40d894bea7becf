/*
 * Binds the text message content layout, a LinearLayout root holding the message body, a reply
 * preview and a link card. The link card has a title, link text, two image views and two
 * constraint Groups. inflate builds the tree from the layout resource and passes the root to bind.
 * bind resolves ten children by id in a fixed order and throws NullPointerException naming the
 * first absent one. All fields are final and refer into the tree returned by getRoot.
 */
package com.fenrivel.android.im.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenrivel.android.avatalk.base.widget.ClickSpanTextView;
import com.fenrivel.android.im.uikit.R;
import com.fenrivel.android.im.uikit.component.input.reply.ViewReplyContent2;

public final class ImMessageAdapterContentTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final ShapeableImageView ivImageFullWidth;

  @NonNull
  public final ConstraintLayout linkCard;

  @NonNull
  public final ClickSpanTextView msgBodyTv;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, so
   * callers can show or hide a set of card views in one call.
   */
  @NonNull
  public final Group onlyTitleImageGroup;

  /**
   * Found by id below the root, so this is a nested LinearLayout and not the object returned by
   * getRoot.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final Group titleImageDescGroup;

  @NonNull
  public final AppCompatTextView tvLink;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewReplyContent2 viewReplyContentLayout;

  /**
   * Private; bind supplies every argument after checking each for null.
   */
  private ImMessageAdapterContentTextBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView ivImage, @NonNull ShapeableImageView ivImageFullWidth,
      @NonNull ConstraintLayout linkCard, @NonNull ClickSpanTextView msgBodyTv,
      @NonNull Group onlyTitleImageGroup, @NonNull LinearLayout rootContainer,
      @NonNull Group titleImageDescGroup, @NonNull AppCompatTextView tvLink,
      @NonNull TextView tvTitle, @NonNull ViewReplyContent2 viewReplyContentLayout) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivImageFullWidth = ivImageFullWidth;
    this.linkCard = linkCard;
    this.msgBodyTv = msgBodyTv;
    this.onlyTitleImageGroup = onlyTitleImageGroup;
    this.rootContainer = rootContainer;
    this.titleImageDescGroup = titleImageDescGroup;
    this.tvLink = tvLink;
    this.tvTitle = tvTitle;
    this.viewReplyContentLayout = viewReplyContentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImMessageAdapterContentTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImMessageAdapterContentTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on, so the inflater returns the layout's own root rather than
    // parent.
    View root = inflater.inflate(R.layout.im_message_adapter_content_text, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since attaching is done by this call and not by the
      // inflater.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImMessageAdapterContentTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The order matters only for the error. If tv_link and tv_title are both missing, id holds
    // R.id.tv_link at the break because tv_link is checked first.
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

      id = R.id.linkCard;
      ConstraintLayout linkCard = ViewBindings.findChildViewById(rootView, id);
      if (linkCard == null) {
        break missingId;
      }

      id = R.id.msg_body_tv;
      ClickSpanTextView msgBodyTv = ViewBindings.findChildViewById(rootView, id);
      if (msgBodyTv == null) {
        break missingId;
      }

      id = R.id.onlyTitleImageGroup;
      // Groups are looked up like any other child: findChildViewById matches only the id, and the
      // declared type is enforced by the cast at this assignment.
      Group onlyTitleImageGroup = ViewBindings.findChildViewById(rootView, id);
      if (onlyTitleImageGroup == null) {
        break missingId;
      }

      id = R.id.rootContainer;
      LinearLayout rootContainer = ViewBindings.findChildViewById(rootView, id);
      if (rootContainer == null) {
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

      id = R.id.viewReplyContentLayout;
      ViewReplyContent2 viewReplyContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewReplyContentLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ImMessageAdapterContentTextBinding((LinearLayout) rootView, ivImage,
          ivImageFullWidth, linkCard, msgBodyTv, onlyTitleImageGroup, rootContainer,
          titleImageDescGroup, tvLink, tvTitle, viewReplyContentLayout);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
