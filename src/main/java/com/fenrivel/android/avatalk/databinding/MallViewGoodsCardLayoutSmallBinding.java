/*
 * Binds the small goods card layout to typed references: a ConstraintLayout root and five required
 * children. The children use the same ids and view types as the regular card binding, and only the
 * layout resource inflated differs. inflate always finishes in bind, which resolves the ids in
 * field order and builds an instance only after all five are found; otherwise it throws with the
 * name of the first missing id.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.mvvm.mall.ui.view.GoodsThumbView;
import com.fenrivel.android.avatalk.mvvm.mall.ui.view.MallPriceView;

public final class MallViewGoodsCardLayoutSmallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView discountTip;

  @NonNull
  public final AppCompatTextView goodsName;

  @NonNull
  public final GoodsThumbView goodsThumbView;

  @NonNull
  public final IconfontTextView previewIcon;

  @NonNull
  public final MallPriceView priceView;

  private MallViewGoodsCardLayoutSmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView discountTip, @NonNull AppCompatTextView goodsName,
      @NonNull GoodsThumbView goodsThumbView, @NonNull IconfontTextView previewIcon,
      @NonNull MallPriceView priceView) {
    this.rootView = rootView;
    this.discountTip = discountTip;
    this.goodsName = goodsName;
    this.goodsThumbView = goodsThumbView;
    this.previewIcon = previewIcon;
    this.priceView = priceView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallViewGoodsCardLayoutSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root comes back detached and without
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallViewGoodsCardLayoutSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so that inflate returns the new root and not the parent,
    // which is the view bind needs. When attachToParent is true the root is added afterwards, and
    // that requires a non-null parent.
    View root = inflater.inflate(R.layout.mall_view_goods_card_layout_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallViewGoodsCardLayoutSmallBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // The lookups run in field order, so when several views are absent only the first one checked
    // is reported; discountTip, for example, is checked before goodsName.
    missingId: {
      id = R.id.discountTip;
      AppCompatTextView discountTip = ViewBindings.findChildViewById(rootView, id);
      if (discountTip == null) {
        break missingId;
      }

      id = R.id.goodsName;
      AppCompatTextView goodsName = ViewBindings.findChildViewById(rootView, id);
      if (goodsName == null) {
        break missingId;
      }

      id = R.id.goodsThumbView;
      GoodsThumbView goodsThumbView = ViewBindings.findChildViewById(rootView, id);
      if (goodsThumbView == null) {
        break missingId;
      }

      id = R.id.previewIcon;
      IconfontTextView previewIcon = ViewBindings.findChildViewById(rootView, id);
      if (previewIcon == null) {
        break missingId;
      }

      id = R.id.priceView;
      MallPriceView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null. The root cast fails with
      // ClassCastException if the layout's top element is not a ConstraintLayout.
      return new MallViewGoodsCardLayoutSmallBinding((ConstraintLayout) rootView, discountTip,
          goodsName, goodsThumbView, previewIcon, priceView);
    }
    // getResourceName turns the integer id held at the break into a readable package:type/entry
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
