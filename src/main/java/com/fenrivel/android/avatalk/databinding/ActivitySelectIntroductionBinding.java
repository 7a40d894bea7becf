/*
 * Wraps the activity_select_introduction layout and keeps only its root, since no child views are
 * bound. Both inflate methods inflate the layout and pass it to bind, which rejects null and casts
 * the root to LinearLayout.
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

public final class ActivitySelectIntroductionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivitySelectIntroductionBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself, so the returned view is the layout root; with
    // attachToParent true, a null parent makes the addView call below throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_select_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectIntroductionBinding bind(@NonNull View rootView) {
    // Gives a NullPointerException naming rootView; a non-null root of another type instead fails
    // with ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivitySelectIntroductionBinding((LinearLayout) rootView);
  }
}
