/*
 * Abstract data binding for the avatar selection screen that works with a `LoginViewModel`. It
 * keeps references to the avatar containers, the avatar frame, the edit button, the divider views,
 * the next-step button, the avatar list, the toast host and two labels. It also holds a nested
 * binding for an included header. The static `inflate` and `bind` factories resolve the
 * `fragment_selectavatar` layout through `ViewDataBinding`'s `inflateInternal` or `bind`. The
 * overloads without a component supply `DataBindingUtil`'s default component. `setVm` is abstract,
 * so applying the model to views happens in a generated subclass.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.componentbase.widget.shadow.ShadowLayout;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.avatarframe.KotlinAvatarFrameView;
import com.fenrivel.android.avatalk.mvvm.login.viewmodel.LoginViewModel;
import com.fenrivel.android.avatalk.widget.databinding.IncludeHeaderBgWhiteBinding;

public abstract class FragmentSelectavatarBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout avatarContainer;

  @NonNull
  public final KotlinAvatarFrameView avatarEdit;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerBottomContainer;

  @NonNull
  public final ConstraintLayout editAvatarLl;

  @NonNull
  public final ShadowLayout editButton;

  /**
   * Holds the binding object of an included layout rather than a view. Its own views are reached
   * through it.
   */
  @NonNull
  public final IncludeHeaderBgWhiteBinding header;

  @NonNull
  public final Button nextStep;

  @NonNull
  public final RecyclerView nftAvatarList;

  @NonNull
  public final ConstraintLayout selectAvatarLl;

  @NonNull
  public final CoordinatorLayout toastView;

  @NonNull
  public final TextView tvDefaultAvatar;

  @NonNull
  public final TextView tvNftAvatar;

  /**
   * Returned by `getVm` and assigned by the subclass's `setVm`. It stays null until a model is
   * set.
   */
  @Bindable
  protected LoginViewModel mVm;

  /**
   * Every field is filled once here from views the runtime has already resolved.
   * `_localFieldCount` tells the base class how many observables the subclass may register.
   */
  protected FragmentSelectavatarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout avatarContainer, KotlinAvatarFrameView avatarEdit,
      ConstraintLayout bottomContainer, View divider, View dividerBottomContainer,
      ConstraintLayout editAvatarLl, ShadowLayout editButton,
      IncludeHeaderBgWhiteBinding header, Button nextStep, RecyclerView nftAvatarList,
      ConstraintLayout selectAvatarLl, CoordinatorLayout toastView, TextView tvDefaultAvatar,
      TextView tvNftAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarContainer = avatarContainer;
    this.avatarEdit = avatarEdit;
    this.bottomContainer = bottomContainer;
    this.divider = divider;
    this.dividerBottomContainer = dividerBottomContainer;
    this.editAvatarLl = editAvatarLl;
    this.editButton = editButton;
    this.header = header;
    this.nextStep = nextStep;
    this.nftAvatarList = nftAvatarList;
    this.selectAvatarLl = selectAvatarLl;
    this.toastView = toastView;
    this.tvDefaultAvatar = tvDefaultAvatar;
    this.tvNftAvatar = tvNftAvatar;
  }

  public abstract void setVm(@Nullable LoginViewModel vm);

  @Nullable
  public LoginViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentSelectavatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectavatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The runtime inflates `fragment_selectavatar` and builds its generated binding. The result is
    // cast to this abstract type.
    return ViewDataBinding.<FragmentSelectavatarBinding>inflateInternal(inflater, R.layout.fragment_selectavatar, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectavatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectavatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach flag return the view unattached, so the caller must place it
    // in a hierarchy.
    return ViewDataBinding.<FragmentSelectavatarBinding>inflateInternal(inflater, R.layout.fragment_selectavatar, null, false, component);
  }

  public static FragmentSelectavatarBinding bind(@NonNull View view) {
    // Binding an already inflated view also goes through the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectavatarBinding bind(@NonNull View view, @Nullable Object component) {
    // The general `bind` result is cast to this type. The view is expected to come from
    // `fragment_selectavatar`.
    return (FragmentSelectavatarBinding)bind(component, view, R.layout.fragment_selectavatar);
  }
}
