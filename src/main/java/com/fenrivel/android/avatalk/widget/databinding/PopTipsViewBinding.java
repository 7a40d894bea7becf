/*
 * Declares the data-binding class for pop_tips_view, which exposes one text view and one bindable
 * String, content. The static inflate and bind methods go through ViewDataBinding and
 * DataBindingUtil, which create the concrete subclass for this layout. That subclass implements
 * setContent and writes the value into tvContent when bindings run.
 */
package com.fenrivel.android.avatalk.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.avatalk.widget.R;

public abstract class PopTipsViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvContent;

  /**
   * Holds the last value given to setContent. getContent reads it back without touching the view.
   */
  @Bindable
  protected String mContent;

  protected PopTipsViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
  }

  /**
   * The implementation stores the value in mContent and schedules a rebind instead of writing the
   * text at once.
   */
  public abstract void setContent(@Nullable String content);

  @Nullable
  public String getContent() {
    return mContent;
  }

  @NonNull
  public static PopTipsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component set through DataBindingUtil, which is null unless one was
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopTipsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates pop_tips_view and builds its binding in one step. When attachToRoot is true, the
    // inflated view is added to root.
    return ViewDataBinding.<PopTipsViewBinding>inflateInternal(inflater, R.layout.pop_tips_view, root, attachToRoot, component);
  }

  @NonNull
  public static PopTipsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopTipsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, with no parent and no attaching.
    return ViewDataBinding.<PopTipsViewBinding>inflateInternal(inflater, R.layout.pop_tips_view, null, false, component);
  }

  @NonNull
  public static PopTipsViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopTipsViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is looked up by the pop_tips_view layout id, so view is expected to be the root
    // of an inflated pop_tips_view.
    return (PopTipsViewBinding)bind(component, view, R.layout.pop_tips_view);
  }
}
