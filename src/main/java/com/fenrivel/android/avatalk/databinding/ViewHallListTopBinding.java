/*
 * Holds typed references to the views of the view_hall_list_top layout: an icon, two
 * RelativeLayout containers and three shapeable user images under a LinearLayout root. inflate
 * builds the tree from the layout and hands its root to bind. bind resolves all six ids in a fixed
 * order before the private constructor runs, so every public field is non-null once a binding
 * exists. The binding keeps references only, and getRoot returns the same root that bind received.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenrivel.android.avatalk.R;

public final class ViewHallListTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RelativeLayout layoutHeads;

  @NonNull
  public final RelativeLayout llContent;

  @NonNull
  public final ShapeableImageView userIcon1;

  @NonNull
  public final ShapeableImageView userIcon2;

  @NonNull
  public final ShapeableImageView userIcon3;

  private ViewHallListTopBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull RelativeLayout layoutHeads, @NonNull RelativeLayout llContent,
      @NonNull ShapeableImageView userIcon1, @NonNull ShapeableImageView userIcon2,
      @NonNull ShapeableImageView userIcon3) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.layoutHeads = layoutHeads;
    this.llContent = llContent;
    this.userIcon1 = userIcon1;
    this.userIcon2 = userIcon2;
    this.userIcon3 = userIcon3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHallListTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHallListTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent; the manual addView below does the attaching.
    View root = inflater.inflate(R.layout.view_hall_list_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHallListTopBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // The labelled block exits at the first null lookup with id still set to that view's id, so
    // the message names exactly one missing view. For example, if userIcon2 is absent, ivIcon
    // through userIcon1 were found, userIcon3 is never checked, and the message names userIcon2.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.layoutHeads;
      RelativeLayout layoutHeads = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeads == null) {
        break missingId;
      }

      id = R.id.llContent;
      RelativeLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.userIcon1;
      ShapeableImageView userIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (userIcon1 == null) {
        break missingId;
      }

      id = R.id.userIcon2;
      ShapeableImageView userIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (userIcon2 == null) {
        break missingId;
      }

      id = R.id.userIcon3;
      ShapeableImageView userIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (userIcon3 == null) {
        break missingId;
      }

      return new ViewHallListTopBinding((LinearLayout) rootView, ivIcon, layoutHeads, llContent,
          userIcon1, userIcon2, userIcon3);
    }
    // getResourceName turns the int id into its package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
