/*
 * Binds the adapter_world_text_image layout, exposing its eight required child views as final
 * typed fields; among them is a WorldImageBanner next to the message text and the like, tag, topic
 * and translate widgets. Either inflate overload creates the tree and passes it to bind. bind
 * resolves each ID in order and then calls the private constructor, or throws if any child is
 * missing. Instances are immutable, so a rebind needs a fresh call to bind.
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
import com.fenrivel.android.avatalk.view.world.WorldImageBanner;
import com.fenrivel.android.avatalk.view.world.WorldTextView;
import com.fenrivel.android.avatalk.view.world.WorldTopicTags;
import com.fenrivel.android.avatalk.view.world.WorldTranslateView;
import com.opensource.svgaplayer.SVGAImageView;

public final class AdapterWorldTextImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SVGAImageView likeSvga;

  @NonNull
  public final WorldTextView tvMessage;

  @NonNull
  public final WorldCardHeader worldCardHeader;

  /**
   * Unique to this layout among the bindings here. bind requires it under R.id.worldImageBanner
   * and casts it to WorldImageBanner.
   */
  @NonNull
  public final WorldImageBanner worldImageBanner;

  @NonNull
  public final WorldCardLikeComments worldLikeComments;

  @NonNull
  public final WorldCardLikeTags worldLikeTags;

  @NonNull
  public final WorldTopicTags worldTopicTags;

  @NonNull
  public final WorldTranslateView worldTranslateView;

  private AdapterWorldTextImageBinding(@NonNull RelativeLayout rootView,
      @NonNull SVGAImageView likeSvga, @NonNull WorldTextView tvMessage,
      @NonNull WorldCardHeader worldCardHeader, @NonNull WorldImageBanner worldImageBanner,
      @NonNull WorldCardLikeComments worldLikeComments, @NonNull WorldCardLikeTags worldLikeTags,
      @NonNull WorldTopicTags worldTopicTags, @NonNull WorldTranslateView worldTranslateView) {
    // Every argument has already passed a null check in bind; this constructor is private so that
    // no other path can skip those checks.
    this.rootView = rootView;
    this.likeSvga = likeSvga;
    this.tvMessage = tvMessage;
    this.worldCardHeader = worldCardHeader;
    this.worldImageBanner = worldImageBanner;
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
  public static AdapterWorldTextImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterWorldTextImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced to false here. The addView branch does the attaching instead, and it throws
    // NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.adapter_world_text_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterWorldTextImageBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so that the code after the labeled block reports the right
    // one.
    int id;
    // A null from any of the eight lookups breaks here and skips construction. Lookup order
    // decides which ID is named when several are missing.
    missingId: {
      // findChildViewById looks through the root's descendants. A match of the wrong class throws
      // ClassCastException at this assignment instead of breaking.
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

      id = R.id.worldCardHeader;
      WorldCardHeader worldCardHeader = ViewBindings.findChildViewById(rootView, id);
      if (worldCardHeader == null) {
        break missingId;
      }

      id = R.id.worldImageBanner;
      WorldImageBanner worldImageBanner = ViewBindings.findChildViewById(rootView, id);
      if (worldImageBanner == null) {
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

      return new AdapterWorldTextImageBinding((RelativeLayout) rootView, likeSvga, tvMessage,
          worldCardHeader, worldImageBanner, worldLikeComments, worldLikeTags, worldTopicTags,
          worldTranslateView);
    }
    // Example: if the first three lookups succeed but worldImageBanner is absent, id equals
    // R.id.worldImageBanner and the message ends with text of the form
    // package:id/worldImageBanner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
