/*
 * Inflates or wraps the R.layout.layout_all_contacts_title view tree and holds its
 * ConstraintLayout root plus two required child views in final fields. Both inflate overloads end
 * in bind, which looks up each child by id and either returns a fully populated binding or throws
 * naming the first view it could not find.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

public final class LayoutAllContactsTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View topBar;

  @NonNull
  public final TextView tvTitle;

  private LayoutAllContactsTitleBinding(@NonNull ConstraintLayout rootView, @NonNull View topBar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAllContactsTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAllContactsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view; the addView below does the attaching and needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_all_contacts_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAllContactsTitleBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it holds the first id not found: with
    // top_bar present but tv_title absent, the exception names tv_title.
    missingId: {
      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException.
      return new LayoutAllContactsTitleBinding((ConstraintLayout) rootView, topBar, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
