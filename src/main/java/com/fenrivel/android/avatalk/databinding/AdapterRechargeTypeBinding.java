/*
 * Wraps the item layout whose CardView root holds one ImageView icon. bind finds the icon by id,
 * throws if it is absent, and otherwise builds the binding.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

public final class AdapterRechargeTypeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final CardView rechargeTypeContainer;

  private AdapterRechargeTypeBinding(@NonNull CardView rootView, @NonNull ImageView icon,
      @NonNull CardView rechargeTypeContainer) {
    this.rootView = rootView;
    this.icon = icon;
    this.rechargeTypeContainer = rechargeTypeContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterRechargeTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRechargeTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand when attachToParent is true. A null parent
    // in that case makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.adapter_recharge_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRechargeTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The icon is the only view searched for, so it is the only id the exception can report.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The container is not looked up: it is the root itself, so rechargeTypeContainer and
      // getRoot return the same CardView.
      CardView rechargeTypeContainer = (CardView) rootView;

      return new AdapterRechargeTypeBinding((CardView) rootView, icon, rechargeTypeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
