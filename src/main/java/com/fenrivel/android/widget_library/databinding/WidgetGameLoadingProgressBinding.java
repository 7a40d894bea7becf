/*
 * Wraps one inflated copy of R.layout.widget_game_loading_progress and holds its ConstraintLayout
 * root and one ProgressBar. Both inflate overloads end in bind, which builds the binding only if
 * the ProgressBar is found.
 */
package com.fenrivel.android.widget_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.widget_library.R;

public final class WidgetGameLoadingProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pbGameLoading;

  private WidgetGameLoadingProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar pbGameLoading) {
    this.rootView = rootView;
    this.pbGameLoading = pbGameLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetGameLoadingProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: a detached root with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetGameLoadingProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; the attach happens below only when attachToParent is true, and
    // then parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.widget_game_loading_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetGameLoadingProgressBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, reports its ID.
    int id;
    missingId: {
      id = R.id.pb_game_loading;
      // The cast throws ClassCastException if pb_game_loading is not a ProgressBar in the layout.
      ProgressBar pbGameLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbGameLoading == null) {
        break missingId;
      }

      // Also throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new WidgetGameLoadingProgressBinding((ConstraintLayout) rootView, pbGameLoading);
    }
    // With only one lookup, id is always pb_game_loading when this line is reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
