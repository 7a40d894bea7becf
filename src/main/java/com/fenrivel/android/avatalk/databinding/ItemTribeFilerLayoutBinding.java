/*
 * Declares the data-binding type for item_tribe_filer_layout, exposing its filterText and select
 * views. Instances come from ViewDataBinding's inflate and bind helpers keyed by the layout id,
 * not from a constructor call here. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones that take it
 * explicitly.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;

public abstract class ItemTribeFilerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView filterText;

  @NonNull
  public final IconfontTextView select;

  /**
   * _localFieldCount is forwarded to ViewDataBinding, which uses it to size its set of local field
   * observers.
   */
  protected ItemTribeFilerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView filterText, IconfontTextView select) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterText = filterText;
    this.select = select;
  }

  @NonNull
  public static ItemTribeFilerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTribeFilerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates through the data-binding library for this layout id. The returned
    // object is whatever concrete binding the library maps to item_tribe_filer_layout.
    return ViewDataBinding.<ItemTribeFilerLayoutBinding>inflateInternal(inflater, R.layout.item_tribe_filer_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTribeFilerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTribeFilerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTribeFilerLayoutBinding>inflateInternal(inflater, R.layout.item_tribe_filer_layout, null, false, component);
  }

  public static ItemTribeFilerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTribeFilerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The protected ViewDataBinding.bind finds the binding for this layout id on an existing view,
    // and the cast narrows its result to this type.
    return (ItemTribeFilerLayoutBinding)bind(component, view, R.layout.item_tribe_filer_layout);
  }
}
