/*
 * Declares the data-binding holder for the cached-user login screen: typed fields for its button,
 * close icon, text links, name label and avatar view, plus the bindable view-model slot mVm. The
 * class is abstract, and setVm is left to a subclass that turns the view model into updates on the
 * views. The static inflate and bind overloads resolve fragment_cache_user_login through
 * ViewDataBinding and cast the result to this type. The overloads without a component argument use
 * DataBindingUtil's default component.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.mvvm.login.viewmodel.CacheUserInfoViewModel;
import com.fenrivel.android.avatalk.view.AvatarFrameView;

public abstract class FragmentCacheUserLoginBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton Login;

  @NonNull
  public final IconfontTextView close;

  @NonNull
  public final TextView removeAccount;

  @NonNull
  public final TextView signUp;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView usedOtherAccounts;

  @NonNull
  public final AvatarFrameView userCircleAvatar;

  /**
   * FragmentCacheUserLoginBindingImpl's setVm writes this field and also marks it dirty and
   * requests a rebind. Assigning the field alone would not refresh the views.
   */
  @Bindable
  protected CacheUserInfoViewModel mVm;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the implementation
   * passes 1 for its single LiveData.
   */
  protected FragmentCacheUserLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton Login, IconfontTextView close, TextView removeAccount, TextView signUp,
      TextView tvName, TextView usedOtherAccounts, AvatarFrameView userCircleAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.Login = Login;
    this.close = close;
    this.removeAccount = removeAccount;
    this.signUp = signUp;
    this.tvName = tvName;
    this.usedOtherAccounts = usedOtherAccounts;
    this.userCircleAvatar = userCircleAvatar;
  }

  public abstract void setVm(@Nullable CacheUserInfoViewModel vm);

  /**
   * Returns whatever setVm stored last, or null until a view model is set.
   */
  @Nullable
  public CacheUserInfoViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentCacheUserLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component, so both paths inflate the
    // same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCacheUserLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_cache_user_login into the optional root and binds it
    // through the given component.
    return ViewDataBinding.<FragmentCacheUserLoginBinding>inflateInternal(inflater, R.layout.fragment_cache_user_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCacheUserLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCacheUserLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No container and no attaching, so the returned binding's root is detached.
    return ViewDataBinding.<FragmentCacheUserLoginBinding>inflateInternal(inflater, R.layout.fragment_cache_user_login, null, false, component);
  }

  public static FragmentCacheUserLoginBinding bind(@NonNull View view) {
    // Binds an already inflated view. That view must come from fragment_cache_user_login, since
    // this layout id is passed on to bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCacheUserLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCacheUserLoginBinding)bind(component, view, R.layout.fragment_cache_user_login);
  }
}
