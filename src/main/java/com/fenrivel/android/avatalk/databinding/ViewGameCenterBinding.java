/*
 * Abstract data-binding base for the game center layout, holding four view fields that a concrete
 * subclass fills through the protected constructor. Every static inflate and bind overload ends in
 * the library's inflateInternal or bind with R.layout.view_game_center. The overloads without a
 * component pass DataBindingUtil's default component, and the library then resolves the binding
 * class registered for that layout.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.avatalk.R;

public abstract class ViewGameCenterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView layoutHeads;

  @NonNull
  public final RelativeLayout llContent;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvOnline;

  /**
   * _localFieldCount is forwarded to ViewDataBinding, which uses it to size its tracking of
   * observable fields.
   */
  protected ViewGameCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView layoutHeads, RelativeLayout llContent, TextView tvLabel, TextView tvOnline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutHeads = layoutHeads;
    this.llContent = llContent;
    this.tvLabel = tvLabel;
    this.tvOnline = tvOnline;
  }

  @NonNull
  public static ViewGameCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewGameCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewGameCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, the inflated root is added to parent; otherwise parent only
    // shapes the layout params.
    return ViewDataBinding.<ViewGameCenterBinding>inflateInternal(inflater, R.layout.view_game_center, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ViewGameCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form, but with a null parent and no attaching.
    return ViewDataBinding.<ViewGameCenterBinding>inflateInternal(inflater, R.layout.view_game_center, null, false, component);
  }

  public static ViewGameCenterBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewGameCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id resolving to a ViewGameCenterBinding subclass in the
    // library's mapper.
    return (ViewGameCenterBinding)bind(component, view, R.layout.view_game_center);
  }
}
