/*
 * Binds a top bar whose root is itself a MotionLayout. The root holds three AppCompatTextViews
 * named Active, Charm and Wealth, an IconfontTextView named iconfBack and a View named indicator.
 * bind checks those five children in that order. It then exposes the root twice, as rootView
 * through getRoot and as the public motionLayout field, and both refer to the same object.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;

public final class ViewGrowSystemTopbarBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final AppCompatTextView Active;

  @NonNull
  public final AppCompatTextView Charm;

  @NonNull
  public final AppCompatTextView Wealth;

  @NonNull
  public final IconfontTextView iconfBack;

  @NonNull
  public final View indicator;

  /**
   * motionLayout is taken from the root in bind rather than looked up by id, so it can never cause
   * the missing-view error.
   */
  @NonNull
  public final MotionLayout motionLayout;

  private ViewGrowSystemTopbarBinding(@NonNull MotionLayout rootView,
      @NonNull AppCompatTextView Active, @NonNull AppCompatTextView Charm,
      @NonNull AppCompatTextView Wealth, @NonNull IconfontTextView iconfBack,
      @NonNull View indicator, @NonNull MotionLayout motionLayout) {
    this.rootView = rootView;
    this.Active = Active;
    this.Charm = Charm;
    this.Wealth = Wealth;
    this.iconfBack = iconfBack;
    this.indicator = indicator;
    this.motionLayout = motionLayout;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGrowSystemTopbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGrowSystemTopbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only supplies layout params; the view is added below only on
    // request, and the parent must then be non-null.
    View root = inflater.inflate(R.layout.view_grow_system_topbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGrowSystemTopbarBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id to report it.
    int id;
    // Lookups run Active, Charm, Wealth, iconfBack, indicator. The id of the first absent one is
    // left in id for the error message.
    missingId: {
      id = R.id.Active;
      AppCompatTextView Active = ViewBindings.findChildViewById(rootView, id);
      if (Active == null) {
        break missingId;
      }

      id = R.id.Charm;
      AppCompatTextView Charm = ViewBindings.findChildViewById(rootView, id);
      if (Charm == null) {
        break missingId;
      }

      id = R.id.Wealth;
      AppCompatTextView Wealth = ViewBindings.findChildViewById(rootView, id);
      if (Wealth == null) {
        break missingId;
      }

      id = R.id.iconfBack;
      IconfontTextView iconfBack = ViewBindings.findChildViewById(rootView, id);
      if (iconfBack == null) {
        break missingId;
      }

      id = R.id.indicator;
      // indicator is typed as View, so a view of any class with this id is accepted.
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // This cast runs only after all five children are found, and it throws ClassCastException if
      // the root is not a MotionLayout.
      MotionLayout motionLayout = (MotionLayout) rootView;

      // The same root object is passed as both rootView and motionLayout.
      return new ViewGrowSystemTopbarBinding((MotionLayout) rootView, Active, Charm, Wealth,
          iconfBack, indicator, motionLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absent view by its resource name through a NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
