/*
 * Binds the views of R.layout.view_backpack_bottom_layout to final fields: a ConstraintLayout root
 * holding a send button, a coin bar with its text and arrow icon, a send container, a TabLayout
 * and an UnlockRuleTipsView. Both inflate overloads end in bind. bind looks up each child by id in
 * a fixed order and builds the object only when all seven are present, so an instance never holds
 * a null field. Apart from these view references the object keeps no state.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.view.sendgift.UnlockRuleTipsView;

public final class ViewBackpackBottomLayoutBinding implements ViewBinding {
  /**
   * The same object that was passed to bind. Its static type comes from the cast in bind, so a
   * root that is not a ConstraintLayout fails with ClassCastException, and only after every child
   * lookup has succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnGiftSend;

  @NonNull
  public final LinearLayout giftCoinBar;

  @NonNull
  public final TextView goldCoin;

  @NonNull
  public final IconfontTextView itemGoldArrow;

  @NonNull
  public final LinearLayout sendBtnContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final UnlockRuleTipsView unlockRuleTipsView;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already been
   * checked for null there.
   */
  private ViewBackpackBottomLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnGiftSend, @NonNull LinearLayout giftCoinBar,
      @NonNull TextView goldCoin, @NonNull IconfontTextView itemGoldArrow,
      @NonNull LinearLayout sendBtnContainer, @NonNull TabLayout tabLayout,
      @NonNull UnlockRuleTipsView unlockRuleTipsView) {
    this.rootView = rootView;
    this.btnGiftSend = btnGiftSend;
    this.giftCoinBar = giftCoinBar;
    this.goldCoin = goldCoin;
    this.itemGoldArrow = itemGoldArrow;
    this.sendBtnContainer = sendBtnContainer;
    this.tabLayout = tabLayout;
    this.unlockRuleTipsView = unlockRuleTipsView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Gives the inflater no parent, so the root gets no parent layout params and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static ViewBackpackBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBackpackBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params and attaching
    // happens in the next step; parent must therefore be non-null whenever attachToParent is true,
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_backpack_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBackpackBottomLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A failed lookup breaks out with id still holding the id just tried; the return at the end of
    // the block is reached only if all seven lookups succeed.
    missingId: {
      id = R.id.btnGiftSend;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when the id is absent. A view with this id but of another class fails the implicit cast
      // with ClassCastException instead of taking the missing-view path.
      AppCompatButton btnGiftSend = ViewBindings.findChildViewById(rootView, id);
      if (btnGiftSend == null) {
        break missingId;
      }

      id = R.id.giftCoinBar;
      LinearLayout giftCoinBar = ViewBindings.findChildViewById(rootView, id);
      if (giftCoinBar == null) {
        break missingId;
      }

      id = R.id.goldCoin;
      TextView goldCoin = ViewBindings.findChildViewById(rootView, id);
      if (goldCoin == null) {
        break missingId;
      }

      id = R.id.item_gold_arrow;
      IconfontTextView itemGoldArrow = ViewBindings.findChildViewById(rootView, id);
      if (itemGoldArrow == null) {
        break missingId;
      }

      id = R.id.sendBtnContainer;
      LinearLayout sendBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (sendBtnContainer == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.unlockRuleTipsView;
      UnlockRuleTipsView unlockRuleTipsView = ViewBindings.findChildViewById(rootView, id);
      if (unlockRuleTipsView == null) {
        break missingId;
      }

      return new ViewBackpackBottomLayoutBinding((ConstraintLayout) rootView, btnGiftSend,
          giftCoinBar, goldCoin, itemGoldArrow, sendBtnContainer, tabLayout, unlockRuleTipsView);
    }
    // getResourceName turns the int id into a package:type/entry name. For example, if btnGiftSend
    // is found but giftCoinBar is not, the message ends in ":id/giftCoinBar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
