/*
 * Wraps an inflated widget_world_card_like_tags layout so callers can reach its RelativeLayout
 * root and two TextViews without looking them up again. Both inflate overloads end in bind. bind
 * resolves each child by id and then either builds the holder or throws, naming the first id it
 * could not find.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

/** A view binding for a widget_world_card_like_tags layout. */
public final class WidgetWorldCardLikeTagsBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to RelativeLayout, so a layout whose root has another
   * type fails there with a ClassCastException.
   */
  private final RelativeLayout rootView;

  public final TextView tvAppLogo;

  public final TextView tvFriendsLikeTips;

  private WidgetWorldCardLikeTagsBinding(RelativeLayout rootView, TextView tvAppLogo,
      TextView tvFriendsLikeTips) {
    this.rootView = rootView;
    this.tvAppLogo = tvAppLogo;
    this.tvFriendsLikeTips = tvFriendsLikeTips;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetWorldCardLikeTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetWorldCardLikeTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters. The
    // root is added afterwards only on request, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.widget_world_card_like_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetWorldCardLikeTagsBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id that was just looked up, so a break lands at the throw with the one that
    // failed. The checks run in field order, so if both views are absent only tvAppLogo is
    // reported.
    missingId: {
      id = R.id.tvAppLogo;
      TextView tvAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvAppLogo == null) {
        break missingId;
      }

      id = R.id.tvFriendsLikeTips;
      TextView tvFriendsLikeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendsLikeTips == null) {
        break missingId;
      }

      return new WidgetWorldCardLikeTagsBinding((RelativeLayout) rootView, tvAppLogo,
          tvFriendsLikeTips);
    }
    // getResourceName gives the full name, for example
    // "com.fenrivel.android.avatalk:id/tvFriendsLikeTips", and that name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
