/*
 * Holds typed references to the views of the fragment_new_login_code layout and the LoginViewModel
 * bound to it, so callers reach views without looking them up. The static inflate and bind methods
 * create or attach an instance for that layout. The concrete subclass receives the resolved views
 * through the protected constructor and implements setData. A caller normally inflates first and
 * then hands a model to setData so that bound values can reach the views.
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

public abstract class FragmentNewLoginCodeBinding extends ViewDataBinding {
  @NonNull
  public final TextView CountryCode;

  @NonNull
  public final ImageView CountryIcon;

  @NonNull
  public final TextView CountryName;

  @NonNull
  public final IconfontTextView btnClose;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final TextView btnSendCode;

  @NonNull
  public final LinearLayout country;

  @NonNull
  public final TextView countryTip;

  @NonNull
  public final MaterialEditText etNumber;

  @NonNull
  public final MaterialEditText metCode;

  @NonNull
  public final AppCompatImageView topBg;

  @NonNull
  public final TextView tvContactUs;

  @NonNull
  public final TextView tvPasswordLogin;

  @NonNull
  public final View viewDivider;

  /**
   * Current view model returned by getData; it stays null until setData stores one.
   */
  @Bindable
  protected LoginViewModel mData;

  /**
   * _localFieldCount tells the base class how many observable slots to keep, and each view
   * argument is stored unchanged in the matching final field.
   */
  protected FragmentNewLoginCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView CountryCode, ImageView CountryIcon, TextView CountryName,
      IconfontTextView btnClose, AppCompatButton btnLogin, TextView btnSendCode,
      LinearLayout country, TextView countryTip, MaterialEditText etNumber,
      MaterialEditText metCode, AppCompatImageView topBg, TextView tvContactUs,
      TextView tvPasswordLogin, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.CountryCode = CountryCode;
    this.CountryIcon = CountryIcon;
    this.CountryName = CountryName;
    this.btnClose = btnClose;
    this.btnLogin = btnLogin;
    this.btnSendCode = btnSendCode;
    this.country = country;
    this.countryTip = countryTip;
    this.etNumber = etNumber;
    this.metCode = metCode;
    this.topBg = topBg;
    this.tvContactUs = tvContactUs;
    this.tvPasswordLogin = tvPasswordLogin;
    this.viewDivider = viewDivider;
  }

  /**
   * The implementation in this document stores the model in mData and schedules a rebind; null is
   * accepted.
   */
  public abstract void setData(@Nullable LoginViewModel data);

  @Nullable
  public LoginViewModel getData() {
    return mData;
  }

  /**
   * Delegates to the four-argument overload with DataBindingUtil's default component.
   */
  @NonNull
  public static FragmentNewLoginCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewLoginCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal always inflates fragment_new_login_code; root supplies layout parameters,
    // and the view is added to it only when attachToRoot is true.
    return ViewDataBinding.<FragmentNewLoginCodeBinding>inflateInternal(inflater, R.layout.fragment_new_login_code, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewLoginCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewLoginCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a detached root view that carries no parent layout
    // parameters.
    return ViewDataBinding.<FragmentNewLoginCodeBinding>inflateInternal(inflater, R.layout.fragment_new_login_code, null, false, component);
  }

  /**
   * For a view already inflated from this layout, returns its binding using the default component.
   */
  public static FragmentNewLoginCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewLoginCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The base result is cast, so the view must come from fragment_new_login_code.
    return (FragmentNewLoginCodeBinding)bind(component, view, R.layout.fragment_new_login_code);
  }
}
