/*
 * Turns the fragment_gift_record_list resource into an object holding the root, a refresh layout,
 * a RecyclerView and a nested binding for an included empty-state layout. inflate builds the tree
 * and passes its root to bind, which finds the three children by id in order, stops at the first
 * absent one with a NullPointerException naming it, and otherwise calls the private constructor.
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

public final class FragmentGiftRecordListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a binding object for the included layout rather than a view; its own views are reached
   * through it.
   */
  @NonNull
  public final CommonEmptyGiftBinding empty;

  @NonNull
  public final SmartRefreshLayout layoutRefresh;

  @NonNull
  public final RecyclerView recycler;

  private FragmentGiftRecordListBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonEmptyGiftBinding empty, @NonNull SmartRefreshLayout layoutRefresh,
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
  public static FragmentGiftRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params; with attachToParent true, parent
    // must not be null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_gift_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftRecordListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view to report it.
    int id;
    missingId: {
      id = R.id.empty;
      // Looked up as a plain View because it only serves as the root handed to
      // CommonEmptyGiftBinding.bind.
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      // The nested bind runs before layout_refresh and recycler are checked, so it has already run
      // even when one of those is missing and the outer bind then throws.
      CommonEmptyGiftBinding binding_empty = CommonEmptyGiftBinding.bind(empty);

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

      // The root must be a RelativeLayout; another root type throws ClassCastException here.
      return new FragmentGiftRecordListBinding((RelativeLayout) rootView, binding_empty,
          layoutRefresh, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
