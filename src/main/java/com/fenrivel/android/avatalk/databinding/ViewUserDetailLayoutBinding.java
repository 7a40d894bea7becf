/*
 * Declares the data-binding class for view_user_detail_layout: public final references to twenty
 * views of a user detail screen plus a bindable UserInfoEditViewModel slot. The class is abstract,
 * so a subclass supplies setEditVM. Instances come from the static inflate and bind methods, which
 * hand the layout id and a binding component to ViewDataBinding. The non-deprecated overloads pass
 * DataBindingUtil.getDefaultComponent(), while the deprecated ones take the component from the
 * caller. The views are assigned once in the protected constructor and never change afterwards.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.base.widget.ShineTextView;
import com.fenrivel.android.avatalk.base.widget.hall.HeadHallLiveSignLong;
import com.fenrivel.android.avatalk.mvvm.medal.ui.view.MedalEnterView;
import com.fenrivel.android.avatalk.mvvm.mine.viewmodel.UserInfoEditViewModel;
import com.fenrivel.android.avatalk.view.AvatarFrameView;
import com.fenrivel.android.avatalk.view.IDLevelView;
import com.fenrivel.android.avatalk.view.NewGuideView;
import com.fenrivel.android.avatalk.view.UserTagsVIew;
import com.fenrivel.android.avatalk.view.me.GanderView;
import com.fenrivel.android.avatalk.view.world.UserDetailFollowFans;
import com.youth.banner.Banner;

public abstract class ViewUserDetailLayoutBinding extends ViewDataBinding {
  @NonNull
  public final IconfontTextView IDCopy;

  @NonNull
  public final ConstraintLayout baseInfo;

  @NonNull
  public final ConstraintLayout contentDetail;

  @NonNull
  public final ShapeableImageView countryIcon;

  @NonNull
  public final UserDetailFollowFans followInfo;

  @NonNull
  public final Banner gallery;

  @NonNull
  public final GanderView ganderAge;

  /**
   * This is android.widget.Space from the imports. spaceDetailInfo and spaceHeader are
   * androidx.legacy.widget.Space and are written with full names.
   */
  @NonNull
  public final Space guideSpace;

  @NonNull
  public final NewGuideView guideView;

  @NonNull
  public final HeadHallLiveSignLong headHallLiveSignLong;

  @NonNull
  public final AvatarFrameView headerIcon;

  @NonNull
  public final MedalEnterView medalEnterView;

  @NonNull
  public final ShapeableImageView miniShow;

  @NonNull
  public final ShineTextView name;

  @NonNull
  public final IDLevelView smartID;

  @NonNull
  public final View spaceBottom;

  @NonNull
  public final View spaceBottom2;

  /**
   * Fully qualified because the simple name Space already refers to the imported
   * android.widget.Space.
   */
  @NonNull
  public final androidx.legacy.widget.Space spaceDetailInfo;

  @NonNull
  public final androidx.legacy.widget.Space spaceHeader;

  @NonNull
  public final UserTagsVIew userTagsVIew;

  @Bindable
  protected UserInfoEditViewModel mEditVM;

  /**
   * _bindingComponent, _root and _localFieldCount go unchanged to ViewDataBinding. The view
   * arguments arrive in the same order as the fields and are stored as given, with no null checks.
   */
  protected ViewUserDetailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IconfontTextView IDCopy, ConstraintLayout baseInfo, ConstraintLayout contentDetail,
      ShapeableImageView countryIcon, UserDetailFollowFans followInfo, Banner gallery,
      GanderView ganderAge, Space guideSpace, NewGuideView guideView,
      HeadHallLiveSignLong headHallLiveSignLong, AvatarFrameView headerIcon,
      MedalEnterView medalEnterView, ShapeableImageView miniShow, ShineTextView name,
      IDLevelView smartID, View spaceBottom, View spaceBottom2,
      androidx.legacy.widget.Space spaceDetailInfo, androidx.legacy.widget.Space spaceHeader,
      UserTagsVIew userTagsVIew) {
    super(_bindingComponent, _root, _localFieldCount);
    this.IDCopy = IDCopy;
    this.baseInfo = baseInfo;
    this.contentDetail = contentDetail;
    this.countryIcon = countryIcon;
    this.followInfo = followInfo;
    this.gallery = gallery;
    this.ganderAge = ganderAge;
    this.guideSpace = guideSpace;
    this.guideView = guideView;
    this.headHallLiveSignLong = headHallLiveSignLong;
    this.headerIcon = headerIcon;
    this.medalEnterView = medalEnterView;
    this.miniShow = miniShow;
    this.name = name;
    this.smartID = smartID;
    this.spaceBottom = spaceBottom;
    this.spaceBottom2 = spaceBottom2;
    this.spaceDetailInfo = spaceDetailInfo;
    this.spaceHeader = spaceHeader;
    this.userTagsVIew = userTagsVIew;
  }

  /**
   * Abstract here, so the effect of setting a model depends on the subclass. getEditVM only reads
   * back mEditVM.
   */
  public abstract void setEditVM(@Nullable UserInfoEditViewModel editVM);

  /**
   * Returns mEditVM as it stands, which may be null.
   */
  @Nullable
  public UserInfoEditViewModel getEditVM() {
    return mEditVM;
  }

  @NonNull
  public static ViewUserDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, passing root and attachToRoot through unchanged to
    // inflateInternal, which handles attaching.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewUserDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.view_user_detail_layout and returns its binding. The
    // explicit type argument fixes the return type.
    return ViewDataBinding.<ViewUserDetailLayoutBinding>inflateInternal(inflater, R.layout.view_user_detail_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ViewUserDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewUserDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated tree is detached and its root gets no layout
    // params from a parent.
    return ViewDataBinding.<ViewUserDetailLayoutBinding>inflateInternal(inflater, R.layout.view_user_detail_layout, null, false, component);
  }

  @NonNull
  public static ViewUserDetailLayoutBinding bind(@NonNull View view) {
    // Same as the component overload below, but using DataBindingUtil.getDefaultComponent().
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewUserDetailLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind obtains the binding for view under this layout id, and the cast narrows
    // its result to this type.
    return (ViewUserDetailLayoutBinding)bind(component, view, R.layout.view_user_detail_layout);
  }
}
