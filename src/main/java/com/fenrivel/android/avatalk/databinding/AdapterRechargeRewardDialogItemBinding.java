/*
 * Wraps a reward dialog item: a LinearLayout root holding a CardView container, two TextViews
 * (days, goldNum) and a ShapeableImageView icon. inflate builds the view tree, and bind collects
 * the four children by id. bind fails with NullPointerException at the first child that is absent,
 * so callers get either a complete binding or an exception.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenrivel.android.avatalk.R;

public final class AdapterRechargeRewardDialogItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView container;

  @NonNull
  public final TextView days;

  @NonNull
  public final TextView goldNum;

  @NonNull
  public final ShapeableImageView icon;

  private AdapterRechargeRewardDialogItemBinding(@NonNull LinearLayout rootView,
      @NonNull CardView container, @NonNull TextView days, @NonNull TextView goldNum,
      @NonNull ShapeableImageView icon) {
    this.rootView = rootView;
    this.container = container;
    this.days = days;
    this.goldNum = goldNum;
    this.icon = icon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterRechargeRewardDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRechargeRewardDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand when attachToParent is true. A null parent
    // in that case makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.adapter_recharge_reward_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRechargeRewardDialogItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      CardView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.days;
      TextView days = ViewBindings.findChildViewById(rootView, id);
      if (days == null) {
        break missingId;
      }

      id = R.id.goldNum;
      TextView goldNum = ViewBindings.findChildViewById(rootView, id);
      if (goldNum == null) {
        break missingId;
      }

      id = R.id.icon;
      ShapeableImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root is cast to LinearLayout unchecked, so a root of another type throws
      // ClassCastException here even when all four children were found.
      return new AdapterRechargeRewardDialogItemBinding((LinearLayout) rootView, container, days,
          goldNum, icon);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
