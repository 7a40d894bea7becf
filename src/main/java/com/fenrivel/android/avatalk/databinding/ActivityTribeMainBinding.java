/*
 * Wraps the tribe main screen's layout, whose binding holds only its ConstraintLayout root and no
 * child views. inflate creates the tree from R.layout.activity_tribe_main, and bind rejects null
 * before casting.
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

public final class ActivityTribeMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityTribeMainBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTribeMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTribeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout's own root because attach is false. A later addView attaches it
    // when requested, and that path requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_tribe_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTribeMainBinding bind(@NonNull View rootView) {
    // Throws NullPointerException with the message rootView for a null argument. The cast below
    // throws ClassCastException for any root that is not a ConstraintLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityTribeMainBinding((ConstraintLayout) rootView);
  }
}
