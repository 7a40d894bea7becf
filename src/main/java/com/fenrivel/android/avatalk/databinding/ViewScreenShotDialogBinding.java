/*
 * Binds the view_screen_shot_dialog layout: a RelativeLayout root with an ImageView field named
 * Image and an IconfontTextView named close. inflate creates the tree and delegates to bind. bind
 * requires both children, checks Image first, and throws naming the first missing id.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;

public final class ViewScreenShotDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView Image;

  @NonNull
  public final IconfontTextView close;

  private ViewScreenShotDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView Image,
      @NonNull IconfontTextView close) {
    this.rootView = rootView;
    this.Image = Image;
    this.close = close;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScreenShotDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is detached and gets no parent-resolved layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScreenShotDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the root, and any requested attachment happens
    // before bind.
    View root = inflater.inflate(R.layout.view_screen_shot_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScreenShotDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first child view that is missing.
    int id;
    missingId: {
      id = R.id.Image;
      ImageView Image = ViewBindings.findChildViewById(rootView, id);
      if (Image == null) {
        break missingId;
      }

      id = R.id.close;
      // The cast to IconfontTextView happens at this assignment, so another element type under
      // close throws ClassCastException.
      IconfontTextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      return new ViewScreenShotDialogBinding((RelativeLayout) rootView, Image, close);
    }
    // For example, if Image is absent, id is still R.id.Image and close is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
