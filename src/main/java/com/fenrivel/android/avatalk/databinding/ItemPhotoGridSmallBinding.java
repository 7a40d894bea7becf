/*
 * Mirrors the photo grid binding for the item_photo_grid_small layout: a LinearLayout root and a
 * single ImageView found by the same img_photo id. The factories inflate the layout, attach it to
 * the parent on request, and resolve the image in bind. bind fails with a NullPointerException
 * naming the id when the image is not a descendant of the root.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

/**
 * A view binding class for the layout: {@code R.layout.item_photo_grid_small}
 */
public final class ItemPhotoGridSmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPhoto;

  private ItemPhotoGridSmallBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgPhoto) {
    this.rootView = rootView;
    this.imgPhoto = imgPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoGridSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoGridSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_photo_grid_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoGridSmallBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_photo;
      // This returns null when no descendant has the id, which sends control to the exception
      // below.
      ImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      return new ItemPhotoGridSmallBinding((LinearLayout) rootView, imgPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
