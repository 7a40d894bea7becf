/*
 * Inflates or binds the adapter_world_share_item layout and holds its eight required child views
 * as final typed fields. These include a ShareView, an SVGAImageView and the card's text, like,
 * tag, topic and translate widgets. Calls flow from either inflate overload into bind, and then
 * into the private constructor only after every ID has resolved to a non-null view. If any ID
 * fails to resolve, bind throws instead of returning a partly filled binding.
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
import com.fenrivel.android.avatalk.mvvm.share.ui.widget.ShareView;
import com.fenrivel.android.avatalk.view.world.WorldCardHeader;
import com.fenrivel.android.avatalk.view.world.WorldCardLikeComments;
import com.fenrivel.android.avatalk.view.world.WorldCardLikeTags;
import com.fenrivel.android.avatalk.view.world.WorldTextView;
import com.fenrivel.android.avatalk.view.world.WorldTopicTags;
import com.fenrivel.android.avatalk.view.world.WorldTranslateView;
import com.opensource.svgaplayer.SVGAImageView;

public final class AdapterWorldShareItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SVGAImageView likeSvga;

  @NonNull
  public final ShareView shareView;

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

  private AdapterWorldShareItemBinding(@NonNull RelativeLayout rootView,
      @NonNull SVGAImageView likeSvga, @NonNull ShareView shareView,
      @NonNull WorldTextView tvMessage, @NonNull WorldCardHeader worldCardHeader,
      @NonNull WorldCardLikeComments worldLikeComments, @NonNull WorldCardLikeTags worldLikeTags,
      @NonNull WorldTopicTags worldTopicTags, @NonNull WorldTranslateView worldTranslateView) {
    // Only bind calls this, and only after every reference has been checked non-null. That check
    // is what backs the @NonNull contracts on the public fields.
    this.rootView = rootView;
    this.likeSvga = likeSvga;
    this.shareView = shareView;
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
    // Returns the RelativeLayout itself, which narrows the ViewBinding return type. Callers can
    // therefore use RelativeLayout methods without a cast.
    return rootView;
  }

  @NonNull
  public static AdapterWorldShareItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false; the null parent is never touched
    // because the addView branch is skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterWorldShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root layout params generated by that
    // parent. The view joins the parent only through the addView below, and only when asked.
    View root = inflater.inflate(R.layout.adapter_world_share_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterWorldShareItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block works as a single exit for every failed lookup. Each of the eight checks
    // breaks to the same throw below, and id records which one failed.
    missingId: {
      id = R.id.likeSvga;
      // Lookups start with likeSvga, so a layout missing both likeSvga and shareView reports
      // likeSvga.
      SVGAImageView likeSvga = ViewBindings.findChildViewById(rootView, id);
      if (likeSvga == null) {
        break missingId;
      }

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

      return new AdapterWorldShareItemBinding((RelativeLayout) rootView, likeSvga, shareView,
          tvMessage, worldCardHeader, worldLikeComments, worldLikeTags, worldTopicTags,
          worldTranslateView);
    }
    // Example: if likeSvga, shareView and tvMessage resolve but worldCardHeader does not, id
    // equals R.id.worldCardHeader and the thrown message ends with a name of the form
    // package:id/worldCardHeader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
