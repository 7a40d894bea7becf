/*
 * Binds the dialog_list_item layout, exposing a check image, an icon image and a text view under a
 * LinearLayout root. Each inflate call produces a new view tree and its own binding, so separate
 * inflations share no views. bind resolves the three IDs in order and builds the instance only
 * when all are present. Otherwise it throws, naming the first missing ID.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

public final class DialogListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialogItemCheck;

  @NonNull
  public final ImageView dialogItemIcon;

  @NonNull
  public final TextView dialogItemText;

  /**
   * Private; instances are created only by bind once every view has been found.
   */
  private DialogListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dialogItemCheck, @NonNull ImageView dialogItemIcon,
      @NonNull TextView dialogItemText) {
    this.rootView = rootView;
    this.dialogItemCheck = dialogItemCheck;
    this.dialogItemIcon = dialogItemIcon;
    this.dialogItemText = dialogItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while keeping attachToRoot false gives the root layout params suited to
    // parent without adding it; this matters when the caller attaches it later itself.
    View root = inflater.inflate(R.layout.dialog_list_item, parent, false);
    // With attachToParent set to true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // If the layout has dialog_item_check but lacks dialog_item_icon, the next check breaks out
      // with id set to dialog_item_icon, and dialog_item_text is never looked up.
      id = R.id.dialog_item_check;
      ImageView dialogItemCheck = ViewBindings.findChildViewById(rootView, id);
      if (dialogItemCheck == null) {
        break missingId;
      }

      id = R.id.dialog_item_icon;
      ImageView dialogItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogItemIcon == null) {
        break missingId;
      }

      id = R.id.dialog_item_text;
      TextView dialogItemText = ViewBindings.findChildViewById(rootView, id);
      if (dialogItemText == null) {
        break missingId;
      }

      // The cast requires the item layout's root element to be a LinearLayout.
      return new DialogListItemBinding((LinearLayout) rootView, dialogItemCheck, dialogItemIcon,
          dialogItemText);
    }
    // Converts the failed int ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
