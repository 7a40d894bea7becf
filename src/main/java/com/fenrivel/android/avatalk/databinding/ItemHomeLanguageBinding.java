/*
 * Binds the item_home_language layout, giving direct access to a check ImageView and a label
 * TextView under a LinearLayout root. inflate only builds the tree and passes it to bind. bind
 * looks the two views up in turn, stops at the first one missing and reports that ID in a
 * NullPointerException.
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

public final class ItemHomeLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemLanguageCheck;

  @NonNull
  public final TextView itemLanguageText;

  private ItemHomeLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemLanguageCheck, @NonNull TextView itemLanguageText) {
    this.rootView = rootView;
    this.itemLanguageCheck = itemLanguageCheck;
    this.itemLanguageText = itemLanguageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the caller to add the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below so that bind gets the item
    // root.
    View root = inflater.inflate(R.layout.item_home_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeLanguageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in a fixed order, check image first. id is overwritten before each lookup, so
      // after a failure it names exactly the view not found.
      id = R.id.item_language_check;
      ImageView itemLanguageCheck = ViewBindings.findChildViewById(rootView, id);
      if (itemLanguageCheck == null) {
        break missingId;
      }

      id = R.id.item_language_text;
      TextView itemLanguageText = ViewBindings.findChildViewById(rootView, id);
      if (itemLanguageText == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root is cast to LinearLayout.
      return new ItemHomeLanguageBinding((LinearLayout) rootView, itemLanguageCheck,
          itemLanguageText);
    }
    // getResourceName turns the int ID into text of the form package:type/entry. For example,
    // com.fenrivel.android.avatalk:id/item_language_text is reported when the label is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
