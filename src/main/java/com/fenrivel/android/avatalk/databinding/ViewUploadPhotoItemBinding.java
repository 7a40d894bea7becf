/*
 * Binds the view_upload_photo_item layout: an add icon, a delete container, the photo image and an
 * ImageUploadView progress child under a ConstraintLayout root. Callers inflate through either
 * inflate overload or bind an existing view, and every path reaches bind. bind requires all four
 * children and reports the first one missing. The root has no field of its own and is reached only
 * through getRoot.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.mvvm.mine.ui.view.ImageUploadView;

public final class ViewUploadPhotoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconfontTextView iconAdd;

  /**
   * Typed as FrameLayout. Assigning the lookup result to this type inserts a cast, so a view with
   * this id of another type throws ClassCastException inside bind.
   */
  @NonNull
  public final FrameLayout iconDelete;

  @NonNull
  public final ShapeableImageView photo;

  @NonNull
  public final ImageUploadView progress;

  private ViewUploadPhotoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconfontTextView iconAdd, @NonNull FrameLayout iconDelete,
      @NonNull ShapeableImageView photo, @NonNull ImageUploadView progress) {
    this.rootView = rootView;
    this.iconAdd = iconAdd;
    this.iconDelete = iconDelete;
    this.photo = photo;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUploadPhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUploadPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps parent's layout params without attaching. The explicit addView below
    // does the attaching, which makes a non-null parent required when attachToParent is true.
    View root = inflater.inflate(R.layout.view_upload_photo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUploadPhotoItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is iconAdd, iconDelete, photo, progress. If photo and progress are both absent,
    // only photo is reported, because the block exits at the first null.
    missingId: {
      id = R.id.iconAdd;
      IconfontTextView iconAdd = ViewBindings.findChildViewById(rootView, id);
      if (iconAdd == null) {
        break missingId;
      }

      id = R.id.iconDelete;
      FrameLayout iconDelete = ViewBindings.findChildViewById(rootView, id);
      if (iconDelete == null) {
        break missingId;
      }

      id = R.id.photo;
      ShapeableImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.progress;
      ImageUploadView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root's type is checked only at this cast, so a root of another type throws
      // ClassCastException after all four children were found.
      return new ViewUploadPhotoItemBinding((ConstraintLayout) rootView, iconAdd, iconDelete, photo,
          progress);
    }
    // The message carries the full resource name, for example "com.fenrivel.android.avatalk:id/photo".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
