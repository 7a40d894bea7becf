/*
 * Declares the data-binding type for the dialog_first_recharge_awards layout. It holds final
 * fields for the award list, title bar, close icon, banner, coin image and text, recharge button
 * and four price TextViews, plus a RechargeViewModel kept in mVm. setVm is abstract and is
 * implemented by DialogFirstRechargeAwardsBindingImpl. Every inflate and bind overload routes
 * through ViewDataBinding with this layout's id. Callers inflate or bind, then call setVm so the
 * price and coin texts are filled from the view model.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.mvvm.recharge.viewmodel.RechargeViewModel;

public abstract class DialogFirstRechargeAwardsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView awardsList;

  @NonNull
  public final RelativeLayout dialogConversation;

  @NonNull
  public final IconfontTextView iconfClose;

  @NonNull
  public final ImageView ivGoldCoins;

  @NonNull
  public final FrameLayout rechargeButton;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final ImageView topBanner;

  @NonNull
  public final TextView tvBtnOriginalPrice;

  @NonNull
  public final TextView tvBtnPrice;

  @NonNull
  public final TextView tvGoldCoins;

  @NonNull
  public final TextView tvTopOriginPrice;

  @NonNull
  public final TextView tvTopPrice;

  @Bindable
  protected RechargeViewModel mVm;

  protected DialogFirstRechargeAwardsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView awardsList, RelativeLayout dialogConversation,
      IconfontTextView iconfClose, ImageView ivGoldCoins, FrameLayout rechargeButton,
      RelativeLayout titleBar, ImageView topBanner, TextView tvBtnOriginalPrice, TextView tvBtnPrice,
      TextView tvGoldCoins, TextView tvTopOriginPrice, TextView tvTopPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.awardsList = awardsList;
    this.dialogConversation = dialogConversation;
    this.iconfClose = iconfClose;
    this.ivGoldCoins = ivGoldCoins;
    this.rechargeButton = rechargeButton;
    this.titleBar = titleBar;
    this.topBanner = topBanner;
    this.tvBtnOriginalPrice = tvBtnOriginalPrice;
    this.tvBtnPrice = tvBtnPrice;
    this.tvGoldCoins = tvGoldCoins;
    this.tvTopOriginPrice = tvTopOriginPrice;
    this.tvTopPrice = tvTopPrice;
  }

  /**
   * Stores the view model and marks the bindings dirty. Null is accepted; the observables then
   * read as null on the next rebind.
   */
  public abstract void setVm(@Nullable RechargeViewModel vm);

  @Nullable
  public RechargeViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static DialogFirstRechargeAwardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil. The four-argument form is
    // deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFirstRechargeAwardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns the binding for its root, attaching it
    // to root only when attachToRoot is true.
    return ViewDataBinding.<DialogFirstRechargeAwardsBinding>inflateInternal(inflater, R.layout.dialog_first_recharge_awards, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFirstRechargeAwardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFirstRechargeAwardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogFirstRechargeAwardsBinding>inflateInternal(inflater, R.layout.dialog_first_recharge_awards, null, false, component);
  }

  public static DialogFirstRechargeAwardsBinding bind(@NonNull View view) {
    // Binds a view that already holds this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFirstRechargeAwardsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static bind of ViewDataBinding looks up the binding by layout id, and the cast narrows
    // it to this type.
    return (DialogFirstRechargeAwardsBinding)bind(component, view, R.layout.dialog_first_recharge_awards);
  }
}
