/*
 * Binds the header_new_messages layout, whose root is a LinearLayout with a single required
 * TextView child. inflate builds the tree and passes its root to bind, which looks up the child
 * and throws a NullPointerException naming the id if it is absent.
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

public final class HeaderNewMessagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemMessage;

  private HeaderNewMessagesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemMessage) {
    this.rootView = rootView;
    this.itemMessage = itemMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderNewMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderNewMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToRoot false so bind receives the new LinearLayout, not the
    // parent. When attachToParent is true, a non-null parent is needed for addView.
    View root = inflater.inflate(R.layout.header_new_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderNewMessagesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_message;
      // A missing item_message skips the return and reaches the throw. A view with that id that is
      // not a TextView fails with a ClassCastException instead.
      TextView itemMessage = ViewBindings.findChildViewById(rootView, id);
      if (itemMessage == null) {
        break missingId;
      }

      // The root is cast after the child is found. A root that is not a LinearLayout therefore
      // throws a ClassCastException only when item_message exists.
      return new HeaderNewMessagesBinding((LinearLayout) rootView, itemMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
