/*
 * Gives typed access to the views of the goto_twitter_dialog layout, whose root must be a
 * ConstraintLayout. inflate builds the tree and hands it to bind. bind looks up
 * goto_twitter_layout, spline and txtCancel in that order and stops at the first one missing. The
 * root view ends up both as the value of getRoot and as the public rootView field.
 */
package com.fenrivel.android.avatalk.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.location.R;

public final class GotoTwitterDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final AppCompatTextView gotoTwitterLayout;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View spline;

  @NonNull
  public final TextView txtCancel;

  /**
   * Private, so only bind creates instances, after confirming that all three children exist.
   */
  private GotoTwitterDialogBinding(@NonNull ConstraintLayout rootView_,
      @NonNull AppCompatTextView gotoTwitterLayout, @NonNull ConstraintLayout rootView,
      @NonNull View spline, @NonNull TextView txtCancel) {
    this.rootView_ = rootView_;
    this.gotoTwitterLayout = gotoTwitterLayout;
    this.rootView = rootView;
    this.spline = spline;
    this.txtCancel = txtCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static GotoTwitterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GotoTwitterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets parent supply layout params without attaching; attachToParent true
    // requires a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.goto_twitter_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GotoTwitterDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each missing child breaks out of this block, leaving id set to that child's id for the error
    // message after it.
    missingId: {
      id = R.id.goto_twitter_layout;
      // The lookup result is cast to AppCompatTextView on assignment, so a view of another type
      // under this id throws ClassCastException.
      AppCompatTextView gotoTwitterLayout = ViewBindings.findChildViewById(rootView, id);
      if (gotoTwitterLayout == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException unless the layout root is a ConstraintLayout.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.spline;
      // spline is typed as a plain View, so any view type under this id is accepted.
      View spline = ViewBindings.findChildViewById(rootView, id);
      if (spline == null) {
        break missingId;
      }

      id = R.id.txtCancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      // The root is passed twice: once as the private root returned by getRoot and once as the
      // public rootView field.
      return new GotoTwitterDialogBinding((ConstraintLayout) rootView, gotoTwitterLayout, rootView_,
          spline, txtCancel);
    }
    // For example, if spline is absent, id still equals R.id.spline and the thrown message ends
    // with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
