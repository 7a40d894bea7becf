/*
 * Declares the view references and the view-model slot for the personal QR code screen's layout,
 * built on the data binding library's ViewDataBinding. The static inflate and bind factories hand
 * off to the library's inflateInternal or bind with the layout fragment_personal_qr_code. The
 * library then builds a concrete subclass, which fills the final view fields once through the
 * protected constructor. The vm field is written only by the subclass's setVm, which schedules a
 * pass that copies view-model values into ivAvatar, ivQrCode, scan, tvUid and tvUserName.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.DrawingImageView;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.mvvm.did.viewmodel.MyQRCodeDidViewModel;
import com.fenrivel.android.avatalk.widget.databinding.IncludeHeaderBgWhiteBinding;

public abstract class FragmentPersonalQrCodeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout actionbar;

  @NonNull
  public final Space cardTop;

  @NonNull
  public final IncludeHeaderBgWhiteBinding header;

  @NonNull
  public final DrawingImageView ivAvatar;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final AppCompatImageView ivQrCode;

  @NonNull
  public final AppCompatButton scan;

  @NonNull
  public final ConstraintLayout snapshotView;

  @NonNull
  public final TextView tvQrTip;

  @NonNull
  public final TextView tvScan;

  @NonNull
  public final IconfontTextView tvScanIc;

  @NonNull
  public final TextView tvUid;

  @NonNull
  public final TextView tvUserName;

  @Bindable
  protected MyQRCodeDidViewModel mVm;

  /**
   * Each view argument must already be resolved from the inflated hierarchy. _localFieldCount
   * sizes the listener slots for observed fields, and the subclass passes 3: one each for the QR
   * bitmap, user info and uid tip fields.
   */
  protected FragmentPersonalQrCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout actionbar, Space cardTop, IncludeHeaderBgWhiteBinding header,
      DrawingImageView ivAvatar, ImageView ivCard, AppCompatImageView ivQrCode,
      AppCompatButton scan, ConstraintLayout snapshotView, TextView tvQrTip, TextView tvScan,
      IconfontTextView tvScanIc, TextView tvUid, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbar = actionbar;
    this.cardTop = cardTop;
    this.header = header;
    this.ivAvatar = ivAvatar;
    this.ivCard = ivCard;
    this.ivQrCode = ivQrCode;
    this.scan = scan;
    this.snapshotView = snapshotView;
    this.tvQrTip = tvQrTip;
    this.tvScan = tvScan;
    this.tvScanIc = tvScanIc;
    this.tvUid = tvUid;
    this.tvUserName = tvUserName;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind; after a null model the
   * next pass binds null text and images.
   */
  public abstract void setVm(@Nullable MyQRCodeDidViewModel vm);

  @Nullable
  public MyQRCodeDidViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentPersonalQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component; with attachToRoot true the new layout root is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPersonalQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPersonalQrCodeBinding>inflateInternal(inflater, R.layout.fragment_personal_qr_code, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPersonalQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPersonalQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attach, so the caller must add getRoot() to a parent itself.
    return ViewDataBinding.<FragmentPersonalQrCodeBinding>inflateInternal(inflater, R.layout.fragment_personal_qr_code, null, false, component);
  }

  public static FragmentPersonalQrCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPersonalQrCodeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated fragment_personal_qr_code layout, and the cast
    // relies on the library returning a binding of this type for that layout id.
    return (FragmentPersonalQrCodeBinding)bind(component, view, R.layout.fragment_personal_qr_code);
  }
}
