/*
 * Holds typed references into feed_item_text_view_layout: a message text view, topic tags and a
 * translate view inside a ConstraintLayout root. inflate produces the views from the layout
 * resource and routes the root through bind. bind performs the id lookups and either returns the
 * filled binding or throws for the first absent view. The fields are final and set once in the
 * private constructor, so a binding never changes which views it points to.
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
import com.fenrivel.android.avatalk.view.world.WorldTextView;
import com.fenrivel.android.avatalk.view.world.WorldTopicTags;
import com.fenrivel.android.avatalk.view.world.WorldTranslateView;

public final class FeedItemTextViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WorldTextView tvMessage;

  @NonNull
  public final WorldTopicTags worldTopicTags;

  @NonNull
  public final WorldTranslateView worldTranslateView;

  private FeedItemTextViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull WorldTextView tvMessage, @NonNull WorldTopicTags worldTopicTags,
      @NonNull WorldTranslateView worldTranslateView) {
    this.rootView = rootView;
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
  public static FeedItemTextViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedItemTextViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the caller must pass a non-null parent, because addView is
    // invoked on it after inflation.
    View root = inflater.inflate(R.layout.feed_item_text_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedItemTextViewLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // id is reassigned before each lookup so that whichever check breaks leaves the matching id
    // for the error message after the block.
    missingId: {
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

      // Only reached when tvMessage, worldTopicTags and worldTranslateView were all found.
      return new FeedItemTextViewLayoutBinding((ConstraintLayout) rootView, tvMessage,
          worldTopicTags, worldTranslateView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
