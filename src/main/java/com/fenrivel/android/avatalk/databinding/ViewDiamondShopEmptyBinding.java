/*
 * Binds view_diamond_shop_empty, a LinearLayout root with one TextView, txtMall. inflate creates
 * the tree, may add it to a parent, then calls bind, which returns the binding or throws when
 * txtMall is absent.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

public final class ViewDiamondShopEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtMall;

  private ViewDiamondShopEmptyBinding(@NonNull LinearLayout rootView, @NonNull TextView txtMall) {
    this.rootView = rootView;
    this.txtMall = txtMall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDiamondShopEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDiamondShopEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root instead of parent, which bind
    // needs in order to cast it to LinearLayout. Attaching is then done explicitly.
    View root = inflater.inflate(R.layout.view_diamond_shop_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDiamondShopEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txtMall;
      TextView txtMall = ViewBindings.findChildViewById(rootView, id);
      if (txtMall == null) {
        break missingId;
      }

      return new ViewDiamondShopEmptyBinding((LinearLayout) rootView, txtMall);
    }
    // getResourceName turns the numeric ID into its full resource name, so the exception message
    // shows a readable name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
