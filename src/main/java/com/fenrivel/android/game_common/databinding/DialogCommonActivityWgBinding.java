/*
 * Holds typed references to the root ConstraintLayout and the ivAct and ivClose images of the
 * dialog_common_activity_wg layout. Both inflate overloads end in bind, which finds each required
 * child by id and fails if any is absent.
 */
package com.fenrivel.android.game_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.game_common.R;

public final class DialogCommonActivityWgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAct;

  @NonNull
  public final AppCompatImageView ivClose;

  private DialogCommonActivityWgBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAct, @NonNull AppCompatImageView ivClose) {
    this.rootView = rootView;
    this.ivAct = ivAct;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonActivityWgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonActivityWgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the inflated root rather than the parent; it is added
    // by hand below only when asked.
    View root = inflater.inflate(R.layout.dialog_common_activity_wg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonActivityWgBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first child that
    // was not found, e.g. ivClose when ivAct exists but ivClose does not.
    missingId: {
      id = R.id.ivAct;
      AppCompatImageView ivAct = ViewBindings.findChildViewById(rootView, id);
      if (ivAct == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      return new DialogCommonActivityWgBinding((ConstraintLayout) rootView, ivAct, ivClose);
    }
    // getResourceName turns the int id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
