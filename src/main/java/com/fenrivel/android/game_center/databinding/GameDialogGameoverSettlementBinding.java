/*
 * Binds the game_dialog_gameover_settlement layout, either inflated here or already present inside
 * another layout, as FragmentGameSudBinding does with its layout_settle view. bind checks five
 * required children in order and throws naming the first one that is absent; otherwise it returns
 * an instance holding them and the root.
 */
package com.fenrivel.android.game_center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.game_center.R;

public final class GameDialogGameoverSettlementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * card is itself a ConstraintLayout nested under the root; getRoot returns the outer one.
   */
  @NonNull
  public final ConstraintLayout card;

  @NonNull
  public final RecyclerView friendRecommendRecycler;

  @NonNull
  public final TextView gameoverBtn;

  @NonNull
  public final TextView gameoverCloseBtn;

  @NonNull
  public final AppCompatImageView ivResultTop;

  private GameDialogGameoverSettlementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout card, @NonNull RecyclerView friendRecommendRecycler,
      @NonNull TextView gameoverBtn, @NonNull TextView gameoverCloseBtn,
      @NonNull AppCompatImageView ivResultTop) {
    this.rootView = rootView;
    this.card = card;
    this.friendRecommendRecycler = friendRecommendRecycler;
    this.gameoverBtn = gameoverBtn;
    this.gameoverCloseBtn = gameoverCloseBtn;
    this.ivResultTop = ivResultTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameDialogGameoverSettlementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameDialogGameoverSettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.game_dialog_gameover_settlement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * When called on an included view, rootView is that view, so its own type must be
   * ConstraintLayout and the ids are searched only beneath it.
   */
  @NonNull
  public static GameDialogGameoverSettlementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a failed lookup, id already holds the id that was just searched, so the message names the
    // first missing view. For example, a missing gameover_btn is reported even if iv_result_top is
    // also absent.
    missingId: {
      id = R.id.card;
      ConstraintLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.friend_recommend_recycler;
      RecyclerView friendRecommendRecycler = ViewBindings.findChildViewById(rootView, id);
      if (friendRecommendRecycler == null) {
        break missingId;
      }

      id = R.id.gameover_btn;
      TextView gameoverBtn = ViewBindings.findChildViewById(rootView, id);
      if (gameoverBtn == null) {
        break missingId;
      }

      id = R.id.gameover_close_btn;
      TextView gameoverCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (gameoverCloseBtn == null) {
        break missingId;
      }

      id = R.id.iv_result_top;
      AppCompatImageView ivResultTop = ViewBindings.findChildViewById(rootView, id);
      if (ivResultTop == null) {
        break missingId;
      }

      return new GameDialogGameoverSettlementBinding((ConstraintLayout) rootView, card,
          friendRecommendRecycler, gameoverBtn, gameoverCloseBtn, ivResultTop);
    }
    // Converting the id to its resource name makes the failure identify the view rather than show
    // an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
