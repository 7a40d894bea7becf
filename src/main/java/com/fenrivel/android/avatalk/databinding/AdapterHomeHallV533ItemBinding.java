/*
 * Declares the typed view fields of the adapter_home_hall_v533_item data-binding layout and the
 * static methods that create or find its binding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and bind goes through ViewDataBinding's
 * bind with the same id. The data binding library returns an instance of a concrete subclass, such
 * as AdapterHomeHallV533ItemBindingImpl. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mmin18.widget.RealtimeBlurView;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.view.BubbleView;

/**
 * Abstract: the fields are filled by a subclass constructor, which passes in the views it has
 * mapped from the layout.
 */
public abstract class AdapterHomeHallV533ItemBinding extends ViewDataBinding {
  @NonNull
  public final RealtimeBlurView brIv;

  @NonNull
  public final ImageView iconLock;

  @NonNull
  public final BubbleView imageBubbling;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivFire;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final ImageView ivGame;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final ImageView ivLuckyBox;

  @NonNull
  public final ImageView ivOverlay;

  @NonNull
  public final ImageView ivPk;

  @NonNull
  public final ConstraintLayout layoutGenderAge;

  @NonNull
  public final ConstraintLayout layoutHotRange;

  @NonNull
  public final AppCompatTextView tvAge;

  @NonNull
  public final TextView tvHotRange;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields this binding
   * tracks. The view arguments arrive in the order of the fields below, not in the order the views
   * appear in the layout.
   */
  protected AdapterHomeHallV533ItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RealtimeBlurView brIv, ImageView iconLock, BubbleView imageBubbling,
      ImageView ivCover, ImageView ivFire, ImageView ivFlag, ImageView ivGame, ImageView ivGender,
      ImageView ivLuckyBox, ImageView ivOverlay, ImageView ivPk, ConstraintLayout layoutGenderAge,
      ConstraintLayout layoutHotRange, AppCompatTextView tvAge, TextView tvHotRange, TextView tvTag,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brIv = brIv;
    this.iconLock = iconLock;
    this.imageBubbling = imageBubbling;
    this.ivCover = ivCover;
    this.ivFire = ivFire;
    this.ivFlag = ivFlag;
    this.ivGame = ivGame;
    this.ivGender = ivGender;
    this.ivLuckyBox = ivLuckyBox;
    this.ivOverlay = ivOverlay;
    this.ivPk = ivPk;
    this.layoutGenderAge = layoutGenderAge;
    this.layoutHotRange = layoutHotRange;
    this.tvAge = tvAge;
    this.tvHotRange = tvHotRange;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static AdapterHomeHallV533ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is forwarded unchanged, so the inflater does the attaching, unlike the
    // ViewBinding classes that call addView themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterHomeHallV533ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Differs from the overload above only in taking an explicit component instead of the default
    // one.
    return ViewDataBinding.<AdapterHomeHallV533ItemBinding>inflateInternal(inflater, R.layout.adapter_home_hall_v533_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterHomeHallV533ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterHomeHallV533ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no parent layout parameters.
    return ViewDataBinding.<AdapterHomeHallV533ItemBinding>inflateInternal(inflater, R.layout.adapter_home_hall_v533_item, null, false, component);
  }

  public static AdapterHomeHallV533ItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterHomeHallV533ItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to build, and the cast expects the view to
    // have been inflated from adapter_home_hall_v533_item.
    return (AdapterHomeHallV533ItemBinding)bind(component, view, R.layout.adapter_home_hall_v533_item);
  }
}
