/*
 * Binds the ConstraintLayout root of R.layout.view_image_upload_layout to five views: a
 * CustomCircleProgressBar, two ShapeableImageViews (img and imgCover), an AppCompatTextView and a
 * LinearLayout. inflate creates the root without attaching it, adds it to the parent on request
 * and calls bind. bind looks up circleProgress, img, imgCover, imgTip and progressLayout in that
 * order and throws NullPointerException naming the first id it cannot find; otherwise it returns a
 * binding whose fields are all final.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.mvvm.mine.ui.view.CustomCircleProgressBar;

public final class ViewImageUploadLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomCircleProgressBar circleProgress;

  @NonNull
  public final ShapeableImageView img;

  /**
   * Declared with the same type as img but bound to its own id, imgCover, so the two fields refer
   * to different views.
   */
  @NonNull
  public final ShapeableImageView imgCover;

  @NonNull
  public final AppCompatTextView imgTip;

  @NonNull
  public final LinearLayout progressLayout;

  private ViewImageUploadLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomCircleProgressBar circleProgress, @NonNull ShapeableImageView img,
      @NonNull ShapeableImageView imgCover, @NonNull AppCompatTextView imgTip,
      @NonNull LinearLayout progressLayout) {
    this.rootView = rootView;
    this.circleProgress = circleProgress;
    this.img = img;
    this.imgCover = imgCover;
    this.imgTip = imgTip;
    this.progressLayout = progressLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImageUploadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root gets no parent layout params and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewImageUploadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_image_upload_layout, parent, false);
    // A true flag with a null parent would call addView on null, so callers that attach must pass
    // a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImageUploadLayoutBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a miss reports its resource name.
    int id;
    missingId: {
      id = R.id.circleProgress;
      CustomCircleProgressBar circleProgress = ViewBindings.findChildViewById(rootView, id);
      if (circleProgress == null) {
        break missingId;
      }

      id = R.id.img;
      ShapeableImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // imgCover is checked only after img was found; if both are absent the error names img.
      id = R.id.imgCover;
      ShapeableImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.imgTip;
      AppCompatTextView imgTip = ViewBindings.findChildViewById(rootView, id);
      if (imgTip == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root must itself be a ConstraintLayout
      // for this cast to pass.
      return new ViewImageUploadLayoutBinding((ConstraintLayout) rootView, circleProgress, img,
          imgCover, imgTip, progressLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
