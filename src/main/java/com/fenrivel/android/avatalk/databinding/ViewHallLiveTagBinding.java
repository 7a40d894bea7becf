/*
 * Binds the view_hall_live_tag layout, exposing its SVGA animation view and its live text view
 * under a LinearLayout root. Both inflate overloads inflate the tree detached and pass the root to
 * bind, which requires both children before it constructs the binding.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class ViewHallLiveTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SVGAImageView hallLiveSvga;

  @NonNull
  public final AppCompatTextView live;

  private ViewHallLiveTagBinding(@NonNull LinearLayout rootView,
      @NonNull SVGAImageView hallLiveSvga, @NonNull AppCompatTextView live) {
    this.rootView = rootView;
    this.hallLiveSvga = hallLiveSvga;
    this.live = live;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHallLiveTagBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHallLiveTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards keeps the returned View as the layout root, which
    // bind then casts to LinearLayout.
    View root = inflater.inflate(R.layout.view_hall_live_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHallLiveTagBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // hallLiveSvga is looked up first, so when both children are missing only its id appears in
    // the exception. When only live is missing, the animation view was found but is dropped along
    // with the thrown exception.
    missingId: {
      id = R.id.hallLiveSvga;
      SVGAImageView hallLiveSvga = ViewBindings.findChildViewById(rootView, id);
      if (hallLiveSvga == null) {
        break missingId;
      }

      id = R.id.live;
      AppCompatTextView live = ViewBindings.findChildViewById(rootView, id);
      if (live == null) {
        break missingId;
      }

      return new ViewHallLiveTagBinding((LinearLayout) rootView, hallLiveSvga, live);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
