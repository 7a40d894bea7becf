/*
 * Wraps the activity_select_fragment layout, whose root is the only view this binding holds. Both
 * inflate methods end in bind, which checks the root for null and casts it to LinearLayout.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivel.android.avatalk.R;

public final class ActivitySelectFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivitySelectFragmentBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the returned view is the layout's root; attaching to parent
    // happens below, and a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_select_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectFragmentBinding bind(@NonNull View rootView) {
    // Gives a NullPointerException naming rootView, while a non-null root that is not a
    // LinearLayout fails with ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivitySelectFragmentBinding((LinearLayout) rootView);
  }
}
