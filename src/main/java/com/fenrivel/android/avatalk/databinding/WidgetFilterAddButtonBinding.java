/*
 * Holds typed references to a RelativeLayout root and its one required child, the add-button icon
 * text view. Both inflate variants create the layout unattached and then call bind. bind fails
 * with a NullPointerException naming the id if that child is missing.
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetFilterAddButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the return value the layout's root for bind; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.widget_filter_add_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetFilterAddButtonBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set, which feeds the exception
    // message below.
    missingId: {
      id = R.id.tvAddButton;
      IconfontTextView tvAddButton = ViewBindings.findChildViewById(rootView, id);
      if (tvAddButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout.
      return new WidgetFilterAddButtonBinding((RelativeLayout) rootView, tvAddButton);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
