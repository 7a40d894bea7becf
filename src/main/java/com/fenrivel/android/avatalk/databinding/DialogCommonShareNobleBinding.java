/*
 * Declares the data-binding class for the dialog_common_share_noble layout: view fields for the
 * noble share card plus a CommonSharedViewModel variable named vm. The card includes the logo, QR
 * code, level label, user head and nickname, share channel list and cancel button. The class is
 * abstract, so setVm and the way vm changes reach the views are left to a subclass. Every static
 * inflate and bind method goes through ViewDataBinding with this layout's id. The overloads that
 * take no component pass DataBindingUtil's default component.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.ShineTextView;
import com.fenrivel.android.avatalk.mvvm.share.viewmodel.CommonSharedViewModel;
import com.fenrivel.android.avatalk.view.AvatarFrameView;

public abstract class DialogCommonShareNobleBinding extends ViewDataBinding {
  public final ImageView cancel;

  public final ConstraintLayout clView;

  public final Guideline guideline;

  public final AvatarFrameView ivHeadPortrait;

  public final ShapeableImageView ivLogo;

  public final ImageView ivQrcode;

  public final ImageView nobleLabelBg;

  public final ImageView nobleLogBg;

  public final RecyclerView shareChannelList;

  public final ConstraintLayout shareLogCl;

  public final TextView txtAppName;

  public final TextView txtInvitationContent;

  public final TextView txtInvitationLimit;

  public final TextView txtLevelName;

  public final TextView txtSlogan;

  public final ShineTextView txtUserNickName;

  @Bindable
  protected CommonSharedViewModel mVm;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass may register for
   * change callbacks. The view arguments are stored as given.
   */
  protected DialogCommonShareNobleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cancel, ConstraintLayout clView, Guideline guideline,
      AvatarFrameView ivHeadPortrait, ShapeableImageView ivLogo, ImageView ivQrcode,
      ImageView nobleLabelBg, ImageView nobleLogBg, RecyclerView shareChannelList,
      ConstraintLayout shareLogCl, TextView txtAppName, TextView txtInvitationContent,
      TextView txtInvitationLimit, TextView txtLevelName, TextView txtSlogan,
      ShineTextView txtUserNickName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.clView = clView;
    this.guideline = guideline;
    this.ivHeadPortrait = ivHeadPortrait;
    this.ivLogo = ivLogo;
    this.ivQrcode = ivQrcode;
    this.nobleLabelBg = nobleLabelBg;
    this.nobleLogBg = nobleLogBg;
    this.shareChannelList = shareChannelList;
    this.shareLogCl = shareLogCl;
    this.txtAppName = txtAppName;
    this.txtInvitationContent = txtInvitationContent;
    this.txtInvitationLimit = txtInvitationLimit;
    this.txtLevelName = txtLevelName;
    this.txtSlogan = txtSlogan;
    this.txtUserNickName = txtUserNickName;
  }

  /**
   * DialogCommonShareNobleBindingImpl stores vm, marks it dirty and requests a rebind.
   */
  public abstract void setVm(@Nullable CommonSharedViewModel vm);

  @Nullable
  public CommonSharedViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static DialogCommonShareNobleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component-taking overload with the default component, so callers need not
    // supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommonShareNobleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true.
    // It returns the binding built for this layout id.
    return ViewDataBinding.<DialogCommonShareNobleBinding>inflateInternal(inflater, R.layout.dialog_common_share_noble, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCommonShareNobleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommonShareNobleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned root is detached and has no parent layout params.
    return ViewDataBinding.<DialogCommonShareNobleBinding>inflateInternal(inflater, R.layout.dialog_common_share_noble, null, false, component);
  }

  @NonNull
  public static DialogCommonShareNobleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommonShareNobleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_common_share_noble, the layout id passed
    // to the base bind.
    return (DialogCommonShareNobleBinding)bind(component, view, R.layout.dialog_common_share_noble);
  }
}
