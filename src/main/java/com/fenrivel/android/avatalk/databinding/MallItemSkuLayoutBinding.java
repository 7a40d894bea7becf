/*
 * Wraps the mall_item_sku_layout layout. inflate builds the view tree and passes it to bind. bind
 * requires three children and looks them up in the order discountTip, price (a MallPriceView) and
 * skuName, then returns a holder of typed references under the root ConstraintLayout. Each lookup
 * overwrites id before searching, so when one comes back null the thrown exception names exactly
 * that view, and the remaining lookups are not tried.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.mvvm.mall.ui.view.MallPriceView;

public final class MallItemSkuLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView discountTip;

  @NonNull
  public final MallPriceView price;

  @NonNull
  public final AppCompatTextView skuName;

  private MallItemSkuLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView discountTip, @NonNull MallPriceView price,
      @NonNull AppCompatTextView skuName) {
    this.rootView = rootView;
    this.discountTip = discountTip;
    this.price = price;
    this.skuName = skuName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallItemSkuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallItemSkuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent only so the root gets LayoutParams of parent's type, and leaves
    // attaching to addView. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.mall_item_sku_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallItemSkuLayoutBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.discountTip;
      // findChildViewById searches the root's descendants, not the root itself.
      AppCompatTextView discountTip = ViewBindings.findChildViewById(rootView, id);
      if (discountTip == null) {
        break missingId;
      }

      id = R.id.price;
      // The lookup is typed to MallPriceView, so the view under R.id.price must be of that class.
      MallPriceView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.skuName;
      // Example: if discountTip and price are found but skuName is not, id is R.id.skuName when
      // the break is taken, and the message carries that resource name.
      AppCompatTextView skuName = ViewBindings.findChildViewById(rootView, id);
      if (skuName == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new MallItemSkuLayoutBinding((ConstraintLayout) rootView, discountTip, price, skuName);
    }
    // Reached only through a break, so id always names the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
