/*
 * Wraps the activity_gift_wall layout: a title bar, an empty-state include, a SmartRefreshLayout
 * and a RecyclerView, each exposed as a final field. Inflation goes through bind, which resolves
 * the children in the order empty, header, layout_refresh, recycler. It throws a
 * NullPointerException naming the first id it cannot find. Two of the fields are nested bindings
 * for included layouts, built from the child views that were found.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.widget.databinding.CommonTitleBarBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityGiftWallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding over the included empty-state layout; it is built only after the child with
   * R.id.empty has been found.
   */
  @NonNull
  public final CommonEmptyGiftBinding empty;

  @NonNull
  public final CommonTitleBarBinding header;

  @NonNull
  public final SmartRefreshLayout layoutRefresh;

  @NonNull
  public final RecyclerView recycler;

  private ActivityGiftWallBinding(@NonNull LinearLayout rootView,
      @NonNull CommonEmptyGiftBinding empty, @NonNull CommonTitleBarBinding header,
      @NonNull SmartRefreshLayout layoutRefresh, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.empty = empty;
    this.header = header;
    this.layoutRefresh = layoutRefresh;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGiftWallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiftWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching afterwards sends both cases through the same bind path; a
    // true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_gift_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGiftWallBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Order matters only for the error: if empty and header were both absent, the message names
    // empty because it is searched first.
    missingId: {
      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      CommonEmptyGiftBinding binding_empty = CommonEmptyGiftBinding.bind(empty);

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      CommonTitleBarBinding binding_header = CommonTitleBarBinding.bind(header);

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

      // The root must be a LinearLayout for this cast to succeed; otherwise ClassCastException is
      // thrown.
      return new ActivityGiftWallBinding((LinearLayout) rootView, binding_empty, binding_header,
          layoutRefresh, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
