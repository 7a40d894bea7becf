/*
 * Binds a layout with a RelativeLayout root holding a plain View, a MotionLayout and two
 * TextViews. inflate builds the view tree and calls bind. bind looks up the four children in order
 * and either returns a binding or throws a NullPointerException naming the first absent id.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

/**
 * A view binding for the view_rank_tab.xml layout.
 */
public final class ViewRankTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final MotionLayout tabMotionLayout;

  @NonNull
  public final TextView tvAllPlatform;

  @NonNull
  public final TextView tvFriends;

  /**
   * Private, so a binding exists only once bind has found all four children.
   */
  private ViewRankTabBinding(@NonNull RelativeLayout rootView, @NonNull View bottomLine,
      @NonNull MotionLayout tabMotionLayout, @NonNull TextView tvAllPlatform,
      @NonNull TextView tvFriends) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.tabMotionLayout = tabMotionLayout;
    this.tvAllPlatform = tvAllPlatform;
    this.tvFriends = tvFriends;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRankTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRankTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.view_rank_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRankTabBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup skips the constructor call and lands on the exception below, with id
    // pointing at the failed lookup.
    missingId: {
      id = R.id.bottom_line;
      // Typed as View, so any view class under bottom_line is accepted.
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.tabMotionLayout;
      // The MotionLayout is searched for among rootView's descendants; it is not the root itself.
      MotionLayout tabMotionLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabMotionLayout == null) {
        break missingId;
      }

      id = R.id.tv_all_platform;
      TextView tvAllPlatform = ViewBindings.findChildViewById(rootView, id);
      if (tvAllPlatform == null) {
        break missingId;
      }

      id = R.id.tv_friends;
      TextView tvFriends = ViewBindings.findChildViewById(rootView, id);
      if (tvFriends == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException for any other root type, but only after
      // all four children were found.
      return new ViewRankTabBinding((RelativeLayout) rootView, bottomLine, tabMotionLayout,
          tvAllPlatform, tvFriends);
    }
    // For example, with tv_friends missing, three lookups pass, id is R.id.tv_friends, and the
    // message ends in id/tv_friends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
