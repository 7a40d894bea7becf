/*
 * Gives typed access to the views of the fragment_mine layout, so callers use fields instead of
 * looking views up by id. The inflate overloads build the view tree from that layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a tree that has already been
 * inflated. Because the class is abstract, every binding these methods return is a subclass, and
 * that subclass passes each view to the protected constructor, which stores it in a final field.
 * The overloads that take no component supply DataBindingUtil.getDefaultComponent() and call the
 * deprecated overloads, which do the actual work. dailyTask holds a nested binding for an included
 * layout rather than a view.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.base.widget.ShineTextView;
import com.fenrivel.android.avatalk.mvvm.mine.ui.view.BaseInfoView;
import com.fenrivel.android.avatalk.view.AvatarFrameView;
import com.fenrivel.android.avatalk.view.NewGuideView;
import com.fenrivel.android.avatalk.view.NobleSeatEntryView;
import com.fenrivel.android.avatalk.view.UserTagsVIew;
import com.fenrivel.android.avatalk.view.constraintlayout.CustomConstraintLayout;
import com.fenrivel.android.avatalk.view.me.MineItemView;
import com.fenrivel.android.avatalk.view.world.UserDetailFollowFans;

/**
 * Each public field is final and is set only once, in the constructor, so the references stay
 * fixed for the lifetime of the binding.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final UserDetailFollowFans FollowFansDetail;

  @NonNull
  public final ConstraintLayout HeadLayout;

  @NonNull
  public final TextView UnLoginTip;

  @NonNull
  public final MineItemView anchor;

  @NonNull
  public final MineItemView bag;

  @NonNull
  public final BaseInfoView baseInfo;

  /**
   * Holds a LayoutTaskCenterBtnBinding rather than a view, so callers reach the included layout's
   * own views through it, such as dailyTask.someField.
   */
  @NonNull
  public final LayoutTaskCenterBtnBinding dailyTask;

  @NonNull
  public final MineItemView followHall;

  @NonNull
  public final IconfontTextView forward;

  @NonNull
  public final NewGuideView guideView;

  @NonNull
  public final AvatarFrameView headerMini;

  @NonNull
  public final RelativeLayout headerMiniLayout;

  @NonNull
  public final MineItemView help;

  @NonNull
  public final ConstraintLayout info;

  @NonNull
  public final MineItemView inviteCode;

  @NonNull
  public final MineItemView level;

  @NonNull
  public final TextView mallSummary;

  @NonNull
  public final TextView mallTitle;

  @NonNull
  public final ShapeableImageView miniShow;

  @NonNull
  public final ShineTextView name;

  @NonNull
  public final NobleSeatEntryView nobleSeatEntryView;

  @NonNull
  public final FrameLayout personalCardIcon;

  @NonNull
  public final TextView rechargeAmount;

  @NonNull
  public final TextView rechargeTips;

  @NonNull
  public final TextView rechargeTitle;

  @NonNull
  public final ConstraintLayout rlMall;

  @NonNull
  public final ConstraintLayout rlRecharge;

  @NonNull
  public final ConstraintLayout rlVipLayout;

  @NonNull
  public final MineItemView room;

  /**
   * Typed as the project's CustomConstraintLayout, so callers can use that class's own methods
   * without casting.
   */
  @NonNull
  public final CustomConstraintLayout rootViewMine;

  @NonNull
  public final MineItemView setting;

  @NonNull
  public final MineItemView tribe;

  @NonNull
  public final UserTagsVIew userTagsVIew;

  @NonNull
  public final AppCompatTextView vipRenewDate;

  @NonNull
  public final TextView vipTitle;

  /**
   * Typed as a plain View, so only generic View calls such as setVisibility are available without
   * a cast.
   */
  @NonNull
  public final View vipUnreadFlag;

  /**
   * Receives the views in the declared field order. _localFieldCount tells ViewDataBinding how
   * many observable fields the subclass will track.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UserDetailFollowFans FollowFansDetail, ConstraintLayout HeadLayout, TextView UnLoginTip,
      MineItemView anchor, MineItemView bag, BaseInfoView baseInfo,
      LayoutTaskCenterBtnBinding dailyTask, MineItemView followHall, IconfontTextView forward,
      NewGuideView guideView, AvatarFrameView headerMini, RelativeLayout headerMiniLayout,
      MineItemView help, ConstraintLayout info, MineItemView inviteCode, MineItemView level,
      TextView mallSummary, TextView mallTitle, ShapeableImageView miniShow, ShineTextView name,
      NobleSeatEntryView nobleSeatEntryView, FrameLayout personalCardIcon, TextView rechargeAmount,
      TextView rechargeTips, TextView rechargeTitle, ConstraintLayout rlMall,
      ConstraintLayout rlRecharge, ConstraintLayout rlVipLayout, MineItemView room,
      CustomConstraintLayout rootViewMine, MineItemView setting, MineItemView tribe,
      UserTagsVIew userTagsVIew, AppCompatTextView vipRenewDate, TextView vipTitle,
      View vipUnreadFlag) {
    // Must come first, because ViewDataBinding keeps the root view and sets up its rebind
    // machinery before the fields are filled.
    super(_bindingComponent, _root, _localFieldCount);
    this.FollowFansDetail = FollowFansDetail;
    this.HeadLayout = HeadLayout;
    this.UnLoginTip = UnLoginTip;
    this.anchor = anchor;
    this.bag = bag;
    this.baseInfo = baseInfo;
    this.dailyTask = dailyTask;
    this.followHall = followHall;
    this.forward = forward;
    this.guideView = guideView;
    this.headerMini = headerMini;
    this.headerMiniLayout = headerMiniLayout;
    this.help = help;
    this.info = info;
    this.inviteCode = inviteCode;
    this.level = level;
    this.mallSummary = mallSummary;
    this.mallTitle = mallTitle;
    this.miniShow = miniShow;
    this.name = name;
    this.nobleSeatEntryView = nobleSeatEntryView;
    this.personalCardIcon = personalCardIcon;
    this.rechargeAmount = rechargeAmount;
    this.rechargeTips = rechargeTips;
    this.rechargeTitle = rechargeTitle;
    this.rlMall = rlMall;
    this.rlRecharge = rlRecharge;
    this.rlVipLayout = rlVipLayout;
    this.room = room;
    this.rootViewMine = rootViewMine;
    this.setting = setting;
    this.tribe = tribe;
    this.userTagsVIew = userTagsVIew;
    this.vipRenewDate = vipRenewDate;
    this.vipTitle = vipTitle;
    this.vipUnreadFlag = vipUnreadFlag;
  }

  /**
   * Lets a caller pick the parent without naming a component. The default component is filled in
   * and the four-argument overload is called.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root. With false, root is used only
    // as the parent the layout is built against.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  /**
   * For callers with no parent at hand: the three-argument path is skipped and the two-argument
   * overload is called with the default component.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached and the caller must add it
    // to a hierarchy itself.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  /**
   * For a view that was already inflated from fragment_mine, for example by a framework that
   * inflates the layout before a binding exists.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding's static bind returns the base type. The layout
    // id tells the library which binding class to create for this view.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
