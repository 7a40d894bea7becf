/*
 * Binds the view_hot_list_style_layout tree, whose root ConstraintLayout is exposed both through
 * getRoot and through the card field. The other two fields are a nested title-bar binding and a
 * LinearLayoutCompat. inflate builds the tree and passes it to bind. bind needs only two child
 * lookups, because card is the root itself, and throws with the missing id's name if either lookup
 * fails.
 */
package com.fenrivel.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.home.R;
import com.fenrivel.android.widget_library.databinding.ViewStyleTitleBarBinding;

public final class ViewHotListStyleLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Always the same object as rootView, because bind takes it from the root cast rather than from
   * a child lookup.
   */
  @NonNull
  public final ConstraintLayout card;

  @NonNull
  public final ViewStyleTitleBarBinding itemBar;

  @NonNull
  public final LinearLayoutCompat listStyleRecyclerView;

  private ViewHotListStyleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout card, @NonNull ViewStyleTitleBarBinding itemBar,
      @NonNull LinearLayoutCompat listStyleRecyclerView) {
    this.rootView = rootView;
    this.card = card;
    this.itemBar = itemBar;
    this.listStyleRecyclerView = listStyleRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHotListStyleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHotListStyleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through addView below, instead of inside inflate, guarantees that bind gets the
    // new root and not the parent.
    View root = inflater.inflate(R.layout.view_hot_list_style_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHotListStyleLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // card needs no null check because it is the root itself. This cast runs before any lookup,
      // so a non-ConstraintLayout root throws ClassCastException before a missing child could be
      // reported.
      ConstraintLayout card = (ConstraintLayout) rootView;

      id = R.id.itemBar;
      View itemBar = ViewBindings.findChildViewById(rootView, id);
      if (itemBar == null) {
        break missingId;
      }
      // The found view is wrapped in the widget library's title-bar binding, so callers reach the
      // bar's parts through itemBar instead of a raw View.
      ViewStyleTitleBarBinding binding_itemBar = ViewStyleTitleBarBinding.bind(itemBar);

      id = R.id.listStyleRecyclerView;
      // The view under R.id.listStyleRecyclerView must be a LinearLayoutCompat or a subclass, or
      // this assignment throws ClassCastException.
      LinearLayoutCompat listStyleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (listStyleRecyclerView == null) {
        break missingId;
      }

      return new ViewHotListStyleLayoutBinding((ConstraintLayout) rootView, card, binding_itemBar,
          listStyleRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only itemBar or listStyleRecyclerView can be named here, since card comes from the root and
    // is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
