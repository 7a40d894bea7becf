/*
 * Binds the view_user_vip_tag layout, whose root is itself a single ImageView, so there are no
 * children to look up. bind casts the root and stores it twice, once as the root and once as
 * vipTag. Both fields therefore refer to the same view object.
 */
package com.fenrivel.android.widget_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivel.android.widget_library.R;

/**
 * Unlike the other bindings, this one has no missing-id path; bind either succeeds or throws from
 * its null check or its cast.
 */
public final class ViewUserVipTagBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * Same object as rootView, exposed under the layout's id name.
   */
  @NonNull
  public final ImageView vipTag;

  private ViewUserVipTagBinding(@NonNull ImageView rootView, @NonNull ImageView vipTag) {
    this.rootView = rootView;
    this.vipTag = vipTag;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    // Returns the ImageView root, which is also vipTag.
    return rootView;
  }

  @NonNull
  public static ViewUserVipTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserVipTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching with a null parent throws, since addView is called on it when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.view_user_vip_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserVipTagBinding bind(@NonNull View rootView) {
    // An explicit check, because a null root would otherwise pass through both casts and reach the
    // constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not an ImageView; the view is used directly with no
    // lookup by id.
    ImageView vipTag = (ImageView) rootView;

    return new ViewUserVipTagBinding((ImageView) rootView, vipTag);
  }
}
