/*
 * Binds the game view layout, whose root is a FrameLayout, to a game container frame, a
 * JoinGoldView and a matching text view. inflate builds the tree from view_sud_game and passes it
 * to bind. bind searches for the three children in a fixed order, then builds the object or throws
 * with the first missing id. getRoot returns the FrameLayout root as given to bind.
 */
package com.fenrivel.android.game_center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.game_center.R;
import com.fenrivel.android.sud.view.JoinGoldView;

public final class ViewSudGameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout gameContainer;

  @NonNull
  public final JoinGoldView joinGoldView;

  @NonNull
  public final AppCompatTextView tvGameMatching;

  private ViewSudGameBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout gameContainer,
      @NonNull JoinGoldView joinGoldView, @NonNull AppCompatTextView tvGameMatching) {
    this.rootView = rootView;
    this.gameContainer = gameContainer;
    this.joinGoldView = joinGoldView;
    this.tvGameMatching = tvGameMatching;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSudGameBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is created detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSudGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params. The root is added to it by
    // addView below, and only if attachToParent is true, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_sud_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSudGameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before every search, so after a break it names the failed child.
    // game_container is checked first, then joinGoldView, then tv_game_matching.
    missingId: {
      id = R.id.game_container;
      FrameLayout gameContainer = ViewBindings.findChildViewById(rootView, id);
      if (gameContainer == null) {
        break missingId;
      }

      id = R.id.joinGoldView;
      // The custom JoinGoldView type is fixed by this assignment. A view of another class under
      // joinGoldView throws a ClassCastException.
      JoinGoldView joinGoldView = ViewBindings.findChildViewById(rootView, id);
      if (joinGoldView == null) {
        break missingId;
      }

      id = R.id.tv_game_matching;
      AppCompatTextView tvGameMatching = ViewBindings.findChildViewById(rootView, id);
      if (tvGameMatching == null) {
        break missingId;
      }

      // Reached only when all three searches succeed. A root that is not a FrameLayout throws a
      // ClassCastException at this cast.
      return new ViewSudGameBinding((FrameLayout) rootView, gameContainer, joinGoldView,
          tvGameMatching);
    }
    // Turns the failed id into its resource name, so the exception names the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
