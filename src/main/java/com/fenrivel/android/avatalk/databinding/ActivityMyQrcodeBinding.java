/*
 * Declares the data-binding base for activity_my_qrcode: typed fields for a QR-code title bar and
 * a ViewPager2, plus a bindable view-model slot mVm. setVm is abstract and is implemented in
 * ActivityMyQrcodeBindingImpl. Every static inflate and bind overload routes to ViewDataBinding's
 * inflateInternal or bind with the layout id, using DataBindingUtil's default component unless one
 * is passed.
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
import androidx.viewpager2.widget.ViewPager2;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.mvvm.did.ui.widget.MyQRCodeTitleBar;
import com.fenrivel.android.avatalk.mvvm.did.viewmodel.MyQRCodeViewModel;

public abstract class ActivityMyQrcodeBinding extends ViewDataBinding {
  @NonNull
  public final MyQRCodeTitleBar qrcodeTitleBar;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Assigned by the subclass's setVm and read when bindings execute; getVm returns it as is, null
   * until set.
   */
  @Bindable
  protected MyQRCodeViewModel mVm;

  protected ActivityMyQrcodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyQRCodeTitleBar qrcodeTitleBar, ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.qrcodeTitleBar = qrcodeTitleBar;
    this.viewpager = viewpager;
  }

  public abstract void setVm(@Nullable MyQRCodeViewModel vm);

  @Nullable
  public MyQRCodeViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityMyQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_my_qrcode and attaches the result to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityMyQrcodeBinding>inflateInternal(inflater, R.layout.activity_my_qrcode, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above but with no parent and no attaching.
    return ViewDataBinding.<ActivityMyQrcodeBinding>inflateInternal(inflater, R.layout.activity_my_qrcode, null, false, component);
  }

  public static ActivityMyQrcodeBinding bind(@NonNull View view) {
    // Uses the default component, then resolves the binding for view against the
    // activity_my_qrcode layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyQrcodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMyQrcodeBinding)bind(component, view, R.layout.activity_my_qrcode);
  }
}
