/*
 * Declares the data-binding type for the reverse dialog layout, exposing a cancel AppCompatButton,
 * a Web3CommonButton confirm button, and AppCompatTextView content and title views. Each inflate
 * and bind overload ends in ViewDataBinding's inflateInternal or bind with this layout ID, which
 * build the concrete subclass; overloads without a component use DataBindingUtil's default. The
 * protected constructor is the only place the four view references are set.
 */
package com.fenrivel.android.avatalk.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.avatalk.base.widget.button.Web3CommonButton;
import com.fenrivel.android.avatalk.widget.R;

public abstract class CommonDialogReverseLayoutWeb3Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton tvCommonCancel;

  @NonNull
  public final Web3CommonButton tvCommonConfirm;

  @NonNull
  public final AppCompatTextView tvCommonContent;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Receives views already resolved by the subclass from its mapped bindings array;
   * _localFieldCount is passed straight to ViewDataBinding.
   */
  protected CommonDialogReverseLayoutWeb3Binding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton tvCommonCancel, Web3CommonButton tvCommonConfirm,
      AppCompatTextView tvCommonContent, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCommonCancel = tvCommonCancel;
    this.tvCommonConfirm = tvCommonConfirm;
    this.tvCommonContent = tvCommonContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static CommonDialogReverseLayoutWeb3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so this overload shares the inflateInternal path below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonDialogReverseLayoutWeb3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go to inflateInternal unchanged; the component is passed as a plain
    // Object.
    return ViewDataBinding.<CommonDialogReverseLayoutWeb3Binding>inflateInternal(inflater, R.layout.common_dialog_reverse_layout_web3, root, attachToRoot, component);
  }

  @NonNull
  public static CommonDialogReverseLayoutWeb3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonDialogReverseLayoutWeb3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false; the caller must add the returned root to a
    // view hierarchy.
    return ViewDataBinding.<CommonDialogReverseLayoutWeb3Binding>inflateInternal(inflater, R.layout.common_dialog_reverse_layout_web3, null, false, component);
  }

  public static CommonDialogReverseLayoutWeb3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonDialogReverseLayoutWeb3Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the ViewDataBinding returned for this layout ID to this type.
    return (CommonDialogReverseLayoutWeb3Binding)bind(component, view, R.layout.common_dialog_reverse_layout_web3);
  }
}
