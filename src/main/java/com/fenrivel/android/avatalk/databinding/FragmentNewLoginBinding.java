/*
 * Declares view references and a LoginViewModel variable for the fragment_new_login layout,
 * leaving setVm to a concrete subclass that also fills the fields. The static inflate and bind
 * methods all end in ViewDataBinding.inflateInternal or bind with that layout id. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.componentbase.widget.shadow.ShadowLayout;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.mvvm.login.viewmodel.LoginViewModel;
import com.cyrodor.sdk_video_player.players.DefaultMediaPlayer;

/**
 * Every view field is final and set once in the constructor, so each reference stays fixed for the
 * binding's lifetime.
 */
public abstract class FragmentNewLoginBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout Facebook;

  @NonNull
  public final ConstraintLayout Google;

  @NonNull
  public final ConstraintLayout Huawei;

  @NonNull
  public final ConstraintLayout MetaMask;

  @NonNull
  public final TextView english;

  @NonNull
  public final ShadowLayout googleFrame;

  @NonNull
  public final ImageView googleIcon;

  @NonNull
  public final TextView googleText;

  @NonNull
  public final ShadowLayout languageLl;

  @NonNull
  public final View logoLl;

  @NonNull
  public final LinearLayout more;

  @NonNull
  public final ShadowLayout moreIcon;

  @NonNull
  public final LinearLayout phone;

  @NonNull
  public final ShadowLayout phoneIcon;

  @NonNull
  public final DefaultMediaPlayer svVideo;

  @NonNull
  public final TextView tvServicePrivacy;

  /**
   * Current model; null until setVm runs. getVm returns it as stored.
   */
  @Bindable
  protected LoginViewModel mVm;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots the subclass will register.
   * The view arguments arrive already cast from the subclass's bindings array.
   */
  protected FragmentNewLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout Facebook, ConstraintLayout Google, ConstraintLayout Huawei,
      ConstraintLayout MetaMask, TextView english, ShadowLayout googleFrame, ImageView googleIcon,
      TextView googleText, ShadowLayout languageLl, View logoLl, LinearLayout more,
      ShadowLayout moreIcon, LinearLayout phone, ShadowLayout phoneIcon,
      DefaultMediaPlayer svVideo, TextView tvServicePrivacy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.Facebook = Facebook;
    this.Google = Google;
    this.Huawei = Huawei;
    this.MetaMask = MetaMask;
    this.english = english;
    this.googleFrame = googleFrame;
    this.googleIcon = googleIcon;
    this.googleText = googleText;
    this.languageLl = languageLl;
    this.logoLl = logoLl;
    this.more = more;
    this.moreIcon = moreIcon;
    this.phone = phone;
    this.phoneIcon = phoneIcon;
    this.svVideo = svVideo;
    this.tvServicePrivacy = tvServicePrivacy;
  }

  /**
   * The subclass stores the model, marks it dirty and schedules a rebind.
   */
  public abstract void setVm(@Nullable LoginViewModel vm);

  @Nullable
  public LoginViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentNewLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters for the inflated tree.
   */
  @NonNull
  public static FragmentNewLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because inflateInternal builds the binding registered for
    // R.layout.fragment_new_login.
    return ViewDataBinding.<FragmentNewLoginBinding>inflateInternal(inflater, R.layout.fragment_new_login, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentNewLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attaching.
    return ViewDataBinding.<FragmentNewLoginBinding>inflateInternal(inflater, R.layout.fragment_new_login, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout instead of inflating a new one.
   */
  @NonNull
  public static FragmentNewLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects this layout's binding class, so the cast holds when view came from
    // fragment_new_login.
    return (FragmentNewLoginBinding)bind(component, view, R.layout.fragment_new_login);
  }
}
