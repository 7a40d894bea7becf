/*
 * Declares the data-binding holder for include_header_bg_web3_databind: five views bound to
 * fields, plus eight @Bindable variables made up of two click listeners, two strings, three
 * Boolean flags and a Drawable. The setters are abstract and must be supplied by a concrete
 * subclass; the getters here only return the protected fields. Static inflate and bind overloads
 * obtain instances through ViewDataBinding. They pass the default component from DataBindingUtil
 * when the caller gives none.
 */
package com.fenrivel.android.avatalk.widget.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.widget.R;

public abstract class IncludeHeaderBgWeb3DatabindBinding extends ViewDataBinding {
  @NonNull
  public final IconfontTextView headerLeft;

  @NonNull
  public final TextView headerMiddleTitle;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView titleRightText;

  /**
   * Each variable starts as null, and its getter returns null until a value is stored.
   */
  @Bindable
  protected View.OnClickListener mOnBackPress;

  @Bindable
  protected String mTitleBarText;

  /**
   * Boolean objects rather than boolean, so a getter can return null, and unboxing such a result
   * directly throws NullPointerException.
   */
  @Bindable
  protected Boolean mShowRight;

  @Bindable
  protected String mRightText;

  @Bindable
  protected Boolean mRightEnable;

  @Bindable
  protected View.OnClickListener mRightClick;

  @Bindable
  protected Boolean mShowRightIcon;

  @Bindable
  protected Drawable mRightIcon;

  /**
   * _localFieldCount is passed to ViewDataBinding along with the root view and binding component.
   * The five view fields are taken as given, not looked up here.
   */
  protected IncludeHeaderBgWeb3DatabindBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IconfontTextView headerLeft, TextView headerMiddleTitle,
      TextView headerTitle, RelativeLayout titleBar, TextView titleRightText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLeft = headerLeft;
    this.headerMiddleTitle = headerMiddleTitle;
    this.headerTitle = headerTitle;
    this.titleBar = titleBar;
    this.titleRightText = titleRightText;
  }

  public abstract void setOnBackPress(@Nullable View.OnClickListener onBackPress);

  @Nullable
  public View.OnClickListener getOnBackPress() {
    return mOnBackPress;
  }

  public abstract void setTitleBarText(@Nullable String titleBarText);

  @Nullable
  public String getTitleBarText() {
    return mTitleBarText;
  }

  public abstract void setShowRight(@Nullable Boolean showRight);

  @Nullable
  public Boolean getShowRight() {
    return mShowRight;
  }

  public abstract void setRightText(@Nullable String rightText);

  @Nullable
  public String getRightText() {
    return mRightText;
  }

  public abstract void setRightEnable(@Nullable Boolean rightEnable);

  @Nullable
  public Boolean getRightEnable() {
    return mRightEnable;
  }

  public abstract void setRightClick(@Nullable View.OnClickListener rightClick);

  @Nullable
  public View.OnClickListener getRightClick() {
    return mRightClick;
  }

  public abstract void setShowRightIcon(@Nullable Boolean showRightIcon);

  @Nullable
  public Boolean getShowRightIcon() {
    return mShowRightIcon;
  }

  public abstract void setRightIcon(@Nullable Drawable rightIcon);

  @Nullable
  public Drawable getRightIcon() {
    return mRightIcon;
  }

  @NonNull
  public static IncludeHeaderBgWeb3DatabindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component to the deprecated overload, which inflates through
    // ViewDataBinding.inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeHeaderBgWeb3DatabindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeHeaderBgWeb3DatabindBinding>inflateInternal(inflater, R.layout.include_header_bg_web3_databind, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeHeaderBgWeb3DatabindBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, then inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeHeaderBgWeb3DatabindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attachment.
    return ViewDataBinding.<IncludeHeaderBgWeb3DatabindBinding>inflateInternal(inflater, R.layout.include_header_bg_web3_databind, null, false, component);
  }

  @NonNull
  public static IncludeHeaderBgWeb3DatabindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeHeaderBgWeb3DatabindBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout's id and casts the returned
    // ViewDataBinding to this type.
    return (IncludeHeaderBgWeb3DatabindBinding)bind(component, view, R.layout.include_header_bg_web3_databind);
  }
}
