/*
 * Binds the single-choice filter row layout to an avatar image and a title text under a
 * LinearLayout root. A caller inflates through either overload, both of which hand the new root to
 * bind, or calls bind on a root it already has. bind throws with the resource name of the first of
 * the two ids it cannot find, so both fields are non-null once constructed.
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

public final class AdapterFilterListSingleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView tvTitle;

  private AdapterFilterListSingleBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFilterListSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates detached from any parent, leaving adding the row to a
    // container to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFilterListSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; doing it by addView afterwards keeps the returned view
    // equal to the row root, which bind needs.
    View root = inflater.inflate(R.layout.adapter_filter_list_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFilterListSingleBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id already set, so the code after this block knows which
    // view was missing.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached with both views found; the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new AdapterFilterListSingleBinding((LinearLayout) rootView, avatar, tvTitle);
    }
    // getResourceName gives the package:type/name of the failed id, which is added to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
