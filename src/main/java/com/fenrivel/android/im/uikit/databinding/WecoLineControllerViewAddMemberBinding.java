/*
 * Binds a row layout with a LinearLayout root holding a bottomLine View and a name TextView.
 * inflate builds the tree without attaching, optionally adds it to the parent, and calls bind.
 * bind resolves bottomLine, then name, and throws a NullPointerException naming whichever is
 * missing first.
 */
package com.fenrivel.android.im.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.im.uikit.R;

public final class WecoLineControllerViewAddMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView name;

  private WecoLineControllerViewAddMemberBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomLine, @NonNull TextView name) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WecoLineControllerViewAddMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WecoLineControllerViewAddMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the new root, not the parent, and that root is what bind must
    // receive.
    View root = inflater.inflate(R.layout.weco_line_controller_view_add_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WecoLineControllerViewAddMemberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomLine;
      // bottomLine is typed as a plain View, so any view with this ID satisfies the lookup; only
      // its absence fails.
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new WecoLineControllerViewAddMemberBinding((LinearLayout) rootView, bottomLine, name);
    }
    // When neither child exists, the error names bottomLine, since its check runs first and the
    // break skips the name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
