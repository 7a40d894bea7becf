/*
 * Binds the user profile layout (R.layout.activity_user_info_layout) to code: it keeps final
 * references to a collapsing app bar with a toolbar, a pull-to-refresh container, a ViewPager2
 * with a tab switch view, icons and markers, and the bindings of two included layouts. One
 * bindable variable, a UserInfoEditViewModel, is declared here, and the concrete subclass provides
 * its setter. The inflate and bind overloads work as in the edit-layout binding, using this
 * layout's id and the default component when none is given.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.mvvm.mine.viewmodel.UserInfoEditViewModel;
import com.fenrivel.android.avatalk.view.NobleEntrySmallView;
import com.fenrivel.android.avatalk.view.constraintlayout.CustomConstraintLayout;
import com.fenrivel.android.avatalk.view.me.MineTabSwitchView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Instances come from the static inflate and bind methods; the protected constructor is called
 * only by a subclass that has found the views.
 */
public abstract class ActivityUserInfoLayoutBinding extends ViewDataBinding {

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * baseDetail and bottomHandle hold bindings of included layouts, so their views are reached
   * through those binding objects rather than directly.
   */
  @NonNull
  public final ViewUserDetailLayoutBinding baseDetail;

  @NonNull
  public final ViewUserBottomHanlderBinding bottomHandle;

  @NonNull
  public final CollapsingToolbarLayout collspan;

  @NonNull
  public final IconfontTextView iconBack;

  @NonNull
  public final IconfontTextView iconHandle;

  @NonNull
  public final ImageView ivFeedEdit;

  @NonNull
  public final MineTabSwitchView mineTabSwitch;

  @NonNull
  public final CoordinatorLayout nestScrollView;

  @NonNull
  public final NobleEntrySmallView nobleEntrySmallView;

  @NonNull
  public final CustomConstraintLayout rootViewUserInfo;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final Toolbar tabHolder;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final View titleHolder;

  @NonNull
  public final ViewPager2 viewPager2;

  @NonNull
  public final View vipUnreadFlag;

  /**
   * Returned by getEditVM; it stays null until the subclass setter is called, and no view model
   * value is read anywhere in this type.
   */
  @Bindable
  protected UserInfoEditViewModel mEditVM;

  /**
   * Each view argument is stored unchanged in the field of the same name; _localFieldCount goes to
   * the base class for the subclass's observable fields.
   */
  protected ActivityUserInfoLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, ViewUserDetailLayoutBinding baseDetail,
      ViewUserBottomHanlderBinding bottomHandle, CollapsingToolbarLayout collspan,
      IconfontTextView iconBack, IconfontTextView iconHandle, ImageView ivFeedEdit,
      MineTabSwitchView mineTabSwitch, CoordinatorLayout nestScrollView,
      NobleEntrySmallView nobleEntrySmallView, CustomConstraintLayout rootViewUserInfo,
      SmartRefreshLayout smartRefreshLayout, Toolbar tabHolder, ConstraintLayout titleBar,
      View titleHolder, ViewPager2 viewPager2, View vipUnreadFlag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.baseDetail = baseDetail;
    this.bottomHandle = bottomHandle;
    this.collspan = collspan;
    this.iconBack = iconBack;
    this.iconHandle = iconHandle;
    this.ivFeedEdit = ivFeedEdit;
    this.mineTabSwitch = mineTabSwitch;
    this.nestScrollView = nestScrollView;
    this.nobleEntrySmallView = nobleEntrySmallView;
    this.rootViewUserInfo = rootViewUserInfo;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tabHolder = tabHolder;
    this.titleBar = titleBar;
    this.titleHolder = titleHolder;
    this.viewPager2 = viewPager2;
    this.vipUnreadFlag = vipUnreadFlag;
  }

  /**
   * Left abstract so the subclass can store the value together with its dirty-flag and rebind
   * handling.
   */
  public abstract void setEditVM(@Nullable UserInfoEditViewModel editVM);

  @Nullable
  public UserInfoEditViewModel getEditVM() {
    return mEditVM;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the view
   * later.
   */
  @NonNull
  public static ActivityUserInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload taking an explicit binding component, passed straight to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static ActivityUserInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserInfoLayoutBinding>inflateInternal(inflater, R.layout.activity_user_info_layout, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, returning a root that belongs to no hierarchy.
   */
  @NonNull
  public static ActivityUserInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUserInfoLayoutBinding>inflateInternal(inflater, R.layout.activity_user_info_layout, null, false, component);
  }

  /**
   * Binds to a view hierarchy that was inflated from this layout some other way, as setContentView
   * does.
   */
  @NonNull
  public static ActivityUserInfoLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserInfoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id decides which binding class ViewDataBinding.bind
    // creates.
    return (ActivityUserInfoLayoutBinding)bind(component, view, R.layout.activity_user_info_layout);
  }
}
