/*
 * Binds the dialogfragment_forward layout: a LinearLayout root with three required TextViews,
 * cancel, combine_and_forward and one_by_one_forward. Both inflate overloads end in bind, which
 * looks the three up in that order. bind builds the binding when all are present and otherwise
 * throws a NullPointerException naming the first absent id.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

public final class DialogfragmentForwardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView combineAndForward;

  @NonNull
  public final TextView oneByOneForward;

  private DialogfragmentForwardBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView combineAndForward, @NonNull TextView oneByOneForward) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.combineAndForward = combineAndForward;
    this.oneByOneForward = oneByOneForward;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogfragmentForwardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without a parent's layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogfragmentForwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialogfragment_forward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogfragmentForwardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The labelled block lets any failed lookup jump straight to the error path with id still
      // set to the failing view.
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.combine_and_forward;
      TextView combineAndForward = ViewBindings.findChildViewById(rootView, id);
      if (combineAndForward == null) {
        break missingId;
      }

      id = R.id.one_by_one_forward;
      TextView oneByOneForward = ViewBindings.findChildViewById(rootView, id);
      if (oneByOneForward == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the layout's root is of another type.
      return new DialogfragmentForwardBinding((LinearLayout) rootView, cancel, combineAndForward,
          oneByOneForward);
    }
    // For a missing combine_and_forward, the message ends with a name of the form
    // package:id/combine_and_forward.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
