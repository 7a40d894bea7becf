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
import com.fenrivel.android.avatalk.mvvm.tribe.model.LiveDataModel;
import com.fenrivel.android.avatalk.view.AvatarFrameView;

/**
 * Data binding base for an anchor's live-data row; the row shows data's name, days, live time and diamonds.
 */
public abstract class ItemAnchorLiveDataLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AvatarFrameView memberIcon;

  @NonNull
  public final TextView memberRole;

  @Bindable
  protected LiveDataModel mData;

  protected ItemAnchorLiveDataLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AvatarFrameView memberIcon, TextView memberRole) {
    super(_bindingComponent, _root, _localFieldCount);
    this.memberIcon = memberIcon;
    this.memberRole = memberRole;
  }

  public abstract void setData(@Nullable LiveDataModel data);

  @Nullable
  public LiveDataModel getData() {
    return mData;
  }

  @NonNull
  public static ItemAnchorLiveDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAnchorLiveDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAnchorLiveDataLayoutBinding>inflateInternal(inflater, R.layout.item_anchor_live_data_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAnchorLiveDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAnchorLiveDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAnchorLiveDataLayoutBinding>inflateInternal(inflater, R.layout.item_anchor_live_data_layout, null, false, component);
  }

  public static ItemAnchorLiveDataLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAnchorLiveDataLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAnchorLiveDataLayoutBinding)bind(component, view, R.layout.item_anchor_live_data_layout);
  }
}
