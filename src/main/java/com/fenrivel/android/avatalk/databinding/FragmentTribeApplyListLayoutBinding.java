/*
 * Abstract data-binding class for the fragment_tribe_apply_list_layout layout. It exposes six
 * views as final fields and one bindable variable, vm. The static inflate and bind methods
 * delegate to ViewDataBinding, which creates the concrete subclass for this layout ID; that
 * subclass passes the resolved views into the protected constructor. Overloads without a component
 * argument fill it in from DataBindingUtil.getDefaultComponent(), and the overloads that take one
 * are deprecated. setVm is left to the subclass, while getVm only reads mVm.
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
import androidx.recyclerview.widget.RecyclerView;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.EmptyView;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.mvvm.tribe.viewmodel.TribeApplyListViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentTribeApplyListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView applyMemberList;

  @NonNull
  public final IconfontTextView back;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatImageView topBg;

  /**
   * Set through setVm. It stays null until a view model is assigned, which is why getVm is
   * nullable.
   */
  @Bindable
  protected TribeApplyListViewModel mVm;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The views arrive
   * already resolved from the inflated layout.
   */
  protected FragmentTribeApplyListLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView applyMemberList, IconfontTextView back,
      EmptyView emptyView, SmartRefreshLayout smartRefreshLayout, AppCompatTextView title,
      AppCompatImageView topBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyMemberList = applyMemberList;
    this.back = back;
    this.emptyView = emptyView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.title = title;
    this.topBg = topBg;
  }

  /**
   * Abstract so the concrete binding decides whether assigning the view model marks bindings
   * dirty.
   */
  public abstract void setVm(@Nullable TribeApplyListViewModel vm);

  @Nullable
  public TribeApplyListViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentTribeApplyListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTribeApplyListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID tells ViewDataBinding which binding class to create. The type argument fixes
    // the return type to this abstract class.
    return ViewDataBinding.<FragmentTribeApplyListLayoutBinding>inflateInternal(inflater, R.layout.fragment_tribe_apply_list_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTribeApplyListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTribeApplyListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached, matching the inflater-only overload that calls it.
    return ViewDataBinding.<FragmentTribeApplyListLayoutBinding>inflateInternal(inflater, R.layout.fragment_tribe_apply_list_layout, null, false, component);
  }

  public static FragmentTribeApplyListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTribeApplyListLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this layout, because the layout ID picks the binding class. The
    // result of the inherited bind is cast to this type.
    return (FragmentTribeApplyListLayoutBinding)bind(component, view, R.layout.fragment_tribe_apply_list_layout);
  }
}
