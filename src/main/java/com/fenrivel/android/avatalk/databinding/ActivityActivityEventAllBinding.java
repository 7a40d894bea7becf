/*
 * Wraps R.layout.activity_activity_event_all in an object that holds a FrameLayout container and a
 * binding for the included header. The inflate overloads inflate the layout and pass the root to
 * bind. bind finds the container first, then the header, and throws naming the first ID that is
 * absent. The private constructor only runs after both lookups succeed, so both fields are always
 * set.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.widget.databinding.IncludeHeaderBgWhiteBinding;

public final class ActivityActivityEventAllBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The container is typed FrameLayout, so a view with this ID of another class fails with a
   * ClassCastException in bind.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final IncludeHeaderBgWhiteBinding header;

  private ActivityActivityEventAllBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull IncludeHeaderBgWhiteBinding header) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.header = header;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActivityEventAllBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root carries no container layout params, and the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActivityEventAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_activity_event_all, parent, false);
    // A true flag needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActivityEventAllBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // If both views are absent, the message names fragment_container, because it is checked first.
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header's bind runs only after the null check, so it always receives the found view.
      IncludeHeaderBgWhiteBinding binding_header = IncludeHeaderBgWhiteBinding.bind(header);

      // The cast requires the layout root to be a ConstraintLayout.
      return new ActivityActivityEventAllBinding((ConstraintLayout) rootView, fragmentContainer,
          binding_header);
    }
    // For example, if only the header is missing, id still holds R.id.header and the message ends
    // in package:id/header form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
