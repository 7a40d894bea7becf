/*
 * Wraps the mall_item_emoji_view layout, whose root is a RelativeLayout. inflate builds the view
 * tree and passes it to bind. bind requires the emoji ImageView and the progress ProgressBar to be
 * present, looks them up in that order, and returns a holder of typed references. A missing view
 * makes bind throw with that view's resource name, and later lookups are not tried.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

public final class MallItemEmojiViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView emoji;

  @NonNull
  public final ProgressBar progress;

  private MallItemEmojiViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView emoji,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.emoji = emoji;
    this.progress = progress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallItemEmojiViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallItemEmojiViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent only for LayoutParams, never attaching there. parent must be non-null
    // whenever attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.mall_item_emoji_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallItemEmojiViewBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.emoji;
      // findChildViewById searches the root's descendants, not the root itself.
      ImageView emoji = ViewBindings.findChildViewById(rootView, id);
      if (emoji == null) {
        break missingId;
      }

      id = R.id.progress;
      // If emoji is found but this view is not, id stays R.id.progress for the error message.
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException.
      return new MallItemEmojiViewBinding((RelativeLayout) rootView, emoji, progress);
    }
    // Reached only through a break; id is the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
