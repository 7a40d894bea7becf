/*
 * Binds a RelativeLayout root to its single SVGAImageView child. The inflate overloads create the
 * hierarchy without attaching it unless asked, then delegate to bind. bind also works on a root
 * inflated elsewhere. bind either returns a binding holding both views or throws, naming the id it
 * could not find.
 */
package com.fenrivel.android.avatalk.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.widget.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class ViewHallLiveHeadSignBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only child tracked by this binding.
   */
  @NonNull
  public final SVGAImageView hallLiveSvga;

  private ViewHallLiveHeadSignBinding(@NonNull RelativeLayout rootView,
      @NonNull SVGAImageView hallLiveSvga) {
    this.rootView = rootView;
    this.hallLiveSvga = hallLiveSvga;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHallLiveHeadSignBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHallLiveHeadSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root itself. Attaching, if
    // requested, is done separately.
    View root = inflater.inflate(R.layout.view_hall_live_head_sign, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHallLiveHeadSignBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // With a single lookup, a break can only mean hallLiveSvga is absent, so id always names it on
    // the error path.
    missingId: {
      id = R.id.hallLiveSvga;
      SVGAImageView hallLiveSvga = ViewBindings.findChildViewById(rootView, id);
      if (hallLiveSvga == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a RelativeLayout.
      return new ViewHallLiveHeadSignBinding((RelativeLayout) rootView, hallLiveSvga);
    }
    // Converts the numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
