/*
 * Binds the dialog_audiobook_purchase layout to typed fields so callers reach its seven child
 * views without repeated lookups. Both inflate methods end in bind, and callers holding an already
 * inflated view can call bind directly. bind finds every child before the private constructor
 * runs, so a returned binding never holds a null view, and a missing child fails at once with its
 * resource name.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

public final class DialogAudiobookPurchaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnPay;

  @NonNull
  public final ImageFilterView ivCover;

  @NonNull
  public final ImageView ivGold;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final AppCompatTextView priceNum;

  @NonNull
  public final TextView tvContant;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already found every argument.
   */
  private DialogAudiobookPurchaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnPay, @NonNull ImageFilterView ivCover,
      @NonNull ImageView ivGold, @NonNull ImageView ivTopBg, @NonNull AppCompatTextView priceNum,
      @NonNull TextView tvContant, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.ivCover = ivCover;
    this.ivGold = ivGold;
    this.ivTopBg = ivTopBg;
    this.priceNum = priceNum;
    this.tvContant = tvContant;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAudiobookPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-derived layout params and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAudiobookPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching by hand lets the parent supply layout params while inflate still
    // returns the layout's own root rather than the parent; when attachToParent is true, parent
    // must be non-null for addView to succeed.
    View root = inflater.inflate(R.layout.dialog_audiobook_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAudiobookPurchaseBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btnPay;
      ConstraintLayout btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageFilterView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivGold;
      ImageView ivGold = ViewBindings.findChildViewById(rootView, id);
      if (ivGold == null) {
        break missingId;
      }

      id = R.id.ivTopBg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.priceNum;
      AppCompatTextView priceNum = ViewBindings.findChildViewById(rootView, id);
      if (priceNum == null) {
        break missingId;
      }

      id = R.id.tvContant;
      TextView tvContant = ViewBindings.findChildViewById(rootView, id);
      if (tvContant == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new DialogAudiobookPurchaseBinding((ConstraintLayout) rootView, btnPay, ivCover,
          ivGold, ivTopBg, priceNum, tvContant, tvTitle);
    }
    // Reached only through a break, with id still holding the failed lookup: if btnPay exists but
    // ivCover does not, the message names ivCover and the later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
