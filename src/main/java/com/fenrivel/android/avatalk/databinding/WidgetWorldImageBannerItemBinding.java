/*
 * Binds widget_world_image_banner_item, a RelativeLayout that holds one ImageView, ivBannerImage.
 * inflate produces the tree, and bind resolves the ImageView by id. bind then returns the holder
 * or throws a NullPointerException that names the missing id.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

/** A view binding for a widget_world_image_banner_item layout. */
public final class WidgetWorldImageBannerItemBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * Set only by bind after a successful lookup, so it is never null on an instance.
   */
  public final ImageView ivBannerImage;

  private WidgetWorldImageBannerItemBinding(RelativeLayout rootView, ImageView ivBannerImage) {
    this.rootView = rootView;
    this.ivBannerImage = ivBannerImage;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetWorldImageBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetWorldImageBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here. The explicit addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.widget_world_image_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetWorldImageBannerItemBinding bind(@NonNull View rootView) {
    int id;
    // If ivBannerImage is not found, control jumps past the return to the throw, with id still
    // equal to R.id.ivBannerImage.
    missingId: {
      id = R.id.ivBannerImage;
      ImageView ivBannerImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerImage == null) {
        break missingId;
      }

      return new WidgetWorldImageBannerItemBinding((RelativeLayout) rootView, ivBannerImage);
    }
    // Produces, for example, "com.fenrivel.android.avatalk:id/ivBannerImage" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
