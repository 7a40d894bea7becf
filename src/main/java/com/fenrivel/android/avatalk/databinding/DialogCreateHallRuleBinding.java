/*
 * Declares the binding type for the dialog_create_hall_rule layout: five final view references,
 * among them the close icon, the rule text and the create button, plus static factories that
 * inflate or bind that layout through ViewDataBinding. No variables are declared, so the binding
 * only gives access to views and needs no value set before use. The fields are assigned once in
 * the constructor from views a subclass extracts.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;

public abstract class DialogCreateHallRuleBinding extends ViewDataBinding {

  @NonNull
  public final IconfontTextView close;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView createBtn;

  @NonNull
  public final AppCompatTextView createHallRule;

  @NonNull
  public final AppCompatTextView ruleTitle;

  /**
   * A subclass must pass the views in this exact order. The three AppCompatTextView arguments
   * would still compile if swapped, so a mix-up among them would go unnoticed.
   */
  protected DialogCreateHallRuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IconfontTextView close, ConstraintLayout contentLayout, AppCompatTextView createBtn,
      AppCompatTextView createHallRule, AppCompatTextView ruleTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.contentLayout = contentLayout;
    this.createBtn = createBtn;
    this.createHallRule = createHallRule;
    this.ruleTitle = ruleTitle;
  }

  @NonNull
  public static DialogCreateHallRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCreateHallRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root. Otherwise root only informs
    // inflation.
    return ViewDataBinding.<DialogCreateHallRuleBinding>inflateInternal(inflater, R.layout.dialog_create_hall_rule, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCreateHallRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the overload that inflates with no parent, so the caller attaches the returned
    // root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCreateHallRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCreateHallRuleBinding>inflateInternal(inflater, R.layout.dialog_create_hall_rule, null, false, component);
  }

  @NonNull
  public static DialogCreateHallRuleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCreateHallRuleBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library build the binding that matches this view.
    return (DialogCreateHallRuleBinding)bind(component, view, R.layout.dialog_create_hall_rule);
  }
}
