/*
 * Binds the dialog_bottom_common_list layout, a title, a cancel text, a divider and a
 * RecyclerView, so list dialogs can reach these four views through fields. inflate produces the
 * view tree and hands it to bind, which finds all four children and only then builds the binding;
 * a missing child ends the call with an exception naming its ID.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

public final class DialogBottomCommonListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView list;

  /**
   * Reached only from bind once all four views are found.
   */
  private DialogBottomCommonListBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView dialogTitle, @NonNull View divider, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.dialogTitle = dialogTitle;
    this.divider = divider;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomCommonListBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent and no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomCommonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the inflated root is what gets bound; the
    // caller's flag then drives addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bottom_common_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomCommonListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // ClassCastException here means the layout's root element is not a LinearLayout.
      return new DialogBottomCommonListBinding((LinearLayout) rootView, cancel, dialogTitle,
          divider, list);
    }
    // id is the ID whose lookup returned null, so the message names that view and not any later
    // one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
