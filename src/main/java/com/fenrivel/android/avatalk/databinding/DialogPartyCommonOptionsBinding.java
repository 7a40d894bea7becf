/*
 * Declares the abstract data-binding type for the dialog_party_common_options layout. It exposes
 * the layout's cancel icon, title text and game RecyclerView, plus a bindable
 * ChatRoomGameViewModel. The static inflate and bind overloads all pass this layout ID to
 * ViewDataBinding, and the short overloads supply DataBindingUtil's default component. Storing the
 * view model is left to a subclass through the abstract setVm, while getVm reads the shared mVm
 * field.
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
import com.fenrivel.android.avatalk.mvvm.chatroom.viewmodel.ChatRoomGameViewModel;

public abstract class DialogPartyCommonOptionsBinding extends ViewDataBinding {
  @NonNull
  public final IconfontTextView dialogCancel;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final RecyclerView gameRecycler;

  /**
   * Written by the subclass's setVm and read by getVm and by the subclass's binding pass; null
   * until a view model is set.
   */
  @Bindable
  protected ChatRoomGameViewModel mVm;

  protected DialogPartyCommonOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IconfontTextView dialogCancel, TextView dialogTitle, RecyclerView gameRecycler) {
    // _localFieldCount sizes the table of observable values this binding can watch; the concrete
    // subclass passes 1.
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogCancel = dialogCancel;
    this.dialogTitle = dialogTitle;
    this.gameRecycler = gameRecycler;
  }

  public abstract void setVm(@Nullable ChatRoomGameViewModel vm);

  @Nullable
  public ChatRoomGameViewModel getVm() {
    return mVm;
  }

  public static DialogPartyCommonOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPartyCommonOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPartyCommonOptionsBinding>inflateInternal(inflater, R.layout.dialog_party_common_options, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent and attachToRoot false, so the caller must add getRoot() to
   * a container itself.
   */
  public static DialogPartyCommonOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPartyCommonOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPartyCommonOptionsBinding>inflateInternal(inflater, R.layout.dialog_party_common_options, null, false, component);
  }

  public static DialogPartyCommonOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPartyCommonOptionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_party_common_options, whose layout ID is
    // passed along with the view.
    return (DialogPartyCommonOptionsBinding)bind(component, view, R.layout.dialog_party_common_options);
  }
}
