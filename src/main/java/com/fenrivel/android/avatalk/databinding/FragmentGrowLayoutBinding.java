/*
 * Declares the data-binding class for the grow screen layout. It holds a final reference to each
 * of its twenty-seven identified views and a bindable GrowSystemViewModel, and leaves how the
 * model reaches the views to the generated subclass. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_grow_layout, and every bind overload ends
 * in ViewDataBinding.bind, so callers obtain instances through these factories and never through a
 * constructor. After inflation, callers hand the model to setVm, and the subclass pushes its
 * values into the views on the next binding pass.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.mvvm.growsystem.viewmodel.GrowSystemViewModel;
import com.fenrivel.android.avatalk.view.dailytask.AwardPreView;
import com.opensource.svgaplayer.SVGAImageView;
import com.youth.banner.Banner;

public abstract class FragmentGrowLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AwardPreView awardPreView;

  @NonNull
  public final ConstraintLayout bottom;

  @NonNull
  public final AppCompatImageView bottomBg;

  @NonNull
  public final AppCompatTextView currentLevel;

  @NonNull
  public final SVGAImageView emblemUpSvga;

  @NonNull
  public final AppCompatTextView exp;

  @NonNull
  public final ProgressBar expProgress;

  @NonNull
  public final IconfontTextView explain;

  @NonNull
  public final RecyclerView getList;

  @NonNull
  public final AppCompatTextView howToGetIcon;

  @NonNull
  public final Banner iconListView;

  @NonNull
  public final AppCompatTextView level;

  @NonNull
  public final AppCompatTextView levelTip;

  @NonNull
  public final AppCompatTextView needExp;

  @NonNull
  public final AppCompatTextView nextExpTip;

  @NonNull
  public final AppCompatTextView nextLevel;

  @NonNull
  public final ConstraintLayout preView;

  @NonNull
  public final Group rewardGroup;

  @NonNull
  public final AppCompatTextView rewardIcon;

  @NonNull
  public final RecyclerView rewardList;

  @NonNull
  public final AppCompatTextView rule;

  @NonNull
  public final NestedScrollView scroolView;

  @NonNull
  public final Space space;

  @NonNull
  public final AppCompatTextView taskLimitTip;

  @NonNull
  public final ProgressBar todayExpProgress;

  @NonNull
  public final AppCompatTextView todayLimitTip;

  @NonNull
  public final ConstraintLayout top;

  /**
   * Model read by the subclass during each binding pass; it is null until setVm is called, and
   * getVm returns whatever was last set, including null.
   */
  @Bindable
  protected GrowSystemViewModel mVm;

  /**
   * Receives views that the subclass has already located in the inflated hierarchy and stores each
   * one in its public field; _localFieldCount tells the base class how many observable fields the
   * binding may register.
   */
  protected FragmentGrowLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AwardPreView awardPreView, ConstraintLayout bottom, AppCompatImageView bottomBg,
      AppCompatTextView currentLevel, SVGAImageView emblemUpSvga, AppCompatTextView exp,
      ProgressBar expProgress, IconfontTextView explain, RecyclerView getList,
      AppCompatTextView howToGetIcon, Banner iconListView, AppCompatTextView level,
      AppCompatTextView levelTip, AppCompatTextView needExp, AppCompatTextView nextExpTip,
      AppCompatTextView nextLevel, ConstraintLayout preView, Group rewardGroup,
      AppCompatTextView rewardIcon, RecyclerView rewardList, AppCompatTextView rule,
      NestedScrollView scroolView, Space space, AppCompatTextView taskLimitTip,
      ProgressBar todayExpProgress, AppCompatTextView todayLimitTip, ConstraintLayout top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.awardPreView = awardPreView;
    this.bottom = bottom;
    this.bottomBg = bottomBg;
    this.currentLevel = currentLevel;
    this.emblemUpSvga = emblemUpSvga;
    this.exp = exp;
    this.expProgress = expProgress;
    this.explain = explain;
    this.getList = getList;
    this.howToGetIcon = howToGetIcon;
    this.iconListView = iconListView;
    this.level = level;
    this.levelTip = levelTip;
    this.needExp = needExp;
    this.nextExpTip = nextExpTip;
    this.nextLevel = nextLevel;
    this.preView = preView;
    this.rewardGroup = rewardGroup;
    this.rewardIcon = rewardIcon;
    this.rewardList = rewardList;
    this.rule = rule;
    this.scroolView = scroolView;
    this.space = space;
    this.taskLimitTip = taskLimitTip;
    this.todayExpProgress = todayExpProgress;
    this.todayLimitTip = todayLimitTip;
    this.top = top;
  }

  /**
   * Implemented by the subclass, which stores the model and schedules a rebind; null is accepted
   * and is bound as empty data.
   */
  public abstract void setVm(@Nullable GrowSystemViewModel vm);

  @Nullable
  public GrowSystemViewModel getVm() {
    return mVm;
  }

  /**
   * Uses the app-wide default binding component; as with LayoutInflater, root is the parent whose
   * layout params apply, and attachToRoot decides whether the view is added to it.
   */
  @NonNull
  public static FragmentGrowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All other inflate paths end here; the component is handed to the binding so binding adapters
   * can be looked up through it.
   */
  @NonNull
  @Deprecated
  public static FragmentGrowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGrowLayoutBinding>inflateInternal(inflater, R.layout.fragment_grow_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so no parent layout params are applied to the root
   * view.
   */
  @NonNull
  public static FragmentGrowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGrowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGrowLayoutBinding>inflateInternal(inflater, R.layout.fragment_grow_layout, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_grow_layout instead of inflating a new one.
   */
  public static FragmentGrowLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGrowLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which generated implementation wraps the view.
    return (FragmentGrowLayoutBinding)bind(component, view, R.layout.fragment_grow_layout);
  }
}
