/*
 * Binds the dialog_language_choose_web3 layout with the same three IDs and field names as the
 * language-choose binding, but it is a separate class tied to its own layout resource. inflate
 * builds the tree and calls bind. bind resolves ar, cancel and en in order and returns a complete
 * binding or throws on the first missing view.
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

public final class DialogLanguageChooseWeb3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ar;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView en;

  private DialogLanguageChooseWeb3Binding(@NonNull LinearLayout rootView, @NonNull TextView ar,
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
  public static DialogLanguageChooseWeb3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLanguageChooseWeb3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only this layout resource differs from the sibling binding; the lookup and error path are
    // otherwise the same.
    View root = inflater.inflate(R.layout.dialog_language_choose_web3, parent, false);
    // Requires parent to be non-null when attaching, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLanguageChooseWeb3Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The IDs are shared with the other language layout, so each lookup succeeds only if this
      // layout declares a view with that ID beneath its root.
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

      // The LinearLayout cast holds only if this layout's root element is a LinearLayout.
      return new DialogLanguageChooseWeb3Binding((LinearLayout) rootView, ar, cancel, en);
    }
    // The message names whichever of the three IDs was being checked when the block was left; for
    // example, cancel if ar was found and cancel was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
