/*
 * Wraps view_audio_cover, a ConstraintLayout holding an ImageFilterView, an AppCompatImageView and
 * a plain View, all referenced by ID. inflate builds the tree and passes it to bind. bind resolves
 * ivCover, ivPlay and vPlayCoverGround in that order and throws naming the first one that is
 * absent.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

public final class ViewAudioCoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ivCover;

  @NonNull
  public final AppCompatImageView ivPlay;

  /**
   * Typed as plain View, so any view class under this ID passes the assignment cast.
   */
  @NonNull
  public final View vPlayCoverGround;

  private ViewAudioCoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ivCover, @NonNull AppCompatImageView ivPlay,
      @NonNull View vPlayCoverGround) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivPlay = ivPlay;
    this.vPlayCoverGround = vPlayCoverGround;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAudioCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAudioCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. A true attachToParent then
    // needs a non-null parent for the addView.
    View root = inflater.inflate(R.layout.view_audio_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAudioCoverBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing ID is reported below.
    int id;
    missingId: {
      id = R.id.ivCover;
      ImageFilterView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.vPlayCoverGround;
      View vPlayCoverGround = ViewBindings.findChildViewById(rootView, id);
      if (vPlayCoverGround == null) {
        break missingId;
      }

      // The root cast happens last, after all three children are found, so a root other than a
      // ConstraintLayout throws ClassCastException here.
      return new ViewAudioCoverBinding((ConstraintLayout) rootView, ivCover, ivPlay,
          vPlayCoverGround);
    }
    // With ivCover present but ivPlay absent, id is R.id.ivPlay, vPlayCoverGround is never
    // searched, and the resource name of ivPlay is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
