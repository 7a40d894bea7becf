/*
 * Declares a data-binding class for a language pop-up menu item with two bindable variables, a
 * PopMenuItem model and a Boolean divider flag. The setters are abstract, so a concrete subclass
 * supplies them, while the getters read back the protected fields. All inflate and bind overloads
 * route through ViewDataBinding. The shorter ones fill in the default binding component from
 * DataBindingUtil.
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

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.mvvm.login.model.PopMenuItem;

public abstract class AdapterPopmenuLanguageItemBinding extends ViewDataBinding {
  @Bindable
  protected PopMenuItem mModel;

  /**
   * Boxed Boolean, so it can be null as well as true or false.
   */
  @Bindable
  protected Boolean mShowDivider;

  /**
   * Passes the component, the root view and the count of locally observed fields to
   * ViewDataBinding.
   */
  protected AdapterPopmenuLanguageItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable PopMenuItem model);

  @Nullable
  public PopMenuItem getModel() {
    return mModel;
  }

  public abstract void setShowDivider(@Nullable Boolean showDivider);

  @Nullable
  public Boolean getShowDivider() {
    return mShowDivider;
  }

  @NonNull
  public static AdapterPopmenuLanguageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterPopmenuLanguageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterPopmenuLanguageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates inflation of the item layout to ViewDataBinding, with root and attachToRoot
    // handled there rather than by a manual addView.
    return ViewDataBinding.<AdapterPopmenuLanguageItemBinding>inflateInternal(inflater, R.layout.adapter_popmenu_language_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AdapterPopmenuLanguageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attaching.
    return ViewDataBinding.<AdapterPopmenuLanguageItemBinding>inflateInternal(inflater, R.layout.adapter_popmenu_language_item, null, false, component);
  }

  public static AdapterPopmenuLanguageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterPopmenuLanguageItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static bind of ViewDataBinding returns a general ViewDataBinding for this layout ID, so
    // the result is cast to this class.
    return (AdapterPopmenuLanguageItemBinding)bind(component, view, R.layout.adapter_popmenu_language_item);
  }
}
