/*
 * Declares the data-binding type for the one-button dialog layout, with a Web3CommonButton for
 * confirmation and a TextView for content. The static inflate and bind methods delegate to the
 * ViewDataBinding machinery, which builds the concrete subclass from the layout ID; the overloads
 * without a component fill in DataBindingUtil's default component. Subclasses pass the two views
 * through the protected constructor, which keeps them in public final fields.
 */
package com.fenrivel.android.avatalk.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.avatalk.base.widget.button.Web3CommonButton;
import com.fenrivel.android.avatalk.widget.R;

public abstract class CommonDialogOnebtnLayoutWeb3Binding extends ViewDataBinding {
  @NonNull
  public final Web3CommonButton tvCommonConfirm;

  @NonNull
  public final TextView tvCommonContent;

  protected CommonDialogOnebtnLayoutWeb3Binding(Object _bindingComponent, View _root,
      int _localFieldCount, Web3CommonButton tvCommonConfirm, TextView tvCommonContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCommonConfirm = tvCommonConfirm;
    this.tvCommonContent = tvCommonContent;
  }

  @NonNull
  public static CommonDialogOnebtnLayoutWeb3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the component overload so all inflation goes through inflateInternal with this
    // layout ID.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonDialogOnebtnLayoutWeb3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonDialogOnebtnLayoutWeb3Binding>inflateInternal(inflater, R.layout.common_dialog_onebtn_layout_web3, root, attachToRoot, component);
  }

  @NonNull
  public static CommonDialogOnebtnLayoutWeb3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonDialogOnebtnLayoutWeb3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless inflation: passes null root and attachToRoot false, so the caller must add the
    // returned root itself.
    return ViewDataBinding.<CommonDialogOnebtnLayoutWeb3Binding>inflateInternal(inflater, R.layout.common_dialog_onebtn_layout_web3, null, false, component);
  }

  public static CommonDialogOnebtnLayoutWeb3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonDialogOnebtnLayoutWeb3Binding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding's static bind matches the view against this layout ID and returns the base
    // type, hence the cast.
    return (CommonDialogOnebtnLayoutWeb3Binding)bind(component, view, R.layout.common_dialog_onebtn_layout_web3);
  }
}
