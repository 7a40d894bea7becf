/*
 * Binds the widget_world_like_follow layout, exposing its RelativeLayout root, a LinearLayout
 * layoutFollowed and a TextView tvFollow. Both inflate paths call bind. bind looks up
 * layoutFollowed first and then tvFollow, and constructs the binding only when both exist. If
 * either is missing, it throws a NullPointerException that names the id that failed first.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

/** A view binding for a widget_world_like_follow layout. */
public final class WidgetWorldLikeFollowBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * The declared type must match the layout's view class for bind's assignment to succeed.
   */
  public final LinearLayout layoutFollowed;

  public final TextView tvFollow;

  /**
   * Private; the only caller is bind, after its null checks.
   */
  private WidgetWorldLikeFollowBinding(RelativeLayout rootView, LinearLayout layoutFollowed,
      TextView tvFollow) {
    this.rootView = rootView;
    this.layoutFollowed = layoutFollowed;
    this.tvFollow = tvFollow;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetWorldLikeFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetWorldLikeFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; adding to parent is done by hand just below,
    // so parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_world_like_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetWorldLikeFollowBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so that the throw after the block can name it. If
    // layoutFollowed is absent, tvFollow is never searched for.
    missingId: {
      id = R.id.layoutFollowed;
      LinearLayout layoutFollowed = ViewBindings.findChildViewById(rootView, id);
      if (layoutFollowed == null) {
        break missingId;
      }

      id = R.id.tvFollow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      // The cast requires the root of the layout to be a RelativeLayout; any other type throws a
      // ClassCastException.
      return new WidgetWorldLikeFollowBinding((RelativeLayout) rootView, layoutFollowed, tvFollow);
    }
    // Converts the id into a name such as "com.fenrivel.android.avatalk:id/tvFollow" for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
