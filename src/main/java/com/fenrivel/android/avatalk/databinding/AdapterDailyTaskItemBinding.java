/*
 * Declares the data-binding type for the daily task item: six child views and a bindable
 * TaskDetailModel data variable, with setData left to a concrete subclass that applies the data to
 * the views. Every inflate and bind overload passes the adapter_daily_task_item layout id to the
 * ViewDataBinding helpers and casts the result to this type. The overloads without a component
 * pass DataBindingUtil's default component, and those that take one are deprecated.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.mvvm.dailytask.model.TaskDetailModel;
import com.fenrivel.android.avatalk.view.dailytask.StatusButton;

public abstract class AdapterDailyTaskItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardviewIcon;

  @NonNull
  public final ImageView ivGold;

  @NonNull
  public final StatusButton statusButton;

  @NonNull
  public final ImageView taskIcon;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected TaskDetailModel mData;

  /**
   * _localFieldCount is passed unchanged to ViewDataBinding and counts the observable fields the
   * subclass listens to.
   */
  protected AdapterDailyTaskItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardviewIcon, ImageView ivGold, StatusButton statusButton, ImageView taskIcon,
      TextView tvGold, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardviewIcon = cardviewIcon;
    this.ivGold = ivGold;
    this.statusButton = statusButton;
    this.taskIcon = taskIcon;
    this.tvGold = tvGold;
    this.tvTitle = tvTitle;
  }

  /**
   * The subclass decides how the data reaches the views; this class only declares the setter.
   */
  public abstract void setData(@Nullable TaskDetailModel data);

  @Nullable
  public TaskDetailModel getData() {
    // Returns the stored value without triggering a rebind.
    return mData;
  }

  @NonNull
  public static AdapterDailyTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root, which must then be non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterDailyTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (AdapterDailyTaskItemBinding)ViewDataBinding.<AdapterDailyTaskItemBinding>inflateInternal(inflater, R.layout.adapter_daily_task_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterDailyTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterDailyTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so no container layout params are applied.
    return (AdapterDailyTaskItemBinding)ViewDataBinding.<AdapterDailyTaskItemBinding>inflateInternal(inflater, R.layout.adapter_daily_task_item, null, false, component);
  }

  @NonNull
  public static AdapterDailyTaskItemBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated; it is expected to come from adapter_daily_task_item.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterDailyTaskItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterDailyTaskItemBinding)bind(component, view, R.layout.adapter_daily_task_item);
  }
}
