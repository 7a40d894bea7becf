/*
 * Wraps an inflated goods card view tree and gives typed access to its ConstraintLayout root and
 * its five required children. Both inflate overloads end in bind. bind looks up each child id in a
 * fixed order and builds the wrapper only when every lookup succeeds, so the public fields are
 * never null once an instance exists. The wrapper holds only these final references and keeps no
 * other state.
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

public final class MallViewGoodsCardLayoutBinding implements ViewBinding {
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

  private MallViewGoodsCardLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static MallViewGoodsCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to take layout params from, and the new view is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallViewGoodsCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed with attachToRoot false so layout params come from it. Attaching
    // is done separately below, so attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.mall_view_goods_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallViewGoodsCardLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // Any failed lookup breaks out of this labeled block straight to the error path and skips the
    // constructor.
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

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // throws ClassCastException even when all five children exist.
      return new MallViewGoodsCardLayoutBinding((ConstraintLayout) rootView, discountTip, goodsName,
          goodsThumbView, previewIcon, priceView);
    }
    // Suppose discountTip is found but goodsName is not. Then id still holds R.id.goodsName here,
    // and the message ends in its resource name, such as <package>:id/goodsName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
