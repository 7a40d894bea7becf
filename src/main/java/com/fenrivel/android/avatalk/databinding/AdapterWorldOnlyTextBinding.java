/*
 * Wraps the text-only card layout: a RelativeLayout root with an SVGAImageView, a WorldTextView
 * message and five custom world views (header, like comments, like tags, topic tags, translate
 * view). inflate creates the layout and hands it to bind, which looks up all seven children by id
 * in a fixed order. A binding is returned only when every child is found; otherwise a
 * NullPointerException names the first one absent.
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
import com.fenrivel.android.avatalk.view.world.WorldCardHeader;
import com.fenrivel.android.avatalk.view.world.WorldCardLikeComments;
import com.fenrivel.android.avatalk.view.world.WorldCardLikeTags;
import com.fenrivel.android.avatalk.view.world.WorldTextView;
import com.fenrivel.android.avatalk.view.world.WorldTopicTags;
import com.fenrivel.android.avatalk.view.world.WorldTranslateView;
import com.opensource.svgaplayer.SVGAImageView;

public final class AdapterWorldOnlyTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SVGAImageView likeSvga;

  @NonNull
  public final WorldTextView tvMessage;

  @NonNull
  public final WorldCardHeader worldCardHeader;

  @NonNull
  public final WorldCardLikeComments worldLikeComments;

  @NonNull
  public final WorldCardLikeTags worldLikeTags;

  @NonNull
  public final WorldTopicTags worldTopicTags;

  @NonNull
  public final WorldTranslateView worldTranslateView;

  private AdapterWorldOnlyTextBinding(@NonNull RelativeLayout rootView,
      @NonNull SVGAImageView likeSvga, @NonNull WorldTextView tvMessage,
      @NonNull WorldCardHeader worldCardHeader, @NonNull WorldCardLikeComments worldLikeComments,
      @NonNull WorldCardLikeTags worldLikeTags, @NonNull WorldTopicTags worldTopicTags,
      @NonNull WorldTranslateView worldTranslateView) {
    this.rootView = rootView;
    this.likeSvga = likeSvga;
    this.tvMessage = tvMessage;
    this.worldCardHeader = worldCardHeader;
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
  public static AdapterWorldOnlyTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterWorldOnlyTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the parent only supplies layout params, and it is added
    // by hand when attachToParent is true. A null parent in that case makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.adapter_world_only_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterWorldOnlyTextBinding bind(@NonNull View rootView) {
    int id;
    // The seven lookups run in the order likeSvga, tvMessage, worldCardHeader, worldLikeComments,
    // worldLikeTags, worldTopicTags, worldTranslateView. A break from any one skips the rest, so
    // only the first missing id reaches the error message.
    missingId: {
      id = R.id.likeSvga;
      SVGAImageView likeSvga = ViewBindings.findChildViewById(rootView, id);
      if (likeSvga == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view under this id that is not a WorldTextView fails with ClassCastException rather than
      // coming back as null.
      WorldTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.worldCardHeader;
      WorldCardHeader worldCardHeader = ViewBindings.findChildViewById(rootView, id);
      if (worldCardHeader == null) {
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

      // The root is cast to RelativeLayout only after every child was found, so a wrong root type
      // surfaces here and not during the lookups.
      return new AdapterWorldOnlyTextBinding((RelativeLayout) rootView, likeSvga, tvMessage,
          worldCardHeader, worldLikeComments, worldLikeTags, worldTopicTags, worldTranslateView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
