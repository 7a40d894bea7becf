/*
 * Gives typed access to seven child views of the ad_incentive_video layout and to its
 * ConstraintLayout root. Callers either inflate the layout through an inflate overload, which
 * passes the new root to bind, or call bind on a view tree they already hold. bind looks up each
 * child by id in a fixed order and builds the holder only once all seven are found. If one is
 * absent, it throws and names the first missing id. The fields are final, so an instance stays
 * tied to the tree it was bound from.
 */
package com.fenrivel.android.widget_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.widget_library.R;
import com.fenrivel.android.widget_library.player.ExoPlayerView;

public final class AdIncentiveVideoBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it typed as ConstraintLayout because
   * bind casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llCountDown;

  /**
   * Typed as the library's ExoPlayerView; the assignment in bind casts the found view, so a
   * different view type under R.id.player throws ClassCastException.
   */
  @NonNull
  public final ExoPlayerView player;

  @NonNull
  public final TextView tvAd;

  @NonNull
  public final TextView tvCountDown;

  private AdIncentiveVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBanner,
      @NonNull ImageView ivClose, @NonNull View line, @NonNull LinearLayout llCountDown,
      @NonNull ExoPlayerView player, @NonNull TextView tvAd, @NonNull TextView tvCountDown) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
    this.ivClose = ivClose;
    this.line = line;
    this.llCountDown = llCountDown;
    this.player = player;
    this.tvAd = tvAd;
    this.tvCountDown = tvCountDown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdIncentiveVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is
    // attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdIncentiveVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so the call returns the layout root, not parent; parent is
    // still passed so the root receives layout params built from it.
    View root = inflater.inflate(R.layout.ad_incentive_video, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdIncentiveVideoBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below and skips the
    // remaining lookups, so reaching the return means every view was found.
    missingId: {
      id = R.id.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_count_down;
      LinearLayout llCountDown = ViewBindings.findChildViewById(rootView, id);
      if (llCountDown == null) {
        break missingId;
      }

      id = R.id.player;
      ExoPlayerView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.tv_ad;
      TextView tvAd = ViewBindings.findChildViewById(rootView, id);
      if (tvAd == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      // The cast requires the root given to bind to be a ConstraintLayout; another root type
      // throws ClassCastException here, after all lookups have passed.
      return new AdIncentiveVideoBinding((ConstraintLayout) rootView, ivBanner, ivClose, line,
          llCountDown, player, tvAd, tvCountDown);
    }
    // id still holds the failing id, so getResourceName gives its full package:type/entry name; a
    // missing close icon, for example, yields a name ending in id/iv_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
