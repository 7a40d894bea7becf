/*
 * Binds the widget_filter_listview_single layout, with a RelativeLayout root, to two required
 * children: a FilterMultiListView and a HorizontalScrollView. inflate creates the tree with the
 * parent only lending layout params, attaches it when asked, and then delegates to bind. bind
 * finds filterList first and horizontalScrollView second, and throws at the first one absent. The
 * id filterList is also used by WidgetFilterListviewBinding, but there it is typed as a
 * RecyclerView, so each layout must hold the type its own binding expects.
 */
package com.fenrivel.android.albumlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.albumlibrary.FilterMultiListView;
import com.fenrivel.android.albumlibrary.R;

public final class WidgetFilterListviewSingleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FilterMultiListView filterList;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  private WidgetFilterListviewSingleBinding(@NonNull RelativeLayout rootView,
      @NonNull FilterMultiListView filterList,
      @NonNull HorizontalScrollView horizontalScrollView) {
    this.rootView = rootView;
    this.filterList = filterList;
    this.horizontalScrollView = horizontalScrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetFilterListviewSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used here, so the root is left unattached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetFilterListviewSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; a true attachToParent with a null parent cannot
    // reach a successful addView.
    View root = inflater.inflate(R.layout.widget_filter_listview_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetFilterListviewSingleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.filterList;
      // findChildViewById is generic, so the type comes from this assignment. A view under
      // filterList that is not a FilterMultiListView throws ClassCastException rather than going
      // down the missing-id path.
      FilterMultiListView filterList = ViewBindings.findChildViewById(rootView, id);
      if (filterList == null) {
        break missingId;
      }

      // This lookup runs only after filterList was found. If both are missing, only filterList is
      // reported.
      id = R.id.horizontalScrollView;
      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout.
      return new WidgetFilterListviewSingleBinding((RelativeLayout) rootView, filterList,
          horizontalScrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
