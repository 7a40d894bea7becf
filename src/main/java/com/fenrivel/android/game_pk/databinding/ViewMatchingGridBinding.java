/*
 * Binds the view_matching_grid layout, whose root is itself a RecyclerView, so bind performs no
 * child lookup. The inflate overloads inflate the layout and optionally add it to a parent. bind
 * casts the root once and stores the same object both as the root and as matchingGridView.
 */
package com.fenrivel.android.game_pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenrivel.android.game_pk.R;

public final class ViewMatchingGridBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView matchingGridView;

  private ViewMatchingGridBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView matchingGridView) {
    this.rootView = rootView;
    this.matchingGridView = matchingGridView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMatchingGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMatchingGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the inflater returns the RecyclerView root and not the parent;
    // the optional add happens by hand.
    View root = inflater.inflate(R.layout.view_matching_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMatchingGridBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView" instead of failing later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException for a root that is not a RecyclerView. Afterwards
    // matchingGridView and getRoot() return the same object.
    RecyclerView matchingGridView = (RecyclerView) rootView;

    return new ViewMatchingGridBinding((RecyclerView) rootView, matchingGridView);
  }
}
