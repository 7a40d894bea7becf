/*
 * Holds typed references to a MotionLayout root and four required children: an indicator view, a
 * back icon and two tab text views. fansMotionLayout is not looked up but taken from the root
 * itself. Both inflate variants create the layout unattached and then call bind. bind fails with a
 * NullPointerException naming the first child id it cannot find.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;

public final class WidgetFollowFansTitlebarBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  /**
   * The same object as rootView, exposed publicly under its own name.
   */
  @NonNull
  public final MotionLayout fansMotionLayout;

  @NonNull
  public final View indicator;

  @NonNull
  public final IconfontTextView tvBack;

  @NonNull
  public final TextView tvFansTab;

  @NonNull
  public final TextView tvFollowTab;

  private WidgetFollowFansTitlebarBinding(@NonNull MotionLayout rootView,
      @NonNull MotionLayout fansMotionLayout, @NonNull View indicator,
      @NonNull IconfontTextView tvBack, @NonNull TextView tvFansTab,
      @NonNull TextView tvFollowTab) {
    this.rootView = rootView;
    this.fansMotionLayout = fansMotionLayout;
    this.indicator = indicator;
    this.tvBack = tvBack;
    this.tvFansTab = tvFansTab;
    this.tvFollowTab = tvFollowTab;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetFollowFansTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetFollowFansTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the return value the layout's root; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.widget_follow_fans_titlebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetFollowFansTitlebarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting the root itself, before any lookup, means a root that is not a MotionLayout fails
      // with ClassCastException here rather than with the missing-id exception.
      MotionLayout fansMotionLayout = (MotionLayout) rootView;
      // From here each failed lookup breaks out of the block with id holding the missing child's
      // id; the four children are checked in this order.
      id = R.id.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.tvBack;
      IconfontTextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvFansTab;
      TextView tvFansTab = ViewBindings.findChildViewById(rootView, id);
      if (tvFansTab == null) {
        break missingId;
      }

      id = R.id.tvFollowTab;
      TextView tvFollowTab = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowTab == null) {
        break missingId;
      }

      // Passes the root twice, once as the private root and once as fansMotionLayout, so both
      // fields point at the same view.
      return new WidgetFollowFansTitlebarBinding((MotionLayout) rootView, fansMotionLayout,
          indicator, tvBack, tvFansTab, tvFollowTab);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
