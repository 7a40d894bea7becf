/*
 * Holds typed references to the six required children of the fragment_game_center layout, whose
 * root is a ConstraintLayout. The inflate overloads inflate the layout without attaching it,
 * attach it when asked, and always finish in bind. bind resolves each child by ID in a fixed order
 * and throws as soon as one is absent. A constructed object therefore has no null field.
 */
package com.fenrivel.android.game_center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fenrivel.android.game_center.R;
import com.fenrivel.android.widget_library.RecentlyStyleItemVIew;

public final class FragmentGameCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so callers that need layout-specific behaviour must cast it themselves.
   */
  @NonNull
  public final View batHeight;

  @NonNull
  public final RecyclerView categoryRecyclerView;

  @NonNull
  public final ViewPager2 gameListViewPager;

  /**
   * A ConstraintLayout Group is a helper that references other views by ID. Setting its visibility
   * acts on those views, not on children of its own.
   */
  @NonNull
  public final Group groupBar;

  @NonNull
  public final RecentlyStyleItemVIew recentlyStyleItemVIew;

  @NonNull
  public final TextView titleBar;

  private FragmentGameCenterBinding(@NonNull ConstraintLayout rootView, @NonNull View batHeight,
      @NonNull RecyclerView categoryRecyclerView, @NonNull ViewPager2 gameListViewPager,
      @NonNull Group groupBar, @NonNull RecentlyStyleItemVIew recentlyStyleItemVIew,
      @NonNull TextView titleBar) {
    this.rootView = rootView;
    this.batHeight = batHeight;
    this.categoryRecyclerView = categoryRecyclerView;
    this.gameListViewPager = gameListViewPager;
    this.groupBar = groupBar;
    this.recentlyStyleItemVIew = recentlyStyleItemVIew;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent passed here is used only for layout parameters. Attaching happens below, and
    // attachToParent with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_game_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameCenterBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    // Lookups run in this order: batHeight, categoryRecyclerView, gameListViewPager, groupBar,
    // recentlyStyleItemVIew, titleBar. When several views are missing, only the earliest in this
    // order is reported. For example, if groupBar and titleBar are both absent, the message names
    // groupBar.
    missingId: {
      id = R.id.batHeight;
      View batHeight = ViewBindings.findChildViewById(rootView, id);
      if (batHeight == null) {
        break missingId;
      }

      id = R.id.categoryRecyclerView;
      RecyclerView categoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (categoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.gameListViewPager;
      ViewPager2 gameListViewPager = ViewBindings.findChildViewById(rootView, id);
      if (gameListViewPager == null) {
        break missingId;
      }

      id = R.id.groupBar;
      Group groupBar = ViewBindings.findChildViewById(rootView, id);
      if (groupBar == null) {
        break missingId;
      }

      id = R.id.recentlyStyleItemVIew;
      RecentlyStyleItemVIew recentlyStyleItemVIew = ViewBindings.findChildViewById(rootView, id);
      if (recentlyStyleItemVIew == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TextView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all six lookups succeed.
      return new FragmentGameCenterBinding((ConstraintLayout) rootView, batHeight,
          categoryRecyclerView, gameListViewPager, groupBar, recentlyStyleItemVIew, titleBar);
    }
    // id still holds the ID whose lookup returned null. getResourceName converts it to its full
    // resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
