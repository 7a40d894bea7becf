/*
 * Binds a game list screen: a ConstraintLayout root with a GameActionBar, a SmartRefreshLayout and
 * a RecyclerView. Either inflate overload inflates the layout and passes the root to bind. bind
 * finds the three children in that order, returning a binding only when all exist and otherwise
 * throwing with the resource name of the first one missing.
 */
package com.fenrivel.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.home.R;
import com.fenrivel.android.widget_library.GameActionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * A ConstraintLayout root; unlike the hot-games binding, the refresh layout here is a child rather
 * than the root.
 */
public final class FragmentMoreGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from the layout id action_bar; the snake_case id maps to the camelCase field name.
   */
  @NonNull
  public final GameActionBar actionBar;

  /**
   * A child refresh container, found by id rather than taken from the root.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Bound from the layout id rv_game.
   */
  @NonNull
  public final RecyclerView rvGame;

  private FragmentMoreGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull GameActionBar actionBar, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvGame) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.refreshLayout = refreshLayout;
    this.rvGame = rvGame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_more_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a root inflated from the game list layout.
   */
  @NonNull
  public static FragmentMoreGameBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    // The order is action bar, refresh layout, list. For example, if only rv_game is absent, the
    // first two lookups succeed, their results are discarded, and the message names rv_game.
    missingId: {
      id = R.id.action_bar;
      GameActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_game;
      RecyclerView rvGame = ViewBindings.findChildViewById(rootView, id);
      if (rvGame == null) {
        break missingId;
      }

      // Casting the root requires the layout's root element to be a ConstraintLayout; otherwise
      // ClassCastException is thrown.
      return new FragmentMoreGameBinding((ConstraintLayout) rootView, actionBar, refreshLayout,
          rvGame);
    }
    // Reached only by a break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
