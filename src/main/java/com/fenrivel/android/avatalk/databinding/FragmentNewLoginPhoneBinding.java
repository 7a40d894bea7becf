/*
 * Holds typed references to the views of the fragment_new_login_phone layout together with a
 * bindable LoginViewModel. Its static inflate and bind methods resolve that layout and return a
 * subclass instance. That subclass receives the views through the protected constructor and
 * implements setData. Callers reach views through the final fields and read the model back with
 * getData.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class FragmentNewLoginPhoneBinding extends ViewDataBinding {
  @NonNull
  public final IconfontTextView btnClose;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final MaterialEditText etNumber;

  @NonNull
  public final MaterialEditText etPassword;

  @NonNull
  public final AppCompatImageView topBg;

  @NonNull
  public final TextView tvContactUs;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvVerificationCode;

  /**
   * Stays null until setData stores a model; getData returns it as is.
   */
  @Bindable
  protected LoginViewModel mData;

  /**
   * Each view is stored unchanged; _localFieldCount goes to the base class, which sizes its
   * observer slots from it.
   */
  protected FragmentNewLoginPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IconfontTextView btnClose, AppCompatButton btnLogin, MaterialEditText etNumber,
      MaterialEditText etPassword, AppCompatImageView topBg, TextView tvContactUs,
      TextView tvForgetPassword, TextView tvVerificationCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnLogin = btnLogin;
    this.etNumber = etNumber;
    this.etPassword = etPassword;
    this.topBg = topBg;
    this.tvContactUs = tvContactUs;
    this.tvForgetPassword = tvForgetPassword;
    this.tvVerificationCode = tvVerificationCode;
  }

  /**
   * Accepts null, per its annotation.
   */
  public abstract void setData(@Nullable LoginViewModel data);

  @Nullable
  public LoginViewModel getData() {
    return mData;
  }

  /**
   * Convenience overload that supplies DataBindingUtil's default component.
   */
  @NonNull
  public static FragmentNewLoginPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewLoginPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Always inflates fragment_new_login_phone; whether the view is added to root depends on
    // attachToRoot.
    return ViewDataBinding.<FragmentNewLoginPhoneBinding>inflateInternal(inflater, R.layout.fragment_new_login_phone, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewLoginPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewLoginPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, for callers that attach the view themselves.
    return ViewDataBinding.<FragmentNewLoginPhoneBinding>inflateInternal(inflater, R.layout.fragment_new_login_phone, null, false, component);
  }

  /**
   * Returns the binding for a view already inflated from this layout, using the default component.
   */
  public static FragmentNewLoginPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewLoginPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to come from fragment_new_login_phone.
    return (FragmentNewLoginPhoneBinding)bind(component, view, R.layout.fragment_new_login_phone);
  }
}
