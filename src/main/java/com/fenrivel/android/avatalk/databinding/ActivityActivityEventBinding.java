/*
 * Wraps R.layout.activity_activity_event in an object that holds a header binding, an indicator
 * view, a MotionLayout, two TextViews and a ViewPager2. The inflate overloads build the tree and
 * pass its root to bind. bind resolves the header first, wraps it in its nested binding, then
 * finds the remaining five views in order. It throws naming the first ID that is absent, and only
 * a full set of views reaches the private constructor, so every field is non-null.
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
import androidx.viewpager2.widget.ViewPager2;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.widget.databinding.IncludeHeaderBgWhiteBinding;

public final class ActivityActivityEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field holds the included header's own binding, so its inner views are reached through
   * header rather than looked up here.
   */
  @NonNull
  public final IncludeHeaderBgWhiteBinding header;

  @NonNull
  public final View indicator;

  /**
   * The field is typed MotionLayout, so the view with ID motionTab must be that class or a
   * subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final MotionLayout motionTab;

  @NonNull
  public final TextView txtAllTab;

  @NonNull
  public final TextView txtMyHallTab;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * The constructor is private, so bind is the only way to create an instance, and only with every
   * view found.
   */
  private ActivityActivityEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeHeaderBgWhiteBinding header, @NonNull View indicator,
      @NonNull MotionLayout motionTab, @NonNull TextView txtAllTab, @NonNull TextView txtMyHallTab,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.header = header;
    this.indicator = indicator;
    this.motionTab = motionTab;
    this.txtAllTab = txtAllTab;
    this.txtMyHallTab = txtMyHallTab;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActivityEventBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container layout params until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActivityEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that the inflater returns the layout root that bind expects
    // instead of the parent. The parent is still used for layout params.
    View root = inflater.inflate(R.layout.activity_activity_event, parent, false);
    // Attaching requires a non-null parent, and otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActivityEventBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // The header is checked first, so if it is absent the error names header even when later
      // views are also missing.
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The nested bind happens before the other lookups, so any failure inside the header
      // surfaces before indicator or the tabs are checked.
      IncludeHeaderBgWhiteBinding binding_header = IncludeHeaderBgWhiteBinding.bind(header);

      id = R.id.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.motionTab;
      MotionLayout motionTab = ViewBindings.findChildViewById(rootView, id);
      if (motionTab == null) {
        break missingId;
      }

      // The layout IDs txt_all_tab and txt_my_hall_tab map to the camelCase fields txtAllTab and
      // txtMyHallTab.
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

      id = R.id.viewpager;
      // The lookup searches only rootView's descendants and returns null when the ID is absent or
      // rootView is not a ViewGroup.
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, and otherwise it throws
      // ClassCastException.
      return new ActivityActivityEventBinding((ConstraintLayout) rootView, binding_header, indicator,
          motionTab, txtAllTab, txtMyHallTab, viewpager);
    }
    // For example, if only viewpager is missing, the five earlier lookups pass, id holds
    // R.id.viewpager, and the message ends in package:id/viewpager form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
