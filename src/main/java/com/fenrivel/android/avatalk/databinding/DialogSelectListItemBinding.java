/*
 * Wraps the dialog_select_list_item layout as a LinearLayout root plus three child views held in
 * final fields. Both inflate overloads create the view tree and pass it to bind. Callers can also
 * pass an already inflated view straight to bind. bind throws a NullPointerException naming the
 * first id it cannot find, so a returned instance always has every field set.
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

public final class DialogSelectListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconfontTextView dialogItemCheck;

  @NonNull
  public final TextView dialogItemCode;

  @NonNull
  public final TextView dialogItemText;

  /**
   * Private, so instances come only from bind, which has already checked that every view is
   * present.
   */
  private DialogSelectListItemBinding(@NonNull LinearLayout rootView,
      @NonNull IconfontTextView dialogItemCheck, @NonNull TextView dialogItemCode,
      @NonNull TextView dialogItemText) {
    this.rootView = rootView;
    this.dialogItemCheck = dialogItemCheck;
    this.dialogItemCode = dialogItemCode;
    this.dialogItemText = dialogItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the root gets no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are resolved against it; attaching is
    // left to the explicit addView below. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.dialog_select_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dialog_item_check;
      IconfontTextView dialogItemCheck = ViewBindings.findChildViewById(rootView, id);
      if (dialogItemCheck == null) {
        break missingId;
      }

      id = R.id.dialog_item_code;
      TextView dialogItemCode = ViewBindings.findChildViewById(rootView, id);
      if (dialogItemCode == null) {
        break missingId;
      }

      id = R.id.dialog_item_text;
      TextView dialogItemText = ViewBindings.findChildViewById(rootView, id);
      if (dialogItemText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type gives a
      // ClassCastException instead of a binding.
      return new DialogSelectListItemBinding((LinearLayout) rootView, dialogItemCheck,
          dialogItemCode, dialogItemText);
    }
    // Example: if only dialog_item_code is absent, id still holds R.id.dialog_item_code when the
    // block is left. dialog_item_text is never looked up, and the message ends with a name of the
    // form package:id/dialog_item_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
