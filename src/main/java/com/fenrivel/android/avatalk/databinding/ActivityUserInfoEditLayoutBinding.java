/*
 * Binds the user-info edit screen layout (R.layout.activity_user_info_edit_layout) to code: it
 * keeps a final reference to each view that code or expressions need, plus two bindable variables,
 * a UserInfo and a UserInfoEditViewModel. The concrete subclass provides the variable setters, so
 * this type only declares them and offers getters that return the last stored value. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with the same layout id, and every bind
 * overload ends in ViewDataBinding.bind. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.model.UserInfo;
import com.fenrivel.android.avatalk.mvvm.mine.viewmodel.UserInfoEditViewModel;
import com.fenrivel.android.avatalk.widget.databinding.IncludeHeaderBgWhiteBinding;

/**
 * Callers use a static inflate or bind method to get an instance; the constructor is protected and
 * its view arguments are filled in by a subclass.
 */
public abstract class ActivityUserInfoEditLayoutBinding extends ViewDataBinding {

  /**
   * age, country and name are UserInfoItemView rows; the subclass writes the birthday into age,
   * the country name into country and the view model's nickname into name.
   */
  @NonNull
  public final com.fenrivel.android.avatalk.view.me.UserInfoItemView age;

  @NonNull
  public final com.fenrivel.android.avatalk.base.widget.IconfontTextView avatarItemArrow;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView avatarLabel;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout avatarLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout background;

  /**
   * bgList shows the personal background list; the subclass fills it from the view model's list
   * and click handler.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView bgList;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView bgTip;

  @NonNull
  public final com.fenrivel.android.avatalk.base.widget.ToggleView chooseToggle;

  @NonNull
  public final com.fenrivel.android.avatalk.mvvm.mine.ui.view.CustomCircleProgressBar circleProgress;

  @NonNull
  public final RelativeLayout circleProgressLayout;

  @NonNull
  public final com.fenrivel.android.avatalk.view.me.UserInfoItemView country;

  @NonNull
  public final com.fenrivel.android.avatalk.view.me.UserInfoItemView gander;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView headerLabel;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout headerSwitchLayout;

  @NonNull
  public final com.fenrivel.android.avatalk.base.widget.IconfontTextView itemArrow;

  @NonNull
  public final com.fenrivel.android.avatalk.base.widget.vip.VipView itemVip;

  @NonNull
  public final com.fenrivel.android.avatalk.view.me.UserInfoItemView name;

  /**
   * title is not a view but the binding object for an included header layout, so its own views are
   * reached through its fields.
   */
  @NonNull
  public final IncludeHeaderBgWhiteBinding title;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView userAvatar;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout vipLayout;

  @NonNull
  public final View vipUnreadFlag;

  @NonNull
  public final com.fenrivel.android.avatalk.view.AvatarFrameView vipUserAvatar;

  @NonNull
  public final com.google.android.material.imageview.ShapeableImageView vipUserIcon;

  /**
   * Read by getUserInfo; only the subclass setter assigns it, and that setter also marks the
   * binding dirty so the views are refreshed.
   */
  @Bindable
  protected UserInfo mUserInfo;

