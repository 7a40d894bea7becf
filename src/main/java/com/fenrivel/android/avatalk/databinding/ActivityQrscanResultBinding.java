/*
 * Declares the data-binding class for the QR scan result screen. It exposes the included header
 * binding, the result text view and a bindable view model that a subclass sets through setVm. The
 * static inflate and bind overloads all resolve through ViewDataBinding with
 * R.layout.activity_qrscan_result, and the shorter forms supply DataBindingUtil's default
 * component.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.mvvm.scan.viewmodel.QRScanResultViewModel;
import com.fenrivel.android.avatalk.widget.databinding.IncludeHeaderBgWhiteBinding;

public abstract class ActivityQrscanResultBinding extends ViewDataBinding {
  @NonNull
  public final IncludeHeaderBgWhiteBinding header;

  @NonNull
  public final AppCompatTextView tvResult;

  /**
   * View model whose result value the subclass shows in tvResult; null until setVm is called.
   */
  @Bindable
  protected QRScanResultViewModel mVm;

  protected ActivityQrscanResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeHeaderBgWhiteBinding header, AppCompatTextView tvResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.tvResult = tvResult;
  }

  /**
   * The subclass stores the model, marks it dirty and requests a rebind.
   */
  public abstract void setVm(@Nullable QRScanResultViewModel vm);

  @Nullable
  public QRScanResultViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityQrscanResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityQrscanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQrscanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityQrscanResultBinding>inflateInternal(inflater, R.layout.activity_qrscan_result, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityQrscanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is neither attached nor given parent layout params.
    return ViewDataBinding.<ActivityQrscanResultBinding>inflateInternal(inflater, R.layout.activity_qrscan_result, null, false, component);
  }

  @NonNull
  public static ActivityQrscanResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQrscanResultBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for view tied to this layout id, cast to this type.
    return (ActivityQrscanResultBinding)bind(component, view, R.layout.activity_qrscan_result);
  }
}
