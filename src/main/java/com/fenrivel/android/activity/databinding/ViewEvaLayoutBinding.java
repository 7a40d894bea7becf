/*
 * Wraps a layout whose root view is itself the animation view. There are no children to look up,
 * so the binding only checks and casts the root.
 */
package com.fenrivel.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivel.android.activity.R;
import com.yy.yyeva.view.EvaAnimViewV3;

public final class ViewEvaLayoutBinding implements ViewBinding {
  @NonNull
  private final EvaAnimViewV3 rootView;

  @NonNull
  public final EvaAnimViewV3 evaAnimViewV3;

  private ViewEvaLayoutBinding(@NonNull EvaAnimViewV3 rootView,
      @NonNull EvaAnimViewV3 evaAnimViewV3) {
    this.rootView = rootView;
    this.evaAnimViewV3 = evaAnimViewV3;
  }

  @Override
  @NonNull
  public EvaAnimViewV3 getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEvaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEvaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. The add below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_eva_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEvaLayoutBinding bind(@NonNull View rootView) {
    // A null root is reported by name here, before the cast can fail on it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Since the root is the only view, evaAnimViewV3 and getRoot() return the same object. A root
    // of any other type throws ClassCastException here.
    EvaAnimViewV3 evaAnimViewV3 = (EvaAnimViewV3) rootView;

    return new ViewEvaLayoutBinding((EvaAnimViewV3) rootView, evaAnimViewV3);
  }
}
