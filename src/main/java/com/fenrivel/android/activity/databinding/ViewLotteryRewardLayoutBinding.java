/*
 * Gives typed access to eight reward widgets placed under a ConstraintLayout root. Both inflate
 * methods inflate the same layout and hand the root to bind, which also accepts a root inflated
 * elsewhere. Bind needs all eight children to be present. The first absent one, checked in order
 * from rItem1 to rItem8, stops the search and becomes the id reported in the exception.
 */
package com.fenrivel.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.activity.R;
import com.fenrivel.android.widget_library.RewardWidget;

public final class ViewLotteryRewardLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The eight widgets are separate fields, not a collection. Code that handles all of them must
   * name each of rItem1 through rItem8 itself.
   */
  @NonNull
  public final RewardWidget rItem1;

  @NonNull
  public final RewardWidget rItem2;

  @NonNull
  public final RewardWidget rItem3;

  @NonNull
  public final RewardWidget rItem4;

  @NonNull
  public final RewardWidget rItem5;

  @NonNull
  public final RewardWidget rItem6;

  @NonNull
  public final RewardWidget rItem7;

  @NonNull
  public final RewardWidget rItem8;

  private ViewLotteryRewardLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RewardWidget rItem1, @NonNull RewardWidget rItem2, @NonNull RewardWidget rItem3,
      @NonNull RewardWidget rItem4, @NonNull RewardWidget rItem5, @NonNull RewardWidget rItem6,
      @NonNull RewardWidget rItem7, @NonNull RewardWidget rItem8) {
    this.rootView = rootView;
    this.rItem1 = rItem1;
    this.rItem2 = rItem2;
    this.rItem3 = rItem3;
    this.rItem4 = rItem4;
    this.rItem5 = rItem5;
    this.rItem6 = rItem6;
    this.rItem7 = rItem7;
    this.rItem8 = rItem8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLotteryRewardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLotteryRewardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes the root's layout params here. Attaching is done explicitly below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_lottery_reward_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLotteryRewardLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.rItem1;
      // The lookup searches the root's descendants by id and yields null when the id is absent,
      // which drives the break. A view with this id but another type fails with a
      // ClassCastException on this assignment instead.
      RewardWidget rItem1 = ViewBindings.findChildViewById(rootView, id);
      if (rItem1 == null) {
        break missingId;
      }

      id = R.id.rItem2;
      RewardWidget rItem2 = ViewBindings.findChildViewById(rootView, id);
      if (rItem2 == null) {
        break missingId;
      }

      id = R.id.rItem3;
      RewardWidget rItem3 = ViewBindings.findChildViewById(rootView, id);
      if (rItem3 == null) {
        break missingId;
      }

      id = R.id.rItem4;
      RewardWidget rItem4 = ViewBindings.findChildViewById(rootView, id);
      if (rItem4 == null) {
        break missingId;
      }

      id = R.id.rItem5;
      RewardWidget rItem5 = ViewBindings.findChildViewById(rootView, id);
      if (rItem5 == null) {
        break missingId;
      }

      id = R.id.rItem6;
      RewardWidget rItem6 = ViewBindings.findChildViewById(rootView, id);
      if (rItem6 == null) {
        break missingId;
      }

      id = R.id.rItem7;
      RewardWidget rItem7 = ViewBindings.findChildViewById(rootView, id);
      if (rItem7 == null) {
        break missingId;
      }

      id = R.id.rItem8;
      RewardWidget rItem8 = ViewBindings.findChildViewById(rootView, id);
      if (rItem8 == null) {
        break missingId;
      }

      // Construction is reached only after all eight lookups succeed. A root that is not a
      // ConstraintLayout fails on this cast.
      return new ViewLotteryRewardLayoutBinding((ConstraintLayout) rootView, rItem1, rItem2, rItem3,
          rItem4, rItem5, rItem6, rItem7, rItem8);
    }
    // For example, if rItem4 and rItem6 are both missing, id was last set at rItem4's check, so
    // only that resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
