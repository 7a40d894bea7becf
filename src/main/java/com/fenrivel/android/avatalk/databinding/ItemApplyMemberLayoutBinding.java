package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.view.AvatarFrameView;
import com.fenrivel.android.avatalk.view.UserTagsVIew;

/**
 * Data binding base for a tribe join request row with accept and refuse buttons.
 */
public abstract class ItemApplyMemberLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView accept;

  @NonNull
  public final AvatarFrameView memberIcon;

  @NonNull
  public final AppCompatTextView memberName;

  @NonNull
  public final TextView refuse;

  @NonNull
  public final UserTagsVIew userTagsVIew;

  protected ItemApplyMemberLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accept, AvatarFrameView memberIcon, AppCompatTextView memberName, TextView refuse,
      UserTagsVIew userTagsVIew) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accept = accept;
    this.memberIcon = memberIcon;
    this.memberName = memberName;
    this.refuse = refuse;
    this.userTagsVIew = userTagsVIew;
  }

  @NonNull
  public static ItemApplyMemberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemApplyMemberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemApplyMemberLayoutBinding>inflateInternal(inflater, R.layout.item_apply_member_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemApplyMemberLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemApplyMemberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemApplyMemberLayoutBinding>inflateInternal(inflater, R.layout.item_apply_member_layout, null, false, component);
  }

  public static ItemApplyMemberLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemApplyMemberLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemApplyMemberLayoutBinding)bind(component, view, R.layout.item_apply_member_layout);
  }
}
