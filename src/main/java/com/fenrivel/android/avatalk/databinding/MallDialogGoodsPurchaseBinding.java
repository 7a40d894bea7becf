/*
 * Inflates the goods purchase dialog layout and holds typed handles to its root and six children:
 * name and description text, a GoodsThumbView image, a preview icon, a purchase tip and a SKU
 * RecyclerView. inflate delegates to bind, which looks the children up one by one and throws
 * NullPointerException for the first one absent. A constructed instance therefore has every field
 * set.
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

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.mvvm.mall.ui.view.GoodsThumbView;

public final class MallDialogGoodsPurchaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView goodsDesc;

  @NonNull
  public final GoodsThumbView goodsImage;

  @NonNull
  public final AppCompatTextView goodsName;

  @NonNull
  public final IconfontTextView previewIcon;

  @NonNull
  public final AppCompatTextView purchaseTip;

  @NonNull
  public final RecyclerView skuList;

  private MallDialogGoodsPurchaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView goodsDesc, @NonNull GoodsThumbView goodsImage,
      @NonNull AppCompatTextView goodsName, @NonNull IconfontTextView previewIcon,
      @NonNull AppCompatTextView purchaseTip, @NonNull RecyclerView skuList) {
    this.rootView = rootView;
    this.goodsDesc = goodsDesc;
    this.goodsImage = goodsImage;
    this.goodsName = goodsName;
    this.previewIcon = previewIcon;
    this.purchaseTip = purchaseTip;
    this.skuList = skuList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallDialogGoodsPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallDialogGoodsPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from the parent's
    // type, while the inflated view, not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.mall_dialog_goods_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallDialogGoodsPurchaseBinding bind(@NonNull View rootView) {
    int id;
    // Each step overwrites id before its lookup, so at the break id names exactly the view that
    // failed; views already found are dropped.
    missingId: {
      id = R.id.goodsDesc;
      AppCompatTextView goodsDesc = ViewBindings.findChildViewById(rootView, id);
      if (goodsDesc == null) {
        break missingId;
      }

      id = R.id.goodsImage;
      GoodsThumbView goodsImage = ViewBindings.findChildViewById(rootView, id);
      if (goodsImage == null) {
        break missingId;
      }

      id = R.id.goodsName;
      AppCompatTextView goodsName = ViewBindings.findChildViewById(rootView, id);
      if (goodsName == null) {
        break missingId;
      }

      id = R.id.previewIcon;
      // findChildViewById casts to the declared type, so a view of another class under this id
      // fails with ClassCastException rather than the missing-view error.
      IconfontTextView previewIcon = ViewBindings.findChildViewById(rootView, id);
      if (previewIcon == null) {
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

      return new MallDialogGoodsPurchaseBinding((ConstraintLayout) rootView, goodsDesc, goodsImage,
          goodsName, previewIcon, purchaseTip, skuList);
    }
    // The message is built from getResourceName, so for an absent skuList it is the fixed prefix
    // followed by the package-qualified name of R.id.skuList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
