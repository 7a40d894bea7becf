/*
 * Holds typed references to a RelativeLayout root, its FilterMultiListView and a
 * HorizontalScrollView. Both inflate variants create the layout unattached and then call bind.
 * bind looks up filterList first and then horizontalScrollView. It fails with a
 * NullPointerException naming the first id it cannot find.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.view.FilterMultiListView;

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
    // Uses no parent, so the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetFilterListviewSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the return value the layout's root; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.widget_filter_listview_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetFilterListviewSingleBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id holding the missing view's id.
    missingId: {
      id = R.id.filterList;
      // The lookup result is assigned without a cast, so a view with this id that is not a
      // FilterMultiListView fails with ClassCastException at this line.
      FilterMultiListView filterList = ViewBindings.findChildViewById(rootView, id);
      if (filterList == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView;
      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout.
      return new WidgetFilterListviewSingleBinding((RelativeLayout) rootView, filterList,
          horizontalScrollView);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
