/*
 * Binds the gift panel layout: a RelativeLayout root with twelve required children. These include
 * the app's HorizontalGridView giftList, the send button btnGiftSend, coin and count text views,
 * two IconfontTextViews, three LinearLayouts and an UnlockRuleTipsView. inflate inflates
 * R.layout.view_gift without attaching and calls bind. bind looks up each child in field order,
 * and the first absent one ends the lookup with an exception naming its id. Callers get either a
 * binding with all twelve views set or no binding at all.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.view.giftView.HorizontalGridView;
import com.fenrivel.android.avatalk.view.sendgift.UnlockRuleTipsView;

public final class ViewGiftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomBar;

  @NonNull
  public final AppCompatButton btnGiftSend;

  @NonNull
  public final LinearLayout giftCoinBar;

  /**
   * Typed as the app's HorizontalGridView, so the layout must use that class for this id.
   */
  @NonNull
  public final HorizontalGridView giftList;

  @NonNull
  public final TextView giftNum;

  @NonNull
  public final TextView goldCoin;

  @NonNull
  public final TextView goldCoinLabel;

  /**
   * Bound from R.id.item_add. The field name is that id written in camel case, as is itemGoldArrow
   * from item_gold_arrow.
   */
  @NonNull
  public final IconfontTextView itemAdd;

  @NonNull
  public final IconfontTextView itemGoldArrow;

  @NonNull
  public final LinearLayout numSelect;

  @NonNull
  public final LinearLayout sendBtnContainer;

  /**
   * Bound from R.id.unlockRuleTipsView and typed as the app's UnlockRuleTipsView widget.
   */
  @NonNull
  public final UnlockRuleTipsView unlockRuleTipsView;

  /**
   * Arguments come in the same order as the lookups in bind, and each one is stored unchanged in
   * the matching final field.
   */
  private ViewGiftBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout bottomBar,
      @NonNull AppCompatButton btnGiftSend, @NonNull LinearLayout giftCoinBar,
      @NonNull HorizontalGridView giftList, @NonNull TextView giftNum, @NonNull TextView goldCoin,
      @NonNull TextView goldCoinLabel, @NonNull IconfontTextView itemAdd,
      @NonNull IconfontTextView itemGoldArrow, @NonNull LinearLayout numSelect,
      @NonNull LinearLayout sendBtnContainer, @NonNull UnlockRuleTipsView unlockRuleTipsView) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.btnGiftSend = btnGiftSend;
    this.giftCoinBar = giftCoinBar;
    this.giftList = giftList;
    this.giftNum = giftNum;
    this.goldCoin = goldCoin;
    this.goldCoinLabel = goldCoinLabel;
    this.itemAdd = itemAdd;
    this.itemGoldArrow = itemGoldArrow;
    this.numSelect = numSelect;
    this.sendBtnContainer = sendBtnContainer;
    this.unlockRuleTipsView = unlockRuleTipsView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is false so the parent only supplies layout params; the view is added below only when
    // attachToParent is true, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.view_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGiftBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id to report it.
    int id;
    // id is reassigned before each of the twelve lookups. After a break it still holds the id
    // whose view was absent, and the code after the block uses it for the message.
    missingId: {
      id = R.id.bottomBar;
      RelativeLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.btnGiftSend;
      AppCompatButton btnGiftSend = ViewBindings.findChildViewById(rootView, id);
      if (btnGiftSend == null) {
        break missingId;
      }

      id = R.id.giftCoinBar;
      LinearLayout giftCoinBar = ViewBindings.findChildViewById(rootView, id);
      if (giftCoinBar == null) {
        break missingId;
      }

      id = R.id.giftList;
      // If a view with id giftList exists but is not a HorizontalGridView, this assignment throws
      // ClassCastException rather than the missing-view error.
      HorizontalGridView giftList = ViewBindings.findChildViewById(rootView, id);
      if (giftList == null) {
        break missingId;
      }

      id = R.id.giftNum;
      TextView giftNum = ViewBindings.findChildViewById(rootView, id);
      if (giftNum == null) {
        break missingId;
      }

      id = R.id.goldCoin;
      TextView goldCoin = ViewBindings.findChildViewById(rootView, id);
      if (goldCoin == null) {
        break missingId;
      }

      id = R.id.goldCoinLabel;
      TextView goldCoinLabel = ViewBindings.findChildViewById(rootView, id);
      if (goldCoinLabel == null) {
        break missingId;
      }

      // The snake_case ids item_add and item_gold_arrow are looked up here, even though the fields
      // use camel case.
      id = R.id.item_add;
      IconfontTextView itemAdd = ViewBindings.findChildViewById(rootView, id);
      if (itemAdd == null) {
        break missingId;
      }

      id = R.id.item_gold_arrow;
      IconfontTextView itemGoldArrow = ViewBindings.findChildViewById(rootView, id);
      if (itemGoldArrow == null) {
        break missingId;
      }

      id = R.id.numSelect;
      LinearLayout numSelect = ViewBindings.findChildViewById(rootView, id);
      if (numSelect == null) {
        break missingId;
      }

      id = R.id.sendBtnContainer;
      LinearLayout sendBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (sendBtnContainer == null) {
        break missingId;
      }

      id = R.id.unlockRuleTipsView;
      // This is the last check; reaching the return means all twelve children were found.
      UnlockRuleTipsView unlockRuleTipsView = ViewBindings.findChildViewById(rootView, id);
      if (unlockRuleTipsView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, which throws ClassCastException for any other root
      // type.
      return new ViewGiftBinding((RelativeLayout) rootView, bottomBar, btnGiftSend, giftCoinBar,
          giftList, giftNum, goldCoin, goldCoinLabel, itemAdd, itemGoldArrow, numSelect,
          sendBtnContainer, unlockRuleTipsView);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
