/*
 * Binds a tabbed screen: a ConstraintLayout holding a TopTabLayout above a ViewPager. The inflate
 * overloads inflate the layout and delegate to bind. bind resolves the tab layout first and then
 * the pager, throwing a NullPointerException that names the first id not found. A caller typically
 * links topLayout to viewPager, so both fields are guaranteed non-null on return.
 */
package com.fenrivel.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.fenrivel.android.home.R;
import com.fenrivel.android.widget_library.tab.TopTabLayout;

/**
 * Immutable holder whose two public fields are fixed by the private constructor.
 */
public final class FragmentGameTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A TopTabLayout from the widget library; any link to viewPager is made by the caller, not by
   * this binding.
   */
  @NonNull
  public final TopTabLayout topLayout;

  @NonNull
  public final ViewPager viewPager;

  private FragmentGameTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull TopTabLayout topLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.topLayout = topLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams; addView below attaches the view on
    // request.
    View root = inflater.inflate(R.layout.fragment_game_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a root inflated from the tabbed screen layout.
   */
  @NonNull
  public static FragmentGameTopBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      // The tab layout is checked before the pager. If both are absent, the message names
      // topLayout, because the first break ends the search.
      id = R.id.topLayout;
      TopTabLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout, or the cast throws ClassCastException.
      return new FragmentGameTopBinding((ConstraintLayout) rootView, topLayout, viewPager);
    }
    // Turns the last id written before the break into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
