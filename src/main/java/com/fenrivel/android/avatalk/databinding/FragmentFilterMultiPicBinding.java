/*
 * Declares the data binding base type for the multi-picture filter layout and holds six views,
 * including a picture list and a filter list, as final fields. Every inflate and bind overload
 * leads into ViewDataBinding, which creates the subclass registered for
 * R.layout.fragment_filter_multi_pic and returns it as this type.
 * FragmentFilterMultiPicBindingImpl supplies the located views through the protected constructor.
 * The overloads without a component substitute DataBindingUtil.getDefaultComponent().
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.view.FilterMultiListView;
import com.fenrivel.android.avatalk.view.camera.FilterListView;

public abstract class FragmentFilterMultiPicBinding extends ViewDataBinding {
  @NonNull
  public final FilterListView filterListView;

  @NonNull
  public final FilterMultiListView picList;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final IconfontTextView tvBack;

  @NonNull
  public final TextView tvFilterTips;

  @NonNull
  public final TextView tvFinish;

  /**
   * Subclasses pass views they have already found, and the fields are final, so they are never
   * reassigned after construction.
   */
  protected FragmentFilterMultiPicBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FilterListView filterListView, FilterMultiListView picList,
      RelativeLayout titleBar, IconfontTextView tvBack, TextView tvFilterTips, TextView tvFinish) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterListView = filterListView;
    this.picList = picList;
    this.titleBar = titleBar;
    this.tvBack = tvBack;
    this.tvFilterTips = tvFilterTips;
    this.tvFinish = tvFinish;
  }

  @NonNull
  public static FragmentFilterMultiPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFilterMultiPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFilterMultiPicBinding>inflateInternal(inflater, R.layout.fragment_filter_multi_pic, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFilterMultiPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFilterMultiPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the layout root gets no layout parameters from a container
    // until the caller adds it to one.
    return ViewDataBinding.<FragmentFilterMultiPicBinding>inflateInternal(inflater, R.layout.fragment_filter_multi_pic, null, false, component);
  }

  public static FragmentFilterMultiPicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFilterMultiPicBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding over an existing view tree; the static ViewDataBinding.bind resolves the
    // concrete class from the layout id, and this cast narrows its general return type.
    return (FragmentFilterMultiPicBinding)bind(component, view, R.layout.fragment_filter_multi_pic);
  }
}
