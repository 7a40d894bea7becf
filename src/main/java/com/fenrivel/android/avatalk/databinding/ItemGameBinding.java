/*
 * Declares the abstract data binding for the item_game layout: nine view fields plus two @Bindable
 * variables, a GameData and a GameCenterViewModel.GameListItemClickListener. Every static inflate
 * and bind method delegates to ViewDataBinding with R.layout.item_game and casts the result to
 * this type. When the caller gives no component, they fill in DataBindingUtil's default one. The
 * setters for both variables are abstract, so a subclass decides how new values reach the views,
 * while the getters only read mData and mItemClick.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.mvvm.gamecenter.data.GameData;
import com.fenrivel.android.avatalk.mvvm.gamecenter.viewmodel.GameCenterViewModel;

public abstract class ItemGameBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivLoadingImg;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final MotionLayout motionLayoutLoading;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final ShapeableImageView sivForegroundLoading;

  @NonNull
  public final ShapeableImageView sivItemGame;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvProgressState;

  /**
   * Returned unchanged by getData; whatever a subclass's setData stores here is what callers read
   * back.
   */
  @Bindable
  protected GameData mData;

  @Bindable
  protected GameCenterViewModel.GameListItemClickListener mItemClick;

  /**
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding; each view
   * argument is stored in the field of the same name.
   */
  protected ItemGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivLoadingImg, MotionLayout motionLayout,
      MotionLayout motionLayoutLoading, ProgressBar pbLoading,
      ShapeableImageView sivForegroundLoading, ShapeableImageView sivItemGame, TextView textView2,
      TextView tvProgress, TextView tvProgressState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLoadingImg = ivLoadingImg;
    this.motionLayout = motionLayout;
    this.motionLayoutLoading = motionLayoutLoading;
    this.pbLoading = pbLoading;
    this.sivForegroundLoading = sivForegroundLoading;
    this.sivItemGame = sivItemGame;
    this.textView2 = textView2;
    this.tvProgress = tvProgress;
    this.tvProgressState = tvProgressState;
  }

  /**
   * Abstract, so the work of pushing new data into the views is done by the subclass, not here.
   */
  public abstract void setData(@Nullable GameData data);

  @Nullable
  public GameData getData() {
    return mData;
  }

  public abstract void setItemClick(
      @Nullable GameCenterViewModel.GameListItemClickListener itemClick);

  @Nullable
  public GameCenterViewModel.GameListItemClickListener getItemClick() {
    return mItemClick;
  }

  @NonNull
  public static ItemGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component so callers need not pass one; the component-taking
    // overloads are deprecated.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the binding's root is the item layout itself
    // with no parent-derived layout params.
    return ViewDataBinding.<ItemGameBinding>inflateInternal(inflater, R.layout.item_game, null, false, component);
  }

  @NonNull
  public static ItemGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is handed straight to ViewDataBinding instead of being applied here with
    // addView.
    return ViewDataBinding.<ItemGameBinding>inflateInternal(inflater, R.layout.item_game, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGameBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's static bind with R.layout.item_game and casts the returned
    // binding to this type.
    return (ItemGameBinding)bind(component, view, R.layout.item_game);
  }
}
