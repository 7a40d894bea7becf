/*
 * Declares the typed view fields for the fragment_personal_card layout on top of the data binding
 * runtime, leaving view lookup to a concrete subclass. The static inflate and bind methods all end
 * in the runtime, keyed by R.layout.fragment_personal_card. The variants without a component first
 * fetch DataBindingUtil's default component and pass it to the deprecated variants that take one
 * explicitly. One field, title, is itself a binding for an included header layout rather than a
 * view.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.componentbase.widget.shadow.ShadowLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.base.widget.vip.VipView;
import com.fenrivel.android.avatalk.widget.databinding.IncludeHeaderBgTransparentBinding;

public abstract class FragmentPersonalCardBinding extends ViewDataBinding {
  @NonNull
  public final IconfontTextView iconfShare;

  @NonNull
  public final ShadowLayout leftLayout;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final ImageView qrCodeImage;

  @NonNull
  public final ImageView qrCodeImageSingle;

  @NonNull
  public final ImageView qrCodeWalletAddressImage;

  @NonNull
  public final ShadowLayout rightLayout;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final ShadowLayout singleQrCodeLayout;

  /**
   * Holds the included header as its own binding type. The subclass builds it from the included
   * view, so the header's children are reached through this object rather than through fields on
   * this class.
   */
  @NonNull
  public final IncludeHeaderBgTransparentBinding title;

  @NonNull
  public final ConstraintLayout toplayout;

  @NonNull
  public final ConstraintLayout twoQrCodeLayout;

  @NonNull
  public final ShapeableImageView userIcon;

  @NonNull
  public final ImageView userIconCircle;

  @NonNull
  public final LinearLayout viewLayout;

  @NonNull
  public final VipView vipView;

  @NonNull
  public final LinearLayout walletAddressCopy;

  @NonNull
  public final TextView walletAddressText;

  /**
   * The subclass calls this with the views already cast to these types. _localFieldCount tells the
   * base class how many observable local fields it tracks.
   */
  protected FragmentPersonalCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IconfontTextView iconfShare, ShadowLayout leftLayout, AppCompatTextView name,
      ImageView qrCodeImage, ImageView qrCodeImageSingle, ImageView qrCodeWalletAddressImage,
      ShadowLayout rightLayout, LinearLayout shareLayout, ShadowLayout singleQrCodeLayout,
      IncludeHeaderBgTransparentBinding title, ConstraintLayout toplayout,
      ConstraintLayout twoQrCodeLayout, ShapeableImageView userIcon, ImageView userIconCircle,
      LinearLayout viewLayout, VipView vipView, LinearLayout walletAddressCopy,
      TextView walletAddressText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconfShare = iconfShare;
    this.leftLayout = leftLayout;
    this.name = name;
    this.qrCodeImage = qrCodeImage;
    this.qrCodeImageSingle = qrCodeImageSingle;
    this.qrCodeWalletAddressImage = qrCodeWalletAddressImage;
    this.rightLayout = rightLayout;
    this.shareLayout = shareLayout;
    this.singleQrCodeLayout = singleQrCodeLayout;
    this.title = title;
    this.toplayout = toplayout;
    this.twoQrCodeLayout = twoQrCodeLayout;
    this.userIcon = userIcon;
    this.userIconCircle = userIconCircle;
    this.viewLayout = viewLayout;
    this.vipView = vipView;
    this.walletAddressCopy = walletAddressCopy;
    this.walletAddressText = walletAddressText;
  }

  @NonNull
  public static FragmentPersonalCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default component, which is null when none was set through
    // DataBindingUtil.setDefaultComponent, and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPersonalCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the runtime adds the inflated view to root. Either way, the
    // binding describes the layout's own root view.
    return ViewDataBinding.<FragmentPersonalCardBinding>inflateInternal(inflater, R.layout.fragment_personal_card, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPersonalCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same default-component lookup, for a view that will not be placed in a parent during
    // inflation.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPersonalCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates with no parent and without attaching, so the root element's layout params
    // are not resolved and the caller must add getRoot to a container itself.
    return ViewDataBinding.<FragmentPersonalCardBinding>inflateInternal(inflater, R.layout.fragment_personal_card, null, false, component);
  }

  public static FragmentPersonalCardBinding bind(@NonNull View view) {
    // Binds a view tree that was inflated elsewhere, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPersonalCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime picks the binding class from the fragment_personal_card layout id, and the
    // result is cast to this abstract type.
    return (FragmentPersonalCardBinding)bind(component, view, R.layout.fragment_personal_card);
  }
}
