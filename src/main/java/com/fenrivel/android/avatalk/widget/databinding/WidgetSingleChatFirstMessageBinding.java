package com.fenrivel.android.avatalk.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.avatalk.widget.R;

/**
 * Data binding of widget_single_chat_first_message: two texts bound to the variables "title" and
 * "summary"; no view is reached by id.
 */
public abstract class WidgetSingleChatFirstMessageBinding extends ViewDataBinding {

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mSummary;

  protected WidgetSingleChatFirstMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setSummary(@Nullable String summary);

  @Nullable
  public String getSummary() {
    return mSummary;
  }

  @NonNull
  public static WidgetSingleChatFirstMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetSingleChatFirstMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WidgetSingleChatFirstMessageBinding>inflateInternal(inflater, R.layout.widget_single_chat_first_message, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetSingleChatFirstMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetSingleChatFirstMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WidgetSingleChatFirstMessageBinding>inflateInternal(inflater, R.layout.widget_single_chat_first_message, null, false, component);
  }

  public static WidgetSingleChatFirstMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetSingleChatFirstMessageBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (WidgetSingleChatFirstMessageBinding)bind(component, view, R.layout.widget_single_chat_first_message);
  }
}
