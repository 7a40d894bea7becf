/*
 * Binds layout_texture_view_player: a TextureView under R.id.surface_view alongside the ivMute and
 * ivVideoLoading image views and the ivVideoCover ImageFilterView, all in a ConstraintLayout root.
 * inflate builds the tree and optionally attaches it, then passes it to bind. bind checks the four
 * children in a fixed order and throws, naming the first one absent.
 */
package com.fenrivel.android.widget_library.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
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

public final class LayoutTextureViewPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final ImageFilterView ivVideoCover;

  @NonNull
  public final ImageView ivVideoLoading;

  /**
   * Holds a TextureView found under R.id.surface_view.
   */
  @NonNull
  public final TextureView surfaceView;

  private LayoutTextureViewPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMute, @NonNull ImageFilterView ivVideoCover,
      @NonNull ImageView ivVideoLoading, @NonNull TextureView surfaceView) {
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
  public static LayoutTextureViewPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTextureViewPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater so the new root is returned. A true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_texture_view_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTextureViewPlayerBinding bind(@NonNull View rootView) {
    int id;
    // If the view under R.id.surface_view is missing, the three earlier lookups succeed, id ends
    // as R.id.surface_view and the exception names it.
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
      // A view of another type under this ID fails the implicit generic cast with a
      // ClassCastException rather than being reported as missing.
      TextureView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      // Built only after all four lookups returned views; the root cast comes last.
      return new LayoutTextureViewPlayerBinding((ConstraintLayout) rootView, ivMute, ivVideoCover,
          ivVideoLoading, surfaceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
