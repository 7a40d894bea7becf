/*
 * Binds the item_history_search_key layout, exposing its one TextView and its ConstraintLayout
 * root. inflate builds the view tree and hands it to bind. bind looks up the text view by ID and
 * throws a NullPointerException naming that ID when the view is absent.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

public final class ItemHistorySearchKeyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView searchKey;

  private ItemHistorySearchKeyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView searchKey) {
    this.rootView = rootView;
    this.searchKey = searchKey;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistorySearchKeyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attach set to false, the returned root has no parent and no
    // container-derived layout params, so the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistorySearchKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_history_search_key, parent, false);
    // Attaching after inflation keeps the view passed to bind the item's own root, not the parent
    // group.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistorySearchKeyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.searchKey;
      // findChildViewById searches the root's descendants for the ID. A null result means the
      // layout has no such view, which routes control to the throw below.
      TextView searchKey = ViewBindings.findChildViewById(rootView, id);
      if (searchKey == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout to match the type getRoot returns; a root of another
      // class throws ClassCastException.
      return new ItemHistorySearchKeyBinding((ConstraintLayout) rootView, searchKey);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the missing view as package:type/entry, for example
    // com.fenrivel.android.avatalk:id/searchKey.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
