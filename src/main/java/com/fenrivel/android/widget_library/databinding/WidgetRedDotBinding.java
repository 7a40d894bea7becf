/*
 * Wraps one inflated copy of R.layout.widget_red_dot and holds its ConstraintLayout root, a plain
 * View and a TextView. Both inflate overloads end in bind, and bind is the only caller of the
 * private constructor, so an instance exists only when both children are found.
 */
package com.fenrivel.android.widget_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.widget_library.R;

public final class WidgetRedDotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View tvDot;

  @NonNull
  public final TextView tvNum;

  private WidgetRedDotBinding(@NonNull ConstraintLayout rootView, @NonNull View tvDot,
      @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.tvDot = tvDot;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetRedDotBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetRedDotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; that happens below only when attachToParent is true,
    // and then parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.widget_red_dot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetRedDotBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, reports its ID.
    int id;
    missingId: {
      id = R.id.tv_dot;
      // tvDot is kept as a plain View with no cast, so any view class with this ID is accepted.
      View tvDot = ViewBindings.findChildViewById(rootView, id);
      if (tvDot == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new WidgetRedDotBinding((ConstraintLayout) rootView, tvDot, tvNum);
    }
    // If tv_dot is missing, tv_num is never checked and only tv_dot is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
