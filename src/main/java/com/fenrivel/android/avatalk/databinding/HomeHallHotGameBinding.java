/*
 * Binds the home_hall_hot_game layout: a ConstraintLayout root with a RecyclerView list, a
 * LinearLayout container and two TextViews. bind looks up the four children in a fixed order and
 * constructs the binding only once all of them are found. inflate just creates the root view and
 * delegates to bind. Fields are assigned once in the private constructor, so every instance holds
 * non-null views from one inflated hierarchy.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

public final class HomeHallHotGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView homeGameHostList;

  @NonNull
  public final LinearLayout moreContainer;

  @NonNull
  public final TextView tvHotgame;

  @NonNull
  public final TextView tvMore;

  private HomeHallHotGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView homeGameHostList, @NonNull LinearLayout moreContainer,
      @NonNull TextView tvHotgame, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.homeGameHostList = homeGameHostList;
    this.moreContainer = moreContainer;
    this.tvHotgame = tvHotgame;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeHallHotGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeHallHotGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with false even when the caller asks to attach, so the parent only
    // supplies layout params. The view is then added by hand below, which needs parent to be
    // non-null in that case.
    View root = inflater.inflate(R.layout.home_hall_hot_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeHallHotGameBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss. If both home_game_host_list and
      // tv_more are absent, only home_game_host_list is reported.
      id = R.id.home_game_host_list;
      RecyclerView homeGameHostList = ViewBindings.findChildViewById(rootView, id);
      if (homeGameHostList == null) {
        break missingId;
      }

      id = R.id.more_container;
      LinearLayout moreContainer = ViewBindings.findChildViewById(rootView, id);
      if (moreContainer == null) {
        break missingId;
      }

      id = R.id.tv_hotgame;
      TextView tvHotgame = ViewBindings.findChildViewById(rootView, id);
      if (tvHotgame == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root must be a ConstraintLayout for the
      // cast to pass.
      return new HomeHallHotGameBinding((ConstraintLayout) rootView, homeGameHostList,
          moreContainer, tvHotgame, tvMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
