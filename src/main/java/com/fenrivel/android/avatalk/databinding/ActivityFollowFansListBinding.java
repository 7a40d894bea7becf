/*
 * Binds a LinearLayout-rooted layout to a FollowFansTitleBar and a ViewPager2. Creation always
 * ends in bind, which requires both ids to be present before the private constructor runs. inflate
 * only adds inflating and optional attaching ahead of bind.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.view.world.FollowFansTitleBar;

public final class ActivityFollowFansListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.followFansTitleBar; never null once the binding exists.
   */
  @NonNull
  public final FollowFansTitleBar followFansTitleBar;

  @NonNull
  public final ViewPager2 viewpager;

  private ActivityFollowFansListBinding(@NonNull LinearLayout rootView,
      @NonNull FollowFansTitleBar followFansTitleBar, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.followFansTitleBar = followFansTitleBar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFollowFansListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFollowFansListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so root is the LinearLayout itself. The parent is used only for
    // layout parameters, and for the manual addView when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_follow_fans_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFollowFansListBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.followFansTitleBar;
      FollowFansTitleBar followFansTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (followFansTitleBar == null) {
        break missingId;
      }

      // Checked after the title bar, so when both views are missing the error names
      // followFansTitleBar.
      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityFollowFansListBinding((LinearLayout) rootView, followFansTitleBar,
          viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
