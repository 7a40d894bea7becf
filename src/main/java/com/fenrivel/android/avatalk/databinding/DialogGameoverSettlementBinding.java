/*
 * Binds the game-over settlement dialog layout, rooted at a RelativeLayout, to a recycler and a
 * game-over button. inflate always routes through bind. bind checks the two children in order and
 * either builds the binding or throws naming the missing one.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

public final class DialogGameoverSettlementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView friendRecommendRecycler;

  @NonNull
  public final AppCompatButton gameoverBtn;

  private DialogGameoverSettlementBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView friendRecommendRecycler, @NonNull AppCompatButton gameoverBtn) {
    this.rootView = rootView;
    this.friendRecommendRecycler = friendRecommendRecycler;
    this.gameoverBtn = gameoverBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflation with no parent, so no container-specific layout params are applied.
   */
  @NonNull
  public static DialogGameoverSettlementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameoverSettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent lets layout params be generated, while false defers attachment to the
    // addView below. That call fails if parent is null and attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_gameover_settlement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameoverSettlementBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If friend_recommend_recycler is missing, gameover_btn is never looked up and the error names
    // the recycler.
    missingId: {
      id = R.id.friend_recommend_recycler;
      RecyclerView friendRecommendRecycler = ViewBindings.findChildViewById(rootView, id);
      if (friendRecommendRecycler == null) {
        break missingId;
      }

      id = R.id.gameover_btn;
      AppCompatButton gameoverBtn = ViewBindings.findChildViewById(rootView, id);
      if (gameoverBtn == null) {
        break missingId;
      }

      // Both children are non-null at this point. The cast fails if the root is not a
      // RelativeLayout.
      return new DialogGameoverSettlementBinding((RelativeLayout) rootView,
          friendRecommendRecycler, gameoverBtn);
    }
    // Maps the failing id to its package:id/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
