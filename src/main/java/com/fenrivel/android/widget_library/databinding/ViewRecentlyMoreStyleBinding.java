/*
 * Wraps a layout whose root is a GameMoreView and exposes it both through getRoot and as
 * hotRecentlyStyleItemVIew. The two refer to the same object, so a change made through either one
 * shows in the other.
 */
package com.fenrivel.android.widget_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivel.android.widget_library.GameMoreView;
import com.fenrivel.android.widget_library.R;

public final class ViewRecentlyMoreStyleBinding implements ViewBinding {
  @NonNull
  private final GameMoreView rootView;

  @NonNull
  public final GameMoreView hotRecentlyStyleItemVIew;

  private ViewRecentlyMoreStyleBinding(@NonNull GameMoreView rootView,
      @NonNull GameMoreView hotRecentlyStyleItemVIew) {
    this.rootView = rootView;
    this.hotRecentlyStyleItemVIew = hotRecentlyStyleItemVIew;
  }

  @Override
  @NonNull
  public GameMoreView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecentlyMoreStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecentlyMoreStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here. The view is added by the addView call below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_recently_more_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecentlyMoreStyleBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException carrying the message "rootView", before
    // the cast can run.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is made. A root that is not a GameMoreView throws ClassCastException.
    GameMoreView hotRecentlyStyleItemVIew = (GameMoreView) rootView;

    return new ViewRecentlyMoreStyleBinding((GameMoreView) rootView,
        hotRecentlyStyleItemVIew);
  }
}
