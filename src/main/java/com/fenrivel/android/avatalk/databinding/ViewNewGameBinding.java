/*
 * Binds view_new_game, a FrameLayout root holding a FrameLayout exposed as gameContainer and a
 * JoinGoldView, both as final fields. inflate creates the tree and optionally attaches it. bind
 * then resolves both children and builds the binding, or throws NullPointerException if either id
 * has no view.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.mvvm.hall.ui.view.JoinGoldView;

public final class ViewNewGameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound to R.id.game_container. The field name is the camel-case form, but missing-view messages
   * use the resource name game_container.
   */
  @NonNull
  public final FrameLayout gameContainer;

  @NonNull
  public final JoinGoldView joinGoldView;

  private ViewNewGameBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout gameContainer,
      @NonNull JoinGoldView joinGoldView) {
    this.rootView = rootView;
    this.gameContainer = gameContainer;
    this.joinGoldView = joinGoldView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNewGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, the root is added as the parent's last child; a null parent in that
   * case fails at addView.
   */
  @NonNull
  public static ViewNewGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_new_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNewGameBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.game_container;
      FrameLayout gameContainer = ViewBindings.findChildViewById(rootView, id);
      if (gameContainer == null) {
        break missingId;
      }

      id = R.id.joinGoldView;
      JoinGoldView joinGoldView = ViewBindings.findChildViewById(rootView, id);
      if (joinGoldView == null) {
        break missingId;
      }

      // Reached only after both lookups succeed, and requires the root itself to be a FrameLayout
      // for the cast.
      return new ViewNewGameBinding((FrameLayout) rootView, gameContainer, joinGoldView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
