/*
 * Declares the data-binding type for dialog_update_app, holding eleven views: background and
 * content ConstraintLayouts, two spacer views, the update button, a close icon, title and content
 * text, a ScrollView and two top images. Each inflate overload resolves to
 * ViewDataBinding.inflateInternal with this layout ID, and bind maps an existing view, so the
 * concrete DialogUpdateAppBindingImpl is what callers receive. Overloads without a component use
 * DataBindingUtil's default component.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.base.widget.button.Web3CommonButton;

public abstract class DialogUpdateAppBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout backgroundLayout;

  @NonNull
  public final View bottomView;

  /**
   * Its text and size are set by the subclass's executeBindings, not by the caller.
   */
  @NonNull
  public final Web3CommonButton btnUpdate;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View topView;

  @NonNull
  public final IconfontTextView tvClose;

  @NonNull
  public final TextView tvCommonContent;

  @NonNull
  public final TextView tvCommonTitle;

  /**
   * Scroll container for the update content, separate from contentLayout.
   */
  @NonNull
  public final ScrollView updateContentLayout;

  @NonNull
  public final AppCompatImageView updateTopBg;

  @NonNull
  public final AppCompatImageView updateTopPerson;

  /**
   * The subclass passes the views in this parameter order, so reordering parameters here must be
   * matched by the casts in DialogUpdateAppBindingImpl.
   */
  protected DialogUpdateAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout backgroundLayout, View bottomView, Web3CommonButton btnUpdate,
      ConstraintLayout contentLayout, View topView, IconfontTextView tvClose,
      TextView tvCommonContent, TextView tvCommonTitle, ScrollView updateContentLayout,
      AppCompatImageView updateTopBg, AppCompatImageView updateTopPerson) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundLayout = backgroundLayout;
    this.bottomView = bottomView;
    this.btnUpdate = btnUpdate;
    this.contentLayout = contentLayout;
    this.topView = topView;
    this.tvClose = tvClose;
    this.tvCommonContent = tvCommonContent;
    this.tvCommonTitle = tvCommonTitle;
    this.updateContentLayout = updateContentLayout;
    this.updateTopBg = updateTopBg;
    this.updateTopPerson = updateTopPerson;
  }

  @NonNull
  public static DialogUpdateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and keeps the caller's attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUpdateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns the binding created for it; attaches to root only when
    // attachToRoot is true.
    return ViewDataBinding.<DialogUpdateAppBinding>inflateInternal(inflater, R.layout.dialog_update_app, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUpdateAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflation with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUpdateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // null root and false mean no container params and no attachment.
    return ViewDataBinding.<DialogUpdateAppBinding>inflateInternal(inflater, R.layout.dialog_update_app, null, false, component);
  }

  public static DialogUpdateAppBinding bind(@NonNull View view) {
    // Maps an already inflated dialog_update_app view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUpdateAppBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base binding for this layout ID to this type.
    return (DialogUpdateAppBinding)bind(component, view, R.layout.dialog_update_app);
  }
}
