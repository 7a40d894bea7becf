/*
 * Exposes the item_top_recent_play_games tree, a lone GameUpImageDownTextItemView2 that is at once
 * the root and gameView. The inflate overloads create the tree and pass it to bind, which checks
 * the root for null and casts it, with no child lookup.
 */
package com.fenrivel.android.game_pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivel.android.game_pk.R;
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
    // The parent helps resolve layout params only. When attachToParent is true the view is added
    // next, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.item_top_recent_play_games, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopRecentPlayGamesBinding bind(@NonNull View rootView) {
    // An explicit check, because the cast below lets null through and the binding would hold null
    // views.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // gameView and rootView are the same reference; a root that is not a
    // GameUpImageDownTextItemView2 throws ClassCastException.
    GameUpImageDownTextItemView2 gameView = (GameUpImageDownTextItemView2) rootView;

    return new ItemTopRecentPlayGamesBinding((GameUpImageDownTextItemView2) rootView, gameView);
  }
}
