/*
 * Declares the binding type for the dialog_common_share_web3 layout: three view references, a vm
 * variable, and static factories that inflate or bind that layout through ViewDataBinding. Each
 * factory returns the binding object the library creates for the layout. The vm value changes only
 * through the abstract setVm, which a subclass implements.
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
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.mvvm.share.viewmodel.CommonSharedViewModel;

public abstract class DialogCommonShareWeb3Binding extends ViewDataBinding {

  @NonNull
  public final RecyclerView avatarList;

  @NonNull
  public final IconfontTextView cancel;

  @NonNull
  public final TextView dialogTitle;

  /**
   * Holds the bound view model. It is null until setVm runs, and getVm returns it unchanged.
   */
  @Bindable
  protected CommonSharedViewModel mVm;

  /**
   * The local field count tells the base class how many observables this binding can track.
   */
  protected DialogCommonShareWeb3Binding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView avatarList, IconfontTextView cancel, TextView dialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarList = avatarList;
    this.cancel = cancel;
    this.dialogTitle = dialogTitle;
  }

  public abstract void setVm(@Nullable CommonSharedViewModel vm);

  @Nullable
  public CommonSharedViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static DialogCommonShareWeb3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component from DataBindingUtil, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommonShareWeb3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCommonShareWeb3Binding>inflateInternal(inflater, R.layout.dialog_common_share_web3, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCommonShareWeb3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // view tree itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommonShareWeb3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCommonShareWeb3Binding>inflateInternal(inflater, R.layout.dialog_common_share_web3, null, false, component);
  }

  @NonNull
  public static DialogCommonShareWeb3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommonShareWeb3Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to build for the given view.
    return (DialogCommonShareWeb3Binding)bind(component, view, R.layout.dialog_common_share_web3);
  }
}
