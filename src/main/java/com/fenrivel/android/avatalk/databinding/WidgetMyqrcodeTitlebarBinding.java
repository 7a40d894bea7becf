/*
 * Declares the data-binding contract for the widget_myqrcode_titlebar layout: six view references
 * plus four bindable variables, three click listeners and a Boolean web3 flag. Setters are
 * abstract; WidgetMyqrcodeTitlebarBindingImpl stores each value, marks it dirty and schedules a
 * rebind, while the getters here simply return the stored fields. The inflate and bind factories
 * route through ViewDataBinding with the default binding component, so callers get this abstract
 * type back. Views change only when the scheduled binding pass runs, not when a setter returns.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.avatalk.R;

public abstract class WidgetMyqrcodeTitlebarBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView qrcodeTabDid;

  @NonNull
  public final View qrcodeTabDivider;

  @NonNull
  public final AppCompatTextView qrcodeTabWallet;

  @NonNull
  public final AppCompatImageView titleBack;

  @NonNull
  public final AppCompatTextView titleLabel;

  @NonNull
  public final MotionLayout titlebarContainer;

  /**
   * Set only through setOnBackPress and read back by getOnBackPress; the binding pass attaches it
   * to titleBack.
   */
  @Bindable
  protected View.OnClickListener mOnBackPress;

  /**
   * Attached to qrcodeTabWallet by the binding pass after setOnTabWalletClick marks it dirty.
   */
  @Bindable
  protected View.OnClickListener mOnTabWalletClick;

  /**
   * Attached to qrcodeTabDid by the binding pass after setOnTabDidClick marks it dirty.
   */
  @Bindable
  protected View.OnClickListener mOnTabDidClick;

  /**
   * Boxed and nullable; WidgetMyqrcodeTitlebarBindingImpl unboxes null as false, so an unset flag
   * shows the plain title and hides the tabs.
   */
  @Bindable
  protected Boolean mIsWeb3;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track;
   * WidgetMyqrcodeTitlebarBindingImpl passes 0.
   */
  protected WidgetMyqrcodeTitlebarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView qrcodeTabDid, View qrcodeTabDivider, AppCompatTextView qrcodeTabWallet,
      AppCompatImageView titleBack, AppCompatTextView titleLabel,
      MotionLayout titlebarContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.qrcodeTabDid = qrcodeTabDid;
    this.qrcodeTabDivider = qrcodeTabDivider;
    this.qrcodeTabWallet = qrcodeTabWallet;
    this.titleBack = titleBack;
    this.titleLabel = titleLabel;
    this.titlebarContainer = titlebarContainer;
  }

  /**
   * The subclass setter stores the listener, marks its dirty bit and requests a rebind, so the
   * click handler on titleBack changes on the next binding pass.
   */
  public abstract void setOnBackPress(@Nullable View.OnClickListener onBackPress);

  @Nullable
  public View.OnClickListener getOnBackPress() {
    return mOnBackPress;
  }

  public abstract void setOnTabWalletClick(@Nullable View.OnClickListener onTabWalletClick);

  @Nullable
  public View.OnClickListener getOnTabWalletClick() {
    return mOnTabWalletClick;
  }

  public abstract void setOnTabDidClick(@Nullable View.OnClickListener onTabDidClick);

  @Nullable
  public View.OnClickListener getOnTabDidClick() {
    return mOnTabDidClick;
  }

  /**
   * Controls which of the tab group or the title label is visible once the next binding pass runs.
   */
  public abstract void setIsWeb3(@Nullable Boolean isWeb3);

  @Nullable
  public Boolean getIsWeb3() {
    return mIsWeb3;
  }

  @NonNull
  public static WidgetMyqrcodeTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component-taking overload, passing DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetMyqrcodeTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through data binding and returns the binding attached to
    // its root; attaching to root is left to the library.
    return ViewDataBinding.<WidgetMyqrcodeTitlebarBinding>inflateInternal(inflater, R.layout.widget_myqrcode_titlebar, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetMyqrcodeTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetMyqrcodeTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form but always detached and with no parent, so no parent layout
    // params apply.
    return ViewDataBinding.<WidgetMyqrcodeTitlebarBinding>inflateInternal(inflater, R.layout.widget_myqrcode_titlebar, null, false, component);
  }

  public static WidgetMyqrcodeTitlebarBinding bind(@NonNull View view) {
    // Uses the default component, matching the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetMyqrcodeTitlebarBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind looks up the binding for this layout ID on the given view;
    // the cast expects that binding to be of this type.
    return (WidgetMyqrcodeTitlebarBinding)bind(component, view, R.layout.widget_myqrcode_titlebar);
  }
}
