package com.fenrivel.android.avatalk.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.avatalk.widget.R;

/**
 * Data binding of widget_web3_common_button: the button's frame and its text view, whose text
 * is bound to the variable "text".
 */
public abstract class WidgetWeb3CommonButtonBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout btnLayout;

  @NonNull
  public final TextView btnText;

  @Bindable
  protected String mText;

  protected WidgetWeb3CommonButtonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout btnLayout, TextView btnText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLayout = btnLayout;
    this.btnText = btnText;
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  @NonNull
  public static WidgetWeb3CommonButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetWeb3CommonButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WidgetWeb3CommonButtonBinding>inflateInternal(inflater, R.layout.widget_web3_common_button, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetWeb3CommonButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetWeb3CommonButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WidgetWeb3CommonButtonBinding>inflateInternal(inflater, R.layout.widget_web3_common_button, null, false, component);
  }

  public static WidgetWeb3CommonButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetWeb3CommonButtonBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (WidgetWeb3CommonButtonBinding)bind(component, view, R.layout.widget_web3_common_button);
  }
}
