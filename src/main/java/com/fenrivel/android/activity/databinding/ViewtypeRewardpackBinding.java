/*
 * Binds R.layout.viewtype_rewardpack, whose root is a RewardPackView, so the root and
 * rewardPackView refer to one view. Both inflate overloads inflate the layout and hand it to bind,
 * which checks for null and casts, with no lookup of child views.
 */
package com.fenrivel.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivel.android.activity.R;
import com.fenrivel.android.activity.ui.widget.RewardPackView;

public final class ViewtypeRewardpackBinding implements ViewBinding {
  @NonNull
  private final RewardPackView rootView;

  @NonNull
  public final RewardPackView rewardPackView;

  private ViewtypeRewardpackBinding(@NonNull RewardPackView rootView,
      @NonNull RewardPackView rewardPackView) {
    this.rootView = rootView;
    this.rewardPackView = rewardPackView;
  }

  @Override
  @NonNull
  public RewardPackView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewtypeRewardpackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewtypeRewardpackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added to parent only when attachToParent is true; with a
    // null parent that addView call fails.
    View root = inflater.inflate(R.layout.viewtype_rewardpack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewtypeRewardpackBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a RewardPackView; the same reference fills both
    // fields.
    RewardPackView rewardPackView = (RewardPackView) rootView;

    return new ViewtypeRewardpackBinding((RewardPackView) rootView, rewardPackView);
  }
}
