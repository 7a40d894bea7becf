/*
 * Binds the recent game records screen: a ConstraintLayout root with a GameActionBar, a
 * GameEmptyFullView and a RecyclerView. inflate inflates the layout and passes the root to bind.
 * bind resolves the three children in that order and throws on the first one missing. Which of
 * emptyView and rvGame is shown is left to the caller, since the binding only exposes them.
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
import com.fenrivel.android.widget_library.GameEmptyFullView;

/**
 * Immutable holder; a successful bind guarantees all three child fields are non-null.
 */
public final class FragmentRecentGameRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GameActionBar actionBar;

  /**
   * A full-screen empty-state view sharing the root with rvGame.
   */
  @NonNull
  public final GameEmptyFullView emptyView;

  /**
   * Bound from the layout id rv_game, the same id name the game list screen uses, resolved within
   * this layout's root.
   */
  @NonNull
  public final RecyclerView rvGame;

  private FragmentRecentGameRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull GameActionBar actionBar, @NonNull GameEmptyFullView emptyView,
      @NonNull RecyclerView rvGame) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.emptyView = emptyView;
    this.rvGame = rvGame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecentGameRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecentGameRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams; the explicit addView below handles
    // attaching.
    View root = inflater.inflate(R.layout.fragment_recent_game_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a root inflated from the recent game records layout.
   */
  @NonNull
  public static FragmentRecentGameRecordBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      // The first of three lookups; each writes its id before searching, so a break reports the
      // first absent view in the order action_bar, emptyView, rv_game.
      id = R.id.action_bar;
      GameActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.emptyView;
      GameEmptyFullView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.rv_game;
      RecyclerView rvGame = ViewBindings.findChildViewById(rootView, id);
      if (rvGame == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout layout root, or ClassCastException is thrown.
      return new FragmentRecentGameRecordBinding((ConstraintLayout) rootView, actionBar, emptyView,
          rvGame);
    }
    // Reached only by a break, naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
