/*
 * Declares the data-binding base for item_grow_system_reward_layout: two shapeable images, an
 * icon, and level, tip and status texts, plus a bindable GrowSystemRewardModel. The static inflate
 * and bind methods go through ViewDataBinding to get the concrete binding for this layout. A
 * caller assigns the model with setData, and the concrete subclass fills the views from it on its
 * binding pass.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.mvvm.growsystem.model.GrowSystemRewardModel;

public abstract class ItemGrowSystemRewardLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView getCover;

  @NonNull
  public final AppCompatImageView getIcon;

  @NonNull
  public final ShapeableImageView rewardIcon;

  @NonNull
  public final AppCompatTextView rewardLevel;

  @NonNull
  public final AppCompatTextView rewardTip;

  @NonNull
  public final AppCompatTextView status;

  /**
   * Protected so the subclass's setData can store the model; getData returns it and may return
   * null.
   */
  @Bindable
  protected GrowSystemRewardModel mData;

  /**
   * Receives the six views already located by the subclass and keeps them as final fields, so they
   * never change for the life of the binding.
   */
  protected ItemGrowSystemRewardLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeableImageView getCover, AppCompatImageView getIcon,
      ShapeableImageView rewardIcon, AppCompatTextView rewardLevel, AppCompatTextView rewardTip,
      AppCompatTextView status) {
    super(_bindingComponent, _root, _localFieldCount);
    this.getCover = getCover;
    this.getIcon = getIcon;
    this.rewardIcon = rewardIcon;
    this.rewardLevel = rewardLevel;
    this.rewardTip = rewardTip;
    this.status = status;
  }

  /**
   * Implemented by the subclass, which decides which views read which fields of the model.
   */
  public abstract void setData(@Nullable GrowSystemRewardModel data);

  @Nullable
  public GrowSystemRewardModel getData() {
    return mData;
  }

  @NonNull
  public static ItemGrowSystemRewardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGrowSystemRewardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_grow_system_reward_layout and returns its binding; root serves as the parent,
    // and the view is attached to it only when attachToRoot is true.
    return ViewDataBinding.<ItemGrowSystemRewardLayoutBinding>inflateInternal(inflater, R.layout.item_grow_system_reward_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGrowSystemRewardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGrowSystemRewardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view gets no parent layout params.
    return ViewDataBinding.<ItemGrowSystemRewardLayoutBinding>inflateInternal(inflater, R.layout.item_grow_system_reward_layout, null, false, component);
  }

  public static ItemGrowSystemRewardLayoutBinding bind(@NonNull View view) {
    // Uses the same default component as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGrowSystemRewardLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from item_grow_system_reward_layout; the inherited
    // bind finds or creates the binding for that layout id.
    return (ItemGrowSystemRewardLayoutBinding)bind(component, view, R.layout.item_grow_system_reward_layout);
  }
}
