/*
 * Binds the view_combo_svga_layout resource, whose ConstraintLayout root holds two SVGAImageView
 * children, big and small. Callers get a binding from inflate, which builds the tree and forwards
 * it to bind, or they call bind directly on an already inflated view. bind fails with a
 * NullPointerException naming the missing ID.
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

public final class ViewComboSvgaLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SVGAImageView bigSVGAImageView;

  @NonNull
  public final SVGAImageView smallSVGAImageView;

  private ViewComboSvgaLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull SVGAImageView bigSVGAImageView, @NonNull SVGAImageView smallSVGAImageView) {
    this.rootView = rootView;
    this.bigSVGAImageView = bigSVGAImageView;
    this.smallSVGAImageView = smallSVGAImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewComboSvgaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewComboSvgaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to derive layout parameters. Attaching is left to the check
    // below, which calls parent.addView and so needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_combo_svga_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewComboSvgaLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bigSVGAImageView;
      SVGAImageView bigSVGAImageView = ViewBindings.findChildViewById(rootView, id);
      if (bigSVGAImageView == null) {
        break missingId;
      }

      id = R.id.smallSVGAImageView;
      SVGAImageView smallSVGAImageView = ViewBindings.findChildViewById(rootView, id);
      if (smallSVGAImageView == null) {
        break missingId;
      }

      // The root is cast without a check, so a view whose root is not a ConstraintLayout fails
      // here with ClassCastException even after both children are found.
      return new ViewComboSvgaLayoutBinding((ConstraintLayout) rootView, bigSVGAImageView,
          smallSVGAImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
