/*
 * Binds the customer VIP badge layout to an ImageView for the diamond icon and a TextView for the
 * level. inflate builds it from R.layout.customer_vip_layout, and bind resolves both children
 * under the ConstraintLayout root before constructing the instance.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

public final class CustomerVipLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconDiamond;

  @NonNull
  public final TextView vipLevel;

  /**
   * Only bind calls this, after both lookups return non-null.
   */
  private CustomerVipLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconDiamond, @NonNull TextView vipLevel) {
    this.rootView = rootView;
    this.iconDiamond = iconDiamond;
    this.vipLevel = vipLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerVipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerVipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView step, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.customer_vip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerVipLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // icon_diamond is checked first. If it is missing, vipLevel is never searched and the message
    // names icon_diamond.
    missingId: {
      id = R.id.icon_diamond;
      ImageView iconDiamond = ViewBindings.findChildViewById(rootView, id);
      if (iconDiamond == null) {
        break missingId;
      }

      id = R.id.vipLevel;
      TextView vipLevel = ViewBindings.findChildViewById(rootView, id);
      if (vipLevel == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top element is not a ConstraintLayout.
      return new CustomerVipLayoutBinding((ConstraintLayout) rootView, iconDiamond, vipLevel);
    }
    // Turns the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
