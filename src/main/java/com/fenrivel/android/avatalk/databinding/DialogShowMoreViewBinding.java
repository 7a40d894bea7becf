/*
 * Wraps the dialog_show_more_view layout as a ConstraintLayout root with an AppCompatImageView, a
 * NestedScrollView and an AppCompatTextView. Both inflate variants end in bind, which checks the
 * three ids in order. bind returns a binding only when all three are found; otherwise it throws a
 * NullPointerException carrying the resource name of the first missing id.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

public final class DialogShowMoreViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final AppCompatTextView textView;

  /**
   * Private, so every instance has passed the checks in bind.
   */
  private DialogShowMoreViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull NestedScrollView nestedScrollView,
      @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.nestedScrollView = nestedScrollView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowMoreViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root keeps only the layout params declared for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowMoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves layout params. When attachToParent is true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.dialog_show_more_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowMoreViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The three lookups run in field order, and the first null ends the block with id still set to
    // that view's id.
    missingId: {
      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.textView;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast requires the root of dialog_show_more_view to be a ConstraintLayout; otherwise
      // ClassCastException is thrown here.
      return new DialogShowMoreViewBinding((ConstraintLayout) rootView, ivClose, nestedScrollView,
          textView);
    }
    // Example: with ivClose and nestedScrollView found but textView absent, id equals
    // R.id.textView, and the exception reads "Missing required view with ID: " plus a name of the
    // form package:id/textView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
