/*
 * Binds the random-match item: a RoundLinearLayout and an SVGAImageView under a RelativeLayout
 * root. Both inflate overloads inflate adapter_home_random_match_item and pass its root to bind.
 * bind resolves the two children by id, in order, and returns a holder of final references, or
 * throws naming the first missing id.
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
import com.fenrivel.android.avatalk.view.RoundLinearLayout;
import com.opensource.svgaplayer.SVGAImageView;

public final class AdapterHomeRandomMatchItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundLinearLayout gameRandomLayout;

  @NonNull
  public final SVGAImageView randomSvga;

  private AdapterHomeRandomMatchItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundLinearLayout gameRandomLayout, @NonNull SVGAImageView randomSvga) {
    this.rootView = rootView;
    this.gameRandomLayout = gameRandomLayout;
    this.randomSvga = randomSvga;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHomeRandomMatchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeRandomMatchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this item's root rather than parent. The optional
    // attach below then adds it without changing what bind receives.
    View root = inflater.inflate(R.layout.adapter_home_random_match_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomeRandomMatchItemBinding bind(@NonNull View rootView) {
    int id;
    // game_random_layout is checked before random_svga, so if both are absent the message names
    // game_random_layout.
    missingId: {
      id = R.id.game_random_layout;
      RoundLinearLayout gameRandomLayout = ViewBindings.findChildViewById(rootView, id);
      if (gameRandomLayout == null) {
        break missingId;
      }

      id = R.id.random_svga;
      SVGAImageView randomSvga = ViewBindings.findChildViewById(rootView, id);
      if (randomSvga == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. Both children are non-null here.
      return new AdapterHomeRandomMatchItemBinding((RelativeLayout) rootView, gameRandomLayout,
          randomSvga);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
