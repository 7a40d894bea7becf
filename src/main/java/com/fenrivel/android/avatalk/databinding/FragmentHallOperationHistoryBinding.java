/*
 * Typed handle for the hall operation history layout: it holds references to the layout's key
 * views plus a bindable HallSettingViewModel slot. Callers get an instance either by inflating
 * R.layout.fragment_hall_operation_history or by binding a view that was already inflated. Every
 * route ends in a ViewDataBinding helper called with that layout id, and the overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). The view model is assigned through the
 * abstract setVm, so the concrete subclass decides how a new value leads to a rebind.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.EmptyView;
import com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallSettingViewModel;
import com.fenrivel.android.avatalk.widget.databinding.IncludeHeaderBgWhiteBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentHallOperationHistoryBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout chatRoomSettingRoot;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final IncludeHeaderBgWhiteBinding header;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @Bindable
  protected HallSettingViewModel mVm;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks. The
   * views arrive already looked up and are stored in final fields, so they stay fixed for the
   * binding's lifetime.
   */
  protected FragmentHallOperationHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout chatRoomSettingRoot, EmptyView emptyView, IncludeHeaderBgWhiteBinding header,
      RecyclerView recycler, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatRoomSettingRoot = chatRoomSettingRoot;
    this.emptyView = emptyView;
    this.header = header;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setVm(@Nullable HallSettingViewModel vm);

  @Nullable
  public HallSettingViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentHallOperationHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot has the LayoutInflater meaning: when true, the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHallOperationHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the same layout id as both bind overloads, so inflating and binding always resolve to
    // this layout.
    return ViewDataBinding.<FragmentHallOperationHistoryBinding>inflateInternal(inflater, R.layout.fragment_hall_operation_history, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHallOperationHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHallOperationHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the XML root's layout params are not applied;
    // the caller must add the returned root to a container itself.
    return ViewDataBinding.<FragmentHallOperationHistoryBinding>inflateInternal(inflater, R.layout.fragment_hall_operation_history, null, false, component);
  }

  public static FragmentHallOperationHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHallOperationHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_hall_operation_history; the base bind
    // looks the binding up by that layout id.
    return (FragmentHallOperationHistoryBinding)bind(component, view, R.layout.fragment_hall_operation_history);
  }
}
