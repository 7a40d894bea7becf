/*
 * Declares the data-binding class for the dialog_common_share_web2 layout. It exposes the avatar
 * and share channel RecyclerViews, the title, the divider and the cancel icon, together with a
 * CommonSharedViewModel variable named vm. Subclasses implement setVm. Every static inflate and
 * bind overload routes through ViewDataBinding with this layout's id, filling in the default
 * component where none is passed.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.mvvm.share.viewmodel.CommonSharedViewModel;

public abstract class DialogCommonShareWeb2Binding extends ViewDataBinding {
  public final RecyclerView avatarList;

  public final IconfontTextView cancel;

  public final TextView dialogTitle;

  public final View divider;

  public final RecyclerView shareChannelList;

  /**
   * Holds the most recent view model passed to setVm and is what getVm returns; it stays null
   * until a model is set.
   */
  @Bindable
  protected CommonSharedViewModel mVm;

  /**
   * The view references are stored unchanged; _localFieldCount sizes the base class's table of
   * observable fields.
   */
  protected DialogCommonShareWeb2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView avatarList, IconfontTextView cancel, TextView dialogTitle, View divider,
      RecyclerView shareChannelList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarList = avatarList;
    this.cancel = cancel;
    this.dialogTitle = dialogTitle;
    this.divider = divider;
    this.shareChannelList = shareChannelList;
  }

  public abstract void setVm(@Nullable CommonSharedViewModel vm);

  @Nullable
  public CommonSharedViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static DialogCommonShareWeb2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommonShareWeb2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, root only supplies layout params to the
    // inflated view.
    return ViewDataBinding.<DialogCommonShareWeb2Binding>inflateInternal(inflater, R.layout.dialog_common_share_web2, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCommonShareWeb2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommonShareWeb2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCommonShareWeb2Binding>inflateInternal(inflater, R.layout.dialog_common_share_web2, null, false, component);
  }

  @NonNull
  public static DialogCommonShareWeb2Binding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component, so the non-deprecated bind needs only the view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommonShareWeb2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is dialog_common_share_web2, the id passed to the base
    // bind.
    return (DialogCommonShareWeb2Binding)bind(component, view, R.layout.dialog_common_share_web2);
  }
}
