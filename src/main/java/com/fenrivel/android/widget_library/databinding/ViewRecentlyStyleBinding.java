/*
 * Binds a ConstraintLayout-rooted section holding a title bar and a RecyclerView. The title bar is
 * itself bound through ViewStyleTitleBar2Binding, so itemBar is a nested binding object rather
 * than a view. bind finds the bar, wraps it, then finds the list, and either returns a complete
 * binding or throws.
 */
package com.fenrivel.android.widget_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.widget_library.R;

public final class ViewRecentlyStyleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewStyleTitleBar2Binding itemBar;

  @NonNull
  public final RecyclerView recentlyRecyclerView;

  private ViewRecentlyStyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewStyleTitleBar2Binding itemBar,
      @NonNull RecyclerView recentlyRecyclerView) {
    this.rootView = rootView;
    this.itemBar = itemBar;
    this.recentlyRecyclerView = recentlyRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecentlyStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecentlyStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout parameters. The addView below
    // attaches the view and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_recently_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecentlyStyleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.itemBar;
      // Kept as a plain View here, since its typed handling is left to the nested binding on the
      // next step.
      View itemBar = ViewBindings.findChildViewById(rootView, id);
      if (itemBar == null) {
        break missingId;
      }
      // The nested bind runs before recentlyRecyclerView is looked up, so anything it throws
      // propagates out of this method before the list is ever checked.
      ViewStyleTitleBar2Binding binding_itemBar = ViewStyleTitleBar2Binding.bind(itemBar);

      id = R.id.recentlyRecyclerView;
      RecyclerView recentlyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recentlyRecyclerView == null) {
        break missingId;
      }

      return new ViewRecentlyStyleBinding((ConstraintLayout) rootView, binding_itemBar,
          recentlyRecyclerView);
    }
    // With a missing child, the message names the full resource, for example one ending in
    // "id/recentlyRecyclerView" when the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
