/*
 * Holds typed references to the fragment_game_list layout, whose top view is a SmartRefreshLayout
 * wrapping a RecyclerView. The inflate overloads inflate the layout without attaching it, attach
 * it when asked, then call bind. bind looks up only the RecyclerView by ID and throws a
 * NullPointerException naming it if absent.
 */
package com.fenrivel.android.game_center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.game_center.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentGameListBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView gameRecyclerView;

  /**
   * Set from the root view, so it is the same object that getRoot returns.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentGameListBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView gameRecyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.gameRecyclerView = gameRecyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching with a null parent throws from addView, since no null check precedes it.
    View root = inflater.inflate(R.layout.fragment_game_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameListBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      // gameRecyclerView is the only child looked up, so it is the only ID that can appear in the
      // exception message.
      id = R.id.gameRecyclerView;
      RecyclerView gameRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (gameRecyclerView == null) {
        break missingId;
      }

      // The cast runs only after the child lookup succeeds. A root of another type that contains
      // gameRecyclerView fails here with ClassCastException.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new FragmentGameListBinding((SmartRefreshLayout) rootView, gameRecyclerView,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
