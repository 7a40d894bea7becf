/*
 * Declares the data-binding base for item_grow_system_get_layout: two text views plus a bindable
 * GrowSystemTaskModel. Static inflate and bind methods build instances through ViewDataBinding,
 * which creates the concrete subclass for this layout. A caller sets the model through setData,
 * and that subclass writes it into the views on the next binding pass.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.mvvm.growsystem.model.GrowSystemTaskModel;

public abstract class ItemGrowSystemGetLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView getDetail;

  @NonNull
  public final AppCompatTextView taskReward;

  /**
   * Written by the subclass's setData and read by getData; null is allowed, and the views then
   * show no text.
   */
  @Bindable
  protected GrowSystemTaskModel mData;

  protected ItemGrowSystemGetLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView getDetail, AppCompatTextView taskReward) {
    super(_bindingComponent, _root, _localFieldCount);
    this.getDetail = getDetail;
    this.taskReward = taskReward;
  }

  /**
   * The subclass stores the model, marks the binding dirty and schedules a rebind; setting a value
   * does not change the views at once.
   */
  public abstract void setData(@Nullable GrowSystemTaskModel data);

  @Nullable
  public GrowSystemTaskModel getData() {
    return mData;
  }

  @NonNull
  public static ItemGrowSystemGetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component set through DataBindingUtil, which may be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGrowSystemGetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding for it, attaching to root when
    // attachToRoot is true.
    return ViewDataBinding.<ItemGrowSystemGetLayoutBinding>inflateInternal(inflater, R.layout.item_grow_system_get_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGrowSystemGetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGrowSystemGetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the returned root has no layout params from a parent.
    return ViewDataBinding.<ItemGrowSystemGetLayoutBinding>inflateInternal(inflater, R.layout.item_grow_system_get_layout, null, false, component);
  }

  public static ItemGrowSystemGetLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGrowSystemGetLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind looks up the binding for this layout id on the given view; the cast
    // assumes the view was inflated from item_grow_system_get_layout.
    return (ItemGrowSystemGetLayoutBinding)bind(component, view, R.layout.item_grow_system_get_layout);
  }
}
