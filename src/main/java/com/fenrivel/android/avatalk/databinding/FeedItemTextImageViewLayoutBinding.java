/*
 * Maps feed_item_text_image_view_layout onto typed fields for a message text view, an image
 * banner, topic tags and a translate view, all under a ConstraintLayout. The two inflate overloads
 * differ only in whether a parent is supplied and whether the root is added to it; both end in
 * bind. bind finds the four children by id in the order of its checks. It returns a binding only
 * if all four are present, and otherwise throws with the name of the missing id.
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
import com.fenrivel.android.avatalk.view.world.WorldImageBanner;
import com.fenrivel.android.avatalk.view.world.WorldTextView;
import com.fenrivel.android.avatalk.view.world.WorldTopicTags;
import com.fenrivel.android.avatalk.view.world.WorldTranslateView;

public final class FeedItemTextImageViewLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WorldTextView tvMessage;

  @NonNull
  public final WorldImageBanner worldImageBanner;

  @NonNull
  public final WorldTopicTags worldTopicTags;

  @NonNull
  public final WorldTranslateView worldTranslateView;

  private FeedItemTextImageViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull WorldTextView tvMessage, @NonNull WorldImageBanner worldImageBanner,
      @NonNull WorldTopicTags worldTopicTags, @NonNull WorldTranslateView worldTranslateView) {
    this.rootView = rootView;
    this.tvMessage = tvMessage;
    this.worldImageBanner = worldImageBanner;
    this.worldTopicTags = worldTopicTags;
    this.worldTranslateView = worldTranslateView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedItemTextImageViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedItemTextImageViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater so the root's layout params are built for it, but
    // attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.feed_item_text_image_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedItemTextImageViewLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // For example, a layout that has tvMessage but lacks worldImageBanner breaks out on the second
    // check with id set to R.id.worldImageBanner; topic tags and translate view are not looked up.
    missingId: {
      id = R.id.tvMessage;
      WorldTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.worldImageBanner;
      WorldImageBanner worldImageBanner = ViewBindings.findChildViewById(rootView, id);
      if (worldImageBanner == null) {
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

      return new FeedItemTextImageViewLayoutBinding((ConstraintLayout) rootView, tvMessage,
          worldImageBanner, worldTopicTags, worldTranslateView);
    }
    // Reached only through a break, so id always names a view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
