/*
 * Wraps the feed_item_rich_text_layout layout in typed fields for its rich text view, topic tags
 * and translate view. Either inflate overload builds the view tree from that layout resource and
 * passes the new root to bind. bind finds the three children by id and stores them beside the
 * ConstraintLayout root. Code that already holds an inflated root can call bind directly. A layout
 * lacking any of the three ids ends in an exception, so a returned binding has every field set.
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
import com.fenrivel.android.avatalk.view.world.WorldRichTextTranslateView;
import com.fenrivel.android.avatalk.view.world.WorldRichTextView;
import com.fenrivel.android.avatalk.view.world.WorldTopicTags;

public final class FeedItemRichTextLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WorldRichTextView richText;

  @NonNull
  public final WorldTopicTags worldTopicTags;

  @NonNull
  public final WorldRichTextTranslateView worldTranslateView;

  private FeedItemRichTextLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull WorldRichTextView richText, @NonNull WorldTopicTags worldTopicTags,
      @NonNull WorldRichTextTranslateView worldTranslateView) {
    this.rootView = rootView;
    this.richText = richText;
    this.worldTopicTags = worldTopicTags;
    this.worldTranslateView = worldTranslateView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedItemRichTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedItemRichTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from adding the view itself, so parent only supplies
    // layout params. When attachToParent is true, parent must be non-null because addView is then
    // called on it.
    View root = inflater.inflate(R.layout.feed_item_rich_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedItemRichTextLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // If topic tags are missing, id holds R.id.worldTopicTags when the break fires, so the message
    // names that view and the translate lookup never runs.
    missingId: {
      id = R.id.richText;
      WorldRichTextView richText = ViewBindings.findChildViewById(rootView, id);
      if (richText == null) {
        break missingId;
      }

      id = R.id.worldTopicTags;
      WorldTopicTags worldTopicTags = ViewBindings.findChildViewById(rootView, id);
      if (worldTopicTags == null) {
        break missingId;
      }

      id = R.id.worldTranslateView;
      WorldRichTextTranslateView worldTranslateView = ViewBindings.findChildViewById(rootView, id);
      if (worldTranslateView == null) {
        break missingId;
      }

      return new FeedItemRichTextLayoutBinding((ConstraintLayout) rootView, richText,
          worldTopicTags, worldTranslateView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
