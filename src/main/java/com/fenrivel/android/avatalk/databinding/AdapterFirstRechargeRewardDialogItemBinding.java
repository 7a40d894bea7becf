/*
 * Binds one reward item of the first recharge dialog to its card container, days text, gold amount
 * text and shaped icon. Inflation by either overload ends in bind, which looks up the four ids in
 * the order container, days, goldNum, icon. The first absent id stops the search and is reported
 * by resource name in a NullPointerException. Otherwise an instance is built whose four public
 * fields are all non-null.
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

public final class AdapterFirstRechargeRewardDialogItemBinding implements ViewBinding {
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

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private AdapterFirstRechargeRewardDialogItemBinding(@NonNull LinearLayout rootView,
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
  public static AdapterFirstRechargeRewardDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFirstRechargeRewardDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView separately means bind always gets the item root; when
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.adapter_first_recharge_reward_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFirstRechargeRewardDialogItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break carries the failing id out of this block to
    // the error path.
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

      // Reached only when all four lookups succeeded; the root is cast to LinearLayout and would
      // throw ClassCastException for any other type.
      return new AdapterFirstRechargeRewardDialogItemBinding((LinearLayout) rootView, container,
          days, goldNum, icon);
    }
    // With several ids absent, only the first in lookup order is named; for example a missing
    // container is reported even if icon is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
