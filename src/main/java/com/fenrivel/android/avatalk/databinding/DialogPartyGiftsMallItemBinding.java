/*
 * Wraps the dialog_party_gifts_mall_item layout: a ConstraintLayout root holding a GoodsThumbView,
 * coin and week-star images, name, price and event texts, and a price LinearLayout. inflate
 * creates the tree without attaching it, adds it to the parent if asked, and calls bind. bind
 * resolves the seven children by ID in a fixed order, reuses the root as itemGift, and throws a
 * NullPointerException naming the first absent ID.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.mvvm.mall.ui.view.GoodsThumbView;

public final class DialogPartyGiftsMallItemBinding implements ViewBinding {
  /**
   * Returned by getRoot and the same object stored in itemGift.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView coin;

  /**
   * Filled by casting the root in bind, not by a child lookup, so it refers to the whole item
   * view.
   */
  @NonNull
  public final ConstraintLayout itemGift;

  @NonNull
  public final TextView itemGiftName;

  @NonNull
  public final TextView itemGiftPrice;

  @NonNull
  public final GoodsThumbView itemGiftView;

  @NonNull
  public final ImageView itemWeekStar;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final TextView tvEvent;

  /**
   * Private; bind is the only caller and calls it only once each lookup has returned a view.
   */
  private DialogPartyGiftsMallItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView coin, @NonNull ConstraintLayout itemGift, @NonNull TextView itemGiftName,
      @NonNull TextView itemGiftPrice, @NonNull GoodsThumbView itemGiftView,
      @NonNull ImageView itemWeekStar, @NonNull LinearLayout llPrice, @NonNull TextView tvEvent) {
    this.rootView = rootView;
    this.coin = coin;
    this.itemGift = itemGift;
    this.itemGiftName = itemGiftName;
    this.itemGiftPrice = itemGiftPrice;
    this.itemGiftView = itemGiftView;
    this.itemWeekStar = itemWeekStar;
    this.llPrice = llPrice;
    this.tvEvent = tvEvent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPartyGiftsMallItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPartyGiftsMallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, which leaves the addView below as the only attach
    // step; a true attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.dialog_party_gifts_mall_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPartyGiftsMallItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.coin;
      ImageView coin = ViewBindings.findChildViewById(rootView, id);
      if (coin == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here, after coin was already found but
      // before the later lookups run.
      ConstraintLayout itemGift = (ConstraintLayout) rootView;

      id = R.id.item_gift_name;
      TextView itemGiftName = ViewBindings.findChildViewById(rootView, id);
      if (itemGiftName == null) {
        break missingId;
      }

      id = R.id.item_gift_price;
      TextView itemGiftPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemGiftPrice == null) {
        break missingId;
      }

      // The lookup result is assigned to a GoodsThumbView, so a view of another type under
      // item_gift_view fails that cast.
      id = R.id.item_gift_view;
      GoodsThumbView itemGiftView = ViewBindings.findChildViewById(rootView, id);
      if (itemGiftView == null) {
        break missingId;
      }

      id = R.id.item_week_star;
      ImageView itemWeekStar = ViewBindings.findChildViewById(rootView, id);
      if (itemWeekStar == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.tv_event;
      TextView tvEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvEvent == null) {
        break missingId;
      }

      return new DialogPartyGiftsMallItemBinding((ConstraintLayout) rootView, coin, itemGift,
          itemGiftName, itemGiftPrice, itemGiftView, itemWeekStar, llPrice, tvEvent);
    }
    // id still holds the last ID assigned before the break; a missing ll_price reports
    // R.id.ll_price's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
