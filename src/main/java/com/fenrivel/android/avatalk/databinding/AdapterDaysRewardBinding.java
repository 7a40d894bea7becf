/*
 * Base type for the days-reward row, holding its five child views as final public fields and the
 * SignTaskModel in a bindable field while leaving setData to a subclass. The inflate overloads
 * build the adapter_days_reward layout and bind attaches to a view that is already inflated. Both
 * pass through ViewDataBinding, which returns the concrete binding for that layout, so callers
 * only ever see this type.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.mvvm.dailytask.model.SignTaskModel;

public abstract class AdapterDaysRewardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final CardView iconContainer;

  @NonNull
  public final IconfontTextView signTip;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout viewContent;

  /**
   * getData reads this field back; the subclass's setData writes it and schedules the rebind.
   */
  @Bindable
  protected SignTaskModel mData;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the implementation
   * shown passes 0.
   */
  protected AdapterDaysRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, CardView iconContainer, IconfontTextView signTip, TextView title,
      ConstraintLayout viewContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.iconContainer = iconContainer;
    this.signTip = signTip;
    this.title = title;
    this.viewContent = viewContent;
  }

  public abstract void setData(@Nullable SignTaskModel data);

  @Nullable
  public SignTaskModel getData() {
    return mData;
  }

  @NonNull
  public static AdapterDaysRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This forwards with DataBindingUtil's default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterDaysRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root; with false, root only supplies layout
    // parameters and may be null.
    return ViewDataBinding.<AdapterDaysRewardBinding>inflateInternal(inflater, R.layout.adapter_days_reward, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterDaysRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterDaysRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row is neither attached nor given layout parameters from a
    // container.
    return ViewDataBinding.<AdapterDaysRewardBinding>inflateInternal(inflater, R.layout.adapter_days_reward, null, false, component);
  }

  public static AdapterDaysRewardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterDaysRewardBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id lets ViewDataBinding pick the binding that matches
    // adapter_days_reward, and the cast narrows it to this type.
    return (AdapterDaysRewardBinding)bind(component, view, R.layout.adapter_days_reward);
  }
}
