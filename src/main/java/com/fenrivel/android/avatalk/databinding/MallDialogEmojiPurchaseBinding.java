/*
 * Inflates the emoji purchase dialog layout and keeps typed references to its root and six
 * children: name and description text, an image, a purchase tip, and the emoji and SKU
 * RecyclerViews. The inflate overloads feed into bind, which resolves the children in declaration
 * order and stops at the first absent one. An instance exists only after all six were found, so
 * its public fields are never null.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenrivel.android.avatalk.R;

public final class MallDialogEmojiPurchaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView emojiDesc;

  @NonNull
  public final ShapeableImageView emojiImage;

  @NonNull
  public final RecyclerView emojiList;

  @NonNull
  public final AppCompatTextView emojiName;

  @NonNull
  public final AppCompatTextView purchaseTip;

  @NonNull
  public final RecyclerView skuList;

  private MallDialogEmojiPurchaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView emojiDesc, @NonNull ShapeableImageView emojiImage,
      @NonNull RecyclerView emojiList, @NonNull AppCompatTextView emojiName,
      @NonNull AppCompatTextView purchaseTip, @NonNull RecyclerView skuList) {
    this.rootView = rootView;
    this.emojiDesc = emojiDesc;
    this.emojiImage = emojiImage;
    this.emojiList = emojiList;
    this.emojiName = emojiName;
    this.purchaseTip = purchaseTip;
    this.skuList = skuList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallDialogEmojiPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater does not apply the layout_* attributes on the root element of
    // the layout.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallDialogEmojiPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mall_dialog_emoji_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallDialogEmojiPurchaseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emojiDesc;
      // findChildViewById searches the root's descendants, so if the root is not a ViewGroup every
      // lookup returns null and bind throws.
      AppCompatTextView emojiDesc = ViewBindings.findChildViewById(rootView, id);
      if (emojiDesc == null) {
        break missingId;
      }

      id = R.id.emojiImage;
      ShapeableImageView emojiImage = ViewBindings.findChildViewById(rootView, id);
      if (emojiImage == null) {
        break missingId;
      }

      id = R.id.emojiList;
      RecyclerView emojiList = ViewBindings.findChildViewById(rootView, id);
      if (emojiList == null) {
        break missingId;
      }

      id = R.id.emojiName;
      AppCompatTextView emojiName = ViewBindings.findChildViewById(rootView, id);
      if (emojiName == null) {
        break missingId;
      }

      id = R.id.purchaseTip;
      AppCompatTextView purchaseTip = ViewBindings.findChildViewById(rootView, id);
      if (purchaseTip == null) {
        break missingId;
      }

      id = R.id.skuList;
      RecyclerView skuList = ViewBindings.findChildViewById(rootView, id);
      if (skuList == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new MallDialogEmojiPurchaseBinding((ConstraintLayout) rootView, emojiDesc, emojiImage,
          emojiList, emojiName, purchaseTip, skuList);
    }
    // For example, if emojiList is absent, id still holds R.id.emojiList, and the message ends
    // with that entry's package-qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
