package com.fenrivel.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.activity.R;
import com.fenrivel.android.activity.ui.widget.dialog.LotteryRewardView;
import com.fenrivel.android.avatalk.base.widget.rollingnumber.RollingNumber;

/**
 * Binds dialog_lottery_machine_layout: the animation holders, the reward wheel and the balance.
 */
public final class DialogLotteryMachineLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout balanceLayout;

  @NonNull
  public final View bottomGoDisableView;

  @NonNull
  public final FrameLayout bottomGoView;

  @NonNull
  public final FrameLayout bottomSmokeView;

  @NonNull
  public final FrameLayout bottomView;

  @NonNull
  public final FrameLayout centerAnimRunningView;

  @NonNull
  public final FrameLayout centerAnimView;

  @NonNull
  public final RollingNumber goldNum;

  @NonNull
  public final TextView goldNum2;

  @NonNull
  public final FrameLayout leftRunningView;

  @NonNull
  public final FrameLayout leftView;

  @NonNull
  public final LotteryRewardView lotteryRewardView;

  @NonNull
  public final FrameLayout rightRunningView;

  @NonNull
  public final FrameLayout rightView;

  @NonNull
  public final FrameLayout topRunningView;

  @NonNull
  public final FrameLayout topStartingView;

  @NonNull
  public final FrameLayout topView;

  private DialogLotteryMachineLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout balanceLayout, @NonNull View bottomGoDisableView,
      @NonNull FrameLayout bottomGoView, @NonNull FrameLayout bottomSmokeView,
      @NonNull FrameLayout bottomView, @NonNull FrameLayout centerAnimRunningView,
      @NonNull FrameLayout centerAnimView, @NonNull RollingNumber goldNum,
      @NonNull TextView goldNum2, @NonNull FrameLayout leftRunningView,
      @NonNull FrameLayout leftView, @NonNull LotteryRewardView lotteryRewardView,
      @NonNull FrameLayout rightRunningView, @NonNull FrameLayout rightView,
      @NonNull FrameLayout topRunningView, @NonNull FrameLayout topStartingView,
      @NonNull FrameLayout topView) {
    this.rootView = rootView;
    this.balanceLayout = balanceLayout;
    this.bottomGoDisableView = bottomGoDisableView;
    this.bottomGoView = bottomGoView;
    this.bottomSmokeView = bottomSmokeView;
    this.bottomView = bottomView;
    this.centerAnimRunningView = centerAnimRunningView;
    this.centerAnimView = centerAnimView;
    this.goldNum = goldNum;
    this.goldNum2 = goldNum2;
    this.leftRunningView = leftRunningView;
    this.leftView = leftView;
    this.lotteryRewardView = lotteryRewardView;
    this.rightRunningView = rightRunningView;
    this.rightView = rightView;
    this.topRunningView = topRunningView;
    this.topStartingView = topStartingView;
    this.topView = topView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLotteryMachineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLotteryMachineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_lottery_machine_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLotteryMachineLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.balanceLayout;
      LinearLayout balanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (balanceLayout == null) {
        break missingId;
      }

      id = R.id.bottomGoDisableView;
      View bottomGoDisableView = ViewBindings.findChildViewById(rootView, id);
      if (bottomGoDisableView == null) {
        break missingId;
      }

      id = R.id.bottomGoView;
      FrameLayout bottomGoView = ViewBindings.findChildViewById(rootView, id);
      if (bottomGoView == null) {
        break missingId;
      }

      id = R.id.bottomSmokeView;
      FrameLayout bottomSmokeView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSmokeView == null) {
        break missingId;
      }

      id = R.id.bottomView;
      FrameLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.centerAnimRunningView;
      FrameLayout centerAnimRunningView = ViewBindings.findChildViewById(rootView, id);
      if (centerAnimRunningView == null) {
        break missingId;
      }

      id = R.id.centerAnimView;
      FrameLayout centerAnimView = ViewBindings.findChildViewById(rootView, id);
      if (centerAnimView == null) {
        break missingId;
      }

      id = R.id.goldNum;
      RollingNumber goldNum = ViewBindings.findChildViewById(rootView, id);
      if (goldNum == null) {
        break missingId;
      }

      id = R.id.goldNum2;
      TextView goldNum2 = ViewBindings.findChildViewById(rootView, id);
      if (goldNum2 == null) {
        break missingId;
      }

      id = R.id.leftRunningView;
      FrameLayout leftRunningView = ViewBindings.findChildViewById(rootView, id);
      if (leftRunningView == null) {
        break missingId;
      }

      id = R.id.leftView;
      FrameLayout leftView = ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.lotteryRewardView;
      LotteryRewardView lotteryRewardView = ViewBindings.findChildViewById(rootView, id);
      if (lotteryRewardView == null) {
        break missingId;
      }

      id = R.id.rightRunningView;
      FrameLayout rightRunningView = ViewBindings.findChildViewById(rootView, id);
      if (rightRunningView == null) {
        break missingId;
      }

      id = R.id.rightView;
      FrameLayout rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      id = R.id.topRunningView;
      FrameLayout topRunningView = ViewBindings.findChildViewById(rootView, id);
      if (topRunningView == null) {
        break missingId;
      }

      id = R.id.topStartingView;
      FrameLayout topStartingView = ViewBindings.findChildViewById(rootView, id);
      if (topStartingView == null) {
        break missingId;
      }

      id = R.id.topView;
      FrameLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      return new DialogLotteryMachineLayoutBinding((FrameLayout) rootView, balanceLayout,
          bottomGoDisableView, bottomGoView, bottomSmokeView, bottomView, centerAnimRunningView,
          centerAnimView, goldNum, goldNum2, leftRunningView, leftView, lotteryRewardView,
          rightRunningView, rightView, topRunningView, topStartingView, topView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
