/*
 * Gives typed access to the three TextViews of the dialog_language_choose layout, whose root is a
 * LinearLayout. inflate hands the inflated root to bind, which looks up ar, cancel and en in that
 * order. It throws a NullPointerException naming the first absent id, so a layout lacking both
 * cancel and en reports cancel.
 */
package com.fenrivel.android.avatalk.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.widget.R;

public final class DialogLanguageChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ar;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView en;

  private DialogLanguageChooseBinding(@NonNull LinearLayout rootView, @NonNull TextView ar,
      @NonNull TextView cancel, @NonNull TextView en) {
    this.rootView = rootView;
    this.ar = ar;
    this.cancel = cancel;
    this.en = en;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLanguageChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLanguageChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so bind always receives the layout root. If
    // attachToParent is true the root is added here, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_language_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLanguageChooseBinding bind(@NonNull View rootView) {
    int id;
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

      // Reached only once all three lookups succeed. A root that is not a LinearLayout then fails
      // this cast with ClassCastException.
      return new DialogLanguageChooseBinding((LinearLayout) rootView, ar, cancel, en);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
