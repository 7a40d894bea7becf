/*
 * Binds the image/video game item layout, whose ConstraintLayout root holds three custom views: a
 * LeftImgRightTextGameItem, a ClipImageView cover and an ExoPlayerView. inflate creates the tree
 * with no attach and adds it to the parent afterwards if asked, then calls bind. bind looks the
 * three views up in order and throws, naming the id, at the first one that is absent.
 */
package com.fenrivel.android.widget_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.widget_library.ClipImageView;
import com.fenrivel.android.widget_library.LeftImgRightTextGameItem;
import com.fenrivel.android.widget_library.R;
import com.fenrivel.android.widget_library.player.ExoPlayerView;

public final class LayoutWidgetImgVideoGameItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LeftImgRightTextGameItem gameItem;

  @NonNull
  public final ClipImageView ivCover;

  @NonNull
  public final ExoPlayerView player;

  private LayoutWidgetImgVideoGameItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LeftImgRightTextGameItem gameItem, @NonNull ClipImageView ivCover,
      @NonNull ExoPlayerView player) {
    this.rootView = rootView;
    this.gameItem = gameItem;
    this.ivCover = ivCover;
    this.player = player;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWidgetImgVideoGameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWidgetImgVideoGameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent with attachToParent true fails at addView. With attachToParent false the
    // parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.layout_widget_img_video_game_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWidgetImgVideoGameItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.game_item;
      // findChildViewById yields the declared type through an unchecked generic cast. A view that
      // has this id but a different class fails with ClassCastException here, not with the
      // missing-view exception.
      LeftImgRightTextGameItem gameItem = ViewBindings.findChildViewById(rootView, id);
      if (gameItem == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ClipImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.player;
      ExoPlayerView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      // Reached only when all three views exist. A root that is not a ConstraintLayout still fails
      // at this cast.
      return new LayoutWidgetImgVideoGameItemBinding((ConstraintLayout) rootView, gameItem, ivCover,
          player);
    }
    // For example, if the player view is absent, id is R.id.player here and the message names it
    // in package:id/player form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
