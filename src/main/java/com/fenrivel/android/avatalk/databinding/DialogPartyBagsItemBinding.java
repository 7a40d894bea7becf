/*
 * Wraps the dialog_party_bags_item layout: a RelativeLayout root holding a coin icon, gift name,
 * price, image, event label and count. inflate builds the tree unattached, optionally adds it to a
 * parent, and passes it to bind. bind checks six child views by id in order and throws on the
 * first missing one; the seventh field, itemGift, is the root itself.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;

public final class DialogPartyBagsItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IconfontTextView coin;

  /**
   * Same object as rootView, so getRoot() and itemGift return one view.
   */
  @NonNull
  public final RelativeLayout itemGift;

  @NonNull
  public final TextView itemGiftName;

  @NonNull
  public final TextView itemGiftPrice;

  @NonNull
  public final ImageView itemGiftView;

  @NonNull
  public final TextView tvEvent;

  @NonNull
  public final TextView tvGiftNum;

  /**
   * Private; bind is the only caller and the only place the views are checked.
   */
  private DialogPartyBagsItemBinding(@NonNull RelativeLayout rootView,
      @NonNull IconfontTextView coin, @NonNull RelativeLayout itemGift,
      @NonNull TextView itemGiftName, @NonNull TextView itemGiftPrice,
      @NonNull ImageView itemGiftView, @NonNull TextView tvEvent, @NonNull TextView tvGiftNum) {
    this.rootView = rootView;
    this.coin = coin;
    this.itemGift = itemGift;
    this.itemGiftName = itemGiftName;
    this.itemGiftPrice = itemGiftPrice;
    this.itemGiftView = itemGiftView;
    this.tvEvent = tvEvent;
    this.tvGiftNum = tvGiftNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPartyBagsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes stay unapplied until the item view is added
    // to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPartyBagsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching; addView below does the attaching and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_party_bags_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPartyBagsItemBinding bind(@NonNull View rootView) {
    // Reports the first required view that is missing.
    int id;
    // Each failed lookup exits with id set to the missing view's id, so the first absent one in
    // this order is the one reported.
    missingId: {
      id = R.id.coin;
      IconfontTextView coin = ViewBindings.findChildViewById(rootView, id);
      if (coin == null) {
        break missingId;
      }

      // Not looked up by id: the root is cast directly, so this step cannot fail, and it requires
      // the layout's top view to be a RelativeLayout.
      RelativeLayout itemGift = (RelativeLayout) rootView;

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

      id = R.id.item_gift_view;
      ImageView itemGiftView = ViewBindings.findChildViewById(rootView, id);
      if (itemGiftView == null) {
        break missingId;
      }

      id = R.id.tv_event;
      TextView tvEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvEvent == null) {
        break missingId;
      }

      id = R.id.tvGiftNum;
      TextView tvGiftNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftNum == null) {
        break missingId;
      }

      // rootView and itemGift receive the same view.
      return new DialogPartyBagsItemBinding((RelativeLayout) rootView, coin, itemGift, itemGiftName,
          itemGiftPrice, itemGiftView, tvEvent, tvGiftNum);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
