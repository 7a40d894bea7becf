/*
 * Wraps the edit dialog layout: a LinearLayout root with a text input, a close image, a title and
 * a confirm text view. inflate builds the layout detached, adds it to the parent if requested, and
 * passes the root to bind. bind looks up the four children by ID and returns the binding only when
 * all of them exist. If one is absent, it throws with that child's resource name.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

public final class DialogEditLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edit;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvConfirmAdd;

  private DialogEditLayoutBinding(@NonNull LinearLayout rootView, @NonNull EditText edit,
      @NonNull ImageView imgClose, @NonNull TextView title, @NonNull TextView tvConfirmAdd) {
    this.rootView = rootView;
    this.edit = edit;
    this.imgClose = imgClose;
    this.title = title;
    this.tvConfirmAdd = tvConfirmAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that was inflated, never the parent it may have been added to.
    return rootView;
  }

  @NonNull
  public static DialogEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView returns this root instead of the parent, while
    // layout params are still resolved from parent.
    View root = inflater.inflate(R.layout.dialog_edit_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.edit;
      EditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_confirm_add;
      TextView tvConfirmAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmAdd == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a LinearLayout; any other type throws
      // ClassCastException.
      return new DialogEditLayoutBinding((LinearLayout) rootView, edit, imgClose, title,
          tvConfirmAdd);
    }
    // id always holds the ID of the lookup that returned null, because each step assigns it first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
