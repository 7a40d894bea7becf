/*
 * Holds the views of one diamond exchange item under a RelativeLayout root. These are the exchange
 * button, coin count, diamond price, coin image, inner item layout and corner promotion label.
 * inflate creates the item and passes its root to bind. bind fetches each view by id and returns a
 * holder only if all six exist. Otherwise it throws with the resource name of the first one
 * missing.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

public final class ItemDiamondExchangeBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, which returns it as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnExchange;

  @NonNull
  public final TextView coinNum;

  @NonNull
  public final TextView diamondPrice;

  @NonNull
  public final ImageView itemCoin;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView rightTopPromotion;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private ItemDiamondExchangeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnExchange, @NonNull TextView coinNum, @NonNull TextView diamondPrice,
      @NonNull ImageView itemCoin, @NonNull LinearLayout itemLayout,
      @NonNull TextView rightTopPromotion) {
    this.rootView = rootView;
    this.btnExchange = btnExchange;
    this.coinNum = coinNum;
    this.diamondPrice = diamondPrice;
    this.itemCoin = itemCoin;
    this.itemLayout = itemLayout;
    this.rightTopPromotion = rightTopPromotion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiamondExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the item is created detached with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiamondExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the item root rather than the parent; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.item_diamond_exchange, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiamondExchangeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Each lookup updates id before searching, so a miss leaves id naming the view that was not
      // found.
      id = R.id.btnExchange;
      LinearLayout btnExchange = ViewBindings.findChildViewById(rootView, id);
      if (btnExchange == null) {
        break missingId;
      }

      id = R.id.coin_num;
      TextView coinNum = ViewBindings.findChildViewById(rootView, id);
      if (coinNum == null) {
        break missingId;
      }

      id = R.id.diamond_price;
      TextView diamondPrice = ViewBindings.findChildViewById(rootView, id);
      if (diamondPrice == null) {
        break missingId;
      }

      id = R.id.item_coin;
      ImageView itemCoin = ViewBindings.findChildViewById(rootView, id);
      if (itemCoin == null) {
        break missingId;
      }

      id = R.id.item_layout;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.right_top_promotion;
      TextView rightTopPromotion = ViewBindings.findChildViewById(rootView, id);
      if (rightTopPromotion == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout and throws ClassCastException
      // otherwise.
      return new ItemDiamondExchangeBinding((RelativeLayout) rootView, btnExchange, coinNum,
          diamondPrice, itemCoin, itemLayout, rightTopPromotion);
    }
    // Converts the numeric id into its resource name, such as the full name of right_top_promotion
    // when that label is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
