/*
 * Declares a data binding for the widget_cert_item_view layout with three AppCompatTextViews and
 * five bindable values: label, value and three Boolean flags. The class is abstract and its
 * setters have no body, so an instance obtained through inflateInternal or bind is of a subclass
 * that supplies them. The getters read the protected fields directly. Each inflate and bind
 * overload without a component argument forwards to a deprecated overload with DataBindingUtil's
 * default component.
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

public abstract class WidgetCertItemViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvLabel;

  @NonNull
  public final AppCompatTextView tvValue;

  @NonNull
  public final AppCompatTextView tvValueCut;

  @Bindable
  protected String mLabel;

  @Bindable
  protected String mValue;

  /**
   * The flags are boxed Booleans, so each may be null as well as true or false, and the getters
   * return the field as it stands, null included.
   */
  @Bindable
  protected Boolean mNeedCut;

  @Bindable
  protected Boolean mLinkType;

  @Bindable
  protected Boolean mShowBottomLine;

  protected WidgetCertItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvLabel, AppCompatTextView tvValue, AppCompatTextView tvValueCut) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLabel = tvLabel;
    this.tvValue = tvValue;
    this.tvValueCut = tvValueCut;
  }

  public abstract void setLabel(@Nullable String label);

  @Nullable
  public String getLabel() {
    return mLabel;
  }

  public abstract void setValue(@Nullable String value);

  @Nullable
  public String getValue() {
    return mValue;
  }

  public abstract void setNeedCut(@Nullable Boolean needCut);

  @Nullable
  public Boolean getNeedCut() {
    return mNeedCut;
  }

  public abstract void setLinkType(@Nullable Boolean linkType);

  @Nullable
  public Boolean getLinkType() {
    return mLinkType;
  }

  public abstract void setShowBottomLine(@Nullable Boolean showBottomLine);

  @Nullable
  public Boolean getShowBottomLine() {
    return mShowBottomLine;
  }

  @NonNull
  public static WidgetCertItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent and does not attach, going through the deprecated
    // two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetCertItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WidgetCertItemViewBinding>inflateInternal(inflater, R.layout.widget_cert_item_view, null, false, component);
  }

  @NonNull
  public static WidgetCertItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Like the inflater-only overload, this uses the default component. root and attachToRoot go
    // through to inflateInternal unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetCertItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WidgetCertItemViewBinding>inflateInternal(inflater, R.layout.widget_cert_item_view, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetCertItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetCertItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the data binding library which binding to create for view. The general
    // ViewDataBinding it returns is cast to this type.
    return (WidgetCertItemViewBinding)bind(component, view, R.layout.widget_cert_item_view);
  }
}
