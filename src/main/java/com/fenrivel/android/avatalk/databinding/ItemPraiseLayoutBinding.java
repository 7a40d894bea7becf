/*
 * Declares the data binding for item_praise_layout, which exposes a follow button and a user
 * identity flags view and carries one bindable UserInfo, the praised user. The static inflate and
 * bind overloads without a component use DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated ones, which pass R.layout.item_praise_layout to ViewDataBinding. The subclass decides
 * what setPraiseUser does with the user, and getPraiseUser returns whatever was last stored.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.model.UserInfo;
import com.fenrivel.android.avatalk.view.UserIdentifyFlagsItemView;
import com.fenrivel.android.avatalk.view.world.WorldFollowView;

public abstract class ItemPraiseLayoutBinding extends ViewDataBinding {
  @NonNull
  public final WorldFollowView followButton;

  @NonNull
  public final UserIdentifyFlagsItemView userIdentifyFlagsItemView;

  /**
   * This is null until set, and the value is read when bindings execute rather than at set time.
   */
  @Bindable
  protected UserInfo mPraiseUser;

  protected ItemPraiseLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WorldFollowView followButton, UserIdentifyFlagsItemView userIdentifyFlagsItemView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.followButton = followButton;
    this.userIdentifyFlagsItemView = userIdentifyFlagsItemView;
  }

  /**
   * In ItemPraiseLayoutBindingImpl this stores the user, marks it dirty and schedules a rebind
   * that refreshes the follow button.
   */
  public abstract void setPraiseUser(@Nullable UserInfo praiseUser);

  @Nullable
  public UserInfo getPraiseUser() {
    return mPraiseUser;
  }

  @NonNull
  public static ItemPraiseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_praise_layout, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemPraiseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot arguments go straight to inflateInternal, which adds the view to
    // root only when attachToRoot is true.
    return ViewDataBinding.<ItemPraiseLayoutBinding>inflateInternal(inflater, R.layout.item_praise_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPraiseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_praise_layout, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemPraiseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPraiseLayoutBinding>inflateInternal(inflater, R.layout.item_praise_layout, null, false, component);
  }

  public static ItemPraiseLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemPraiseLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_praise_layout.
    return (ItemPraiseLayoutBinding)bind(component, view, R.layout.item_praise_layout);
  }
}
