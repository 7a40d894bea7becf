/*
 * Gives typed access to the single text view of the dialog_common_item layout, whose root is a
 * LinearLayout; inflate delegates to bind, which throws if that view is absent.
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

public final class DialogCommonItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogItemText;

  /**
   * Private; bind calls it only after finding dialogItemText.
   */
  private DialogCommonItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogItemText) {
    this.rootView = rootView;
    this.dialogItemText = dialogItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root, while a non-null parent still supplies its
    // layout params; attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_common_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonItemBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds its resource ID for the error message.
    int id;
    missingId: {
      id = R.id.dialog_item_text;
      TextView dialogItemText = ViewBindings.findChildViewById(rootView, id);
      if (dialogItemText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogCommonItemBinding((LinearLayout) rootView, dialogItemText);
    }
    // If R.id.dialog_item_text is absent, id holds that ID and the message ends with its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
