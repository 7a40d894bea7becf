package com.example.base.databinding;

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

import com.example.base.R;
import com.fenrivel.android.avatalk.mvvm.mine.ui.view.CustomCircleProgressBar;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binds view_image_upload_layout: the image, its upload progress and state views.
 */
public final class ViewImageUploadLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomCircleProgressBar circleProgress;

  @NonNull
  public final ShapeableImageView img;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewImageUploadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_image_upload_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImageUploadLayoutBinding bind(@NonNull View rootView) {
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

      return new ViewImageUploadLayoutBinding((ConstraintLayout) rootView, circleProgress, img,
          imgCover, imgTip, progressLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
