/*
 * Declares the data-binding class for fragment_hall_follow_list_layout: typed references to its
 * views plus a bindable HallFollowViewModel held in mVm. Construction goes through
 * ViewDataBinding, whose inflateInternal and bind helpers create the concrete binding for the
 * layout. The subclass implements setVm and the binding expressions. Each static entry point
 * either uses the default binding component or takes one explicitly, and all of them resolve the
 * same layout resource.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.EmptyView;
import com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallFollowViewModel;
import com.fenrivel.android.avatalk.widget.databinding.IncludeHeaderBgWhiteBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentHallFollowListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout followContent;

  @NonNull
  public final EmptyView followEmpty;

  @NonNull
  public final RecyclerView followList;

  @NonNull
  public final IncludeHeaderBgWhiteBinding header;

  @NonNull
  public final AppCompatTextView recommend;

  @NonNull
  public final Group recommendGroup;

  @NonNull
  public final RecyclerView recommendList;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * The shown code writes this only in the subclass's setVm, which also marks it dirty and
   * schedules a rebind.
   */
  @Bindable
  protected HallFollowViewModel mVm;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks. The
   * view arguments arrive already resolved by the subclass from its bindings array.
   */
  protected FragmentHallFollowListLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout followContent, EmptyView followEmpty,
      RecyclerView followList, IncludeHeaderBgWhiteBinding header, AppCompatTextView recommend,
      Group recommendGroup, RecyclerView recommendList, SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.followContent = followContent;
    this.followEmpty = followEmpty;
    this.followList = followList;
    this.header = header;
    this.recommend = recommend;
    this.recommendGroup = recommendGroup;
    this.recommendList = recommendList;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  /**
   * Implementations must store the model and request a rebind so the layout's expressions are
   * re-evaluated; a null vm is accepted.
   */
  public abstract void setVm(@Nullable HallFollowViewModel vm);

  @Nullable
  public HallFollowViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentHallFollowListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component. root supplies layout params and, when attachToRoot is
    // true, receives the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHallFollowListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHallFollowListLayoutBinding>inflateInternal(inflater, R.layout.fragment_hall_follow_list_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHallFollowListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHallFollowListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHallFollowListLayoutBinding>inflateInternal(inflater, R.layout.fragment_hall_follow_list_layout, null, false, component);
  }

  public static FragmentHallFollowListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHallFollowListLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to create for the given view; the result is
    // cast to this type.
    return (FragmentHallFollowListLayoutBinding)bind(component, view, R.layout.fragment_hall_follow_list_layout);
  }
}
