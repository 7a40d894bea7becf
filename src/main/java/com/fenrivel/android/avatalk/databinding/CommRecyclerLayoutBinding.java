/*
 * Binds a reusable list layout made of a LoadingLayout, a SmartRefreshLayout and a RecyclerView
 * under a RelativeLayout root. The inflate overloads create the view tree and pass its root to
 * bind. bind looks up layout_loading, layout_refresh and recycler in that order and returns a
 * binding only when all three are present.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.view.LoadingLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class CommRecyclerLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoadingLayout layoutLoading;

  @NonNull
  public final SmartRefreshLayout layoutRefresh;

  @NonNull
  public final RecyclerView recycler;

  private CommRecyclerLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadingLayout layoutLoading, @NonNull SmartRefreshLayout layoutRefresh,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.layoutLoading = layoutLoading;
    this.layoutRefresh = layoutRefresh;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommRecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommRecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached here; attaching is done by addView so that bind receives this
    // layout's root. Parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.comm_recycler_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommRecyclerLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.layout_loading;
      // Found views are returned as the declared type without a check. A view with this ID but of
      // another class therefore surfaces as a ClassCastException at this assignment.
      LoadingLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.layout_refresh;
      SmartRefreshLayout layoutRefresh = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefresh == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      return new CommRecyclerLayoutBinding((RelativeLayout) rootView, layoutLoading, layoutRefresh,
          recycler);
    }
    // For example, with recycler missing, the message ends in the full resource name of
    // R.id.recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
