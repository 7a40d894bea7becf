package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.mvvm.hall.model.HallBasicInfoModel;
import com.fenrivel.android.avatalk.view.hall.HallLiveTagView;

/**
 * Data binding base for a followed hall row; the row shows data's cover and name.
 */
public abstract class ItemHallFollowLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView hallFollow;

  @NonNull
  public final HallLiveTagView liveTagView;

  @Bindable
  protected HallBasicInfoModel mData;

  protected ItemHallFollowLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView hallFollow, HallLiveTagView liveTagView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hallFollow = hallFollow;
    this.liveTagView = liveTagView;
  }

  public abstract void setData(@Nullable HallBasicInfoModel data);

  @Nullable
  public HallBasicInfoModel getData() {
    return mData;
  }

  @NonNull
  public static ItemHallFollowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHallFollowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHallFollowLayoutBinding>inflateInternal(inflater, R.layout.item_hall_follow_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHallFollowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHallFollowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHallFollowLayoutBinding>inflateInternal(inflater, R.layout.item_hall_follow_layout, null, false, component);
  }

  public static ItemHallFollowLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHallFollowLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHallFollowLayoutBinding)bind(component, view, R.layout.item_hall_follow_layout);
  }
}
