/*
 * Declares the data-binding type for the avatar list item: four child views plus a bindable
 * NFTItem model, with setModel left to the concrete subclass that turns the model into view state.
 * Every inflate and bind overload passes the adapter_avatar_list_item layout id to the
 * ViewDataBinding helpers and casts the result to this type. The overloads without a component
 * argument pass DataBindingUtil's default component, and the overloads that take a component are
 * deprecated.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.componentbase.widget.shadow.ShadowLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.model.NFTItem;

public abstract class AdapterAvatarListItemBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final ConstraintLayout avatarLayout;

  @NonNull
  public final ShadowLayout riskMask;

  @NonNull
  public final AppCompatImageView riskMaskIcon;

  @Bindable
  protected NFTItem mModel;

  /**
   * _localFieldCount is the number of observable fields the subclass listens to; it is handed
   * unchanged to ViewDataBinding.
   */
  protected AdapterAvatarListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView avatar, ConstraintLayout avatarLayout, ShadowLayout riskMask,
      AppCompatImageView riskMaskIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.avatarLayout = avatarLayout;
    this.riskMask = riskMask;
    this.riskMaskIcon = riskMaskIcon;
  }

  /**
   * Implementations store the model and request a rebind, so the views change on the next
   * executeBindings rather than during this call.
   */
  public abstract void setModel(@Nullable NFTItem model);

  @Nullable
  public NFTItem getModel() {
    // Reads the stored field only; no rebind is triggered.
    return mModel;
  }

  @NonNull
  public static AdapterAvatarListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; root may be null only when not
    // attaching.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterAvatarListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (AdapterAvatarListItemBinding)ViewDataBinding.<AdapterAvatarListItemBinding>inflateInternal(inflater, R.layout.adapter_avatar_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterAvatarListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterAvatarListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so no container layout params are applied.
    return (AdapterAvatarListItemBinding)ViewDataBinding.<AdapterAvatarListItemBinding>inflateInternal(inflater, R.layout.adapter_avatar_list_item, null, false, component);
  }

  @NonNull
  public static AdapterAvatarListItemBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated; it is expected to come from adapter_avatar_list_item.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterAvatarListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterAvatarListItemBinding)bind(component, view, R.layout.adapter_avatar_list_item);
  }
}
