/*
 * Holds the RelativeLayout root of the widget_world_follow layout and its two LinearLayouts,
 * layoutFollow and layoutUnfollow. Instances come only from bind, reached directly or through
 * either inflate overload, so both fields always point to views found under the root. A failed
 * lookup stops construction and raises a NullPointerException that carries the resource name of
 * the failing id.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

/** A view binding for a widget_world_follow layout. */
public final class WidgetWorldFollowBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final LinearLayout layoutFollow;

  public final LinearLayout layoutUnfollow;

  /**
   * Private, so every instance passes through the null checks in bind.
   */
  private WidgetWorldFollowBinding(RelativeLayout rootView, LinearLayout layoutFollow,
      LinearLayout layoutUnfollow) {
    this.rootView = rootView;
    this.layoutFollow = layoutFollow;
    this.layoutUnfollow = layoutUnfollow;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetWorldFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetWorldFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping the inflater's attach flag false lets the root take layout
    // parameters from parent without being added twice.
    View root = inflater.inflate(R.layout.widget_world_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetWorldFollowBinding bind(@NonNull View rootView) {
    int id;
    // layoutFollow is checked before layoutUnfollow. A break carries whichever id was assigned
    // last down to the throw.
    missingId: {
      id = R.id.layoutFollow;
      LinearLayout layoutFollow = ViewBindings.findChildViewById(rootView, id);
      if (layoutFollow == null) {
        break missingId;
      }

      id = R.id.layoutUnfollow;
      LinearLayout layoutUnfollow = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnfollow == null) {
        break missingId;
      }

      return new WidgetWorldFollowBinding((RelativeLayout) rootView, layoutFollow, layoutUnfollow);
    }
    // Resolves the numeric id to its package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
