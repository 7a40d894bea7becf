/*
 * Holds typed references to the views of the widget_mine_tab_select_view layout: a MotionLayout
 * root with an indicator and two text tabs. inflate optionally adds the inflated root to the
 * parent and hands it to bind, which finds each child by ID in order and throws on the first one
 * missing. The instance holds only these final references.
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

public final class WidgetMineTabSelectViewBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final View indicator;

  /**
   * Refers to the same MotionLayout as rootView, since bind assigns the cast root to both.
   */
  @NonNull
  public final MotionLayout mineTabMotionLayout;

  @NonNull
  public final TextView tvMoment;

  @NonNull
  public final TextView tvProfile;

  private WidgetMineTabSelectViewBinding(@NonNull MotionLayout rootView, @NonNull View indicator,
      @NonNull MotionLayout mineTabMotionLayout, @NonNull TextView tvMoment,
      @NonNull TextView tvProfile) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.mineTabMotionLayout = mineTabMotionLayout;
    this.tvMoment = tvMoment;
    this.tvProfile = tvProfile;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetMineTabSelectViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetMineTabSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind always receives this layout's root; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.widget_mine_tab_select_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetMineTabSelectViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // indicator is checked before the root is cast, so a root missing it reports the missing ID
      // rather than a ClassCastException.
      id = R.id.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // A non-MotionLayout root throws ClassCastException here, after the indicator lookup has
      // passed.
      MotionLayout mineTabMotionLayout = (MotionLayout) rootView;

      id = R.id.tvMoment;
      TextView tvMoment = ViewBindings.findChildViewById(rootView, id);
      if (tvMoment == null) {
        break missingId;
      }

      id = R.id.tvProfile;
      TextView tvProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvProfile == null) {
        break missingId;
      }

      return new WidgetMineTabSelectViewBinding((MotionLayout) rootView, indicator,
          mineTabMotionLayout, tvMoment, tvProfile);
    }
    // id still holds the last ID tried, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
