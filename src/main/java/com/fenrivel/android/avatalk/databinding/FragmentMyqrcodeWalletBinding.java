/*
 * Declares the view fields and the bindable view-model slot for the fragment_myqrcode_wallet
 * layout, together with static factories that create the binding. The inflate overloads inflate
 * that layout through inflateInternal, and the bind overloads wrap a view that already exists. A
 * subclass supplies setVm and copies view-model values into the avatar, QR, name, uid and
 * wallet-address views. Each view field is assigned once in the constructor.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.mvvm.did.viewmodel.MyQRCodeWalletViewModel;

public abstract class FragmentMyqrcodeWalletBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final AppCompatImageView qrcode;

  @NonNull
  public final AppCompatImageView qrcodeReal;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvUid;

  @NonNull
  public final AppCompatTextView walletAddress;

  @NonNull
  public final AppCompatTextView walletAddressCopy;

  @NonNull
  public final AppCompatTextView walletAddressLbl;

  @Bindable
  protected MyQRCodeWalletViewModel mVm;

  /**
   * _localFieldCount sets how many observables a subclass may register. The views arrive already
   * cast from the subclass's bindings array.
   */
  protected FragmentMyqrcodeWalletBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeableImageView avatar, AppCompatImageView qrcode,
      AppCompatImageView qrcodeReal, AppCompatTextView tvName, AppCompatTextView tvUid,
      AppCompatTextView walletAddress, AppCompatTextView walletAddressCopy,
      AppCompatTextView walletAddressLbl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.qrcode = qrcode;
    this.qrcodeReal = qrcodeReal;
    this.tvName = tvName;
    this.tvUid = tvUid;
    this.walletAddress = walletAddress;
    this.walletAddressCopy = walletAddressCopy;
    this.walletAddressLbl = walletAddressLbl;
  }

  public abstract void setVm(@Nullable MyQRCodeWalletViewModel vm);

  @Nullable
  public MyQRCodeWalletViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentMyqrcodeWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
    // overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyqrcodeWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout params, and attachToRoot decides whether the inflated view is added
    // to it.
    return ViewDataBinding.<FragmentMyqrcodeWalletBinding>inflateInternal(inflater, R.layout.fragment_myqrcode_wallet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyqrcodeWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyqrcodeWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated view is not attached and gets no layout params from a parent.
    return ViewDataBinding.<FragmentMyqrcodeWalletBinding>inflateInternal(inflater, R.layout.fragment_myqrcode_wallet, null, false, component);
  }

  public static FragmentMyqrcodeWalletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyqrcodeWalletBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_myqrcode_wallet.
    return (FragmentMyqrcodeWalletBinding)bind(component, view, R.layout.fragment_myqrcode_wallet);
  }
}
