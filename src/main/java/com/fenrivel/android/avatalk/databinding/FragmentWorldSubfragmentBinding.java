/*
 * Binds the world sub-screen layout: a SmartRefreshLayout wrapping a post RecyclerView, an
 * EmptyView, a CoordinatorLayout and a guide view, all inside a RelativeLayout root. inflate
 * builds the tree and bind checks five child ids in order, also exposing the root itself a second
 * time as roobView. A missing child makes bind throw with the name of the first id not found
 * rather than return an incomplete object.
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
import com.fenrivel.android.avatalk.base.widget.EmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentWorldSubfragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final CoordinatorLayout layoutSnackbar;

  @NonNull
  public final View meetuGuidView;

  @NonNull
  public final RecyclerView postList;

  /**
   * Refers to the same RelativeLayout object that getRoot returns, since bind takes it from the
   * root instead of searching for it.
   */
  @NonNull
  public final RelativeLayout roobView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private FragmentWorldSubfragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyView emptyView, @NonNull CoordinatorLayout layoutSnackbar,
      @NonNull View meetuGuidView, @NonNull RecyclerView postList,
      @NonNull RelativeLayout roobView, @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.layoutSnackbar = layoutSnackbar;
    this.meetuGuidView = meetuGuidView;
    this.postList = postList;
    this.roobView = roobView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorldSubfragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorldSubfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root parent-based LayoutParams while
    // keeping the layout root as the returned view; addView attaches it only on request.
    View root = inflater.inflate(R.layout.fragment_world_subfragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorldSubfragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // A failed lookup breaks out of this block with id still on that view; success returns inside
    // the block, so what follows runs only on failure.
    missingId: {
      id = R.id.emptyView;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.layout_snackbar;
      CoordinatorLayout layoutSnackbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutSnackbar == null) {
        break missingId;
      }

      id = R.id.meetu_guid_view;
      View meetuGuidView = ViewBindings.findChildViewById(rootView, id);
      if (meetuGuidView == null) {
        break missingId;
      }

      id = R.id.postList;
      RecyclerView postList = ViewBindings.findChildViewById(rootView, id);
      if (postList == null) {
        break missingId;
      }

      // No lookup happens here because the root is this view, so id still holds postList's id and
      // only the smartRefreshLayout check follows.
      RelativeLayout roobView = (RelativeLayout) rootView;

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // Both the first argument and roobView are the same root, so the binding holds two
      // references to one view.
      return new FragmentWorldSubfragmentBinding((RelativeLayout) rootView, emptyView,
          layoutSnackbar, meetuGuidView, postList, roobView, smartRefreshLayout);
    }
    // Builds the message from the resource name of the first missing id; if emptyView and postList
    // are both absent, only emptyView is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
