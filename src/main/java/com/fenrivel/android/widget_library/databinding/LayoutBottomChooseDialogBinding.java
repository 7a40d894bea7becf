/*
 * Binds the layout_bottom_choose_dialog layout: a plain View bottomDiv, a TextView cancel and a
 * RecyclerView itemRv under a ConstraintLayout root. The inflate overloads produce the root and
 * pass it to bind. bind finds the three children in order and builds the binding only when all of
 * them exist.
 */
package com.fenrivel.android.widget_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.widget_library.R;

public final class LayoutBottomChooseDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound as a plain View, so widget-specific methods need a cast.
   */
  @NonNull
  public final View bottomDiv;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final RecyclerView itemRv;

  private LayoutBottomChooseDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDiv, @NonNull TextView cancel, @NonNull RecyclerView itemRv) {
    this.rootView = rootView;
    this.bottomDiv = bottomDiv;
    this.cancel = cancel;
    this.itemRv = itemRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomChooseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params; a caller adds it to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomChooseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false makes the inflated root the return value, and
    // the flag below decides whether to add it. A true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_bottom_choose_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomChooseDialogBinding bind(@NonNull View rootView) {
    int id;
    // Example: with bottomDiv and cancel present but itemRv absent, the first two lookups succeed,
    // id ends as R.id.itemRv, and the exception names itemRv.
    missingId: {
      id = R.id.bottomDiv;
      View bottomDiv = ViewBindings.findChildViewById(rootView, id);
      if (bottomDiv == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.itemRv;
      RecyclerView itemRv = ViewBindings.findChildViewById(rootView, id);
      if (itemRv == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null views.
      return new LayoutBottomChooseDialogBinding((ConstraintLayout) rootView, bottomDiv, cancel,
          itemRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
