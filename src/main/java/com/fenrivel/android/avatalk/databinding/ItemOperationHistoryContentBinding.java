/*
 * Abstract data-binding class for the operation-history row layout: it exposes the created-time,
 * month and title text views and stores the bound HallOperationHistoryModel. The static inflate
 * and bind helpers resolve item_operation_history_content through ViewDataBinding, using
 * DataBindingUtil's default component when none is passed. A concrete subclass implements setModel
 * and copies the model into the views.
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

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.mvvm.hall.model.HallOperationHistoryModel;

public abstract class ItemOperationHistoryContentBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemCreatedTime;

  @NonNull
  public final TextView itemTimeMonth;

  @NonNull
  public final TextView itemTitle;

  @Bindable
  protected HallOperationHistoryModel mModel;

  protected ItemOperationHistoryContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView itemCreatedTime, TextView itemTimeMonth, TextView itemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemCreatedTime = itemCreatedTime;
    this.itemTimeMonth = itemTimeMonth;
    this.itemTitle = itemTitle;
  }

  public abstract void setModel(@Nullable HallOperationHistoryModel model);

  @Nullable
  public HallOperationHistoryModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemOperationHistoryContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so normal callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOperationHistoryContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether inflateInternal adds the inflated view to root.
    return ViewDataBinding.<ItemOperationHistoryContentBinding>inflateInternal(inflater, R.layout.item_operation_history_content, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOperationHistoryContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOperationHistoryContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller places the root view.
    return ViewDataBinding.<ItemOperationHistoryContentBinding>inflateInternal(inflater, R.layout.item_operation_history_content, null, false, component);
  }

  public static ItemOperationHistoryContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOperationHistoryContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind is given this layout id; the cast assumes the view came from
    // item_operation_history_content.
    return (ItemOperationHistoryContentBinding)bind(component, view, R.layout.item_operation_history_content);
  }
}
