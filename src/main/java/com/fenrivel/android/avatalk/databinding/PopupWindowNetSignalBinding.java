/*
 * Declares the typed data-binding holder for the popup_window_net_signal layout: a
 * ConstraintLayout and two TextViews in final fields, set by subclasses through the protected
 * constructor. The static inflate and bind methods do not build the holder themselves. They hand
 * the layout id to ViewDataBinding, which creates the concrete binding, and cast the result to
 * this type. The overloads without a component argument pass DataBindingUtil's default component;
 * the overloads that take one are deprecated.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.avatalk.R;

public abstract class PopupWindowNetSignalBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout CharmContent;

  @NonNull
  public final TextView textNetInfoDelay;

  @NonNull
  public final TextView textNetInfoLossRate;

  /**
   * _localFieldCount goes straight to ViewDataBinding along with the root and binding component;
   * the three views are stored as given.
   */
  protected PopupWindowNetSignalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout CharmContent, TextView textNetInfoDelay, TextView textNetInfoLossRate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.CharmContent = CharmContent;
    this.textNetInfoDelay = textNetInfoDelay;
    this.textNetInfoLossRate = textNetInfoLossRate;
  }

  @NonNull
  public static PopupWindowNetSignalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated component overload with the default component, so both paths
    // inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupWindowNetSignalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id through the data-binding machinery and returns the
    // binding it creates for that layout.
    return ViewDataBinding.<PopupWindowNetSignalBinding>inflateInternal(inflater, R.layout.popup_window_net_signal, root, attachToRoot, component);
  }

  @NonNull
  public static PopupWindowNetSignalBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and, through the next overload, a null parent with attach false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupWindowNetSignalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the root is inflated detached and without
    // parent-derived layout params.
    return ViewDataBinding.<PopupWindowNetSignalBinding>inflateInternal(inflater, R.layout.popup_window_net_signal, null, false, component);
  }

  public static PopupWindowNetSignalBinding bind(@NonNull View view) {
    // Routes through the deprecated overload with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupWindowNetSignalBinding bind(@NonNull View view, @Nullable Object component) {
    // This call is ViewDataBinding's static bind, which returns the binding for the view and
    // layout id; the cast narrows it to this type.
    return (PopupWindowNetSignalBinding)bind(component, view, R.layout.popup_window_net_signal);
  }
}
