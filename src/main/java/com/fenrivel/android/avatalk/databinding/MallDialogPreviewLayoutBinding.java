/*
 * Inflates the preview dialog layout and keeps typed references to its root and five children: a
 * close icon, an AvatarFrameView, an EvaAnimView, an SVGAImageView and an inner ConstraintLayout.
 * Both inflate overloads funnel into bind. bind requires all five by id and throws
 * NullPointerException naming the first one not found.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.view.AvatarFrameView;
import com.opensource.svgaplayer.SVGAImageView;
import com.yy.yyeva.view.EvaAnimView;

public final class MallDialogPreviewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconfontTextView close;

  @NonNull
  public final AvatarFrameView headerFrame;

  @NonNull
  public final EvaAnimView mp4AnimationView;

  /**
   * prevContent is a ConstraintLayout found below the root and is distinct from rootView, which
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout prevContent;

  @NonNull
  public final SVGAImageView svgaAnimationView;

  private MallDialogPreviewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconfontTextView close, @NonNull AvatarFrameView headerFrame,
      @NonNull EvaAnimView mp4AnimationView, @NonNull ConstraintLayout prevContent,
      @NonNull SVGAImageView svgaAnimationView) {
    this.rootView = rootView;
    this.close = close;
    this.headerFrame = headerFrame;
    this.mp4AnimationView = mp4AnimationView;
    this.prevContent = prevContent;
    this.svgaAnimationView = svgaAnimationView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallDialogPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallDialogPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false here, and attaching happens through addView only when
    // attachToParent is set, so the layout is inflated the same way either way.
    View root = inflater.inflate(R.layout.mall_dialog_preview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallDialogPreviewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run close, headerFrame, mp4AnimationView, prevContent, svgaAnimationView; when more
    // than one is absent, the error names the earliest in this order.
    missingId: {
      id = R.id.close;
      IconfontTextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.headerFrame;
      AvatarFrameView headerFrame = ViewBindings.findChildViewById(rootView, id);
      if (headerFrame == null) {
        break missingId;
      }

      id = R.id.mp4AnimationView;
      // The view under this id must be an EvaAnimView or a subclass of it; otherwise the typed
      // assignment throws ClassCastException.
      EvaAnimView mp4AnimationView = ViewBindings.findChildViewById(rootView, id);
      if (mp4AnimationView == null) {
        break missingId;
      }

      id = R.id.prevContent;
      ConstraintLayout prevContent = ViewBindings.findChildViewById(rootView, id);
      if (prevContent == null) {
        break missingId;
      }

      id = R.id.svgaAnimationView;
      SVGAImageView svgaAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (svgaAnimationView == null) {
        break missingId;
      }

      // The root cast succeeds only if the top element of the inflated layout is a
      // ConstraintLayout.
      return new MallDialogPreviewLayoutBinding((ConstraintLayout) rootView, close, headerFrame,
          mp4AnimationView, prevContent, svgaAnimationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
