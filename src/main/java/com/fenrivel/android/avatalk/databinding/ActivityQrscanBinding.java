/*
 * Declares the data-binding class for the QR scan screen. It has final fields for the album, back,
 * my-QR and title views and the scan surface, plus a bindable view model field that a subclass
 * fills in through setVm. Every static inflate and bind overload ends in the ViewDataBinding
 * helpers with R.layout.activity_qrscan, and the shorter forms pass DataBindingUtil's default
 * component. The cast in bind assumes the instance the library returns is an
 * ActivityQrscanBinding.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.zxing.client.android.view.ScanSurfaceView;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.mvvm.scan.viewmodel.QRScanViewModel;

public abstract class ActivityQrscanBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView albumIcon;

  @NonNull
  public final View backClickView;

  @NonNull
  public final AppCompatImageView icBack;

  @NonNull
  public final ConstraintLayout motionLayout;

  @NonNull
  public final AppCompatImageView myQRIcon;

  @NonNull
  public final ScanSurfaceView scanSurfaceView;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final AppCompatTextView tvAlbum;

  @NonNull
  public final AppCompatTextView tvMyQr;

  /**
   * Current view model, read by getVm and by the subclass when it applies bindings; null until
   * setVm is called.
   */
  @Bindable
  protected QRScanViewModel mVm;

  /**
   * _localFieldCount tells the base class how many observable values the subclass will track.
   */
  protected ActivityQrscanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView albumIcon, View backClickView, AppCompatImageView icBack,
      ConstraintLayout motionLayout, AppCompatImageView myQRIcon, ScanSurfaceView scanSurfaceView,
      ConstraintLayout titleBar, AppCompatTextView tvAlbum, AppCompatTextView tvMyQr) {
    super(_bindingComponent, _root, _localFieldCount);
    this.albumIcon = albumIcon;
    this.backClickView = backClickView;
    this.icBack = icBack;
    this.motionLayout = motionLayout;
    this.myQRIcon = myQRIcon;
    this.scanSurfaceView = scanSurfaceView;
    this.titleBar = titleBar;
    this.tvAlbum = tvAlbum;
    this.tvMyQr = tvMyQr;
  }

  /**
   * Implemented by the subclass, which stores the model, marks it changed and requests a rebind.
   */
  public abstract void setVm(@Nullable QRScanViewModel vm);

  @Nullable
  public QRScanViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityQrscanBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the component form with no parent, so the root is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityQrscanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQrscanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, attaching to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ActivityQrscanBinding>inflateInternal(inflater, R.layout.activity_qrscan, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityQrscanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityQrscanBinding>inflateInternal(inflater, R.layout.activity_qrscan, null, false, component);
  }

  @NonNull
  public static ActivityQrscanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQrscanBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind finds or creates the binding for view against this layout id, and the
    // result is cast to this type.
    return (ActivityQrscanBinding)bind(component, view, R.layout.activity_qrscan);
  }
}
