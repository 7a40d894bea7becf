/*
 * Wraps the VIP subscription layout, whose ConstraintLayout root is the only view it exposes.
 * inflate builds the view tree, and bind wraps a tree that already exists.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenrivel.android.avatalk.R;

/**
 * A view binding for layout resource R.layout.activity_vip_subscribe
 *
 * This is generated from the activity_vip_subscribe.xml file.
 */
public final class ActivityVipSubscribeBinding implements ViewBinding {
  /**
   * The root view from activity_vip_subscribe.xml
   */
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityVipSubscribeBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent supply layout params. The
    // root is then added by hand only when asked, and a null parent with attachToParent true fails
    // at addView.
    View root = inflater.inflate(R.layout.activity_vip_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipSubscribeBinding bind(@NonNull View rootView) {
    // Enforces the @NonNull contract at runtime; a root that is not a ConstraintLayout fails at
    // the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityVipSubscribeBinding((ConstraintLayout) rootView);
  }
}
