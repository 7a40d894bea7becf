/*
 * Binds a ConstraintLayout root with two required children: a TextView named Age and an
 * IconfontTextView named GanderIcon. inflate inflates R.layout.view_gander_layout and hands the
 * root to bind, which looks the children up in field order and stops at the first one that is
 * absent.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;

public final class ViewGanderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView Age;

  @NonNull
  public final IconfontTextView GanderIcon;

  private ViewGanderLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView Age,
      @NonNull IconfontTextView GanderIcon) {
    this.rootView = rootView;
    this.Age = Age;
    this.GanderIcon = GanderIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGanderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGanderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only supplies layout params; the view is added below only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_gander_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGanderLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id to report it.
    int id;
    // id is updated before each lookup, so after a break it holds the id that failed. For example,
    // if Age is found but GanderIcon is not, the message names GanderIcon.
    missingId: {
      id = R.id.Age;
      TextView Age = ViewBindings.findChildViewById(rootView, id);
      if (Age == null) {
        break missingId;
      }

      id = R.id.GanderIcon;
      IconfontTextView GanderIcon = ViewBindings.findChildViewById(rootView, id);
      if (GanderIcon == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the given view is not a ConstraintLayout.
      return new ViewGanderLayoutBinding((ConstraintLayout) rootView, Age, GanderIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as NullPointerException, with the resource name of the absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
