/*
 * Abstract data-binding base for a layout with one image view and one bindable String, content.
 * The subclass implements setContent and decides how content reaches the views. The static inflate
 * and bind overloads without a component pass DataBindingUtil's default component to the overloads
 * that take one. Those overloads hand layout widget_custom_message_call_view to ViewDataBinding,
 * which builds the concrete binding for it.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.avatalk.R;

public abstract class WidgetCustomMessageCallViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView icon;

  @Bindable
  protected String mContent;

  /**
   * _localFieldCount is the number of observable fields the subclass will track, passed straight
   * to ViewDataBinding.
   */
  protected WidgetCustomMessageCallViewBinding(Object _bindingComponent, View _root,
                                               int _localFieldCount, AppCompatImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
  }

  public abstract void setContent(@Nullable String Content);

  @Nullable
  public String getContent() {
    return mContent;
  }

  @NonNull
  public static WidgetCustomMessageCallViewBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetCustomMessageCallViewBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root (attaching only if attachToRoot is true) and
    // returns the binding built for it.
    return ViewDataBinding.<WidgetCustomMessageCallViewBinding>inflateInternal(inflater, R.layout.widget_custom_message_call_view, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetCustomMessageCallViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetCustomMessageCallViewBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable Object component) {
    return ViewDataBinding.<WidgetCustomMessageCallViewBinding>inflateInternal(inflater, R.layout.widget_custom_message_call_view, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, instead of inflating a new one.
   */
  public static WidgetCustomMessageCallViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetCustomMessageCallViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding found for this layout id to this type.
    return (WidgetCustomMessageCallViewBinding)bind(component, view, R.layout.widget_custom_message_call_view);
  }
}
