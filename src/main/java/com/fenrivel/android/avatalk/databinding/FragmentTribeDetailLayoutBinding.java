/*
 * Abstract data-binding class for fragment_tribe_detail_layout. It exposes twenty-five views as
 * final fields plus two bindable variables: a TribeScopeViewModel and a TribeDetailViewModel.
 * Instances come from the static inflate and bind overloads. These hand the layout ID to
 * ViewDataBinding, which creates the concrete subclass and feeds the resolved views into the
 * protected constructor. Both setters are abstract, leaving it to the concrete binding how a new
 * value leads to rebinding. The getters read the protected fields directly.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.mvvm.tribe.ui.view.TribeManagerView;
import com.fenrivel.android.avatalk.mvvm.tribe.ui.view.TribeRankView;
import com.fenrivel.android.avatalk.mvvm.tribe.viewmodel.TribeDetailViewModel;
import com.fenrivel.android.avatalk.mvvm.tribe.viewmodel.TribeScopeViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentTribeDetailLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final IconfontTextView back;

  @NonNull
  public final AppCompatButton btnApply;

  @NonNull
  public final CollapsingToolbarLayout collspan;

  @NonNull
  public final IconfontTextView idCopy;

  @NonNull
  public final AppCompatTextView member;

  @NonNull
  public final RecyclerView memberList;

  @NonNull
  public final ConstraintLayout memberListContain;

  @NonNull
  public final AppCompatTextView memberNum;

  @NonNull
  public final ConstraintLayout memberTitleContain;

  @NonNull
  public final IconfontTextView menu;

  @NonNull
  public final CoordinatorLayout nestScrollView;

  @NonNull
  public final IconfontTextView notificationEdit;

  @NonNull
  public final IconfontTextView notificationIcon;

  @NonNull
  public final AppCompatTextView notificationText;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final IconfontTextView sort;

  @NonNull
  public final AppCompatImageView topBg;

  @NonNull
  public final ConstraintLayout tribeDetailContain;

  @NonNull
  public final ShapeableImageView tribeIcon;

  @NonNull
  public final AppCompatTextView tribeId;

  @NonNull
  public final TribeManagerView tribeManagerView;

  @NonNull
  public final AppCompatTextView tribeName;

  @NonNull
  public final ConstraintLayout tribeNotificationContain;

  @NonNull
  public final TribeRankView tribeRank;

  /**
   * Scope-level view model. It stays null until setScopeVm is called.
   */
  @Bindable
  protected TribeScopeViewModel mScopeVm;

  /**
   * Detail view model. It stays null until setVm is called.
   */
  @Bindable
  protected TribeDetailViewModel mVm;

  /**
   * Parameters follow the field order, which is alphabetical by name, and the subclass must pass
   * views in exactly this order. back, idCopy, menu, notificationEdit, notificationIcon and sort
   * are all IconfontTextView, so swapping any two of them would still compile but bind the wrong
   * view.
   */
  protected FragmentTribeDetailLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, IconfontTextView back,
      AppCompatButton btnApply, CollapsingToolbarLayout collspan, IconfontTextView idCopy,
      AppCompatTextView member, RecyclerView memberList, ConstraintLayout memberListContain,
      AppCompatTextView memberNum, ConstraintLayout memberTitleContain, IconfontTextView menu,
      CoordinatorLayout nestScrollView, IconfontTextView notificationEdit,
      IconfontTextView notificationIcon, AppCompatTextView notificationText,
      SmartRefreshLayout smartRefreshLayout, IconfontTextView sort, AppCompatImageView topBg,
      ConstraintLayout tribeDetailContain, ShapeableImageView tribeIcon, AppCompatTextView tribeId,
      TribeManagerView tribeManagerView, AppCompatTextView tribeName,
      ConstraintLayout tribeNotificationContain, TribeRankView tribeRank) {
    // _localFieldCount goes to ViewDataBinding, which sizes its tracking of observed fields from
    // it.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.back = back;
    this.btnApply = btnApply;
    this.collspan = collspan;
    this.idCopy = idCopy;
    this.member = member;
    this.memberList = memberList;
    this.memberListContain = memberListContain;
    this.memberNum = memberNum;
    this.memberTitleContain = memberTitleContain;
    this.menu = menu;
    this.nestScrollView = nestScrollView;
    this.notificationEdit = notificationEdit;
    this.notificationIcon = notificationIcon;
    this.notificationText = notificationText;
    this.smartRefreshLayout = smartRefreshLayout;
    this.sort = sort;
    this.topBg = topBg;
    this.tribeDetailContain = tribeDetailContain;
    this.tribeIcon = tribeIcon;
    this.tribeId = tribeId;
    this.tribeManagerView = tribeManagerView;
    this.tribeName = tribeName;
    this.tribeNotificationContain = tribeNotificationContain;
    this.tribeRank = tribeRank;
  }

  /**
   * Abstract, so the concrete binding decides whether setting this value marks bindings dirty.
   */
  public abstract void setScopeVm(@Nullable TribeScopeViewModel scopeVm);

  @Nullable
  public TribeScopeViewModel getScopeVm() {
    // Returns whatever was last set, or null if nothing was set.
    return mScopeVm;
  }

  /**
   * Abstract for the same reason as setScopeVm.
   */
  public abstract void setVm(@Nullable TribeDetailViewModel vm);

  @Nullable
  public TribeDetailViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentTribeDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component in place of an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTribeDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID selects the concrete binding class. The type argument fixes the returned type.
    return ViewDataBinding.<FragmentTribeDetailLayoutBinding>inflateInternal(inflater, R.layout.fragment_tribe_detail_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTribeDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a binding with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTribeDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach mean the returned root is not added to any view group.
    return ViewDataBinding.<FragmentTribeDetailLayoutBinding>inflateInternal(inflater, R.layout.fragment_tribe_detail_layout, null, false, component);
  }

  public static FragmentTribeDetailLayoutBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTribeDetailLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from fragment_tribe_detail_layout, because the layout ID decides which
    // binding class is created before the cast.
    return (FragmentTribeDetailLayoutBinding)bind(component, view, R.layout.fragment_tribe_detail_layout);
  }
}
