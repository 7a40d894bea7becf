/*
 * Holds typed references to the views of the dialog_common_list_item layout: a LinearLayout row
 * with a check icon and a text view. Both inflate overloads build the view tree and then call
 * bind. A view that already exists can be passed to bind directly. bind looks up each child by id
 * and stops with an exception at the first one that is absent.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;

public final class DialogCommonListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconfontTextView dialogItemCheck;

  @NonNull
  public final TextView dialogItemText;

  private DialogCommonListItemBinding(@NonNull LinearLayout rootView,
      @NonNull IconfontTextView dialogItemCheck, @NonNull TextView dialogItemText) {
    this.rootView = rootView;
    this.dialogItemCheck = dialogItemCheck;
    this.dialogItemText = dialogItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent supply layout params. Attaching
    // is left to the addView below, so the view is added at most once.
    View root = inflater.inflate(R.layout.dialog_common_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before the null check. Breaking out of this block
    // therefore leaves id holding the first view that was not found.
    missingId: {
      id = R.id.dialog_item_check;
      IconfontTextView dialogItemCheck = ViewBindings.findChildViewById(rootView, id);
      if (dialogItemCheck == null) {
        break missingId;
      }

      id = R.id.dialog_item_text;
      TextView dialogItemText = ViewBindings.findChildViewById(rootView, id);
      if (dialogItemText == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; any other root type makes this cast throw
      // ClassCastException.
      return new DialogCommonListItemBinding((LinearLayout) rootView, dialogItemCheck,
          dialogItemText);
    }
    // Reached only through a break; the numeric id is turned into its resource name so the message
    // shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
