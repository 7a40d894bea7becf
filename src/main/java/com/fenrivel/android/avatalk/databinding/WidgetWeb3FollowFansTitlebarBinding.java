/*
 * Binds the MotionLayout root of R.layout.widget_web3_follow_fans_titlebar and three of its
 * descendants to typed final fields. The inflate overloads build the tree and delegate to bind,
 * which casts the root first and then looks up the children by id. Bind either returns a binding
 * with every field set or throws, naming the first missing id.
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

public final class WidgetWeb3FollowFansTitlebarBinding implements ViewBinding {
  /**
   * The same object as fansMotionLayout, since bind fills both from rootView.
   */
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final MotionLayout fansMotionLayout;

  @NonNull
  public final View indicator;

  @NonNull
  public final TextView tvFansTab;

  @NonNull
  public final TextView tvFollowTab;

  /**
   * Private; bind calls it only once every lookup has produced a view.
   */
  private WidgetWeb3FollowFansTitlebarBinding(@NonNull MotionLayout rootView,
      @NonNull MotionLayout fansMotionLayout, @NonNull View indicator,
      @NonNull TextView tvFansTab, @NonNull TextView tvFollowTab) {
    this.rootView = rootView;
    this.fansMotionLayout = fansMotionLayout;
    this.indicator = indicator;
    this.tvFansTab = tvFansTab;
    this.tvFollowTab = tvFollowTab;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetWeb3FollowFansTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only lets the inflater build fitting LayoutParams, because false is passed; addView
   * does the attaching and needs a non-null parent.
   */
  @NonNull
  public static WidgetWeb3FollowFansTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_web3_follow_fans_titlebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException for a root that is not a MotionLayout, before any child is checked,
   * and otherwise NullPointerException for the first absent id among indicator, tvFansTab,
   * tvFollowTab.
   */
  @NonNull
  public static WidgetWeb3FollowFansTitlebarBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The root is not looked up by id; it is cast directly, so the root's own id plays no part
      // in bind.
      MotionLayout fansMotionLayout = (MotionLayout) rootView;

      // Searches below rootView; the result is cast to the declared type on assignment, so a wrong
      // class throws ClassCastException.
      View indicator = ViewBindings.findChildViewById(rootView, R.id.indicator);
      if (indicator == null) {
        id = R.id.indicator;
        break missingId;
      }

      TextView tvFansTab = ViewBindings.findChildViewById(rootView, R.id.tvFansTab);
      if (tvFansTab == null) {
        id = R.id.tvFansTab;
        break missingId;
      }

      TextView tvFollowTab = ViewBindings.findChildViewById(rootView, R.id.tvFollowTab);
      if (tvFollowTab == null) {
        id = R.id.tvFollowTab;
        break missingId;
      }

      return new WidgetWeb3FollowFansTitlebarBinding((MotionLayout) rootView, fansMotionLayout,
          indicator, tvFansTab, tvFollowTab);
    }
    // For example, with only tvFollowTab absent, id holds R.id.tvFollowTab and the message ends in
    // id/tvFollowTab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
