/*
 * Binds the widget_filter_add_button layout, whose root must be a RelativeLayout, to its single
 * required child, an IconfontTextView taken from another package. inflate creates the tree with
 * the parent used only for layout params and attaches it when asked. bind then finds the child by
 * id and either returns the binding or throws with that id's resource name.
 */
package com.fenrivel.android.albumlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.albumlibrary.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;

public final class WidgetFilterAddButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IconfontTextView tvAddButton;

  private WidgetFilterAddButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull IconfontTextView tvAddButton) {
    this.rootView = rootView;
    this.tvAddButton = tvAddButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetFilterAddButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given here, so the root is left unattached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetFilterAddButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, and attaching happens below only on request. A true attachToParent
    // therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.widget_filter_add_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetFilterAddButtonBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.tvAddButton;
      IconfontTextView tvAddButton = ViewBindings.findChildViewById(rootView, id);
      if (tvAddButton == null) {
        break missingId;
      }

      // The cast requires the bound view to be a RelativeLayout; any other root throws
      // ClassCastException.
      return new WidgetFilterAddButtonBinding((RelativeLayout) rootView, tvAddButton);
    }
    // Only tvAddButton can be missing here, so the message names that id in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
