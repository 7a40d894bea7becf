/*
 * Wraps fragment_profile_layout: a RelativeLayout root containing a RecyclerView and a
 * CoordinatorLayout, both found by id. bind checks giftView first, then layoutSnackbar, and builds
 * the instance only when both exist; otherwise it throws, naming the first one that is missing.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

public final class FragmentProfileLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView giftView;

  @NonNull
  public final CoordinatorLayout layoutSnackbar;

  private FragmentProfileLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView giftView, @NonNull CoordinatorLayout layoutSnackbar) {
    this.rootView = rootView;
    this.giftView = giftView;
    this.layoutSnackbar = layoutSnackbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view by hand afterward keeps bind working
    // on this layout's root. With true, the inflater would return parent instead.
    View root = inflater.inflate(R.layout.fragment_profile_layout, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so a true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is reassigned before each lookup, so after a break it holds the id that was not found,
    // and the message below can name it.
    missingId: {
      id = R.id.giftView;
      RecyclerView giftView = ViewBindings.findChildViewById(rootView, id);
      if (giftView == null) {
        break missingId;
      }

      id = R.id.layout_snackbar;
      CoordinatorLayout layoutSnackbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutSnackbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; otherwise it throws
      // ClassCastException.
      return new FragmentProfileLayoutBinding((RelativeLayout) rootView, giftView, layoutSnackbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the first id that was not found, not the raw
    // number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
