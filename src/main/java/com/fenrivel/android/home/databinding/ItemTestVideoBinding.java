/*
 * Binds a layout with a ConstraintLayout root holding a single ExoPlayerView. The inflate
 * overloads hand the inflated root to bind, which requires the player child and builds the holder.
 */
package com.fenrivel.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.home.R;
import com.fenrivel.android.widget_library.player.ExoPlayerView;

public final class ItemTestVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExoPlayerView player;

  private ItemTestVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ExoPlayerView player) {
    this.rootView = rootView;
    this.player = player;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTestVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTestVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the root itself. The optional attach step afterwards
    // calls addView on parent, so it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_test_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTestVideoBinding bind(@NonNull View rootView) {
    int id;
    // If the player view is absent, the break skips construction and the code below throws with
    // the resource name of R.id.player.
    missingId: {
      id = R.id.player;
      ExoPlayerView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemTestVideoBinding((ConstraintLayout) rootView, player);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
