/*
 * Gives typed access to the views of feed_item_share_view_layout: a share view, a message text
 * view, topic tags and a translate view under a ConstraintLayout root. inflate creates the tree
 * from the layout resource and defers to bind. bind looks the four children up by id in a fixed
 * order and builds the binding only when every lookup succeeds. bind can also be called on a root
 * inflated elsewhere, as long as it has the same ids and a ConstraintLayout at the top.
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

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.mvvm.share.ui.widget.ShareView;
import com.fenrivel.android.avatalk.view.world.WorldTextView;
import com.fenrivel.android.avatalk.view.world.WorldTopicTags;
import com.fenrivel.android.avatalk.view.world.WorldTranslateView;

public final class FeedItemShareViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShareView shareView;

  @NonNull
  public final WorldTextView tvMessage;

  @NonNull
  public final WorldTopicTags worldTopicTags;

  @NonNull
  public final WorldTranslateView worldTranslateView;

  private FeedItemShareViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShareView shareView, @NonNull WorldTextView tvMessage,
      @NonNull WorldTopicTags worldTopicTags, @NonNull WorldTranslateView worldTranslateView) {
    this.rootView = rootView;
    this.shareView = shareView;
    this.tvMessage = tvMessage;
    this.worldTopicTags = worldTopicTags;
    this.worldTranslateView = worldTranslateView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedItemShareViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent, so the returned root is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedItemShareViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation rather than by the inflater, and only when asked;
    // a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.feed_item_share_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedItemShareViewLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Lookups run shareView, tvMessage, worldTopicTags, worldTranslateView. The first null breaks
    // out with id still set to that view's id, so only the earliest missing view is reported.
    missingId: {
      id = R.id.shareView;
      ShareView shareView = ViewBindings.findChildViewById(rootView, id);
      if (shareView == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      WorldTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.worldTopicTags;
      WorldTopicTags worldTopicTags = ViewBindings.findChildViewById(rootView, id);
      if (worldTopicTags == null) {
        break missingId;
      }

      id = R.id.worldTranslateView;
      WorldTranslateView worldTranslateView = ViewBindings.findChildViewById(rootView, id);
      if (worldTranslateView == null) {
        break missingId;
      }

      return new FeedItemShareViewLayoutBinding((ConstraintLayout) rootView, shareView, tvMessage,
          worldTopicTags, worldTranslateView);
    }
    // getResourceName yields the package:type/name form of the id, which goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
