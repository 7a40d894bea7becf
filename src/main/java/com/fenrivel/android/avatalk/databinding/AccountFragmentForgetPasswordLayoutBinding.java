/*
 * Declares the views of the forget-password layout as public final fields and offers static
 * inflate and bind entry points for it. Being a data binding, it does not find views itself: each
 * entry point passes R.layout.account_fragment_forget_password_layout to ViewDataBinding, and the
 * data binding library constructs the concrete subclass registered for that layout, which supplies
 * the field values through the protected constructor. The overloads without a component argument
 * use DataBindingUtil's default component; the deprecated ones take it explicitly.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.button.Web3CommonButton;
import com.fenrivel.android.avatalk.base.widget.materialedittext.MaterialEditText;

public abstract class AccountFragmentForgetPasswordLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView CountryCode;

  @NonNull
  public final ImageView CountryIcon;

  @NonNull
  public final TextView CountryName;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final Web3CommonButton btnFinish;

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

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track; the subclass
   * passes 0.
   */
  protected AccountFragmentForgetPasswordLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView CountryCode, ImageView CountryIcon, TextView CountryName,
      AppCompatImageView btnClose, Web3CommonButton btnFinish, TextView btnSendCode,
      LinearLayout country, TextView countryTip, MaterialEditText etNumber,
      MaterialEditText etPassword, MaterialEditText metCode, AppCompatImageView topBg,
      TextView tvContactUs, View viewDivider) {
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

  @NonNull
  public static AccountFragmentForgetPasswordLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil.getDefaultComponent(), which stays null unless the app has installed a
    // default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccountFragmentForgetPasswordLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The library inflates by layout id and returns the subclass it maps to that layout;
    // attachToRoot is passed through unchanged.
    return ViewDataBinding.<AccountFragmentForgetPasswordLayoutBinding>inflateInternal(inflater, R.layout.account_fragment_forget_password_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AccountFragmentForgetPasswordLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same default-component lookup as the three-argument inflate, for callers with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccountFragmentForgetPasswordLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null root and false, so the view is returned detached.
    return ViewDataBinding.<AccountFragmentForgetPasswordLayoutBinding>inflateInternal(inflater, R.layout.account_fragment_forget_password_layout, null, false, component);
  }

  @NonNull
  public static AccountFragmentForgetPasswordLayoutBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccountFragmentForgetPasswordLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the base type for the given layout id; the cast holds because
    // this layout id maps to a subclass of this class.
    return (AccountFragmentForgetPasswordLayoutBinding)bind(component, view, R.layout.account_fragment_forget_password_layout);
  }
}
