/*
 * Binds the item_bottom_choose_layout row: a LinearLayoutCompat root with a required divider View
 * and a TextView. inflate builds the tree, optionally attaches it by hand and calls bind. bind
 * returns a binding only when both ids resolve, and otherwise throws for the first one missing.
 */
package com.fenrivel.android.widget_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.widget_library.R;

/**
 * Immutable after construction; bind is the only caller of the private constructor.
 */
public final class ItemBottomChooseLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Typed only as View; the id and field keep the spelling dividLine.
   */
  @NonNull
  public final View dividLine;

  @NonNull
  public final TextView itemTv;

  private ItemBottomChooseLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull View dividLine, @NonNull TextView itemTv) {
    this.rootView = rootView;
    this.dividLine = dividLine;
    this.itemTv = itemTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomChooseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching; the row has no container layout params until it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomChooseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done below. attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.item_bottom_choose_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomChooseLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.dividLine;
      // dividLine is checked first, so when both views are missing the error names dividLine.
      View dividLine = ViewBindings.findChildViewById(rootView, id);
      if (dividLine == null) {
        break missingId;
      }

      id = R.id.itemTv;
      TextView itemTv = ViewBindings.findChildViewById(rootView, id);
      if (itemTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayoutCompat.
      return new ItemBottomChooseLayoutBinding((LinearLayoutCompat) rootView, dividLine, itemTv);
    }
    // Example: if itemTv is missing, id holds R.id.itemTv, and the message ends with
    // package:id/itemTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
