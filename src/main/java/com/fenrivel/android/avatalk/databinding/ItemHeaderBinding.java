/*
 * Holds typed references to the views of the item_header layout, so callers can skip repeated
 * lookups. Both inflate overloads pass the new view tree to bind. bind finds the single required
 * circular icon under the root and casts the root to ConstraintLayout. If the icon is absent, it
 * throws a NullPointerException that names the icon's resource ID.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView itemHeaderIcon;

  private ItemHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView itemHeaderIcon) {
    this.rootView = rootView;
    this.itemHeaderIcon = itemHeaderIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is unattached and gets no layout params from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater derive layout params from it. Attaching is
    // done separately with addView, so bind always receives the item root rather than the parent.
    View root = inflater.inflate(R.layout.item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets a failed lookup jump to the shared error path while id still holds
    // the ID that was not found.
    missingId: {
      id = R.id.item_header_icon;
      CircleImageView itemHeaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemHeaderIcon == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root class
      // throws ClassCastException here.
      return new ItemHeaderBinding((ConstraintLayout) rootView, itemHeaderIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
