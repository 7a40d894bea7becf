/*
 * Binds the top tab layout, in which the ConstraintLayout root itself serves as rootContainer and
 * two TextView tabs are its children. inflate creates the tree, optionally adds it to a parent,
 * and calls bind. bind casts the root first and then looks up tab1 and tab2 in that order,
 * throwing with the first missing id's name.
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

public final class LayoutWidgetTopTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind passes the root for both fields.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final TextView tab1;

  @NonNull
  public final TextView tab2;

  private LayoutWidgetTopTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootContainer, @NonNull TextView tab1, @NonNull TextView tab2) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.tab1 = tab1;
    this.tab2 = tab2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWidgetTopTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWidgetTopTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater, so bind sees this layout's root. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_widget_top_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWidgetTopTabBinding bind(@NonNull View rootView) {
    // The root view itself is the rootContainer view.
    ConstraintLayout rootContainer = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.tab1;
      TextView tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab2;
      TextView tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      // The root is passed twice, so rootContainer and getRoot() are the same view. Unlike the
      // other bindings, a root that is not a ConstraintLayout has already thrown
      // ClassCastException at the cast above, before either tab was looked up.
      return new LayoutWidgetTopTabBinding(rootContainer, rootContainer, tab1, tab2);
    }
    // If tab1 is found but tab2 is not, id is R.id.tab2 here, and the message names it in
    // package:id/tab2 form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
