/*
 * Binds the game download/loading dialog, whose root is a MotionLayout, to its background and tip
 * images, a scale icon, a loading image, a progress bar and a start spacer. inflate creates the
 * view tree and hands it to bind. bind resolves six children by id in order and throws on the
 * first one missing. The root itself is exposed twice, as getRoot and as the motionLayout field,
 * and both refer to the same object.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;

public final class DialogGameDownLoadLayoutBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final ShapeableImageView gameBg;

  @NonNull
  public final ShapeableImageView gameTextTip;

  @NonNull
  public final IconfontTextView icScale;

  @NonNull
  public final AppCompatImageView ivLoadingImg;

  /**
   * Same instance as rootView; it is taken by casting the root, not by a child lookup.
   */
  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final Space spaceStart;

  private DialogGameDownLoadLayoutBinding(@NonNull MotionLayout rootView,
      @NonNull ShapeableImageView gameBg, @NonNull ShapeableImageView gameTextTip,
      @NonNull IconfontTextView icScale, @NonNull AppCompatImageView ivLoadingImg,
      @NonNull MotionLayout motionLayout, @NonNull ProgressBar pbLoading,
      @NonNull Space spaceStart) {
    this.rootView = rootView;
    this.gameBg = gameBg;
    this.gameTextTip = gameTextTip;
    this.icScale = icScale;
    this.ivLoadingImg = ivLoadingImg;
    this.motionLayout = motionLayout;
    this.pbLoading = pbLoading;
    this.spaceStart = spaceStart;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating a detached root with no parent for layout params.
   */
  @NonNull
  public static DialogGameDownLoadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameDownLoadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and false keeps the inflater from attaching.
    // When requested, attaching is done explicitly just below, and that step needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_game_down_load_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameDownLoadLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break leaves id pointing at the first child that was not found. For example, a missing
    // pb_loading is reported even if spaceStart is also missing, because pb_loading is checked
    // first.
    missingId: {
      id = R.id.gameBg;
      ShapeableImageView gameBg = ViewBindings.findChildViewById(rootView, id);
      if (gameBg == null) {
        break missingId;
      }

      id = R.id.gameTextTip;
      ShapeableImageView gameTextTip = ViewBindings.findChildViewById(rootView, id);
      if (gameTextTip == null) {
        break missingId;
      }

      id = R.id.icScale;
      IconfontTextView icScale = ViewBindings.findChildViewById(rootView, id);
      if (icScale == null) {
        break missingId;
      }

      id = R.id.iv_loading_img;
      AppCompatImageView ivLoadingImg = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingImg == null) {
        break missingId;
      }

      // Child lookups search only below the root, so the root's own id could never be found that
      // way. The root is cast directly instead, and a non-MotionLayout root throws
      // ClassCastException here, before the remaining lookups run.
      MotionLayout motionLayout = (MotionLayout) rootView;

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.spaceStart;
      Space spaceStart = ViewBindings.findChildViewById(rootView, id);
      if (spaceStart == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView slot. It is the same object already stored
      // in motionLayout, so the two fields always match.
      return new DialogGameDownLoadLayoutBinding((MotionLayout) rootView, gameBg, gameTextTip,
          icScale, ivLoadingImg, motionLayout, pbLoading, spaceStart);
    }
    // Converts the failing id into its package:id/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
