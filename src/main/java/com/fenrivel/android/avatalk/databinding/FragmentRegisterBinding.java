/*
 * Gives typed access to the register form's inputs and button, and carries a LoginViewModel that
 * layout expressions can read. Unlike a plain view binding, it extends ViewDataBinding and leaves
 * setVm abstract, so a concrete subclass decides how a new view model is stored and applied. The
 * inflate and bind overloads all delegate to ViewDataBinding helpers with the register layout ID.
 * The overloads that take no component use the default component from DataBindingUtil.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.mvvm.login.viewmodel.LoginViewModel;

/**
 * Abstract; callers receive concrete instances from the ViewDataBinding inflate and bind helpers.
 */
public abstract class FragmentRegisterBinding extends ViewDataBinding {
  @NonNull
  public final TextInputLayout againPswLayout;

  @NonNull
  public final TextInputLayout pswLayout;

  @NonNull
  public final AppCompatButton registerButton;

  @NonNull
  public final AppCompatTextView settingAvatar;

  @NonNull
  public final TextInputLayout userNameLayout;

  @Bindable
  protected LoginViewModel mVm;

  protected FragmentRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputLayout againPswLayout, TextInputLayout pswLayout, AppCompatButton registerButton,
      AppCompatTextView settingAvatar, TextInputLayout userNameLayout) {
    // The base constructor receives the root and the count of observed local fields before the
    // view fields are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.againPswLayout = againPswLayout;
    this.pswLayout = pswLayout;
    this.registerButton = registerButton;
    this.settingAvatar = settingAvatar;
    this.userNameLayout = userNameLayout;
  }

  /**
   * Implemented by the concrete subclass, which is responsible for storing vm into mVm.
   */
  public abstract void setVm(@Nullable LoginViewModel vm);

  @Nullable
  public LoginViewModel getVm() {
    // Returns the model last stored, or null if none has been set.
    return mVm;
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so that callers who have none do not need the deprecated
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation goes through ViewDataBinding instead of LayoutInflater directly, so root and
    // attachToRoot are handled there.
    return ViewDataBinding.<FragmentRegisterBinding>inflateInternal(inflater, R.layout.fragment_register, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the result is a detached root.
    return ViewDataBinding.<FragmentRegisterBinding>inflateInternal(inflater, R.layout.fragment_register, null, false, component);
  }

  public static FragmentRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind works out the binding for the register layout, and its result is cast to this
    // type.
    return (FragmentRegisterBinding)bind(component, view, R.layout.fragment_register);
  }
}
