/*
 * Holds typed references to the views of the fragment_diamond_bill_list layout: a RelativeLayout
 * root, a nested empty-state binding, a SmartRefreshLayout and a RecyclerView. Both inflate
 * overloads end in bind. bind looks up each required child by id in a fixed order and calls the
 * private constructor only after every lookup succeeds. A missing child stops binding with a
 * NullPointerException naming its id.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentDiamondBillListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a binding object for an included layout, not a View; it is built from the view found
   * under id empty.
   */
  @NonNull
  public final CommonEmptyMybillBinding empty;

  @NonNull
  public final SmartRefreshLayout layoutRefresh;

  @NonNull
  public final RecyclerView recycler;

  private FragmentDiamondBillListBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonEmptyMybillBinding empty, @NonNull SmartRefreshLayout layoutRefresh,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.empty = empty;
    this.layoutRefresh = layoutRefresh;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiamondBillListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiamondBillListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root, which bind needs to
    // receive and cast. Attaching is a separate step and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_diamond_bill_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiamondBillListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block with id still set to the absent view. Only a full
    // pass reaches the return. If both layout_refresh and recycler are missing, layout_refresh is
    // reported.
    missingId: {
      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      CommonEmptyMybillBinding binding_empty = CommonEmptyMybillBinding.bind(empty);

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

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new FragmentDiamondBillListBinding((RelativeLayout) rootView, binding_empty,
          layoutRefresh, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
