/*
 * Binds the left-image, right-text game item layout: two ImageFilterView covers, four TextViews
 * and a PlayButton under a ConstraintLayout root become public final fields. Both inflate
 * overloads funnel into bind, so inflated and pre-existing views follow the same checks. bind
 * looks the seven ids up in a fixed order, returns a binding only if every one is found, and
 * otherwise throws with the first missing id's resource name. getRoot exposes the root for adding
 * to a hierarchy.
 */
package com.fenrivel.android.widget_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.widget_library.PlayButton;
import com.fenrivel.android.widget_library.R;

public final class LayoutWidgetLeftImgRightTextGameItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ivCover;

  @NonNull
  public final ImageFilterView ivCoverFront;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvOnline;

  @NonNull
  public final PlayButton tvPlay;

  @NonNull
  public final TextView tvTitle;

  private LayoutWidgetLeftImgRightTextGameItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ivCover, @NonNull ImageFilterView ivCoverFront,
      @NonNull TextView tvDetails, @NonNull TextView tvHot, @NonNull TextView tvOnline,
      @NonNull PlayButton tvPlay, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivCoverFront = ivCoverFront;
    this.tvDetails = tvDetails;
    this.tvHot = tvHot;
    this.tvOnline = tvOnline;
    this.tvPlay = tvPlay;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWidgetLeftImgRightTextGameItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root therefore has no parent-derived layout params until
    // something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWidgetLeftImgRightTextGameItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here even when attaching matters, because with true the inflater would return
    // the parent instead of the layout's root. The manual addView below needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_widget_left_img_right_text_game_item, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWidgetLeftImgRightTextGameItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // A failed lookup leaves this block through break with id holding that lookup's id. Success
    // leaves it only through the return, so falling past the block always means a view was
    // missing.
    missingId: {
      // The order of these lookups decides which id is reported when several are absent. If both
      // iv_cover_front and tv_title are missing, only iv_cover_front is named.
      id = R.id.iv_cover;
      ImageFilterView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_cover_front;
      ImageFilterView ivCoverFront = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverFront == null) {
        break missingId;
      }

      id = R.id.tv_details;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tv_hot;
      TextView tvHot = ViewBindings.findChildViewById(rootView, id);
      if (tvHot == null) {
        break missingId;
      }

      id = R.id.tv_online;
      TextView tvOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvOnline == null) {
        break missingId;
      }

      id = R.id.tv_play;
      PlayButton tvPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all seven children are found. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new LayoutWidgetLeftImgRightTextGameItemBinding((ConstraintLayout) rootView, ivCover,
          ivCoverFront, tvDetails, tvHot, tvOnline, tvPlay, tvTitle);
    }
    // getResourceName turns the failed id back into its package:id/name form, so the exception
    // text names the missing view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
