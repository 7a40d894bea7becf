/*
 * Binds view_forward_content_layout, a ConstraintLayout root holding an icon-font label, a
 * shapeable image, a nested link container with its link text, a message text and a title.
 * Creation always runs through bind, either directly on an inflated root or via the inflate
 * overloads. bind resolves the six children in a fixed order and constructs the binding only after
 * all of them are found. Any missing id stops the sequence with an exception naming it.
 */
package com.fenrivel.android.im.uikit.databinding;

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
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.im.uikit.R;

public final class ViewForwardContentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconfontTextView iconFont;

  @NonNull
  public final ShapeableImageView ivImage;

  /**
   * A ConstraintLayout nested inside the root and found by its own id, so it is distinct from the
   * object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout linkView;

  @NonNull
  public final AppCompatTextView tvLink;

  @NonNull
  public final AppCompatTextView tvMsg;

  /**
   * This view only has to be a TextView, while tvLink and tvMsg must be AppCompatTextView for
   * their casts to succeed.
   */
  @NonNull
  public final TextView tvTitle;

  private ViewForwardContentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconfontTextView iconFont, @NonNull ShapeableImageView ivImage,
      @NonNull ConstraintLayout linkView, @NonNull AppCompatTextView tvLink,
      @NonNull AppCompatTextView tvMsg, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.iconFont = iconFont;
    this.ivImage = ivImage;
    this.linkView = linkView;
    this.tvLink = tvLink;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewForwardContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the root's layout_ attributes yield no layout params until a container
    // adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewForwardContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. The parent is used for layout params, and
    // addView attaches it when asked, which fails if parent is null.
    View root = inflater.inflate(R.layout.view_forward_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewForwardContentLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // The order is iconFont, iv_image, linkView, tv_link, tvMsg, tv_title. If iv_image is absent,
    // the break leaves id at iv_image, the message names it, and the later four ids are never
    // searched.
    missingId: {
      id = R.id.iconFont;
      IconfontTextView iconFont = ViewBindings.findChildViewById(rootView, id);
      if (iconFont == null) {
        break missingId;
      }

      id = R.id.iv_image;
      // The generic lookup casts on assignment, so a view of another class under iv_image throws
      // ClassCastException rather than the missing-view exception.
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.linkView;
      ConstraintLayout linkView = ViewBindings.findChildViewById(rootView, id);
      if (linkView == null) {
        break missingId;
      }

      id = R.id.tv_link;
      AppCompatTextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      AppCompatTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root element must be a ConstraintLayout for this cast to succeed.
      return new ViewForwardContentLayoutBinding((ConstraintLayout) rootView, iconFont, ivImage,
          linkView, tvLink, tvMsg, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
