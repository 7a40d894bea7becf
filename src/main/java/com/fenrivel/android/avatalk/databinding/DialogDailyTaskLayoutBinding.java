/*
 * Declares the typed view fields and the one bindable view model for the daily-task dialog layout,
 * and leaves the binding logic to a subclass. Every static inflate and bind factory ends in a
 * ViewDataBinding call on R.layout.dialog_daily_task_layout, whose result is typed as this class.
 * The overloads without a component argument pass DataBindingUtil's default component. The view
 * fields are final and set once by the constructor, so views are resolved only at creation, while
 * the view model can be replaced later through setVm.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.mvvm.dailytask.viewmodel.DailyTaskDialogViewModel;
import com.fenrivel.android.avatalk.view.dailytask.AwardPreView;

public abstract class DialogDailyTaskLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Group SignGroup;

  @NonNull
  public final Group TaskGroup;

  @NonNull
  public final AppCompatButton btnSign;

  @NonNull
  public final RecyclerView dailyTask;

  @NonNull
  public final LinearLayout moreTask;

  @NonNull
  public final AwardPreView preView;

  @NonNull
  public final Space spaceEnd;

  @NonNull
  public final Space spaceTop;

  @NonNull
  public final ConstraintLayout taskContent;

  @NonNull
  public final IconfontTextView taskDialogClose;

  @NonNull
  public final AppCompatTextView taskDialogTip;

  @NonNull
  public final AppCompatTextView taskDialogTitle;

  @NonNull
  public final RecyclerView taskListView;

  @NonNull
  public final ImageView taskTopBg;

  @NonNull
  public final ConstraintLayout taskView;

  /**
   * Holds the current view model. The subclass's setVm writes it and getVm reads it; it is null
   * until a model is set.
   */
  @Bindable
  protected DailyTaskDialogViewModel mVm;

  /**
   * _localFieldCount tells the base class how many observable slots to track for change callbacks;
   * the implementation in this package passes 2, one for each list it observes.
   */
  protected DialogDailyTaskLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group SignGroup, Group TaskGroup, AppCompatButton btnSign, RecyclerView dailyTask,
      LinearLayout moreTask, AwardPreView preView, Space spaceEnd, Space spaceTop,
      ConstraintLayout taskContent, IconfontTextView taskDialogClose, AppCompatTextView taskDialogTip,
      AppCompatTextView taskDialogTitle, RecyclerView taskListView, ImageView taskTopBg,
      ConstraintLayout taskView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.SignGroup = SignGroup;
    this.TaskGroup = TaskGroup;
    this.btnSign = btnSign;
    this.dailyTask = dailyTask;
    this.moreTask = moreTask;
    this.preView = preView;
    this.spaceEnd = spaceEnd;
    this.spaceTop = spaceTop;
    this.taskContent = taskContent;
    this.taskDialogClose = taskDialogClose;
    this.taskDialogTip = taskDialogTip;
    this.taskDialogTitle = taskDialogTitle;
    this.taskListView = taskListView;
    this.taskTopBg = taskTopBg;
    this.taskView = taskView;
  }

  /**
   * The implementation stores the model, marks it dirty and requests a rebind. A null model leads
   * to null lists and listeners being handed to the adapters on the next pass.
   */
  public abstract void setVm(@Nullable DailyTaskDialogViewModel vm);

  @Nullable
  public DailyTaskDialogViewModel getVm() {
    // Returns whatever setVm last stored, without triggering any rebind.
    return mVm;
  }

  @NonNull
  public static DialogDailyTaskLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller decides where the root goes.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogDailyTaskLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form using the default component; attachToRoot has the usual
    // LayoutInflater meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDailyTaskLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed through so binding adapters that need an instance can be supplied
    // for this one inflation.
    return ViewDataBinding.<DialogDailyTaskLayoutBinding>inflateInternal(inflater, R.layout.dialog_daily_task_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogDailyTaskLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument inflate with a null parent and attachToRoot false.
    return ViewDataBinding.<DialogDailyTaskLayoutBinding>inflateInternal(inflater, R.layout.dialog_daily_task_layout, null, false, component);
  }

  @NonNull
  public static DialogDailyTaskLayoutBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDailyTaskLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID tells the base class which binding to create for the given view.
    return (DialogDailyTaskLayoutBinding)bind(component, view, R.layout.dialog_daily_task_layout);
  }
}
