/*
 * Binds the item_gold_coin layout, one purchasable coin entry, to an object with seven required
 * children: a purchase button layout, coin amount, original and current price texts, a coin image,
 * an item layout and a promotion label. inflate creates the RelativeLayout root unattached,
 * optionally attaches it, then calls bind. bind looks the children up one after another in a fixed
 * order and stops at the first one it cannot find. A binding therefore exists only when all seven
 * views were present.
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

public final class ItemGoldCoinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnPurchase;

  @NonNull
  public final TextView coinNum;

  @NonNull
  public final TextView coinOriginalPrice;

  @NonNull
  public final TextView coinPrice;

  @NonNull
  public final ImageView itemCoin;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView rightTopPromotion;

  /**
   * Private; only bind builds an instance, after all seven lookups succeeded.
   */
  private ItemGoldCoinBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnPurchase, @NonNull TextView coinNum,
      @NonNull TextView coinOriginalPrice, @NonNull TextView coinPrice,
      @NonNull ImageView itemCoin, @NonNull LinearLayout itemLayout,
      @NonNull TextView rightTopPromotion) {
    this.rootView = rootView;
    this.btnPurchase = btnPurchase;
    this.coinNum = coinNum;
    this.coinOriginalPrice = coinOriginalPrice;
    this.coinPrice = coinPrice;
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
  public static ItemGoldCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoldCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params resolve; attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_gold_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoldCoinBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing id is reported.
    int id;
    // Lookups run in order btnPurchase, coin_num, coin_original_price, coin_price, item_coin,
    // item_layout, right_top_promotion; for example, if both item_coin and item_layout are absent,
    // only item_coin is reported.
    missingId: {
      id = R.id.btnPurchase;
      // btnPurchase is typed as a LinearLayout, so the view with that id must be a LinearLayout or
      // the assignment throws ClassCastException.
      LinearLayout btnPurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchase == null) {
        break missingId;
      }

      id = R.id.coin_num;
      TextView coinNum = ViewBindings.findChildViewById(rootView, id);
      if (coinNum == null) {
        break missingId;
      }

      id = R.id.coin_original_price;
      TextView coinOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (coinOriginalPrice == null) {
        break missingId;
      }

      id = R.id.coin_price;
      TextView coinPrice = ViewBindings.findChildViewById(rootView, id);
      if (coinPrice == null) {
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

      // The root is cast only after all seven lookups, so a root that is not a RelativeLayout
      // surfaces as ClassCastException, never as a missing-view error.
      return new ItemGoldCoinBinding((RelativeLayout) rootView, btnPurchase, coinNum,
          coinOriginalPrice, coinPrice, itemCoin, itemLayout, rightTopPromotion);
    }
    // id holds the id of the lookup that failed, because each step assigns it first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
