/*
 * Binds the widget_world_topic_tags layout, whose only required child is a FlowLayout under a
 * RelativeLayout root. inflate builds the tree, attaches it to the parent only when asked, and
 * passes the root to bind. bind throws if the FlowLayout id is not found.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.view.flowLayout.FlowLayout;

public final class WidgetWorldTopicTagsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FlowLayout flowLayout;

  private WidgetWorldTopicTagsBinding(@NonNull RelativeLayout rootView,
      @NonNull FlowLayout flowLayout) {
    this.rootView = rootView;
    this.flowLayout = flowLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetWorldTopicTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetWorldTopicTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the call returns the layout root. A null parent with
    // attachToParent set to true throws at addView.
    View root = inflater.inflate(R.layout.widget_world_topic_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetWorldTopicTagsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flowLayout;
      FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a RelativeLayout.
      return new WidgetWorldTopicTagsBinding((RelativeLayout) rootView, flowLayout);
    }
    // Reached only through the break above, with id set to the FlowLayout's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
