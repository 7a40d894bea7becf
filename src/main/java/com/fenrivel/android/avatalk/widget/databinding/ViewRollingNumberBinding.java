/*
 * Binds the view_rolling_number layout to typed references: an icon image, a MotionLayout, a text
 * view for an added value, and a RollingNumber for the value itself. Both inflate overloads
 * inflate the layout and then pass its root to bind. Callers can also hand an already inflated
 * root straight to bind. bind finds each child by ID under the root and builds the binding only
 * when all four are present; otherwise it throws, naming the first ID it could not find.
 */
package com.fenrivel.android.avatalk.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.base.widget.rollingnumber.RollingNumber;
import com.fenrivel.android.avatalk.widget.R;

public final class ViewRollingNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final AppCompatTextView tvAddValue;

  @NonNull
  public final RollingNumber tvValue;

  /**
   * Private, so bind is the only way to get an instance; every field is then known to be non-null.
   */
  private ViewRollingNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull MotionLayout motionLayout,
      @NonNull AppCompatTextView tvAddValue, @NonNull RollingNumber tvValue) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.motionLayout = motionLayout;
    this.tvAddValue = tvAddValue;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRollingNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRollingNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent only supplies layout params, and attaching
    // is done explicitly below. When attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.view_rolling_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRollingNumberBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.motion_layout;
      MotionLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
      if (motionLayout == null) {
        break missingId;
      }

      id = R.id.tv_add_value;
      AppCompatTextView tvAddValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAddValue == null) {
        break missingId;
      }

      id = R.id.tv_value;
      RollingNumber tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another view type makes bind throw
      // ClassCastException even when all four children were found.
      return new ViewRollingNumberBinding((ConstraintLayout) rootView, ivIcon, motionLayout,
          tvAddValue, tvValue);
    }
    // id still holds the last ID tried, which is the one not found; for example, if iv_icon and
    // motion_layout exist but tv_add_value does not, the message names tv_add_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
