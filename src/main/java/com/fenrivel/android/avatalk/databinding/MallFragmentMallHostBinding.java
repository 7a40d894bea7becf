/*
 * Holds typed references to the sixteen views of the mall_fragment_mall_host layout and gives
 * static entry points that either inflate that layout or attach to a root that is already
 * inflated. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.mall_fragment_mall_host. Both bind overloads end in the library's bind lookup for that
 * same layout id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() through to the ones that take a component. The fields are
 * assigned once in the protected constructor, which a subclass such as
 * MallFragmentMallHostBindingImpl calls with views it has already found.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RoundLinesIndicator;

@SuppressWarnings("unchecked")
public abstract class MallFragmentMallHostBinding extends ViewDataBinding {
  @NonNull
  public final IconfontTextView back;

  @NonNull
  public final IconfontTextView bag;

  @NonNull
  public final Banner categoryBanner;

  @NonNull
  public final RecyclerView hotGoodsRecyclerView;

  @NonNull
  public final AppCompatImageView hotItemIcon;

  @NonNull
  public final AppCompatTextView hotItemTitle;

  @NonNull
  public final ConstraintLayout hotRecommend;

  @NonNull
  public final RoundLinesIndicator indicator;

  @NonNull
  public final ConstraintLayout mallTitle;

  @NonNull
  public final ConstraintLayout newRecommend;

  @NonNull
  public final AppCompatImageView newRecommendItemIcon;

  @NonNull
  public final AppCompatTextView newRecommendItemTitle;

  @NonNull
  public final RecyclerView newRecommendRecyclerView;

  @NonNull
  public final AppCompatImageView pageBg;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Only subclasses call this. _localFieldCount goes straight to ViewDataBinding. The view
   * parameters are ordered by field name, not by their place in the layout, so a caller must put
   * each view in its matching slot or the wrong view ends up in a typed field.
   */
  protected MallFragmentMallHostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IconfontTextView back, IconfontTextView bag, Banner categoryBanner,
      RecyclerView hotGoodsRecyclerView, AppCompatImageView hotItemIcon,
      AppCompatTextView hotItemTitle, ConstraintLayout hotRecommend, RoundLinesIndicator indicator,
      ConstraintLayout mallTitle, ConstraintLayout newRecommend, AppCompatImageView newRecommendItemIcon,
      AppCompatTextView newRecommendItemTitle, RecyclerView newRecommendRecyclerView,
      AppCompatImageView pageBg, SmartRefreshLayout smartRefreshLayout, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.bag = bag;
    this.categoryBanner = categoryBanner;
    this.hotGoodsRecyclerView = hotGoodsRecyclerView;
    this.hotItemIcon = hotItemIcon;
    this.hotItemTitle = hotItemTitle;
    this.hotRecommend = hotRecommend;
    this.indicator = indicator;
    this.mallTitle = mallTitle;
    this.newRecommend = newRecommend;
    this.newRecommendItemIcon = newRecommendItemIcon;
    this.newRecommendItemTitle = newRecommendItemTitle;
    this.newRecommendRecyclerView = newRecommendRecyclerView;
    this.pageBg = pageBg;
    this.smartRefreshLayout = smartRefreshLayout;
    this.title = title;
  }

  /**
   * Inflates under root so that root can supply layout params for the new tree. When attachToRoot
   * is true the tree is also added to root. The default binding component is used.
   */
  @NonNull
  public static MallFragmentMallHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload for callers that supply their own binding component; the annotation allows a null
   * component.
   */
  @Deprecated
  @NonNull
  public static MallFragmentMallHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument makes inflateInternal return this binding type without a cast at
    // the call site.
    return ViewDataBinding.<MallFragmentMallHostBinding>inflateInternal(inflater, R.layout.mall_fragment_mall_host, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is detached and its layout_ attributes have no
   * parent to build params from. The caller must attach the root itself.
   */
  @NonNull
  public static MallFragmentMallHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MallFragmentMallHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the new tree is never attached by this call.
    return ViewDataBinding.<MallFragmentMallHostBinding>inflateInternal(inflater, R.layout.mall_fragment_mall_host, null, false, component);
  }

  /**
   * Binds a tree of mall_fragment_mall_host that was inflated elsewhere. view must be that
   * layout's root.
   */
  public static MallFragmentMallHostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MallFragmentMallHostBinding bind(@NonNull View view, @Nullable Object component) {
    // The library looks up the binding by layout id, and the cast assumes the result belongs to
    // this layout.
    return (MallFragmentMallHostBinding)bind(component, view, R.layout.mall_fragment_mall_host);
  }
}
