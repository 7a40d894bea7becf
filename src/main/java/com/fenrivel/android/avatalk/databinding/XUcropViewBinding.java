/*
 * Binds the x_ucrop_view layout, whose views are inflated straight into a parent the caller
 * supplies instead of under a root of their own. Because of this, the parent itself becomes the
 * binding's root. bind then finds the crop image view and the overlay view among its children and
 * throws if either is absent.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.mvvm.album.widget.XGestureCropImageView;
import com.fenrivel.android.avatalk.mvvm.album.widget.XOverlayView;

public final class XUcropViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final XGestureCropImageView imageViewCrop;

  @NonNull
  public final XOverlayView viewOverlay;

  private XUcropViewBinding(@NonNull View rootView,
      @NonNull XGestureCropImageView imageViewCrop, @NonNull XOverlayView viewOverlay) {
    this.rootView = rootView;
    this.imageViewCrop = imageViewCrop;
    this.viewOverlay = viewOverlay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static XUcropViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation by itself does not stop a null parent, so the parent is checked before
    // inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument form attaches the views to parent and returns parent, so the return value
    // is ignored.
    inflater.inflate(R.layout.x_ucrop_view, parent);
    // bind receives the parent, which is why rootView is a plain View and needs no cast.
    return bind(parent);
  }

  @NonNull
  public static XUcropViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_view_crop;
      XGestureCropImageView imageViewCrop = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCrop == null) {
        break missingId;
      }

      id = R.id.view_overlay;
      XOverlayView viewOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewOverlay == null) {
        break missingId;
      }

      return new XUcropViewBinding(rootView, imageViewCrop, viewOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
