/*
 * Inflates or binds the adapter_world_text_background layout and keeps its six required child
 * views as final typed fields. Unlike the other text layouts in this package, it has neither a
 * tvMessage nor a worldTranslateView; its text goes through the WorldBackgroundTextView child. The
 * inflate overloads hand the root to bind. bind resolves the IDs in order and constructs the
 * binding only when all six are present.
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
import com.fenrivel.android.avatalk.view.world.WorldBackgroundTextView;
import com.fenrivel.android.avatalk.view.world.WorldCardHeader;
import com.fenrivel.android.avatalk.view.world.WorldCardLikeComments;
import com.fenrivel.android.avatalk.view.world.WorldCardLikeTags;
import com.fenrivel.android.avatalk.view.world.WorldTopicTags;
import com.opensource.svgaplayer.SVGAImageView;

public final class AdapterWorldTextBackgroundBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SVGAImageView likeSvga;

  /**
   * The only text-bearing child in this binding. The ID R.id.worldBackgroundTextView must hold a
   * WorldBackgroundTextView, or bind fails with ClassCastException.
   */
  @NonNull
  public final WorldBackgroundTextView worldBackgroundTextView;

  @NonNull
  public final WorldCardHeader worldCardHeader;

  @NonNull
  public final WorldCardLikeComments worldLikeComments;

  @NonNull
  public final WorldCardLikeTags worldLikeTags;

  @NonNull
  public final WorldTopicTags worldTopicTags;

  private AdapterWorldTextBackgroundBinding(@NonNull RelativeLayout rootView,
      @NonNull SVGAImageView likeSvga, @NonNull WorldBackgroundTextView worldBackgroundTextView,
      @NonNull WorldCardHeader worldCardHeader, @NonNull WorldCardLikeComments worldLikeComments,
      @NonNull WorldCardLikeTags worldLikeTags, @NonNull WorldTopicTags worldTopicTags) {
    // Assigned once, from bind's already checked lookups. Nothing else writes these fields
    // afterward.
    this.rootView = rootView;
    this.likeSvga = likeSvga;
    this.worldBackgroundTextView = worldBackgroundTextView;
    this.worldCardHeader = worldCardHeader;
    this.worldLikeComments = worldLikeComments;
    this.worldLikeTags = worldLikeTags;
    this.worldTopicTags = worldTopicTags;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterWorldTextBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent is given, so the caller decides where the root goes and
    // supplies layout params if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterWorldTextBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, because addView is called on it directly
    // after inflation.
    View root = inflater.inflate(R.layout.adapter_world_text_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterWorldTextBackgroundBinding bind(@NonNull View rootView) {
    // Set before each lookup so the failure path can name the ID that produced null.
    int id;
    missingId: {
      // Checks run in field order. For instance, if both likeSvga and worldCardHeader are absent,
      // the error names likeSvga.
      id = R.id.likeSvga;
      SVGAImageView likeSvga = ViewBindings.findChildViewById(rootView, id);
      if (likeSvga == null) {
        break missingId;
      }

      id = R.id.worldBackgroundTextView;
      WorldBackgroundTextView worldBackgroundTextView = ViewBindings.findChildViewById(rootView, id);
      if (worldBackgroundTextView == null) {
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

      // Reached only when all six lookups returned views. The root cast requires the layout's top
      // element to be a RelativeLayout.
      return new AdapterWorldTextBackgroundBinding((RelativeLayout) rootView, likeSvga,
          worldBackgroundTextView, worldCardHeader, worldLikeComments, worldLikeTags,
          worldTopicTags);
    }
    // Example: if likeSvga and worldBackgroundTextView resolve but worldCardHeader does not, id
    // equals R.id.worldCardHeader and the message ends with a resource name of the form
    // package:id/worldCardHeader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
