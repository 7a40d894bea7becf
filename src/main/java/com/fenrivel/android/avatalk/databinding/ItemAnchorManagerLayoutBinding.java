package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.view.AvatarFrameView;

/**
 * Data binding base for an anchor row in the tribe's anchor manager.
 */
public abstract class ItemAnchorManagerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView assign;

  @NonNull
  public final AvatarFrameView memberIcon;

  @NonNull
  public final AppCompatTextView memberName;

  @NonNull
  public final ImageView roleIcon;

  @NonNull
  public final TextView roleText;

  @NonNull
  public final TextView roomName;

  protected ItemAnchorManagerLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView assign, AvatarFrameView memberIcon,
      AppCompatTextView memberName, ImageView roleIcon, TextView roleText, TextView roomName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.assign = assign;
    this.memberIcon = memberIcon;
    this.memberName = memberName;
    this.roleIcon = roleIcon;
    this.roleText = roleText;
    this.roomName = roomName;
  }

  @NonNull
  public static ItemAnchorManagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAnchorManagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAnchorManagerLayoutBinding>inflateInternal(inflater, R.layout.item_anchor_manager_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAnchorManagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAnchorManagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAnchorManagerLayoutBinding>inflateInternal(inflater, R.layout.item_anchor_manager_layout, null, false, component);
  }

  public static ItemAnchorManagerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAnchorManagerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAnchorManagerLayoutBinding)bind(component, view, R.layout.item_anchor_manager_layout);
  }
}
