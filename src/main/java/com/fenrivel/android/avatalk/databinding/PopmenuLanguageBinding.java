/*
 * Declares the data-binding base for the language popup menu layout. It holds a bindable
 * LanguagePopMenuViewModel that a subclass must apply through setVm. The static inflate and bind
 * overloads all resolve to R.layout.popmenu_language. The overloads without a component argument
 * supply DataBindingUtil's default component and forward to the deprecated overloads that take
 * one.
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
import com.fenrivel.android.avatalk.mvvm.login.viewmodel.LanguagePopMenuViewModel;

public abstract class PopmenuLanguageBinding extends ViewDataBinding {
  /**
   * The view model that binding expressions read from. It is stored here so getVm can return it,
   * while setVm in the subclass assigns it and schedules a rebind.
   */
  @Bindable
  protected LanguagePopMenuViewModel mVm;

  protected PopmenuLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the view model and mark the binding dirty, so the views are refreshed
   * with the new model's data on the next rebind.
   */
  public abstract void setVm(@Nullable LanguagePopMenuViewModel vm);

  @Nullable
  public LanguagePopMenuViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static PopmenuLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default binding component, so callers do not have to pick one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopmenuLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding object for it, cast to this
    // type; root and attachToRoot behave as in LayoutInflater.inflate.
    return ViewDataBinding.<PopmenuLanguageBinding>inflateInternal(inflater, R.layout.popmenu_language, root, attachToRoot, component);
  }

  @NonNull
  public static PopmenuLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopmenuLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and no attachment, so the returned views
    // have no parent.
    return ViewDataBinding.<PopmenuLanguageBinding>inflateInternal(inflater, R.layout.popmenu_language, null, false, component);
  }

  @NonNull
  public static PopmenuLanguageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopmenuLanguageBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of R.layout.popmenu_language; the cast assumes the view
    // really came from that layout.
    return (PopmenuLanguageBinding)bind(component, view, R.layout.popmenu_language);
  }
}
