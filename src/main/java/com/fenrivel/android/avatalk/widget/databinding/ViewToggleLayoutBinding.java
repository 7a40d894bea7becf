/*
 * Binds the view_toggle_layout layout: a ConstraintLayout root with one ImageView child, toggleBg.
 * Both inflate overloads inflate the layout and pass the root to bind. bind finds toggleBg by ID,
 * throws naming it if it is absent, and otherwise wraps the root and the image.
 */
package com.fenrivel.android.avatalk.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.widget.R;

public final class ViewToggleLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView toggleBg;

  /**
   * Private; bind is its only caller.
   */
  private ViewToggleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView toggleBg) {
    this.rootView = rootView;
    this.toggleBg = toggleBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToggleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToggleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; attachToParent triggers addView below, which requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.view_toggle_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToggleLayoutBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its ID.
    int id;
    missingId: {
      id = R.id.toggleBg;
      ImageView toggleBg = ViewBindings.findChildViewById(rootView, id);
      if (toggleBg == null) {
        break missingId;
      }

      // Casting the root requires it to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new ViewToggleLayoutBinding((ConstraintLayout) rootView, toggleBg);
    }
    // id can only be the toggleBg ID at this point, since it is the one lookup made.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