  /**
   * Holds the view model that supplies the nickname, the background list and its item click
   * handler; null is allowed and leaves those values empty.
   */
  @Bindable
  protected UserInfoEditViewModel mVm;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will register
   * listeners on; each view argument is stored unchanged in the field of the same name.
   */
  protected ActivityUserInfoEditLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, com.fenrivel.android.avatalk.view.me.UserInfoItemView age,
      com.fenrivel.android.avatalk.base.widget.IconfontTextView avatarItemArrow,
      androidx.appcompat.widget.AppCompatTextView avatarLabel,
      androidx.constraintlayout.widget.ConstraintLayout avatarLayout,
      androidx.constraintlayout.widget.ConstraintLayout background,
      androidx.recyclerview.widget.RecyclerView bgList,
      androidx.appcompat.widget.AppCompatTextView bgTip,
      com.fenrivel.android.avatalk.base.widget.ToggleView chooseToggle,
      com.fenrivel.android.avatalk.mvvm.mine.ui.view.CustomCircleProgressBar circleProgress,
      RelativeLayout circleProgressLayout, com.fenrivel.android.avatalk.view.me.UserInfoItemView country,
      com.fenrivel.android.avatalk.view.me.UserInfoItemView gander,
      androidx.appcompat.widget.AppCompatTextView headerLabel,
      androidx.constraintlayout.widget.ConstraintLayout headerLayout,
      androidx.constraintlayout.widget.ConstraintLayout headerSwitchLayout,
      com.fenrivel.android.avatalk.base.widget.IconfontTextView itemArrow,
      com.fenrivel.android.avatalk.base.widget.vip.VipView itemVip,
      com.fenrivel.android.avatalk.view.me.UserInfoItemView name, IncludeHeaderBgWhiteBinding title,
      androidx.appcompat.widget.AppCompatImageView userAvatar,
      androidx.constraintlayout.widget.ConstraintLayout vipLayout, View vipUnreadFlag,
      com.fenrivel.android.avatalk.view.AvatarFrameView vipUserAvatar,
      com.google.android.material.imageview.ShapeableImageView vipUserIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.age = age;
    this.avatarItemArrow = avatarItemArrow;
    this.avatarLabel = avatarLabel;
    this.avatarLayout = avatarLayout;
    this.background = background;
    this.bgList = bgList;
    this.bgTip = bgTip;
    this.chooseToggle = chooseToggle;
    this.circleProgress = circleProgress;
    this.circleProgressLayout = circleProgressLayout;
    this.country = country;
    this.gander = gander;
    this.headerLabel = headerLabel;
    this.headerLayout = headerLayout;
    this.headerSwitchLayout = headerSwitchLayout;
    this.itemArrow = itemArrow;
    this.itemVip = itemVip;
    this.name = name;
    this.title = title;
    this.userAvatar = userAvatar;
    this.vipLayout = vipLayout;
    this.vipUnreadFlag = vipUnreadFlag;
    this.vipUserAvatar = vipUserAvatar;
    this.vipUserIcon = vipUserIcon;
  }

  /**
   * Abstract because storing the value has to go with setting dirty flags and requesting a rebind,
   * which the subclass handles.
   */
  public abstract void setVm(@Nullable UserInfoEditViewModel vm);

  @Nullable
  public UserInfoEditViewModel getVm() {
    return mVm;
  }

  public abstract void setUserInfo(@Nullable UserInfo userInfo);

  @Nullable
  public UserInfo getUserInfo() {
    return mUserInfo;
  }

  /**
   * When attachToRoot is true, the inflated root is added to root; with false, root is used only
   * for layout parameters.
   */
  @NonNull
  public static ActivityUserInfoEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that accepts an explicit binding component instead of the default one.
   */
  @NonNull
  @Deprecated
  public static ActivityUserInfoEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserInfoEditLayoutBinding>inflateInternal(inflater, R.layout.activity_user_info_edit_layout, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root gets no parent layout parameters.
   */
  @NonNull
  public static ActivityUserInfoEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserInfoEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attaching, so the returned root view is not yet part of
    // any hierarchy.
    return ViewDataBinding.<ActivityUserInfoEditLayoutBinding>inflateInternal(inflater, R.layout.activity_user_info_edit_layout, null, false, component);
  }

  /**
   * Binds to a view that already exists, meaning the layout has been inflated without this class,
   * as setContentView does.
   */
  @NonNull
  public static ActivityUserInfoEditLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserInfoEditLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the layout id picks the binding class; the deprecated component
    // argument is passed through.
    return (ActivityUserInfoEditLayoutBinding)bind(component, view, R.layout.activity_user_info_edit_layout);
  }
}
