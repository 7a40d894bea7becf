/*
 * Declares the data-binding class for the item_add_fried_share_bar layout, with fields for a
 * RecyclerView and a title TextView and a bindable view-model variable. Every static inflate and
 * bind overload funnels into ViewDataBinding.inflateInternal or bind with the layout id, so the
 * data-binding library creates the concrete subclass. The overloads without a component argument
 * use DataBindingUtil's default component. Setting the view model is left to the subclass, which
 * stores it in mVm for getVm to return.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.mvvm.share.viewmodel.CommonSharedViewModel;

public abstract class ItemAddFriedShareBarBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvShare;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written by the subclass's setVm and read by getVm and the subclass's binding code; null until
   * a view model is set.
   */
  @Bindable
  protected CommonSharedViewModel mVm;

  /**
   * The local field count is passed to ViewDataBinding, which sizes its table of observed fields
   * from it.
   */
  protected ItemAddFriedShareBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvShare, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvShare = rvShare;
    this.tvTitle = tvTitle;
  }

  public abstract void setVm(@Nullable CommonSharedViewModel vm);

  @Nullable
  public CommonSharedViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ItemAddFriedShareBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemAddFriedShareBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAddFriedShareBarBinding>inflateInternal(inflater, R.layout.item_add_fried_share_bar, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAddFriedShareBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemAddFriedShareBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAddFriedShareBarBinding>inflateInternal(inflater, R.layout.item_add_fried_share_bar, null, false, component);
  }

  @NonNull
  public static ItemAddFriedShareBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemAddFriedShareBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from item_add_fried_share_bar, since bind looks
    // up the binding class by that layout id.
    return (ItemAddFriedShareBarBinding)bind(component, view, R.layout.item_add_fried_share_bar);
  }
}
