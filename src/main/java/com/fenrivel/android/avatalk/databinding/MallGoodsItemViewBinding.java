/*
 * Wraps the mall_goods_item_view layout. inflate builds the view tree and hands it to bind, which
 * checks for the one required child and returns a holder of typed references. The root
 * ConstraintLayout also serves as goodsContent, so goodsCardView is the only view searched for. If
 * it is absent, bind throws with that view's resource name.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.mvvm.mall.ui.view.GoodsCardView;

public final class MallGoodsItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoodsCardView goodsCardView;

  /**
   * The same object as the root; bind assigns it by casting rather than searching.
   */
  @NonNull
  public final ConstraintLayout goodsContent;

  private MallGoodsItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoodsCardView goodsCardView, @NonNull ConstraintLayout goodsContent) {
    this.rootView = rootView;
    this.goodsCardView = goodsCardView;
    this.goodsContent = goodsContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallGoodsItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallGoodsItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout_ attributes become LayoutParams of parent's type, but
    // never attaches there; addView below does the attaching. parent must be non-null whenever
    // attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.mall_goods_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallGoodsItemViewBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.goodsCardView;
      // findChildViewById searches the root's descendants, not the root itself.
      GoodsCardView goodsCardView = ViewBindings.findChildViewById(rootView, id);
      if (goodsCardView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      ConstraintLayout goodsContent = (ConstraintLayout) rootView;

      return new MallGoodsItemViewBinding((ConstraintLayout) rootView, goodsCardView,
          goodsContent);
    }
    // Reached only through the break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
