/*
 * Binds the activity_long_textimage_edit layout, which has no child views to look up, only its
 * ConstraintLayout root. bind stores that same root in two fields: rootView_, which getRoot
 * returns, and the public rootView field.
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

public final class ActivityLongTextimageEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  /**
   * Holds the same view instance as rootView_, since bind passes the one cast root for both.
   */
  @NonNull
  public final ConstraintLayout rootView;

  private ActivityLongTextimageEditBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ConstraintLayout rootView) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityLongTextimageEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLongTextimageEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_long_textimage_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLongTextimageEditBinding bind(@NonNull View rootView) {
    // No child lookups take place, so this is the only check; a null root fails here with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both arguments are the same cast root, so a root that is not a ConstraintLayout throws
    // ClassCastException.
    return new ActivityLongTextimageEditBinding((ConstraintLayout) rootView,
        (ConstraintLayout) rootView);
  }
}
