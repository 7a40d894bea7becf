/*
 * Binds the logout dialog layout to typed references. Either inflate overload builds the view tree
 * from R.layout.dialog_logout and passes it to bind. bind finds the cancel and confirm text views
 * under the root, and the private constructor stores them with the LinearLayout root. Because the
 * constructor is private, every instance comes from inflate or bind, and callers reach the views
 * through the public final fields and getRoot.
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

public final class DialogLogoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancelLogout;

  @NonNull
  public final TextView tvConfirmLogout;

  private DialogLogoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancelLogout,
      @NonNull TextView tvConfirmLogout) {
    this.rootView = rootView;
    this.tvCancelLogout = tvCancelLogout;
    this.tvConfirmLogout = tvConfirmLogout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params and attaching
    // is done by hand below; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_cancel_logout;
      TextView tvCancelLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelLogout == null) {
        break missingId;
      }

      id = R.id.tv_confirm_logout;
      TextView tvConfirmLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmLogout == null) {
        break missingId;
      }

      return new DialogLogoutBinding((LinearLayout) rootView, tvCancelLogout, tvConfirmLogout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
