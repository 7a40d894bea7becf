/*
 * Declares the view fields and the bindable view-model slot for the fragment_myqrcode_did layout,
 * together with static factories that create the binding. The inflate overloads inflate that
 * layout through inflateInternal, and the bind overloads wrap a view that already exists. A
 * subclass supplies setVm and the code that copies view-model values into these views. Each view
 * field is assigned once in the constructor.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.button.Web3CommonButton;
import com.fenrivel.android.avatalk.mvvm.did.viewmodel.MyQRCodeDidViewModel;

public abstract class FragmentMyqrcodeDidBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final Web3CommonButton btnSave;

  @NonNull
  public final AppCompatImageView qrcode;

  @NonNull
  public final AppCompatImageView qrcodeReal;

  @NonNull
  public final ConstraintLayout snapshotView;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvUid;

  @NonNull
  public final AppCompatTextView walletAddressLbl;

  @Bindable
  protected MyQRCodeDidViewModel mVm;

  /**
   * _localFieldCount sets how many observables a subclass may register;
   * FragmentMyqrcodeDidBindingImpl passes 4.
   */
  protected FragmentMyqrcodeDidBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView avatar, Web3CommonButton btnSave, AppCompatImageView qrcode,
      AppCompatImageView qrcodeReal, ConstraintLayout snapshotView, AppCompatTextView tvName,
      AppCompatTextView tvUid, AppCompatTextView walletAddressLbl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.btnSave = btnSave;
    this.qrcode = qrcode;
    this.qrcodeReal = qrcodeReal;
    this.snapshotView = snapshotView;
    this.tvName = tvName;
    this.tvUid = tvUid;
    this.walletAddressLbl = walletAddressLbl;
  }

  public abstract void setVm(@Nullable MyQRCodeDidViewModel vm);

  @Nullable
  public MyQRCodeDidViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentMyqrcodeDidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
    // overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyqrcodeDidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout params, and attachToRoot decides whether the inflated view is added
    // to it.
    return ViewDataBinding.<FragmentMyqrcodeDidBinding>inflateInternal(inflater, R.layout.fragment_myqrcode_did, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyqrcodeDidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyqrcodeDidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated view is not attached and gets no layout params from a parent.
    return ViewDataBinding.<FragmentMyqrcodeDidBinding>inflateInternal(inflater, R.layout.fragment_myqrcode_did, null, false, component);
  }

  public static FragmentMyqrcodeDidBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyqrcodeDidBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_myqrcode_did.
    return (FragmentMyqrcodeDidBinding)bind(component, view, R.layout.fragment_myqrcode_did);
  }
}
