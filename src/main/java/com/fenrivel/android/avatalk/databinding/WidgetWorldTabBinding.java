/*
 * Binds widget_world_tab, a ConstraintLayout root that holds a MotionLayout, an indicator view and
 * four TextViews: the three tabs and girlIcon. inflate creates the tree and calls bind. bind
 * resolves six ids in alphabetical field order and builds the holder once all are present. A
 * missing view causes a NullPointerException naming its id, and later ids are not searched.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

/** A view binding for a widget_world_tab layout. */
public final class WidgetWorldTabBinding implements ViewBinding {
  /**
   * The outer ConstraintLayout returned by getRoot. motionLayout is a separate view found beneath
   * it.
   */
  private final ConstraintLayout rootView;

  public final TextView girlIcon;

  /**
   * Declared as a plain View, so any view class with the id indicator satisfies bind.
   */
  public final View indicator;

  /**
   * A descendant of the root rather than the root itself, found by id like the other fields.
   */
  public final MotionLayout motionLayout;

  public final TextView tabGirl;

  public final TextView tabMale;

  public final TextView tabSquare;

  /**
   * Private; instances come only from bind once all six views are found.
   */
  private WidgetWorldTabBinding(ConstraintLayout rootView, TextView girlIcon, View indicator,
      MotionLayout motionLayout, TextView tabGirl, TextView tabMale, TextView tabSquare) {
    this.rootView = rootView;
    this.girlIcon = girlIcon;
    this.indicator = indicator;
    this.motionLayout = motionLayout;
    this.tabGirl = tabGirl;
    this.tabMale = tabMale;
    this.tabSquare = tabSquare;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetWorldTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetWorldTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false means the root is added to parent only by the addView
    // call below. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_world_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetWorldTabBinding bind(@NonNull View rootView) {
    int id;
    // The checks run girlIcon, indicator, motionLayout, tabGirl, tabMale, tabSquare. For example,
    // if tabMale is missing, id is R.id.tabMale at the break and tabSquare is skipped.
    missingId: {
      id = R.id.girlIcon;
      TextView girlIcon = ViewBindings.findChildViewById(rootView, id);
      if (girlIcon == null) {
        break missingId;
      }

      id = R.id.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.motionLayout;
      MotionLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
      if (motionLayout == null) {
        break missingId;
      }

      id = R.id.tabGirl;
      TextView tabGirl = ViewBindings.findChildViewById(rootView, id);
      if (tabGirl == null) {
        break missingId;
      }

      id = R.id.tabMale;
      TextView tabMale = ViewBindings.findChildViewById(rootView, id);
      if (tabMale == null) {
        break missingId;
      }

      id = R.id.tabSquare;
      TextView tabSquare = ViewBindings.findChildViewById(rootView, id);
      if (tabSquare == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root of the layout is not a ConstraintLayout.
      return new WidgetWorldTabBinding((ConstraintLayout) rootView, girlIcon, indicator,
          motionLayout, tabGirl, tabMale, tabSquare);
    }
    // Maps the id to a name such as "com.fenrivel.android.avatalk:id/tabMale" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
