/*
 * Wraps the dialog_svga layout as a ConstraintLayout root with two SVGAImageView children,
 * svgaImage and svgaImageBg. inflate creates the tree and passes it to bind. bind requires both
 * ids and throws a NullPointerException with the name of the first missing one.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class DialogSvgaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SVGAImageView svgaImage;

  @NonNull
  public final SVGAImageView svgaImageBg;

  /**
   * Both view parameters have the same type, so swapping them at the call in bind compiles and
   * silently exchanges the two fields.
   */
  private DialogSvgaBinding(@NonNull ConstraintLayout rootView, @NonNull SVGAImageView svgaImage,
      @NonNull SVGAImageView svgaImageBg) {
    this.rootView = rootView;
    this.svgaImage = svgaImage;
    this.svgaImageBg = svgaImageBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSvgaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSvgaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves layout params; attaching needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_svga, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSvgaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.svgaImage;
      SVGAImageView svgaImage = ViewBindings.findChildViewById(rootView, id);
      if (svgaImage == null) {
        break missingId;
      }

      id = R.id.svgaImageBg;
      SVGAImageView svgaImageBg = ViewBindings.findChildViewById(rootView, id);
      if (svgaImageBg == null) {
        break missingId;
      }

      // The cast requires the root of dialog_svga to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new DialogSvgaBinding((ConstraintLayout) rootView, svgaImage, svgaImageBg);
    }
    // Example: if svgaImage is missing, svgaImageBg is never looked up, and the message ends with
    // a name of the form package:id/svgaImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
