/*
 * Binds a ConstraintLayout-rooted tree containing a GameEmptyView plus two plain views with the
 * ids bottom_full and top_full. Callers create it through either inflate overload, both of which
 * pass through bind, or they call bind on an existing tree. bind either finds all three children
 * or throws.
 */
package com.fenrivel.android.widget_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.widget_library.GameEmptyView;
import com.fenrivel.android.widget_library.R;

public final class ViewGameEmptyLayoutFullBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomFull;

  @NonNull
  public final GameEmptyView ivEmpty;

  @NonNull
  public final View topFull;

  private ViewGameEmptyLayoutFullBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomFull, @NonNull GameEmptyView ivEmpty, @NonNull View topFull) {
    this.rootView = rootView;
    this.bottomFull = bottomFull;
    this.ivEmpty = ivEmpty;
    this.topFull = topFull;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGameEmptyLayoutFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGameEmptyLayoutFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view. The explicit addView below does
    // it, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_game_empty_layout_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGameEmptyLayoutFullBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.bottom_full;
      View bottomFull = ViewBindings.findChildViewById(rootView, id);
      if (bottomFull == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      // The lookup is generic, so if the view with id iv_empty is not a GameEmptyView, the
      // assignment fails with ClassCastException rather than breaking to the missing-id path.
      GameEmptyView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.top_full;
      View topFull = ViewBindings.findChildViewById(rootView, id);
      if (topFull == null) {
        break missingId;
      }

      return new ViewGameEmptyLayoutFullBinding((ConstraintLayout) rootView, bottomFull, ivEmpty,
          topFull);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
