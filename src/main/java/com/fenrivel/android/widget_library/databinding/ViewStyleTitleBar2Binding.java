/*
 * Binds the view_style_title_bar2 layout, a ConstraintLayout with two text views, to a holder of
 * typed fields. The inflate overloads create the layout and hand its root to bind. bind looks up
 * both views by id and builds the holder only when both are present. Otherwise it throws a
 * NullPointerException that names the first missing id.
 */
package com.fenrivel.android.widget_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.widget_library.R;

/**
 * The private constructor means every instance comes from bind, with all fields already found.
 */
public final class ViewStyleTitleBar2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView more;

  @NonNull
  public final TextView titleName;

  private ViewStyleTitleBar2Binding(@NonNull ConstraintLayout rootView, @NonNull TextView more,
      @NonNull TextView titleName) {
    this.rootView = rootView;
    this.more = more;
    this.titleName = titleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that was passed to bind, so it is the same object a caller added to a
    // parent.
    return rootView;
  }

  @NonNull
  public static ViewStyleTitleBar2Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root is created without parent layout params and
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStyleTitleBar2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here only for layout params; adding happens separately below, and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_style_title_bar2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStyleTitleBar2Binding bind(@NonNull View rootView) {
    int id;
    // Any break from this block skips the constructor and reaches the error path with id set to
    // the missing view.
    missingId: {
      id = R.id.more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.titleName;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the given root is not a ConstraintLayout.
      return new ViewStyleTitleBar2Binding((ConstraintLayout) rootView, more, titleName);
    }
    // Example: if more is found but titleName is absent, id holds titleName's id and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
