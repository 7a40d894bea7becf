/*
 * Binds widget_world_publish_progress_container, whose root LinearLayout is itself the container,
 * so no child lookups take place. bind checks only for null and casts the root. Both fields then
 * refer to the same object.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivel.android.avatalk.R;

/** A view binding for a widget_world_publish_progress_container layout. */
public final class WidgetWorldPublishProgressContainerBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because the layout has no separate child with this role.
   */
  public final LinearLayout container;

  private WidgetWorldPublishProgressContainerBinding(LinearLayout rootView,
      LinearLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetWorldPublishProgressContainerBinding inflate(@NonNull LayoutInflater inflater
      ) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetWorldPublishProgressContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout parameters but never attaches. The addView below handles
    // attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_world_publish_progress_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetWorldPublishProgressContainerBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation and does not stop a null argument. Without this check,
    // casting null would succeed and the binding would hold null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException if the root of the layout is not a LinearLayout.
    LinearLayout container = (LinearLayout) rootView;
    return new WidgetWorldPublishProgressContainerBinding((LinearLayout) rootView, container);
  }
}
