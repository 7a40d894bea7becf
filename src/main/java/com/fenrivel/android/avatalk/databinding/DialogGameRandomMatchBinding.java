/*
 * Binds the random-match dialog layout, rooted at a RelativeLayout, to a close icon, a top image
 * and a SurfaceView for video. Both inflate overloads funnel into bind. bind resolves the three
 * children in order and either returns a fully populated binding or throws naming the first absent
 * id.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;

public final class DialogGameRandomMatchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IconfontTextView close;

  @NonNull
  public final ShapeableImageView topView;

  @NonNull
  public final SurfaceView videoView;

  private DialogGameRandomMatchBinding(@NonNull RelativeLayout rootView,
      @NonNull IconfontTextView close, @NonNull ShapeableImageView topView,
      @NonNull SurfaceView videoView) {
    this.rootView = rootView;
    this.close = close;
    this.topView = topView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached root. The caller must add getRoot to a container itself.
   */
  @NonNull
  public static DialogGameRandomMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameRandomMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the root proper layout params without attaching it.
    // Attachment happens only through the explicit addView below, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_game_random_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameRandomMatchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Order of checks is close, top_view, then video_view. The first null found jumps out of the
    // block and skips the return.
    missingId: {
      id = R.id.close;
      IconfontTextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.top_view;
      ShapeableImageView topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.video_view;
      SurfaceView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout, or it throws
      // ClassCastException.
      return new DialogGameRandomMatchBinding((RelativeLayout) rootView, close, topView, videoView);
    }
    // id still holds the lookup that failed, giving a message such as a name ending in
    // id/video_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
