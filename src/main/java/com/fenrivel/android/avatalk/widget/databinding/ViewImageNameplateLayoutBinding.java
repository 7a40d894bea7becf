/*
 * Binds a layout whose root is itself an AppCompatImageView, so there are no children to search.
 * bind checks the root for null and casts it, and the result serves as both the root and
 * nameplateImage. Both inflate overloads finish in bind.
 */
package com.fenrivel.android.avatalk.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.fenrivel.android.avatalk.widget.R;

public final class ViewImageNameplateLayoutBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  /**
   * The same object as rootView, because the layout's only view is its root.
   */
  @NonNull
  public final AppCompatImageView nameplateImage;

  private ViewImageNameplateLayoutBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView nameplateImage) {
    this.rootView = rootView;
    this.nameplateImage = nameplateImage;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImageNameplateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewImageNameplateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the image itself, which bind casts directly.
    View root = inflater.inflate(R.layout.view_image_nameplate_layout, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImageNameplateLayoutBinding bind(@NonNull View rootView) {
    // No child lookup exists here, so this null check is the only missing-view failure. Its
    // message is the literal "rootView", not a resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting throws ClassCastException if the root is any other view type.
    AppCompatImageView nameplateImage = (AppCompatImageView) rootView;

    return new ViewImageNameplateLayoutBinding((AppCompatImageView) rootView, nameplateImage);
  }
}
