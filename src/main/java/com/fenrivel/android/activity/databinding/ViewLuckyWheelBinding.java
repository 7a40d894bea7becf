/*
 * Binds the lucky wheel layout: a ConstraintLayout root holding a frame, a background image,
 * reward image views, a reward text view and an included title bar. The inflate methods only
 * inflate and optionally attach, then defer to bind. Bind resolves each child by id in a fixed
 * order and constructs the binding only when all six are present. The title bar is the one child
 * not stored as a view; it is wrapped in its own binding.
 */
package com.fenrivel.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.activity.R;
import com.fenrivel.android.widget_library.databinding.ViewStyleTitleBarBinding;

public final class ViewLuckyWheelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bgFrameLayout;

  /**
   * This is a nested binding, not a view. Its root is the included title bar found under the id
   * itemBar.
   */
  @NonNull
  public final ViewStyleTitleBarBinding itemBar;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView rewardDiscount;

  @NonNull
  public final AppCompatImageView rewardImg;

  @NonNull
  public final AppCompatTextView rewardValue;

  private ViewLuckyWheelBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bgFrameLayout, @NonNull ViewStyleTitleBarBinding itemBar,
      @NonNull AppCompatImageView ivBg, @NonNull AppCompatImageView rewardDiscount,
      @NonNull AppCompatImageView rewardImg, @NonNull AppCompatTextView rewardValue) {
    this.rootView = rootView;
    this.bgFrameLayout = bgFrameLayout;
    this.itemBar = itemBar;
    this.ivBg = ivBg;
    this.rewardDiscount = rewardDiscount;
    this.rewardImg = rewardImg;
    this.rewardValue = rewardValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLuckyWheelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLuckyWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params for the root. Attaching happens below and requires parent to
    // be non-null.
    View root = inflater.inflate(R.layout.view_lucky_wheel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLuckyWheelBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bgFrameLayout;
      FrameLayout bgFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgFrameLayout == null) {
        break missingId;
      }

      id = R.id.itemBar;
      // The included layout is fetched as a plain View and then handed to
      // ViewStyleTitleBarBinding.bind, which builds the nested binding from it.
      View itemBar = ViewBindings.findChildViewById(rootView, id);
      if (itemBar == null) {
        break missingId;
      }
      // This runs before ivBg and the reward views are checked. If one of those is missing, the
      // nested binding is built and then dropped when the exception is thrown.
      ViewStyleTitleBarBinding binditemBar = ViewStyleTitleBarBinding.bind(itemBar);

      id = R.id.ivBg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.rewardDiscount;
      AppCompatImageView rewardDiscount = ViewBindings.findChildViewById(rootView, id);
      if (rewardDiscount == null) {
        break missingId;
      }

      id = R.id.rewardImg;
      AppCompatImageView rewardImg = ViewBindings.findChildViewById(rootView, id);
      if (rewardImg == null) {
        break missingId;
      }

      id = R.id.rewardValue;
      AppCompatTextView rewardValue = ViewBindings.findChildViewById(rootView, id);
      if (rewardValue == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new ViewLuckyWheelBinding((ConstraintLayout) rootView, bgFrameLayout, binditemBar,
          ivBg, rewardDiscount, rewardImg, rewardValue);
    }
    // id names the first child that failed. For example, if ivBg and rewardValue are both missing,
    // the message shows only ivBg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
