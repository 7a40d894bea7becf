/*
 * Binds loading_layout: a LinearLayout root holding an SVGAImageView from the SVGA player library
 * and a TextView. Both inflate overloads produce the root, and bind finds both children by id. If
 * either is missing, bind throws a NullPointerException with the first missing resource name, so a
 * constructed binding always holds both views.
 */
package com.fenrivel.android.avatalk.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.widget.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class LoadingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nothing here loads or starts an animation on this view; the binding only finds it.
   */
  @NonNull
  public final SVGAImageView svgaImage;

  @NonNull
  public final TextView tv;

  private LoadingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull SVGAImageView svgaImage, @NonNull TextView tv) {
    this.rootView = rootView;
    this.svgaImage = svgaImage;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes from the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching happens next. A true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, break out with its id.
    int id;
    missingId: {
      id = R.id.svgaImage;
      SVGAImageView svgaImage = ViewBindings.findChildViewById(rootView, id);
      if (svgaImage == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new LoadingLayoutBinding((LinearLayout) rootView, svgaImage, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
