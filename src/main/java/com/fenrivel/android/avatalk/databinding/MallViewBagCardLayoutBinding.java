/*
 * Wraps the mall_view_bag_card_layout layout. inflate builds the view tree and passes it to bind,
 * which looks up eleven required children one after another and returns a holder with a typed
 * field for each. The views include three ConstraintLayout containers (cardContainer,
 * goodsContent, noneContent), a GoodsThumbView, text views and IconfontTextView icons. Unlike the
 * item bindings, no field reuses the root, so every field is a separate descendant that is found
 * by id. The order of the lookups decides which view is reported when several are missing: the
 * first null result stops bind, and that view's resource name goes into the thrown exception.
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

public final class MallViewBagCardLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardContainer;

  @NonNull
  public final IconfontTextView countDown;

  @NonNull
  public final AppCompatTextView freeTip;

  @NonNull
  public final ConstraintLayout goodsContent;

  @NonNull
  public final AppCompatTextView goodsDeadLine;

  @NonNull
  public final AppCompatTextView goodsName;

  @NonNull
  public final GoodsThumbView goodsThumbView;

  @NonNull
  public final ConstraintLayout noneContent;

  @NonNull
  public final IconfontTextView noneViewIcon;

  @NonNull
  public final AppCompatTextView renew;

  @NonNull
  public final IconfontTextView selectTip;

  private MallViewBagCardLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardContainer, @NonNull IconfontTextView countDown,
      @NonNull AppCompatTextView freeTip, @NonNull ConstraintLayout goodsContent,
      @NonNull AppCompatTextView goodsDeadLine, @NonNull AppCompatTextView goodsName,
      @NonNull GoodsThumbView goodsThumbView, @NonNull ConstraintLayout noneContent,
      @NonNull IconfontTextView noneViewIcon, @NonNull AppCompatTextView renew,
      @NonNull IconfontTextView selectTip) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.countDown = countDown;
    this.freeTip = freeTip;
    this.goodsContent = goodsContent;
    this.goodsDeadLine = goodsDeadLine;
    this.goodsName = goodsName;
    this.goodsThumbView = goodsThumbView;
    this.noneContent = noneContent;
    this.noneViewIcon = noneViewIcon;
    this.renew = renew;
    this.selectTip = selectTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallViewBagCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallViewBagCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent only so the root's layout_ attributes become LayoutParams of parent's
    // type. addView below does the attaching. parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.mall_view_bag_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallViewBagCardLayoutBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cardContainer;
      // findChildViewById searches below the root. A view that carries this id on the root itself
      // would not be found, and bind would throw.
      ConstraintLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.countDown;
      // Each step sets id before searching. So if cardContainer is found but countDown is not, id
      // is R.id.countDown at the break, and none of the nine later views are checked.
      IconfontTextView countDown = ViewBindings.findChildViewById(rootView, id);
      if (countDown == null) {
        break missingId;
      }

      id = R.id.freeTip;
      AppCompatTextView freeTip = ViewBindings.findChildViewById(rootView, id);
      if (freeTip == null) {
        break missingId;
      }

      id = R.id.goodsContent;
      // goodsContent and noneContent are both required. The binding always holds both containers,
      // whichever one the screen shows.
      ConstraintLayout goodsContent = ViewBindings.findChildViewById(rootView, id);
      if (goodsContent == null) {
        break missingId;
      }

      id = R.id.goodsDeadLine;
      AppCompatTextView goodsDeadLine = ViewBindings.findChildViewById(rootView, id);
      if (goodsDeadLine == null) {
        break missingId;
      }

      id = R.id.goodsName;
      AppCompatTextView goodsName = ViewBindings.findChildViewById(rootView, id);
      if (goodsName == null) {
        break missingId;
      }

      id = R.id.goodsThumbView;
      // The lookup is typed to GoodsThumbView, so the view under this id must be of that class.
      GoodsThumbView goodsThumbView = ViewBindings.findChildViewById(rootView, id);
      if (goodsThumbView == null) {
        break missingId;
      }

      id = R.id.noneContent;
      ConstraintLayout noneContent = ViewBindings.findChildViewById(rootView, id);
      if (noneContent == null) {
        break missingId;
      }

      id = R.id.noneViewIcon;
      IconfontTextView noneViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (noneViewIcon == null) {
        break missingId;
      }

      id = R.id.renew;
      AppCompatTextView renew = ViewBindings.findChildViewById(rootView, id);
      if (renew == null) {
        break missingId;
      }

      id = R.id.selectTip;
      // The last lookup: reaching the return below means all eleven views were found.
      IconfontTextView selectTip = ViewBindings.findChildViewById(rootView, id);
      if (selectTip == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, which is alphabetical by field
      // name. A root that is not a ConstraintLayout makes the cast throw ClassCastException.
      return new MallViewBagCardLayoutBinding((ConstraintLayout) rootView, cardContainer, countDown,
          freeTip, goodsContent, goodsDeadLine, goodsName, goodsThumbView, noneContent,
          noneViewIcon, renew, selectTip);
    }
    // Reached only through a break; id is the first required view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
