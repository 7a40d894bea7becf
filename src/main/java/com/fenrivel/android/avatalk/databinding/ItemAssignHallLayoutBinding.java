package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.avatalk.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Data binding base for a hall row in the anchor's hall assignment list.
 */
public abstract class ItemAssignHallLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout admin;

  @NonNull
  public final ImageView adminSelectIcon;

  @NonNull
  public final AppCompatTextView anchorCount;

  @NonNull
  public final TextView clear;

  @NonNull
  public final AppCompatTextView hallID;

  @NonNull
  public final ShapeableImageView hallIcon;

  @NonNull
  public final AppCompatTextView hallName;

  @NonNull
  public final LinearLayout superAdmin;

  @NonNull
  public final ImageView superAdminSelectIcon;

  protected ItemAssignHallLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout admin, ImageView adminSelectIcon, AppCompatTextView anchorCount, TextView clear,
      AppCompatTextView hallID, ShapeableImageView hallIcon, AppCompatTextView hallName,
      LinearLayout superAdmin, ImageView superAdminSelectIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.admin = admin;
    this.adminSelectIcon = adminSelectIcon;
    this.anchorCount = anchorCount;
    this.clear = clear;
    this.hallID = hallID;
    this.hallIcon = hallIcon;
    this.hallName = hallName;
    this.superAdmin = superAdmin;
    this.superAdminSelectIcon = superAdminSelectIcon;
  }

  @NonNull
  public static ItemAssignHallLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAssignHallLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAssignHallLayoutBinding>inflateInternal(inflater, R.layout.item_assign_hall_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAssignHallLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAssignHallLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAssignHallLayoutBinding>inflateInternal(inflater, R.layout.item_assign_hall_layout, null, false, component);
  }

  public static ItemAssignHallLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAssignHallLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAssignHallLayoutBinding)bind(component, view, R.layout.item_assign_hall_layout);
  }
}
