/*
 * Declares the views and model slot of the forget-password layout, whose binding expressions are
 * applied by a subclass. The constructor stores the view references that the superclass has
 * already mapped from the layout, and mData holds the LoginViewModel the layout reads. Each
 * inflate and bind overload without a component argument passes DataBindingUtil's default
 * component to the deprecated overload, which inflates or binds
 * R.layout.fragment_new_forget_password. Callers get a subclass instance and must call setData
 * before the layout can show model values.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.base.widget.materialedittext.MaterialEditText;
import com.fenrivel.android.avatalk.mvvm.login.viewmodel.LoginViewModel;

public abstract class FragmentNewForgetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final TextView CountryCode;

  @NonNull
  public final ImageView CountryIcon;

  @NonNull
  public final TextView CountryName;

  @NonNull
  public final IconfontTextView btnClose;

  @NonNull
  public final AppCompatButton btnFinish;

  @NonNull
  public final TextView btnSendCode;

  @NonNull
  public final LinearLayout country;

  @NonNull
  public final TextView countryTip;

  @NonNull
  public final MaterialEditText etNumber;

  @NonNull
  public final MaterialEditText etPassword;

  @NonNull
  public final MaterialEditText metCode;

  @NonNull
  public final AppCompatImageView topBg;

  @NonNull
  public final TextView tvContactUs;

  @NonNull
  public final View viewDivider;

  @Bindable
  protected LoginViewModel mData;

  /**
   * _localFieldCount is passed to ViewDataBinding, which sizes its table of observable
   * registrations from it.
   */
  protected FragmentNewForgetPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView CountryCode, ImageView CountryIcon, TextView CountryName,
      IconfontTextView btnClose, AppCompatButton btnFinish, TextView btnSendCode,
      LinearLayout country, TextView countryTip, MaterialEditText etNumber,
      MaterialEditText etPassword, MaterialEditText metCode, AppCompatImageView topBg,
      TextView tvContactUs, View viewDivider) {
    // Must run first: ViewDataBinding keeps the root view and the component before the view fields
    // are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.CountryCode = CountryCode;
    this.CountryIcon = CountryIcon;
    this.CountryName = CountryName;
    this.btnClose = btnClose;
    this.btnFinish = btnFinish;
    this.btnSendCode = btnSendCode;
    this.country = country;
    this.countryTip = countryTip;
    this.etNumber = etNumber;
    this.etPassword = etPassword;
    this.metCode = metCode;
    this.topBg = topBg;
    this.tvContactUs = tvContactUs;
    this.viewDivider = viewDivider;
  }

  /**
   * Each implementation stores the model and schedules a rebind of the layout's expressions.
   */
  public abstract void setData(@Nullable LoginViewModel data);

  @Nullable
  public LoginViewModel getData() {
    return mData;
  }

  @NonNull
  public static FragmentNewForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNewForgetPasswordBinding>inflateInternal(inflater, R.layout.fragment_new_forget_password, null, false, component);
  }

  @NonNull
  public static FragmentNewForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, cast to this type.
    return ViewDataBinding.<FragmentNewForgetPasswordBinding>inflateInternal(inflater, R.layout.fragment_new_forget_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewForgetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewForgetPasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to a view that has already been inflated from this layout; the layout id is passed so
    // the binding type for that layout is selected.
    return (FragmentNewForgetPasswordBinding)bind(component, view, R.layout.fragment_new_forget_password);
  }
}
