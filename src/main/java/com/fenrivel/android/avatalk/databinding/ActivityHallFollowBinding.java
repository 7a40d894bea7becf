/*
 * Wraps the activity_hall_follow layout, which has no views bound by id, so the binding holds only
 * its ConstraintLayout root, returned by getRoot.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenrivel.android.avatalk.R;

public final class ActivityHallFollowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityHallFollowBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHallFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHallFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because the add is done here rather than by
    // the inflater.
    View root = inflater.inflate(R.layout.activity_hall_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHallFollowBinding bind(@NonNull View rootView) {
    // An explicit null check takes the place of per-child lookups, which this layout does not
    // have; it fails with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException if the layout root is not a ConstraintLayout.
    return new ActivityHallFollowBinding((ConstraintLayout) rootView);
  }
}
