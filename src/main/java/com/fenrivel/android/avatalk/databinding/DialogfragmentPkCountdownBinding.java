/*
 * Binds the dialogfragment_pk_countdown layout: a RelativeLayout root with two required children,
 * iv_num (an ImageView) and motionLayout (a MotionLayout). inflate builds the tree and hands its
 * root to bind. bind looks both children up in that order and throws naming the first one absent.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

public final class DialogfragmentPkCountdownBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNum;

  @NonNull
  public final MotionLayout motionLayout;

  private DialogfragmentPkCountdownBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivNum, @NonNull MotionLayout motionLayout) {
    this.rootView = rootView;
    this.ivNum = ivNum;
    this.motionLayout = motionLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogfragmentPkCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogfragmentPkCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does so only when asked, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.dialogfragment_pk_countdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogfragmentPkCountdownBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If iv_num is missing, binding stops here and motionLayout is never looked up.
      id = R.id.iv_num;
      ImageView ivNum = ViewBindings.findChildViewById(rootView, id);
      if (ivNum == null) {
        break missingId;
      }

      id = R.id.motionLayout;
      MotionLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
      if (motionLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout root is not a RelativeLayout.
      return new DialogfragmentPkCountdownBinding((RelativeLayout) rootView, ivNum, motionLayout);
    }
    // The message carries the full resource name, of the form package:id/motionLayout when that
    // view is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
