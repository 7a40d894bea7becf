/*
 * Declares the typed holder for the dialog_modify_tribe_notice_layout data-binding layout: six
 * view references plus a bindable TribeScopeViewModel. Every static factory ends in
 * ViewDataBinding.inflateInternal or the base bind with this layout's ID. The non-deprecated
 * overloads simply supply DataBindingUtil.getDefaultComponent() as the component. Subclasses
 * decide how vm changes reach the views by implementing setVm.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.mvvm.tribe.viewmodel.TribeScopeViewModel;

public abstract class DialogModifyTribeNoticeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final IconfontTextView close;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextInputLayout etTribeNotice;

  @NonNull
  public final AppCompatTextView ruleTitle;

  @NonNull
  public final AppCompatTextView saveBtn;

  @NonNull
  public final AppCompatTextView tribeNoticeCount;

  /**
   * Written by the subclass's setVm; getVm returns null until a view model has been set.
   */
  @Bindable
  protected TribeScopeViewModel mVm;

  /**
   * _localFieldCount is the number of observable slots the subclass registers; the implementation
   * in this package passes 3.
   */
  protected DialogModifyTribeNoticeLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IconfontTextView close, ConstraintLayout contentLayout,
      TextInputLayout etTribeNotice, AppCompatTextView ruleTitle, AppCompatTextView saveBtn,
      AppCompatTextView tribeNoticeCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.contentLayout = contentLayout;
    this.etTribeNotice = etTribeNotice;
    this.ruleTitle = ruleTitle;
    this.saveBtn = saveBtn;
    this.tribeNoticeCount = tribeNoticeCount;
  }

  /**
   * The implementation in this package stores the value in mVm, marks the vm bit dirty and
   * requests a rebind; null is accepted.
   */
  public abstract void setVm(@Nullable TribeScopeViewModel vm);

  @Nullable
  public TribeScopeViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static DialogModifyTribeNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogModifyTribeNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogModifyTribeNoticeLayoutBinding>inflateInternal(inflater, R.layout.dialog_modify_tribe_notice_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogModifyTribeNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogModifyTribeNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: null root and attachToRoot set to false.
    return ViewDataBinding.<DialogModifyTribeNoticeLayoutBinding>inflateInternal(inflater, R.layout.dialog_modify_tribe_notice_layout, null, false, component);
  }

  public static DialogModifyTribeNoticeLayoutBinding bind(@NonNull View view) {
    // Uses the default component, which is null unless one has been set through DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogModifyTribeNoticeLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the base class result to this layout's holder type.
    return (DialogModifyTribeNoticeLayoutBinding)bind(component, view, R.layout.dialog_modify_tribe_notice_layout);
  }
}
