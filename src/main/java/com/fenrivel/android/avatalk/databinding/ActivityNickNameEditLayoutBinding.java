/*
 * Declares the data binding for the nickname edit screen: typed references to its clear icon,
 * complete button, name input, character count and header, plus the bound view model mVm. Storing
 * the model and rebinding the views are left to the subclass through setVm. The static inflate and
 * bind overloads pass this layout's id to ViewDataBinding and cast the binding the data binding
 * library creates. The overloads without a component argument use DataBindingUtil's default
 * component.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.mvvm.mine.viewmodel.UserInfoEditViewModel;
import com.fenrivel.android.avatalk.widget.databinding.IncludeHeaderBgWhiteBinding;

public abstract class ActivityNickNameEditLayoutBinding extends ViewDataBinding {
  @NonNull
  public final IconfontTextView clear;

  @NonNull
  public final AppCompatButton complete;

  @NonNull
  public final AppCompatEditText name;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final IncludeHeaderBgWhiteBinding title;

  /**
   * The current view model, written by the subclass's setVm and read by getVm. It stays null until
   * a model is set.
   */
  @Bindable
  protected UserInfoEditViewModel mVm;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields these bindings may watch at
   * once, each in its own numbered slot.
   */
  protected ActivityNickNameEditLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IconfontTextView clear, AppCompatButton complete,
      AppCompatEditText name, TextView textCount, IncludeHeaderBgWhiteBinding title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clear = clear;
    this.complete = complete;
    this.name = name;
    this.textCount = textCount;
    this.title = title;
  }

  /**
   * ActivityNickNameEditLayoutBindingImpl stores the model, marks it dirty and requests a rebind,
   * so the views change on the next binding pass rather than at once.
   */
  public abstract void setVm(@Nullable UserInfoEditViewModel vm);

  @Nullable
  public UserInfoEditViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityNickNameEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNickNameEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_nick_name_edit_layout and returns its binding. Here the
    // inflater itself honours attachToRoot, unlike the view-binding classes, which add the view
    // afterwards.
    return ViewDataBinding.<ActivityNickNameEditLayoutBinding>inflateInternal(inflater, R.layout.activity_nick_name_edit_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNickNameEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNickNameEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above with no parent and attachToRoot false, so the root is left
    // detached.
    return ViewDataBinding.<ActivityNickNameEditLayoutBinding>inflateInternal(inflater, R.layout.activity_nick_name_edit_layout, null, false, component);
  }

  public static ActivityNickNameEditLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNickNameEditLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind creates the binding registered for this layout id around the given
    // view. The cast assumes that binding is an instance of this class.
    return (ActivityNickNameEditLayoutBinding)bind(component, view, R.layout.activity_nick_name_edit_layout);
  }
}
