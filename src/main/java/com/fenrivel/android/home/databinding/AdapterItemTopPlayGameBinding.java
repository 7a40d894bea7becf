/*
 * Binds an item layout that wraps a RecyclerView inside a ConstraintLayout root. The inflate
 * overloads inflate that layout and delegate to bind. bind searches for the RecyclerView by id and
 * either returns a binding holding both views or throws, naming the id that was not found.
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

/**
 * With one required child, bind either fully succeeds or throws; no instance is built with a null
 * field.
 */
public final class AdapterItemTopPlayGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The nested list inside this item; a caller is expected to give it its own adapter and layout
   * manager.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private AdapterItemTopPlayGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemTopPlayGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemTopPlayGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams; the view is attached below only on
    // request.
    View root = inflater.inflate(R.layout.adapter_item_top_play_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root produced from the top-play-game item layout.
   */
  @NonNull
  public static AdapterItemTopPlayGameBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.recyclerView;
      // Returns null, not an exception, when no descendant has the id; that null is turned into
      // the break below.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout, or the cast throws ClassCastException.
      return new AdapterItemTopPlayGameBinding((ConstraintLayout) rootView, recyclerView);
    }
    // Converts the id recorded before the break into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
