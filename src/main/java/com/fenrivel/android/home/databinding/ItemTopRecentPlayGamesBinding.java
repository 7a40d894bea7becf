/*
 * Binds a layout whose root is itself a GameUpImageDownTextItemView2, with no child lookups. bind
 * checks the root for null, casts it once for gameView and again for the root field, so getRoot
 * and gameView return the same object.
 */
package com.fenrivel.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivel.android.home.R;
import com.fenrivel.android.widget_library.GameUpImageDownTextItemView2;

public final class ItemTopRecentPlayGamesBinding implements ViewBinding {
  @NonNull
  private final GameUpImageDownTextItemView2 rootView;

  @NonNull
  public final GameUpImageDownTextItemView2 gameView;

  private ItemTopRecentPlayGamesBinding(@NonNull GameUpImageDownTextItemView2 rootView,
      @NonNull GameUpImageDownTextItemView2 gameView) {
    this.rootView = rootView;
    this.gameView = gameView;
  }

  @Override
  @NonNull
  public GameUpImageDownTextItemView2 getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopRecentPlayGamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopRecentPlayGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The root is added to it below when attachToParent is
    // true, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_top_recent_play_games, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopRecentPlayGamesBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast throws ClassCastException if the layout root is a different view type, before any
    // binding is built.
    GameUpImageDownTextItemView2 gameView = (GameUpImageDownTextItemView2) rootView;

    return new ItemTopRecentPlayGamesBinding((GameUpImageDownTextItemView2) rootView, gameView);
  }
}
