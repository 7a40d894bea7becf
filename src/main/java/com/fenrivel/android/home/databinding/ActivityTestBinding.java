/*
 * Binds the activity_test layout: a FrameLayout root holding one AvatarFrameView found by id.
 * inflate passes the root to bind. bind throws NullPointerException naming avatar_frame if that
 * child is absent, and ClassCastException if the root is not a FrameLayout.
 */
package com.fenrivel.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.home.R;
import com.fenrivel.android.widget_library.AvatarFrameView;

public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only child view looked up by bind. It is never null in a constructed binding.
   */
  @NonNull
  public final AvatarFrameView avatarFrame;

  private ActivityTestBinding(@NonNull FrameLayout rootView,
      @NonNull AvatarFrameView avatarFrame) {
    this.rootView = rootView;
    this.avatarFrame = avatarFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent supplies only layout params. addView runs only when
    // attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the search, so the code after the labeled block can name the view that
      // was missing. With a single lookup, the block either returns or breaks straight to the
      // throw.
      id = R.id.avatar_frame;
      AvatarFrameView avatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrame == null) {
        break missingId;
      }

      return new ActivityTestBinding((FrameLayout) rootView, avatarFrame);
    }
    // Turns the int id into its resource name, so the message reads the id by name rather than by
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
