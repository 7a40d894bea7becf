/*
 * Wraps the dialog_party_gifts_item layout: a RelativeLayout root holding three view-mark widgets,
 * gift image, name, price, coin, week-star, boss and event views. inflate builds the view tree
 * without attaching it, optionally adds it to the given parent, and passes the root to bind. bind
 * looks up each child by resource ID in a fixed order. It either returns a binding with every
 * reference filled or throws a NullPointerException naming the first ID not found.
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
import com.fenrivel.android.avatalk.base.widget.viewmark.ActivationViewMark;
import com.fenrivel.android.avatalk.base.widget.viewmark.CharmViewMark;
import com.fenrivel.android.avatalk.base.widget.viewmark.WealthViewMark;

public final class DialogPartyGiftsItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; holds the same object as itemGift, since bind passes the root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ActivationViewMark activeLevel;

  @NonNull
  public final CharmViewMark charmLevel;

  @NonNull
  public final ImageView coin;

  /**
   * Not a child lookup: bind casts the root itself into this field.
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
  public final ImageView itemWeekStar;

  @NonNull
  public final ImageView ivBoss;

  @NonNull
  public final TextView tvEvent;

  @NonNull
  public final WealthViewMark wealthLevel;

  /**
   * Private, so instances come only from bind, after each lookup has succeeded.
   */
  private DialogPartyGiftsItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ActivationViewMark activeLevel, @NonNull CharmViewMark charmLevel,
      @NonNull ImageView coin, @NonNull RelativeLayout itemGift, @NonNull TextView itemGiftName,
      @NonNull TextView itemGiftPrice, @NonNull ImageView itemGiftView,
      @NonNull ImageView itemWeekStar, @NonNull ImageView ivBoss, @NonNull TextView tvEvent,
      @NonNull WealthViewMark wealthLevel) {
    this.rootView = rootView;
    this.activeLevel = activeLevel;
    this.charmLevel = charmLevel;
    this.coin = coin;
    this.itemGift = itemGift;
    this.itemGiftName = itemGiftName;
    this.itemGiftPrice = itemGiftPrice;
    this.itemGiftView = itemGiftView;
    this.itemWeekStar = itemWeekStar;
    this.ivBoss = ivBoss;
    this.tvEvent = tvEvent;
    this.wealthLevel = wealthLevel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPartyGiftsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree with no parent for layout parameters; the caller attaches getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPartyGiftsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build layout parameters and the adding is done just
    // below, so a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_party_gifts_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPartyGiftsItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // Each lookup first stores its ID in id, so a break leaves id naming the view that was not
    // found.
    missingId: {
      id = R.id.active_level;
      ActivationViewMark activeLevel = ViewBindings.findChildViewById(rootView, id);
      if (activeLevel == null) {
        break missingId;
      }

      id = R.id.charm_level;
      CharmViewMark charmLevel = ViewBindings.findChildViewById(rootView, id);
      if (charmLevel == null) {
        break missingId;
      }

      id = R.id.coin;
      ImageView coin = ViewBindings.findChildViewById(rootView, id);
      if (coin == null) {
        break missingId;
      }

      // Cast of the root itself; a root that is not a RelativeLayout throws ClassCastException
      // rather than reaching the missing-ID report.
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

      id = R.id.item_week_star;
      ImageView itemWeekStar = ViewBindings.findChildViewById(rootView, id);
      if (itemWeekStar == null) {
        break missingId;
      }

      id = R.id.ivBoss;
      ImageView ivBoss = ViewBindings.findChildViewById(rootView, id);
      if (ivBoss == null) {
        break missingId;
      }

      id = R.id.tv_event;
      TextView tvEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvEvent == null) {
        break missingId;
      }

      id = R.id.wealth_level;
      WealthViewMark wealthLevel = ViewBindings.findChildViewById(rootView, id);
      if (wealthLevel == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null views.
      return new DialogPartyGiftsItemBinding((RelativeLayout) rootView, activeLevel, charmLevel,
          coin, itemGift, itemGiftName, itemGiftPrice, itemGiftView, itemWeekStar, ivBoss, tvEvent,
          wealthLevel);
    }
    // For example, if charm_level is absent, the break comes after id was set to R.id.charm_level,
    // and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
