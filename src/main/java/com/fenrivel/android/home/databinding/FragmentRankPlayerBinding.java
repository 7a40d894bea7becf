/*
 * Binds the player ranking screen: a ConstraintLayout holding a RecyclerView of players and a
 * SmartRefreshLayout. The inflate overloads inflate the layout and call bind. bind resolves
 * playerRv and then refreshLayout by id, throwing a NullPointerException naming the first id not
 * found, so a returned binding has both views set.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Immutable holder; the root is a ConstraintLayout and both children are required.
 */
public final class FragmentRankPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView playerRv;

  /**
   * Found as a child by id, unlike the hot-games binding, where the refresh layout is the root
   * itself.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentRankPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView playerRv, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.playerRv = playerRv;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams; attaching happens below only on request.
    View root = inflater.inflate(R.layout.fragment_rank_player, parent, false);
    // With attachToParent true, parent must be non-null because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a root inflated from the player ranking layout.
   */
  @NonNull
  public static FragmentRankPlayerBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      // The list is resolved before the refresh layout. If both are absent, the message names
      // playerRv only.
      id = R.id.playerRv;
      RecyclerView playerRv = ViewBindings.findChildViewById(rootView, id);
      if (playerRv == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; another type throws ClassCastException.
      return new FragmentRankPlayerBinding((ConstraintLayout) rootView, playerRv, refreshLayout);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
