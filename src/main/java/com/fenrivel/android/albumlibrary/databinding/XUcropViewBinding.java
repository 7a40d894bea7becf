/*
 * Binds the x_ucrop_view layout to two required children, an XGestureCropImageView and an
 * XOverlayView. Unlike the other bindings, inflate always adds the layout to a caller-supplied
 * parent and binds that parent itself. As a result, getRoot returns the caller's container, and
 * the children are looked up beneath it.
 */
package com.fenrivel.android.albumlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.albumlibrary.R;
import com.fenrivel.android.albumlibrary.widget.XGestureCropImageView;
import com.fenrivel.android.albumlibrary.widget.XOverlayView;

public final class XUcropViewBinding implements ViewBinding {
  /**
   * Typed as a plain View, so any view can be bound without a cast; for bindings made by inflate
   * it is the parent passed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final XGestureCropImageView imageViewCrop;

  @NonNull
  public final XOverlayView viewOverlay;

  private XUcropViewBinding(@NonNull View rootView, @NonNull XGestureCropImageView imageViewCrop,
      @NonNull XOverlayView viewOverlay) {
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
    // The NonNull annotation is not enforced at run time, so this explicit check throws before any
    // inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to the non-null parent, and bind(parent) then
    // finds both children under it.
    inflater.inflate(R.layout.x_ucrop_view, parent);
    return bind(parent);
  }

  @NonNull
  public static XUcropViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.image_view_crop;
      // The crop view is checked first. If it is missing, view_overlay is never looked up and the
      // crop view's id is what gets reported.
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
