/*
 * Binds a RelativeLayout root to two children, an SVGAImageView and a TextView. The inflate
 * overloads build the hierarchy, optionally attach it to a parent, then delegate to bind. bind
 * looks up the children in a fixed order and returns the binding only if both are present.
 * Otherwise it throws, naming the first missing id.
 */
package com.fenrivel.android.avatalk.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.widget.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class ViewHallLiveHeadSignLongBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * First child searched by bind.
   */
  @NonNull
  public final SVGAImageView hallLiveSvga;

  /**
   * Second child searched by bind. Its id is only reached once hallLiveSvga has been found.
   */
  @NonNull
  public final TextView text;

  private ViewHallLiveHeadSignLongBinding(@NonNull RelativeLayout rootView,
      @NonNull SVGAImageView hallLiveSvga, @NonNull TextView text) {
    this.rootView = rootView;
    this.hallLiveSvga = hallLiveSvga;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHallLiveHeadSignLongBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHallLiveHeadSignLongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the result is the layout's own root and not the parent.
    // parent, when non-null, only contributes layout params.
    View root = inflater.inflate(R.layout.view_hall_live_head_sign_long, parent, false);
    // A true flag with a null parent fails at addView, so callers must pass both or neither.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHallLiveHeadSignLongBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // id is reassigned before each lookup, so on a break it names the view that failed. If
    // hallLiveSvga is present but text is not, the message names text. If hallLiveSvga itself is
    // absent, text is never looked up.
    missingId: {
      id = R.id.hallLiveSvga;
      SVGAImageView hallLiveSvga = ViewBindings.findChildViewById(rootView, id);
      if (hallLiveSvga == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a RelativeLayout.
      return new ViewHallLiveHeadSignLongBinding((RelativeLayout) rootView, hallLiveSvga, text);
    }
    // Only reachable by a break from the block above. The numeric id becomes a readable resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
