/*
 * Wraps the dialog_party_gifts_list layout: a LinearLayout root with a send button, add and cut
 * icons, a gift count text, a gift RecyclerView, a gold-arrow icon and a price text. inflate
 * builds the tree detached, adds it to the parent only on request, then delegates to bind. bind
 * resolves the seven children by ID and throws a NullPointerException naming the first one it
 * cannot find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;

public final class DialogPartyGiftsListBinding implements ViewBinding {
  /**
   * Returned by getRoot; no public field aliases the root in this binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnSend;

  @NonNull
  public final IconfontTextView itemAdd;

  @NonNull
  public final IconfontTextView itemCut;

  @NonNull
  public final TextView itemGiftNum;

  @NonNull
  public final RecyclerView itemGiftRecycler;

  @NonNull
  public final IconfontTextView itemGoldArrow;

  @NonNull
  public final TextView itemPrice;

  /**
   * Private, so every instance comes from bind with all seven references non-null.
   */
  private DialogPartyGiftsListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnSend, @NonNull IconfontTextView itemAdd,
      @NonNull IconfontTextView itemCut, @NonNull TextView itemGiftNum,
      @NonNull RecyclerView itemGiftRecycler, @NonNull IconfontTextView itemGoldArrow,
      @NonNull TextView itemPrice) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.itemAdd = itemAdd;
    this.itemCut = itemCut;
    this.itemGiftNum = itemGiftNum;
    this.itemGiftRecycler = itemGiftRecycler;
    this.itemGoldArrow = itemGoldArrow;
    this.itemPrice = itemPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPartyGiftsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached result: no parent supplies layout parameters, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPartyGiftsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflation from attaching; the explicit addView below does it instead, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_party_gifts_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPartyGiftsListBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // id is reassigned before every lookup, so after a break it holds the ID that was not found; a
    // missing item_gift_recycler leaves id at R.id.item_gift_recycler.
    missingId: {
      id = R.id.btn_send;
      AppCompatButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.item_add;
      IconfontTextView itemAdd = ViewBindings.findChildViewById(rootView, id);
      if (itemAdd == null) {
        break missingId;
      }

      id = R.id.item_cut;
      IconfontTextView itemCut = ViewBindings.findChildViewById(rootView, id);
      if (itemCut == null) {
        break missingId;
      }

      id = R.id.item_gift_num;
      TextView itemGiftNum = ViewBindings.findChildViewById(rootView, id);
      if (itemGiftNum == null) {
        break missingId;
      }

      id = R.id.item_gift_recycler;
      RecyclerView itemGiftRecycler = ViewBindings.findChildViewById(rootView, id);
      if (itemGiftRecycler == null) {
        break missingId;
      }

      id = R.id.item_gold_arrow;
      IconfontTextView itemGoldArrow = ViewBindings.findChildViewById(rootView, id);
      if (itemGoldArrow == null) {
        break missingId;
      }

      id = R.id.item_price;
      TextView itemPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemPrice == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so any other root type throws ClassCastException
      // after all lookups have passed.
      return new DialogPartyGiftsListBinding((LinearLayout) rootView, btnSend, itemAdd, itemCut,
          itemGiftNum, itemGiftRecycler, itemGoldArrow, itemPrice);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
