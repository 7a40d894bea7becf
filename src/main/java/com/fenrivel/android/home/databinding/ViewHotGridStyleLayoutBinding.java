/*
 * Wraps the view_hot_grid_style_layout tree and hands out typed references to its title bar and
 * its RecyclerView. Both inflate overloads build the tree and pass it to bind. bind looks up each
 * required child by id and returns a filled binding, or throws an exception naming the first id it
 * could not find. Callers keep the binding, place the tree through getRoot, and fill it through
 * the public fields.
 */
package com.fenrivel.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.home.R;
import com.fenrivel.android.widget_library.databinding.ViewStyleTitleBarBinding;

public final class ViewHotGridStyleLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the title bar as its own nested binding rather than as a plain View, built from the
   * child found under R.id.itemBar.
   */
  @NonNull
  public final ViewStyleTitleBarBinding itemBar;

  @NonNull
  public final RecyclerView listStyleRecyclerView;

  private ViewHotGridStyleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewStyleTitleBarBinding itemBar, @NonNull RecyclerView listStyleRecyclerView) {
    this.rootView = rootView;
    this.itemBar = itemBar;
    this.listStyleRecyclerView = listStyleRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHotGridStyleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHotGridStyleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent only to get layout params, then attaches by hand below. Attaching
    // inside inflate would return the parent instead of the new root, so bind would search the
    // wrong tree. Passing attachToParent true with a null parent fails with a NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.view_hot_grid_style_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHotGridStyleLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup jumps out of this block with id still set to the missing view, so the
    // message below names that exact resource.
    missingId: {
      id = R.id.itemBar;
      View itemBar = ViewBindings.findChildViewById(rootView, id);
      if (itemBar == null) {
        break missingId;
      }
      ViewStyleTitleBarBinding binding_itemBar = ViewStyleTitleBarBinding.bind(itemBar);

      id = R.id.listStyleRecyclerView;
      RecyclerView listStyleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (listStyleRecyclerView == null) {
        break missingId;
      }

      return new ViewHotGridStyleLayoutBinding((ConstraintLayout) rootView, binding_itemBar,
          listStyleRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
