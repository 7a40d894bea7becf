/*
 * Abstract data-binding base for the anchor manager screen: it exposes the layout's views as final
 * fields and keeps the bound AnchorManagerViewModel in mVm. The static inflate and bind helpers
 * pass the layout resource to ViewDataBinding and DataBindingUtil, which create the concrete
 * subclass instance for that layout. setVm is left to that subclass, which stores the model and
 * schedules a rebind. getVm simply returns whatever was last stored.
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
import com.fenrivel.android.avatalk.mvvm.tribe.ui.view.FilterTabView;
import com.fenrivel.android.avatalk.mvvm.tribe.ui.view.TribeTabView;
import com.fenrivel.android.avatalk.mvvm.tribe.viewmodel.AnchorManagerViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentAnchorManagerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView anchorCountTip;

  @NonNull
  public final RecyclerView anchorList;

  @NonNull
  public final TribeTabView assignTab;

  @NonNull
  public final IconfontTextView back;

  @NonNull
  public final FilterTabView dateFilter;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final FilterTabView filter;

  @NonNull
  public final RecyclerView filterList;

  @NonNull
  public final RecyclerView liveDataList;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final AppCompatImageView topBg;

  @Bindable
  protected AnchorManagerViewModel mVm;

  /**
   * _localFieldCount is the number of observable objects the subclass may register for change
   * tracking; it is passed straight to ViewDataBinding.
   */
  protected FragmentAnchorManagerLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView anchorCountTip, RecyclerView anchorList,
      TribeTabView assignTab, IconfontTextView back, FilterTabView dateFilter, EmptyView emptyView,
      FilterTabView filter, RecyclerView filterList, RecyclerView liveDataList,
      SmartRefreshLayout smartRefreshLayout, AppCompatImageView topBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anchorCountTip = anchorCountTip;
    this.anchorList = anchorList;
    this.assignTab = assignTab;
    this.back = back;
    this.dateFilter = dateFilter;
    this.emptyView = emptyView;
    this.filter = filter;
    this.filterList = filterList;
    this.liveDataList = liveDataList;
    this.smartRefreshLayout = smartRefreshLayout;
    this.topBg = topBg;
  }

  /**
   * Implementations store the model in mVm and schedule a rebind so the views pick up its values.
   */
  public abstract void setVm(@Nullable AnchorManagerViewModel vm);

  @Nullable
  public AnchorManagerViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentAnchorManagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, so binding adapters that need a component
    // instance receive the one set globally.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAnchorManagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the matching binding class for it; with
    // attachToRoot true, root must be non-null.
    return ViewDataBinding.<FragmentAnchorManagerLayoutBinding>inflateInternal(inflater, R.layout.fragment_anchor_manager_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAnchorManagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, again using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAnchorManagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAnchorManagerLayoutBinding>inflateInternal(inflater, R.layout.fragment_anchor_manager_layout, null, false, component);
  }

  /**
   * The view must be the root of this layout; a view from another layout cannot be bound to this
   * class.
   */
  public static FragmentAnchorManagerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAnchorManagerLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind selects the binding class by layout ID, so the cast holds only when the view
    // really was inflated from this layout.
    return (FragmentAnchorManagerLayoutBinding)bind(component, view, R.layout.fragment_anchor_manager_layout);
  }
}
