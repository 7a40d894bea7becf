/*
 * Declares the data-binding type for dialog_tribe_rule_layout, exposing a close icon and the title
 * and content text views. The class is abstract: every inflate and bind overload passes the layout
 * ID to ViewDataBinding, which inflates or maps the views and returns a concrete subclass
 * instance. Overloads without a component argument use DataBindingUtil's default component, while
 * the deprecated ones take it explicitly.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;

public abstract class DialogTribeRuleLayoutBinding extends ViewDataBinding {
  @NonNull
  public final IconfontTextView close;

  @NonNull
  public final AppCompatTextView ruleContent;

  @NonNull
  public final AppCompatTextView ruleTitle;

  /**
   * Protected so only a concrete subclass builds it; _localFieldCount tells the base class how
   * many observable fields it tracks.
   */
  protected DialogTribeRuleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IconfontTextView close, AppCompatTextView ruleContent, AppCompatTextView ruleTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.ruleContent = ruleContent;
    this.ruleTitle = ruleTitle;
  }

  @NonNull
  public static DialogTribeRuleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTribeRuleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it when attachToRoot is true, and
    // returns the binding built for that layout.
    return ViewDataBinding.<DialogTribeRuleLayoutBinding>inflateInternal(inflater, R.layout.dialog_tribe_rule_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTribeRuleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTribeRuleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the view is inflated standalone and not attached.
    return ViewDataBinding.<DialogTribeRuleLayoutBinding>inflateInternal(inflater, R.layout.dialog_tribe_rule_layout, null, false, component);
  }

  public static DialogTribeRuleLayoutBinding bind(@NonNull View view) {
    // For a view that is already inflated; uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTribeRuleLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind maps an inflated view to the binding registered for this layout ID; the cast
    // narrows it to this type.
    return (DialogTribeRuleLayoutBinding)bind(component, view, R.layout.dialog_tribe_rule_layout);
  }
}
