/*
 * Stores the views of the activity_all_task_page_layout layout, set once through the constructor,
 * together with the bindable DailyTaskDialogViewModel. The static inflate overloads pass the
 * layout to ViewDataBinding.inflateInternal, and the bind overloads wrap an already inflated view.
 * Each form without a component argument uses DataBindingUtil.getDefaultComponent(). A concrete
 * subclass supplies setVm and the binding logic, so this class returns the model through getVm but
 * never sets it.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.EmptyView;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.mvvm.dailytask.viewmodel.DailyTaskDialogViewModel;
import com.fenrivel.android.avatalk.view.dailytask.AwardPreView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityAllTaskPageLayoutBinding extends ViewDataBinding {
  /**
   * Every view field is final and filled from the constructor argument of the same name, so
   * references stay valid for the binding's life.
   */
  @NonNull
  public final AwardPreView awardPreView;

  @NonNull
  public final AppCompatTextView btnSign;

  @NonNull
  public final RecyclerView dailyTaskList;

  @NonNull
  public final RecyclerView daysRewardList;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final IconfontTextView iconBack;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final ConstraintLayout pageTitleLayout;

  @NonNull
  public final ConstraintLayout preView;

  @NonNull
  public final ConstraintLayout signLayout;

  @NonNull
  public final AppCompatTextView signTipTxt;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final ImageView taskTopBg;

  @NonNull
  public final TextView tvDailyTask;

  /**
   * Backs getVm. This class never assigns it, so getVm returns null until a subclass's setVm
   * stores a model.
   */
  @Bindable
  protected DailyTaskDialogViewModel mVm;

  protected ActivityAllTaskPageLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AwardPreView awardPreView, AppCompatTextView btnSign,
      RecyclerView dailyTaskList, RecyclerView daysRewardList, EmptyView emptyView,
      IconfontTextView iconBack, TextView pageTitle, ConstraintLayout pageTitleLayout,
      ConstraintLayout preView, ConstraintLayout signLayout, AppCompatTextView signTipTxt,
      SmartRefreshLayout smartRefreshLayout, ImageView taskTopBg, TextView tvDailyTask) {
    // _localFieldCount is handed to the base class unchanged; the subclass decides how many
    // observable fields it watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.awardPreView = awardPreView;
    this.btnSign = btnSign;
    this.dailyTaskList = dailyTaskList;
    this.daysRewardList = daysRewardList;
    this.emptyView = emptyView;
    this.iconBack = iconBack;
    this.pageTitle = pageTitle;
    this.pageTitleLayout = pageTitleLayout;
    this.preView = preView;
    this.signLayout = signLayout;
    this.signTipTxt = signTipTxt;
    this.smartRefreshLayout = smartRefreshLayout;
    this.taskTopBg = taskTopBg;
    this.tvDailyTask = tvDailyTask;
  }

  /**
   * Declared here so callers can set the model through this type; the concrete class provides the
   * body.
   */
  public abstract void setVm(@Nullable DailyTaskDialogViewModel vm);

  @Nullable
  public DailyTaskDialogViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityAllTaskPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot are forwarded unchanged, so they behave as they do in
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAllTaskPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked deprecated. It differs from the three-argument form only in taking an explicit
    // binding component.
    return ViewDataBinding.<ActivityAllTaskPageLayoutBinding>inflateInternal(inflater, R.layout.activity_all_task_page_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAllTaskPageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAllTaskPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and does not attach, so the caller must place the returned root view in
    // the hierarchy itself.
    return ViewDataBinding.<ActivityAllTaskPageLayoutBinding>inflateInternal(inflater, R.layout.activity_all_task_page_layout, null, false, component);
  }

  /**
   * Wraps an existing view inflated from this layout rather than inflating a new one.
   */
  public static ActivityAllTaskPageLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAllTaskPageLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The general bind result is cast to this type for the caller.
    return (ActivityAllTaskPageLayoutBinding)bind(component, view, R.layout.activity_all_task_page_layout);
  }
}
