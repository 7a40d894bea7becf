/*
 * Declares the data binding base type for the filter screen layout and exposes its seven views as
 * final fields set once by the constructor. Every static inflate and bind entry point ends in
 * ViewDataBinding, which inflates or maps R.layout.fragment_filter and returns the concrete
 * subclass registered for that layout. FragmentFilterBindingImpl is that subclass and supplies the
 * located views. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.view.camera.SingleFilterListView;

public abstract class FragmentFilterBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomFilterLayout;

  @NonNull
  public final SingleFilterListView filterListView;

  @NonNull
  public final ImageView gpuImage;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final IconfontTextView tvBack;

  @NonNull
  public final TextView tvFilterTips;

  @NonNull
  public final TextView tvFinish;

  /**
   * Only subclasses call this, passing views already found in the inflated tree; _localFieldCount
   * is the number of observable fields the subclass tracks.
   */
  protected FragmentFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomFilterLayout, SingleFilterListView filterListView, ImageView gpuImage,
      RelativeLayout titleBar, IconfontTextView tvBack, TextView tvFilterTips, TextView tvFinish) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomFilterLayout = bottomFilterLayout;
    this.filterListView = filterListView;
    this.gpuImage = gpuImage;
    this.titleBar = titleBar;
    this.tvBack = tvBack;
    this.tvFilterTips = tvFilterTips;
    this.tvFinish = tvFinish;
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and, through the data binding mapper, wraps the result
    // in the concrete binding registered for this layout id.
    return ViewDataBinding.<FragmentFilterBinding>inflateInternal(inflater, R.layout.fragment_filter, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFilterBinding>inflateInternal(inflater, R.layout.fragment_filter, null, false, component);
  }

  public static FragmentFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind looks up the binding class for the layout id and builds it
    // over the existing view tree; the cast narrows its general return type.
    return (FragmentFilterBinding)bind(component, view, R.layout.fragment_filter);
  }
}
