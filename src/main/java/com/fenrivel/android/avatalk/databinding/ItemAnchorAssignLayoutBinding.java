/*
 * Declares the data binding type for the anchor assign row and exposes its eight bound views as
 * public final fields. Every inflate and bind overload routes through ViewDataBinding, and the
 * plain overloads fill in DataBindingUtil.getDefaultComponent() for the component. The class is
 * abstract, so the concrete object returned comes from the data binding library for layout
 * item_anchor_assign_layout.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.view.AvatarFrameView;

public abstract class ItemAnchorAssignLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView admin;

  @NonNull
  public final AppCompatImageView adminSelectIcon;

  @NonNull
  public final IconfontTextView clear;

  @NonNull
  public final AppCompatTextView memberID;

  @NonNull
  public final AvatarFrameView memberIcon;

  @NonNull
  public final AppCompatTextView memberName;

  @NonNull
  public final AppCompatTextView superAdmin;

  @NonNull
  public final AppCompatImageView superAdminSelectIcon;

  /**
   * Subclasses pass the binding component, root view and local field count on to ViewDataBinding,
   * followed by the eight views in this fixed order.
   */
  protected ItemAnchorAssignLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView admin, AppCompatImageView adminSelectIcon, IconfontTextView clear,
      AppCompatTextView memberID, AvatarFrameView memberIcon, AppCompatTextView memberName,
      AppCompatTextView superAdmin, AppCompatImageView superAdminSelectIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.admin = admin;
    this.adminSelectIcon = adminSelectIcon;
    this.clear = clear;
    this.memberID = memberID;
    this.memberIcon = memberIcon;
    this.memberName = memberName;
    this.superAdmin = superAdmin;
    this.superAdminSelectIcon = superAdminSelectIcon;
  }

  @NonNull
  public static ItemAnchorAssignLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overload without a component uses the app-wide default component and otherwise behaves
    // like the deprecated overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAnchorAssignLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_anchor_assign_layout, attaching it to root when attachToRoot
    // is true, and returns the binding the library creates for that layout.
    return ViewDataBinding.<ItemAnchorAssignLayoutBinding>inflateInternal(inflater, R.layout.item_anchor_assign_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAnchorAssignLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAnchorAssignLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is null and attach is false, so the row is inflated detached and without
    // parent-derived layout params.
    return ViewDataBinding.<ItemAnchorAssignLayoutBinding>inflateInternal(inflater, R.layout.item_anchor_assign_layout, null, false, component);
  }

  /**
   * Uses the default component; the view must be the root of a row inflated from this layout.
   */
  public static ItemAnchorAssignLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAnchorAssignLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the static bind in ViewDataBinding with this layout id. The cast narrows the
    // result to this binding type.
    return (ItemAnchorAssignLayoutBinding)bind(component, view, R.layout.item_anchor_assign_layout);
  }
}
