/*
 * Declares the data-binding holder for the fragment_anchor_assign_layout layout. It exposes the
 * list, tab view, back and complete controls, empty view, refresh container and top background as
 * typed final fields. It declares no bindable variables. Instances come only from the static
 * methods, which pass the layout id to ViewDataBinding so that the generated concrete subclass is
 * created. The overloads without a component supply the default binding component and delegate to
 * the deprecated ones.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.EmptyView;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.mvvm.tribe.ui.view.TribeTabView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The class is abstract; inflateInternal and bind return the generated subclass that maps the
 * views.
 */
public abstract class FragmentAnchorAssignLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView assignList;

  @NonNull
  public final TribeTabView assignTab;

  @NonNull
  public final IconfontTextView back;

  @NonNull
  public final AppCompatTextView complete;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final AppCompatImageView topBg;

  /**
   * The subclass passes the views already cast and the number of observable fields it watches as
   * _localFieldCount.
   */
  protected FragmentAnchorAssignLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView assignList, TribeTabView assignTab,
      IconfontTextView back, AppCompatTextView complete, EmptyView emptyView,
      SmartRefreshLayout smartRefreshLayout, AppCompatImageView topBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.assignList = assignList;
    this.assignTab = assignTab;
    this.back = back;
    this.complete = complete;
    this.emptyView = emptyView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.topBg = topBg;
  }

  @NonNull
  public static FragmentAnchorAssignLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is whatever DataBindingUtil has set globally.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAnchorAssignLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal attaches the result to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentAnchorAssignLayoutBinding>inflateInternal(inflater, R.layout.fragment_anchor_assign_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAnchorAssignLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAnchorAssignLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout params from the XML are not applied against a container.
    return ViewDataBinding.<FragmentAnchorAssignLayoutBinding>inflateInternal(inflater, R.layout.fragment_anchor_assign_layout, null, false, component);
  }

  public static FragmentAnchorAssignLayoutBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAnchorAssignLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which generated binding is built, so the cast holds only for views
    // from fragment_anchor_assign_layout.
    return (FragmentAnchorAssignLayoutBinding)bind(component, view, R.layout.fragment_anchor_assign_layout);
  }
}
