/*
 * Declares the data-binding class for fragment_tribe_studio_layout: the child view fields, a
 * bindable view model held in mVm, and static factories. The inflate and bind overloads without a
 * component argument supply DataBindingUtil's default component and pass through to the deprecated
 * overloads. Those overloads ask the ViewDataBinding runtime to inflate or bind the layout by its
 * resource ID and cast the result to this type. Applying the view model to views is left to a
 * subclass, through setVm and the runtime's binding pass.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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
import com.fenrivel.android.avatalk.mvvm.tribe.viewmodel.TribeStudioViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentTribeStudioLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView applyMemberList;

  @NonNull
  public final IconfontTextView back;

  @NonNull
  public final LinearLayout createRoom;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final AppCompatTextView roomCountTip;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatImageView topBg;

  /**
   * Null until a subclass's setVm stores a value; getVm only reads it, so it may return null.
   */
  @Bindable
  protected TribeStudioViewModel mVm;

  /**
   * _localFieldCount tells the base class how many observable values it must be able to track for
   * this layout; the subclass passes its own count.
   */
  protected FragmentTribeStudioLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView applyMemberList, IconfontTextView back,
      LinearLayout createRoom, EmptyView emptyView, AppCompatTextView roomCountTip,
      SmartRefreshLayout smartRefreshLayout, AppCompatTextView title, AppCompatImageView topBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyMemberList = applyMemberList;
    this.back = back;
    this.createRoom = createRoom;
    this.emptyView = emptyView;
    this.roomCountTip = roomCountTip;
    this.smartRefreshLayout = smartRefreshLayout;
    this.title = title;
    this.topBg = topBg;
  }

  /**
   * The subclass implements this by storing the model and scheduling a rebind.
   */
  public abstract void setVm(@Nullable TribeStudioViewModel vm);

  @Nullable
  public TribeStudioViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentTribeStudioLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTribeStudioLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The runtime supplies the concrete binding for this layout ID; attachToRoot is forwarded
    // unchanged.
    return ViewDataBinding.<FragmentTribeStudioLayoutBinding>inflateInternal(inflater, R.layout.fragment_tribe_studio_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTribeStudioLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTribeStudioLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, matching the single-argument inflate.
    return ViewDataBinding.<FragmentTribeStudioLayoutBinding>inflateInternal(inflater, R.layout.fragment_tribe_studio_layout, null, false, component);
  }

  @NonNull
  public static FragmentTribeStudioLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTribeStudioLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The runtime returns a ViewDataBinding, which is narrowed here to this layout's type.
    return (FragmentTribeStudioLayoutBinding)bind(component, view, R.layout.fragment_tribe_studio_layout);
  }
}
