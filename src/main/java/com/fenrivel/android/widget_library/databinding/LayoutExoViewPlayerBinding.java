/*
 * Binds the layout_exo_view_player layout, pairing a media3 PlayerView with the ivMute and
 * ivVideoLoading image views and the ivVideoCover ImageFilterView, all under a ConstraintLayout
 * root. inflate attaches the root if asked and then routes it through bind. bind fetches the four
 * children in order, and only a complete set yields a binding.
 */
package com.fenrivel.android.widget_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.widget_library.R;

public final class LayoutExoViewPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final ImageFilterView ivVideoCover;

  @NonNull
  public final ImageView ivVideoLoading;

  /**
   * The androidx.media3 PlayerView found under R.id.player; the binding only holds the reference.
   */
  @NonNull
  public final PlayerView player;

  private LayoutExoViewPlayerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMute,
      @NonNull ImageFilterView ivVideoCover, @NonNull ImageView ivVideoLoading,
      @NonNull PlayerView player) {
    this.rootView = rootView;
    this.ivMute = ivMute;
    this.ivVideoCover = ivVideoCover;
    this.ivVideoLoading = ivVideoLoading;
    this.player = player;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExoViewPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExoViewPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so the inflater returns the new root. The flag must be
    // false when parent is null.
    View root = inflater.inflate(R.layout.layout_exo_view_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExoViewPlayerBinding bind(@NonNull View rootView) {
    int id;
    // player is looked up last, so a layout lacking only the PlayerView passes three lookups and
    // then breaks with id set to R.id.player.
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

      id = R.id.player;
      PlayerView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      // The root cast happens only here, after all children were found, so a missing child is
      // reported before a wrong root type would be.
      return new LayoutExoViewPlayerBinding((ConstraintLayout) rootView, ivMute, ivVideoCover,
          ivVideoLoading, player);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
