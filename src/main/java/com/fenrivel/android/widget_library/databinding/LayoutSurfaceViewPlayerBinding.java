/*
 * Binds layout_surface_view_player: a SurfaceView plus the ivMute and ivVideoLoading image views
 * and the ivVideoCover ImageFilterView, under a ConstraintLayout root. Both inflate paths hand the
 * root to bind. bind resolves the children in order and throws a NullPointerException naming the
 * first missing one.
 */
package com.fenrivel.android.widget_library.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.widget_library.R;

public final class LayoutSurfaceViewPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final ImageFilterView ivVideoCover;

  @NonNull
  public final ImageView ivVideoLoading;

  /**
   * A SurfaceView bound from R.id.surface_view.
   */
  @NonNull
  public final SurfaceView surfaceView;

  private LayoutSurfaceViewPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMute, @NonNull ImageFilterView ivVideoCover,
      @NonNull ImageView ivVideoLoading, @NonNull SurfaceView surfaceView) {
    this.rootView = rootView;
    this.ivMute = ivMute;
    this.ivVideoCover = ivVideoCover;
    this.ivVideoLoading = ivVideoLoading;
    this.surfaceView = surfaceView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSurfaceViewPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSurfaceViewPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. attachToParent triggers the addView below and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_surface_view_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSurfaceViewPlayerBinding bind(@NonNull View rootView) {
    int id;
    // Example: if iv_video_cover is absent, ivMute is found, id becomes R.id.iv_video_cover, that
    // lookup returns null and control jumps to the throw with that id.
    missingId: {
      id = R.id.iv_mute;
      ImageView ivMute = ViewBindings.findChildViewById(rootView, id);
      if (ivMute == null) {
        break missingId;
      }

      id = R.id.iv_video_cover;
      ImageFilterView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.iv_video_loading;
      ImageView ivVideoLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoLoading == null) {
        break missingId;
      }

      id = R.id.surface_view;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs after the lookups, so a wrong root type shows up only when
      // every child exists.
      return new LayoutSurfaceViewPlayerBinding((ConstraintLayout) rootView, ivMute, ivVideoCover,
          ivVideoLoading, surfaceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
