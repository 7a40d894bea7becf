/*
 * Binds the scan line layout, whose root is a MotionLayout holding one ImageView. The root is
 * exposed twice, as the private rootView and as the public motionLayout field. scan_line is the
 * only view found by ID.
 */
package com.google.zxing.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.zxing.client.android.R;

public final class MnScanLineBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final ImageView scanLine;

  private MnScanLineBinding(@NonNull MotionLayout rootView, @NonNull MotionLayout motionLayout,
      @NonNull ImageView scanLine) {
    this.rootView = rootView;
    this.motionLayout = motionLayout;
    this.scanLine = scanLine;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MnScanLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MnScanLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mn_scan_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MnScanLineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // motionLayout is the root itself, taken by cast rather than by lookup. This runs before id
      // is ever assigned, so a root of another type throws ClassCastException, never the
      // missing-ID error.
      MotionLayout motionLayout = (MotionLayout) rootView;

      id = R.id.scan_line;
      ImageView scanLine = ViewBindings.findChildViewById(rootView, id);
      if (scanLine == null) {
        break missingId;
      }

      // rootView and motionLayout receive the same object. The second cast cannot fail once the
      // first one passed.
      return new MnScanLineBinding((MotionLayout) rootView, motionLayout, scanLine);
    }
    // Reached only when scan_line is missing, since it is the sole lookup, so id always holds
    // R.id.scan_line here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
