/*
 * Wraps a layout whose root view is itself a BoxRewardWidget, so bind makes no child lookup and
 * only casts the root. The rewardWidget field and getRoot return the same object.
 */
package com.fenrivel.android.widget_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivel.android.widget_library.BoxRewardWidget;
import com.fenrivel.android.widget_library.R;

public final class ViewBoxRewardLayoutBinding implements ViewBinding {
  @NonNull
  private final BoxRewardWidget rootView;

  @NonNull
  public final BoxRewardWidget rewardWidget;

  private ViewBoxRewardLayoutBinding(@NonNull BoxRewardWidget rootView,
      @NonNull BoxRewardWidget rewardWidget) {
    this.rootView = rootView;
    this.rewardWidget = rewardWidget;
  }

  @Override
  @NonNull
  public BoxRewardWidget getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBoxRewardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBoxRewardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout parameters. With attachToParent
    // true, a null parent would fail at addView.
    View root = inflater.inflate(R.layout.view_box_reward_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBoxRewardLayoutBinding bind(@NonNull View rootView) {
    // The explicit check turns a null argument into a NullPointerException with the message
    // "rootView" before the cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the given view is not a BoxRewardWidget.
    BoxRewardWidget rewardWidget = (BoxRewardWidget) rootView;

    return new ViewBoxRewardLayoutBinding((BoxRewardWidget) rootView, rewardWidget);
  }
}
