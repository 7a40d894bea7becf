/*
 * Maps the item_vip_price_item layout, whose root is a RelativeLayout, to nine typed child views:
 * price texts, a title, a tip, a sub label with its background image, and a RoundLinearLayout
 * container. The inflate methods create the tree and delegate to bind. bind resolves each child by
 * id in a fixed order and builds the immutable holder only when all nine exist. The first id that
 * cannot be found is turned into a resource name and reported through a NullPointerException.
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
import com.fenrivel.android.avatalk.view.RoundLinearLayout;

/**
 * Callers fill the row through the public fields; the holder itself sets no text or state.
 */
public final class ItemVipPriceItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bgPriceItemSub;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final TextView originalPriceItemValue;

  @NonNull
  public final TextView priceItemEachVale;

  @NonNull
  public final TextView priceItemSub;

  @NonNull
  public final TextView priceItemTip;

  @NonNull
  public final TextView priceItemTitle;

  @NonNull
  public final TextView priceItemValue;

  @NonNull
  public final RoundLinearLayout vipPriceItemLayout;

  /**
   * Private, so the only way to obtain an instance is through bind's complete lookup.
   */
  private ItemVipPriceItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bgPriceItemSub, @NonNull LinearLayout llPrice,
      @NonNull TextView originalPriceItemValue, @NonNull TextView priceItemEachVale,
      @NonNull TextView priceItemSub, @NonNull TextView priceItemTip,
      @NonNull TextView priceItemTitle, @NonNull TextView priceItemValue,
      @NonNull RoundLinearLayout vipPriceItemLayout) {
    this.rootView = rootView;
    this.bgPriceItemSub = bgPriceItemSub;
    this.llPrice = llPrice;
    this.originalPriceItemValue = originalPriceItemValue;
    this.priceItemEachVale = priceItemEachVale;
    this.priceItemSub = priceItemSub;
    this.priceItemTip = priceItemTip;
    this.priceItemTitle = priceItemTitle;
    this.priceItemValue = priceItemValue;
    this.vipPriceItemLayout = vipPriceItemLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipPriceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipPriceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the row itself; the parent only
    // supplies layout parameters unless attachToParent asks for addView. That case needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_vip_price_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipPriceItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Nine lookups run top to bottom. For example, if price_item_tip is missing, the four before
    // it succeed, id stops at R.id.price_item_tip, and the later three are never searched.
    missingId: {
      id = R.id.bg_price_item_sub;
      ImageView bgPriceItemSub = ViewBindings.findChildViewById(rootView, id);
      if (bgPriceItemSub == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.original_price_item_value;
      TextView originalPriceItemValue = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceItemValue == null) {
        break missingId;
      }

      id = R.id.price_item_each_vale;
      TextView priceItemEachVale = ViewBindings.findChildViewById(rootView, id);
      if (priceItemEachVale == null) {
        break missingId;
      }

      id = R.id.price_item_sub;
      TextView priceItemSub = ViewBindings.findChildViewById(rootView, id);
      if (priceItemSub == null) {
        break missingId;
      }

      id = R.id.price_item_tip;
      TextView priceItemTip = ViewBindings.findChildViewById(rootView, id);
      if (priceItemTip == null) {
        break missingId;
      }

      id = R.id.price_item_title;
      TextView priceItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (priceItemTitle == null) {
        break missingId;
      }

      id = R.id.price_item_value;
      TextView priceItemValue = ViewBindings.findChildViewById(rootView, id);
      if (priceItemValue == null) {
        break missingId;
      }

      id = R.id.vip_price_item_layout;
      RoundLinearLayout vipPriceItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipPriceItemLayout == null) {
        break missingId;
      }

      // Requires the layout root to be a RelativeLayout; any other root type throws a
      // ClassCastException here.
      return new ItemVipPriceItemBinding((RelativeLayout) rootView, bgPriceItemSub, llPrice,
          originalPriceItemValue, priceItemEachVale, priceItemSub, priceItemTip, priceItemTitle,
          priceItemValue, vipPriceItemLayout);
    }
    // Reached only by a break, so id is always the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
