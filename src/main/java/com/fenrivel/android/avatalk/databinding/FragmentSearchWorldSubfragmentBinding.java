/*
 * View binding for the world-search sub-page layout, whose root is a `RelativeLayout` that holds
 * an empty-state area and a refreshable feed list. `inflate` creates the layout without attaching
 * it, adds it to the parent only on request, and hands the root to `bind`. `bind` looks up each
 * required child by id in a fixed order and builds the binding only when all four exist. Otherwise
 * it throws with the resource name of the first id it could not find.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.EmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentSearchWorldSubfragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final LinearLayout emptyViewLayout;

  @NonNull
  public final SmartRefreshLayout feedSmartRefreshLayout;

  @NonNull
  public final RecyclerView feedsList;

  /**
   * Holds the same object as `rootView`, cast from the root passed to `bind`.
   */
  @NonNull
  public final RelativeLayout roobView;

  private FragmentSearchWorldSubfragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyView emptyView, @NonNull LinearLayout emptyViewLayout,
      @NonNull SmartRefreshLayout feedSmartRefreshLayout, @NonNull RecyclerView feedsList,
      @NonNull RelativeLayout roobView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.emptyViewLayout = emptyViewLayout;
    this.feedSmartRefreshLayout = feedSmartRefreshLayout;
    this.feedsList = feedsList;
    this.roobView = roobView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchWorldSubfragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchWorldSubfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than the parent, which
    // `bind` needs. Attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_search_world_subfragment, parent, false);
    if (attachToParent) {
      // A true `attachToParent` with a null parent fails here with a `NullPointerException`.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchWorldSubfragmentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.empty_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.empty_view_layout;
      LinearLayout emptyViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewLayout == null) {
        break missingId;
      }

      id = R.id.feedSmartRefreshLayout;
      SmartRefreshLayout feedSmartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedSmartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.feedsList;
      RecyclerView feedsList = ViewBindings.findChildViewById(rootView, id);
      if (feedsList == null) {
        break missingId;
      }

      // The root is cast without a check, so binding a view whose root is not a `RelativeLayout`
      // throws `ClassCastException`.
      RelativeLayout roobView = (RelativeLayout) rootView;

      return new FragmentSearchWorldSubfragmentBinding((RelativeLayout) rootView, emptyView,
          emptyViewLayout, feedSmartRefreshLayout, feedsList, roobView);
    }
    // `id` still holds the lookup that failed. `getResourceName` turns it into a package:type/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
