/*
 * Binds the anchor recorder screen's layout to an AnchorRecordViewModel. It exposes each view that
 * has an ID as a final public field and keeps the bound view model in mVm. The static inflate
 * overloads inflate fragment_anchor_center_recorder_layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view that is already inflated.
 * Both leave creation of the concrete binding object to the data-binding library. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent(). setVm is abstract so
 * the concrete binding can record what changed and schedule a rebind.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.base.widget.ripple.RippleView;
import com.fenrivel.android.avatalk.mvvm.anchor.viewmodel.AnchorRecordViewModel;
import com.opensource.svgaplayer.SVGAImageView;

public abstract class FragmentAnchorCenterRecorderLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView application;

  @NonNull
  public final IconfontTextView headerBack;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final AppCompatImageView pageBg;

  @NonNull
  public final View recordBtn;

  @NonNull
  public final View recordBtnBorder;

  @NonNull
  public final SVGAImageView recordIcon;

  @NonNull
  public final IconfontTextView recordIconf;

  @NonNull
  public final AppCompatTextView recordPassTip;

  @NonNull
  public final IconfontTextView recordReset;

  @NonNull
  public final AppCompatTextView recordResetTip;

  @NonNull
  public final AppCompatTextView recordText;

  @NonNull
  public final AppCompatTextView recordTime;

  @NonNull
  public final AppCompatTextView recordTip;

  @NonNull
  public final RippleView soundRipple;

  @NonNull
  public final NestedScrollView tipsContent;

  /**
   * Backing field for the layout variable vm. It stays null until setVm is called, so callers of
   * getVm must handle null.
   */
  @Bindable
  protected AnchorRecordViewModel mVm;

  /**
   * _localFieldCount tells the base class how many observable objects this binding tracks. The
   * concrete subclass passes 1, for the view model's record-time field.
   */
  protected FragmentAnchorCenterRecorderLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView application, IconfontTextView headerBack, TextView headerTitle,
      AppCompatImageView pageBg, View recordBtn, View recordBtnBorder, SVGAImageView recordIcon,
      IconfontTextView recordIconf, AppCompatTextView recordPassTip, IconfontTextView recordReset,
      AppCompatTextView recordResetTip, AppCompatTextView recordText, AppCompatTextView recordTime,
      AppCompatTextView recordTip, RippleView soundRipple, NestedScrollView tipsContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.application = application;
    this.headerBack = headerBack;
    this.headerTitle = headerTitle;
    this.pageBg = pageBg;
    this.recordBtn = recordBtn;
    this.recordBtnBorder = recordBtnBorder;
    this.recordIcon = recordIcon;
    this.recordIconf = recordIconf;
    this.recordPassTip = recordPassTip;
    this.recordReset = recordReset;
    this.recordResetTip = recordResetTip;
    this.recordText = recordText;
    this.recordTime = recordTime;
    this.recordTip = recordTip;
    this.soundRipple = soundRipple;
    this.tipsContent = tipsContent;
  }

  /**
   * Implementations store the model in mVm and request a rebind. Passing null is allowed and
   * clears the displayed values on the next binding pass.
   */
  public abstract void setVm(@Nullable AnchorRecordViewModel vm);

  @Nullable
  public AnchorRecordViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentAnchorCenterRecorderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, so any binding adapters registered there apply to
    // this layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAnchorCenterRecorderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to the inflater: with a non-null root and false, the
    // root's layout params still come from root, but the view is not added to it.
    return ViewDataBinding.<FragmentAnchorCenterRecorderLayoutBinding>inflateInternal(inflater, R.layout.fragment_anchor_center_recorder_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAnchorCenterRecorderLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAnchorCenterRecorderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root view is left unattached and gets no layout
    // params from a parent container.
    return ViewDataBinding.<FragmentAnchorCenterRecorderLayoutBinding>inflateInternal(inflater, R.layout.fragment_anchor_center_recorder_layout, null, false, component);
  }

  public static FragmentAnchorCenterRecorderLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAnchorCenterRecorderLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of this layout. A view inflated from another layout
    // gives no usable binding of this type.
    return (FragmentAnchorCenterRecorderLayoutBinding)bind(component, view, R.layout.fragment_anchor_center_recorder_layout);
  }
}
