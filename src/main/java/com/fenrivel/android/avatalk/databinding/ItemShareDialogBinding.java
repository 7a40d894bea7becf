/*
 * Declares the data-binding type for the item_share_dialog layout. It holds the shadow container
 * view as a field and a bindable ShareItemModel. setModel is left to a subclass that applies the
 * model to the views. Each inflate and bind overload ends in the library's layout-id based
 * factories, and the overloads without a component supply the default binding component.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.componentbase.widget.shadow.ShadowLayout;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.mvvm.share.model.ShareItemModel;

public abstract class ItemShareDialogBinding extends ViewDataBinding {
  @NonNull
  public final ShadowLayout iconContainer;

  /**
   * Written through the subclass's setModel; getModel returns it as stored, null until a model is
   * set.
   */
  @Bindable
  protected ShareItemModel mModel;

  protected ItemShareDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShadowLayout iconContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconContainer = iconContainer;
  }

  public abstract void setModel(@Nullable ShareItemModel model);

  @Nullable
  public ShareItemModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the plain view bindings, attaching is left to the inflater itself through
    // attachToRoot.
    return ViewDataBinding.<ItemShareDialogBinding>inflateInternal(inflater, R.layout.item_share_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemShareDialogBinding>inflateInternal(inflater, R.layout.item_share_dialog, null, false, component);
  }

  public static ItemShareDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShareDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup goes by the item_share_dialog layout id, and the result is cast to this type. The
    // view must therefore come from that layout.
    return (ItemShareDialogBinding)bind(component, view, R.layout.item_share_dialog);
  }
}
