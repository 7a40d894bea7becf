/*
 * Declares the binding for view_feed_detail_tab_layout: a MotionLayout, comment and praise groups
 * each with a count text and icons, plus divide and indicator views. Unlike the other bindings it
 * is abstract and extends ViewDataBinding. Each inflate and bind overload resolves a component,
 * either DataBindingUtil's default or one passed to the deprecated overloads, and hands the layout
 * ID to ViewDataBinding, which creates the binding object. The view fields are set once through
 * the protected constructor.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;

public abstract class ViewFeedDetailTabLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout comment;

  @NonNull
  public final AppCompatTextView commentCount;

  @NonNull
  public final IconfontTextView commentIcon;

  @NonNull
  public final View divide;

  @NonNull
  public final View indicator;

  @NonNull
  public final ConstraintLayout praise;

  @NonNull
  public final AppCompatTextView praiseCount;

  @NonNull
  public final IconfontTextView praiseIcon;

  @NonNull
  public final AppCompatImageView praiseImgIcon;

  @NonNull
  public final MotionLayout tabMotionLayout;

  protected ViewFeedDetailTabLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout comment, AppCompatTextView commentCount,
      IconfontTextView commentIcon, View divide, View indicator, ConstraintLayout praise,
      AppCompatTextView praiseCount, IconfontTextView praiseIcon, AppCompatImageView praiseImgIcon,
      MotionLayout tabMotionLayout) {
    // The superclass receives the binding component, the root view and the count of observable
    // local fields it must track. The view fields are then set from arguments supplied by the
    // constructing subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.comment = comment;
    this.commentCount = commentCount;
    this.commentIcon = commentIcon;
    this.divide = divide;
    this.indicator = indicator;
    this.praise = praise;
    this.praiseCount = praiseCount;
    this.praiseIcon = praiseIcon;
    this.praiseImgIcon = praiseImgIcon;
    this.tabMotionLayout = tabMotionLayout;
  }

  @NonNull
  public static ViewFeedDetailTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewFeedDetailTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it according to attachToRoot, and
    // returns a binding typed to this class by the type argument.
    return ViewDataBinding.<ViewFeedDetailTabLayoutBinding>inflateInternal(inflater, R.layout.view_feed_detail_tab_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ViewFeedDetailTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewFeedDetailTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewFeedDetailTabLayoutBinding>inflateInternal(inflater, R.layout.view_feed_detail_tab_layout, null, false, component);
  }

  public static ViewFeedDetailTabLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewFeedDetailTabLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind maps the layout ID to a binding for view and returns it as
    // ViewDataBinding, hence the cast. No per-ID lookup or null check happens here.
    return (ViewFeedDetailTabLayoutBinding)bind(component, view, R.layout.view_feed_detail_tab_layout);
  }
}
