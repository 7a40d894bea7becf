/*
 * Inflates or wraps the adapter_world_richtext layout and exposes its seven required child views
 * as final typed fields next to the RelativeLayout root. Both inflate overloads end in bind. bind
 * looks up each child by ID and stops at the first one that is absent; if all are found it passes
 * them to the private constructor. So any instance that exists holds non-null references that
 * never change after construction.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.mvvm.world.ui.widget.richtext.RichPhotoShowEdit;
import com.fenrivel.android.avatalk.view.world.WorldCardLikeComments;
import com.fenrivel.android.avatalk.view.world.WorldCardLikeTags;
import com.fenrivel.android.avatalk.view.world.WorldTextView;
import com.fenrivel.android.avatalk.view.world.WorldTopicTags;
import com.fenrivel.android.avatalk.view.world.WorldTranslateView;
import com.opensource.svgaplayer.SVGAImageView;

public final class AdapterWorldRichtextBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot. bind casts the passed root to RelativeLayout, so a
   * layout whose root is another class fails with ClassCastException before any instance is built.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RichPhotoShowEdit coverContainer;

  @NonNull
  public final SVGAImageView likeSvga;

  @NonNull
  public final WorldTextView tvMessage;

  @NonNull
  public final WorldCardLikeComments worldLikeComments;

  @NonNull
  public final WorldCardLikeTags worldLikeTags;

  @NonNull
  public final WorldTopicTags worldTopicTags;

  @NonNull
  public final WorldTranslateView worldTranslateView;

  private AdapterWorldRichtextBinding(@NonNull RelativeLayout rootView,
      @NonNull RichPhotoShowEdit coverContainer, @NonNull SVGAImageView likeSvga,
      @NonNull WorldTextView tvMessage, @NonNull WorldCardLikeComments worldLikeComments,
      @NonNull WorldCardLikeTags worldLikeTags, @NonNull WorldTopicTags worldTopicTags,
      @NonNull WorldTranslateView worldTranslateView) {
    this.rootView = rootView;
    this.coverContainer = coverContainer;
    this.likeSvga = likeSvga;
    this.tvMessage = tvMessage;
    this.worldLikeComments = worldLikeComments;
    this.worldLikeTags = worldLikeTags;
    this.worldTopicTags = worldTopicTags;
    this.worldTranslateView = worldTranslateView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterWorldRichtextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the XML layout params are not resolved against a
    // container and the returned root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterWorldRichtextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attach is forced to false. The inflater can then build layout
    // params from the parent without adding the view, and the explicit addView below does the
    // attach. With attachToParent true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.adapter_world_richtext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterWorldRichtextBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup. When a lookup fails and breaks out of the labeled
    // block, id still holds the ID of the view that was missing.
    int id;
    missingId: {
      id = R.id.cover_container;
      // findChildViewById searches the root's descendants, not the root itself. Its generic result
      // is cast to the declared type, so a view with this ID but a different class throws
      // ClassCastException here rather than reaching the null check.
      RichPhotoShowEdit coverContainer = ViewBindings.findChildViewById(rootView, id);
      if (coverContainer == null) {
        break missingId;
      }

      id = R.id.likeSvga;
      SVGAImageView likeSvga = ViewBindings.findChildViewById(rootView, id);
      if (likeSvga == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      WorldTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.worldLikeComments;
      WorldCardLikeComments worldLikeComments = ViewBindings.findChildViewById(rootView, id);
      if (worldLikeComments == null) {
        break missingId;
      }

      id = R.id.worldLikeTags;
      WorldCardLikeTags worldLikeTags = ViewBindings.findChildViewById(rootView, id);
      if (worldLikeTags == null) {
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

      return new AdapterWorldRichtextBinding((RelativeLayout) rootView, coverContainer, likeSvga,
          tvMessage, worldLikeComments, worldLikeTags, worldTopicTags, worldTranslateView);
    }
    // Example: every lookup through tvMessage succeeds but worldLikeComments is absent. Then id
    // equals R.id.worldLikeComments, getResourceName yields text of the form
    // package:id/worldLikeComments, and that text ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
