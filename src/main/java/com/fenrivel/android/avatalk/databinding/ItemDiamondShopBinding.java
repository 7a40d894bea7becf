/*
 * Gives typed access to the views of the item_diamond_shop layout, a CardView root holding three
 * ImageViews and two TextViews. Both inflate overloads inflate the layout and pass the new root to
 * bind. bind looks up every child by id and either builds the instance or throws, so a returned
 * instance always holds all five views.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

public final class ItemDiamondShopBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivDiamond;

  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView txtGoodsName;

  @NonNull
  public final TextView txtPrice;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ItemDiamondShopBinding(@NonNull CardView rootView, @NonNull ImageView ivDiamond,
      @NonNull ImageView ivGoods, @NonNull ImageView ivPlay, @NonNull TextView txtGoodsName,
      @NonNull TextView txtPrice) {
    this.rootView = rootView;
    this.ivDiamond = ivDiamond;
    this.ivGoods = ivGoods;
    this.ivPlay = ivPlay;
    this.txtGoodsName = txtGoodsName;
    this.txtPrice = txtPrice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiamondShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiamondShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's XML layout attributes become layout params.
    // attachToRoot stays false because LayoutInflater would otherwise return the parent instead of
    // the card, and bind needs the card.
    View root = inflater.inflate(R.layout.item_diamond_shop, parent, false);
    // A non-null parent is required when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiamondShopBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before the null check, so a break leaves id holding the
    // first absent view's id in this order; if ivGoods and txtPrice were both absent, ivGoods is
    // reported.
    missingId: {
      id = R.id.ivDiamond;
      ImageView ivDiamond = ViewBindings.findChildViewById(rootView, id);
      if (ivDiamond == null) {
        break missingId;
      }

      id = R.id.ivGoods;
      ImageView ivGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.txtGoodsName;
      TextView txtGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (txtGoodsName == null) {
        break missingId;
      }

      id = R.id.txtPrice;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a CardView.
      return new ItemDiamondShopBinding((CardView) rootView, ivDiamond, ivGoods, ivPlay,
          txtGoodsName, txtPrice);
    }
    // getResourceName turns the numeric id into its resource name so the message names the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
