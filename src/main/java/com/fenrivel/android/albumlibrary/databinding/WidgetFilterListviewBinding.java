/*
 * Binds the widget_filter_listview layout, whose root must be a RelativeLayout, to its one
 * required child, a RecyclerView. inflate builds the tree, using the parent only for layout
 * params, adds it to the parent on request, and then calls bind. bind resolves the child by id and
 * throws, naming the id, when it is not found.
 */
package com.fenrivel.android.albumlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.albumlibrary.R;

public final class WidgetFilterListviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView filterList;

  private WidgetFilterListviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView filterList) {
    this.rootView = rootView;
    this.filterList = filterList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetFilterListviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is returned unattached and with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetFilterListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent set to true needs a non-null parent, because the attach is a direct addView
    // call on it.
    View root = inflater.inflate(R.layout.widget_filter_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetFilterListviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.filterList;
      // The result is typed by the assignment, so the view under filterList in this layout must be
      // a RecyclerView, or a ClassCastException is thrown.
      RecyclerView filterList = ViewBindings.findChildViewById(rootView, id);
      if (filterList == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout.
      return new WidgetFilterListviewBinding((RelativeLayout) rootView, filterList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
