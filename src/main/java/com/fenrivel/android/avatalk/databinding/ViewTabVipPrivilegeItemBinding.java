/*
 * Declares a data-binding class for the view_tab_vip_privilege_item layout, exposing its image
 * view as iv and its text view as tv. Every inflate and bind overload ends in the ViewDataBinding
 * helpers with this layout's ID. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), and the instance returned comes from those helpers.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.avatalk.R;

@SuppressWarnings("unchecked")
public abstract class ViewTabVipPrivilegeItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  @NonNull
  public final AppCompatTextView tv;

  /**
   * Protected, so only a subclass can construct it, passing views already located in the layout;
   * _localFieldCount sizes the base class's slots for observed fields.
   */
  protected ViewTabVipPrivilegeItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iv, AppCompatTextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.tv = tv;
  }

  @NonNull
  public static ViewTabVipPrivilegeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTabVipPrivilegeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The non-deprecated three-argument overload funnels here; root and attachToRoot reach
    // inflateInternal unchanged.
    return ViewDataBinding.<ViewTabVipPrivilegeItemBinding>inflateInternal(inflater, R.layout.view_tab_vip_privilege_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewTabVipPrivilegeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTabVipPrivilegeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attach, so the inflated root comes back detached.
    return ViewDataBinding.<ViewTabVipPrivilegeItemBinding>inflateInternal(inflater, R.layout.view_tab_vip_privilege_item, null, false, component);
  }

  public static ViewTabVipPrivilegeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewTabVipPrivilegeItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's ID, so the view must be the root of a view_tab_vip_privilege_item
    // layout; the result is cast to this type.
    return (ViewTabVipPrivilegeItemBinding)bind(component, view, R.layout.view_tab_vip_privilege_item);
  }
}
