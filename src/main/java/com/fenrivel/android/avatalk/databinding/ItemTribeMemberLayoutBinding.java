package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.hall.HeadHallLiveSign;
import com.fenrivel.android.avatalk.mvvm.tribe.model.TribeMemberInfoModel;
import com.fenrivel.android.avatalk.view.AvatarFrameView;
import com.fenrivel.android.avatalk.view.UserTagsVIew;

/**
 * Data binding base for a tribe member row; the row shows data's nickname.
 */
public abstract class ItemTribeMemberLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView diamondCount;

  @NonNull
  public final ImageView diamondIcon;

  @NonNull
  public final HeadHallLiveSign headHallLiveSign;

  @NonNull
  public final TextView itemPosition;

  @NonNull
  public final AvatarFrameView memberIcon;

  @NonNull
  public final AppCompatTextView memberName;

  @NonNull
  public final TextView memberTitle;

  @NonNull
  public final UserTagsVIew userTagsVIew;

  @Bindable
  protected TribeMemberInfoModel mData;

  protected ItemTribeMemberLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView diamondCount, ImageView diamondIcon, HeadHallLiveSign headHallLiveSign,
      TextView itemPosition, AvatarFrameView memberIcon, AppCompatTextView memberName,
      TextView memberTitle, UserTagsVIew userTagsVIew) {
    super(_bindingComponent, _root, _localFieldCount);
    this.diamondCount = diamondCount;
    this.diamondIcon = diamondIcon;
    this.headHallLiveSign = headHallLiveSign;
    this.itemPosition = itemPosition;
    this.memberIcon = memberIcon;
    this.memberName = memberName;
    this.memberTitle = memberTitle;
    this.userTagsVIew = userTagsVIew;
  }

  public abstract void setData(@Nullable TribeMemberInfoModel data);

  @Nullable
  public TribeMemberInfoModel getData() {
    return mData;
  }

  @NonNull
  public static ItemTribeMemberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTribeMemberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTribeMemberLayoutBinding>inflateInternal(inflater, R.layout.item_tribe_member_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTribeMemberLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTribeMemberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTribeMemberLayoutBinding>inflateInternal(inflater, R.layout.item_tribe_member_layout, null, false, component);
  }

  public static ItemTribeMemberLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTribeMemberLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTribeMemberLayoutBinding)bind(component, view, R.layout.item_tribe_member_layout);
  }
}
