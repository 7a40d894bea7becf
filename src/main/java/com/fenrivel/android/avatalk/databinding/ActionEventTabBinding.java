/*
 * Binds a tab layout whose MotionLayout root holds an indicator view and two tab text views.
 * inflate delegates to bind, which finds the indicator and both tabs by ID and also exposes the
 * root as motionRoot. Any missing child causes an exception, so a returned binding has every field
 * non-null.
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

/**
 * Created only through bind, because the constructor is private.
 */
public final class ActionEventTabBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final View indicator;

  /**
   * The same object as the root returned by getRoot, exposed under its own field name.
   */
  @NonNull
  public final MotionLayout motionRoot;

  @NonNull
  public final TextView txtAllTab;

  @NonNull
  public final TextView txtMyHallTab;

  private ActionEventTabBinding(@NonNull MotionLayout rootView, @NonNull View indicator,
      @NonNull MotionLayout motionRoot, @NonNull TextView txtAllTab,
      @NonNull TextView txtMyHallTab) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.motionRoot = motionRoot;
    this.txtAllTab = txtAllTab;
    this.txtMyHallTab = txtMyHallTab;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionEventTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionEventTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to resolve the root's layout params; attaching is handled below so
    // that bind receives the root rather than the parent.
    View root = inflater.inflate(R.layout.action_event_tab, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionEventTabBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so a failed lookup can be reported by name.
    int id;
    missingId: {
      id = R.id.indicator;
      // The indicator is bound as a plain View, so any view type in the layout fits it.
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // The root's own ID is never matched by findChildViewById, which searches only descendants,
      // so motionRoot is taken by casting the root instead. The cast runs only after the indicator
      // is found, and a root that is not a MotionLayout throws ClassCastException here.
      MotionLayout motionRoot = (MotionLayout) rootView;

      id = R.id.txt_all_tab;
      TextView txtAllTab = ViewBindings.findChildViewById(rootView, id);
      if (txtAllTab == null) {
        break missingId;
      }

      id = R.id.txt_my_hall_tab;
      TextView txtMyHallTab = ViewBindings.findChildViewById(rootView, id);
      if (txtMyHallTab == null) {
        break missingId;
      }

      // Passes the root twice, once as the binding root and once as motionRoot.
      return new ActionEventTabBinding((MotionLayout) rootView, indicator, motionRoot, txtAllTab,
          txtMyHallTab);
    }
    // The resource name of the failed ID makes the message point to the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
