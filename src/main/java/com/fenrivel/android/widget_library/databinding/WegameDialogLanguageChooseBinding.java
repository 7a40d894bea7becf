/*
 * Binds the wegame_dialog_language_choose layout, a LinearLayout with three text views, to one
 * holder. The inflate overloads create the layout and call bind. bind resolves ar, cancel and en
 * by id in that order. It builds the holder only when all three are found, and otherwise throws a
 * NullPointerException with the missing resource name.
 */
package com.fenrivel.android.widget_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.widget_library.R;

/**
 * The constructor is private and called only after every lookup succeeds, so no field is ever
 * null.
 */
public final class WegameDialogLanguageChooseBinding implements ViewBinding {
  /**
   * The root is a LinearLayout, unlike the ConstraintLayout roots of the other bindings, and bind
   * casts to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ar;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView en;

  private WegameDialogLanguageChooseBinding(@NonNull LinearLayout rootView, @NonNull TextView ar,
      @NonNull TextView cancel, @NonNull TextView en) {
    this.rootView = rootView;
    this.ar = ar;
    this.cancel = cancel;
    this.en = en;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root given to bind.
    return rootView;
  }

  @NonNull
  public static WegameDialogLanguageChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WegameDialogLanguageChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent may be null here; it must be non-null when attachToParent is true, since it then
    // receives addView.
    View root = inflater.inflate(R.layout.wegame_dialog_language_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WegameDialogLanguageChooseBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id set to its own id, so the message names exactly the
    // absent view.
    missingId: {
      id = R.id.ar;
      TextView ar = ViewBindings.findChildViewById(rootView, id);
      if (ar == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.en;
      TextView en = ViewBindings.findChildViewById(rootView, id);
      if (en == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new WegameDialogLanguageChooseBinding((LinearLayout) rootView, ar, cancel, en);
    }
    // Example: if ar is found but cancel is absent, en is never checked and the message names the
    // cancel resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
