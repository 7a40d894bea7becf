/*
 * Binds the views of R.layout.view_bag to final fields: a RelativeLayout root with a bottom bar, a
 * send button, an EmptyView, a coin bar with its text and arrow, a HorizontalGridView gift list, a
 * count text, an add icon and a count selector. Both inflate overloads produce the root and then
 * call bind. bind checks the ten children one at a time in declaration order and builds the object
 * only if every one is found. Otherwise it throws, naming the first missing id, so a finished
 * binding has no null fields.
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
import com.fenrivel.android.avatalk.base.widget.EmptyView;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.view.giftView.HorizontalGridView;

public final class ViewBagBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view given to bind, narrowed to RelativeLayout by the cast just
   * before the constructor call.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final AppCompatButton btnGiftSend;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final LinearLayout giftCoinBar;

  @NonNull
  public final HorizontalGridView giftList;

  @NonNull
  public final TextView giftNum;

  @NonNull
  public final TextView goldCoin;

  @NonNull
  public final IconfontTextView itemAdd;

  @NonNull
  public final IconfontTextView itemGoldArrow;

  @NonNull
  public final LinearLayout numSelect;

  /**
   * Reached only from bind, after all ten lookups have returned non-null views; the fields are
   * final and set exactly once here.
   */
  private ViewBagBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bottomBar,
      @NonNull AppCompatButton btnGiftSend, @NonNull EmptyView emptyView,
      @NonNull LinearLayout giftCoinBar, @NonNull HorizontalGridView giftList,
      @NonNull TextView giftNum, @NonNull TextView goldCoin, @NonNull IconfontTextView itemAdd,
      @NonNull IconfontTextView itemGoldArrow, @NonNull LinearLayout numSelect) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.btnGiftSend = btnGiftSend;
    this.emptyView = emptyView;
    this.giftCoinBar = giftCoinBar;
    this.giftList = giftList;
    this.giftNum = giftNum;
    this.goldCoin = goldCoin;
    this.itemAdd = itemAdd;
    this.itemGoldArrow = itemGoldArrow;
    this.numSelect = numSelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching; the caller gets a detached root.
   */
  @NonNull
  public static ViewBagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params from parent without
    // being added. Adding is done just below, so attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_bag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBagBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups run in a fixed order, so the one reported is the first gap in that order. If
    // both emptyView and giftList are absent, the failure names emptyView, because it is checked
    // earlier.
    missingId: {
      id = R.id.bottomBar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.btnGiftSend;
      AppCompatButton btnGiftSend = ViewBindings.findChildViewById(rootView, id);
      if (btnGiftSend == null) {
        break missingId;
      }

      id = R.id.emptyView;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.giftCoinBar;
      LinearLayout giftCoinBar = ViewBindings.findChildViewById(rootView, id);
      if (giftCoinBar == null) {
        break missingId;
      }

      id = R.id.giftList;
      // The declared type decides the implicit cast of the generic result, so a view with id
      // giftList that is not a HorizontalGridView throws ClassCastException here rather than the
      // missing-view exception.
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

      // Reached only when all ten lookups have succeeded. The cast throws ClassCastException if
      // the layout root is not a RelativeLayout.
      return new ViewBagBinding((RelativeLayout) rootView, bottomBar, btnGiftSend, emptyView,
          giftCoinBar, giftList, giftNum, goldCoin, itemAdd, itemGoldArrow, numSelect);
    }
    // Only runs after a break, so id names the missing view; getResourceName gives a
    // "package:id/entry" string, for example one ending in ":id/numSelect" when only that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
