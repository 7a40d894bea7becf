/*
 * Declares the data-binding type for the item_sign layout. Six views are held as public fields and
 * a bindable SignTaskModel is kept in mData. setData is left to a subclass that pushes the model
 * into the views. The inflate and bind overloads all route to the library's layout-id based
 * factories for item_sign, and the plain ones fill in the default binding component.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.mvvm.dailytask.model.SignTaskModel;

public abstract class ItemSignBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView awardText;

  @NonNull
  public final ShapeableImageView cover;

  @NonNull
  public final IconfontTextView iconfTick;

  @NonNull
  public final ImageView rewardIcon;

  @NonNull
  public final AppCompatTextView taskIndex;

  @NonNull
  public final ConstraintLayout viewContent;

  /**
   * Null until setData runs; getData returns it as stored.
   */
  @Bindable
  protected SignTaskModel mData;

  /**
   * A subclass passes the matched views here in parameter order. _localFieldCount tells the base
   * class how many observable fields it will track.
   */
  protected ItemSignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView awardText, ShapeableImageView cover, IconfontTextView iconfTick,
      ImageView rewardIcon, AppCompatTextView taskIndex, ConstraintLayout viewContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.awardText = awardText;
    this.cover = cover;
    this.iconfTick = iconfTick;
    this.rewardIcon = rewardIcon;
    this.taskIndex = taskIndex;
    this.viewContent = viewContent;
  }

  public abstract void setData(@Nullable SignTaskModel data);

  @Nullable
  public SignTaskModel getData() {
    return mData;
  }

  @NonNull
  public static ItemSignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot reaches the inflater itself, so with true the view is attached to root during
    // inflation.
    return ViewDataBinding.<ItemSignBinding>inflateInternal(inflater, R.layout.item_sign, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSignBinding>inflateInternal(inflater, R.layout.item_sign, null, false, component);
  }

  public static ItemSignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSignBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by the item_sign layout id and the result is cast to this type, so the
    // view must come from that layout.
    return (ItemSignBinding)bind(component, view, R.layout.item_sign);
  }
}
