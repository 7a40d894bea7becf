/*
 * Binds the activity_grow_syatem_page layout, whose children are a back icon, a status view, a
 * title bar, a TabLayout and a ViewPager2. bind searches the inflated tree for the five ids in
 * declaration order and builds the instance only when all of them are present. The inflate
 * overloads just create the tree and delegate to bind. No nested bindings are involved, so every
 * field is a view found directly by id.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;

public final class ActivityGrowSyatemPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconfontTextView iconfBack;

  /**
   * Typed only as View, so callers get no widget-specific methods for it.
   */
  @NonNull
  public final View status;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final TabLayout topBar;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Private, so instances come only from bind, which has already confirmed that every field is
   * non-null.
   */
  private ActivityGrowSyatemPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconfontTextView iconfBack, @NonNull View status,
      @NonNull ConstraintLayout titleBar, @NonNull TabLayout topBar,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.iconfBack = iconfBack;
    this.status = status;
    this.titleBar = titleBar;
    this.topBar = topBar;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGrowSyatemPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGrowSyatemPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_grow_syatem_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGrowSyatemPageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The labeled block lets all five lookups share one failure path: a break skips the return and
    // falls through to the throw, with id still holding the lookup that failed.
    missingId: {
      id = R.id.iconfBack;
      IconfontTextView iconfBack = ViewBindings.findChildViewById(rootView, id);
      if (iconfBack == null) {
        break missingId;
      }

      id = R.id.status;
      View status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.titleBar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.topBar;
      TabLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; titleBar is a second ConstraintLayout nested inside
      // it and found by id.
      return new ActivityGrowSyatemPageBinding((ConstraintLayout) rootView, iconfBack, status,
          titleBar, topBar, viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
