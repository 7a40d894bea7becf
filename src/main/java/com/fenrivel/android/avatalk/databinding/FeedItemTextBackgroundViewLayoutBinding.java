/*
 * Binds feed_item_text_background_view_layout, whose root is a ConstraintLayout holding a
 * background text view and topic tags. inflate turns the layout resource into views and passes the
 * root to bind. bind resolves the two children by id and constructs the binding, or throws naming
 * the first id it could not find.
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
import com.fenrivel.android.avatalk.view.world.WorldBackgroundTextView;
import com.fenrivel.android.avatalk.view.world.WorldTopicTags;

public final class FeedItemTextBackgroundViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WorldBackgroundTextView worldBackgroundTextView;

  @NonNull
  public final WorldTopicTags worldTopicTags;

  private FeedItemTextBackgroundViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull WorldBackgroundTextView worldBackgroundTextView,
      @NonNull WorldTopicTags worldTopicTags) {
    this.rootView = rootView;
    this.worldBackgroundTextView = worldBackgroundTextView;
    this.worldTopicTags = worldTopicTags;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedItemTextBackgroundViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent is given, so nothing is attached and no container layout
    // params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedItemTextBackgroundViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feed_item_text_background_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedItemTextBackgroundViewLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Two lookups guard the constructor; failing the first leaves id at
    // R.id.worldBackgroundTextView and skips the topic tag lookup entirely.
    missingId: {
      id = R.id.worldBackgroundTextView;
      WorldBackgroundTextView worldBackgroundTextView = ViewBindings.findChildViewById(rootView, id);
      if (worldBackgroundTextView == null) {
        break missingId;
      }

      id = R.id.worldTopicTags;
      WorldTopicTags worldTopicTags = ViewBindings.findChildViewById(rootView, id);
      if (worldTopicTags == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the view handed to bind is not a ConstraintLayout.
      return new FeedItemTextBackgroundViewLayoutBinding((ConstraintLayout) rootView,
          worldBackgroundTextView, worldTopicTags);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
