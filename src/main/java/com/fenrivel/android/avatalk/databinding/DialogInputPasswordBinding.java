/*
 * Binds the dialog_input_password layout, pairing a code entry view from an outside library with
 * title, error, cancel and confirm text views under a LinearLayout root. inflate builds the tree,
 * attaches it to a parent only on request, and then calls bind. bind checks the five views in
 * declaration order and constructs the binding only when all are present. Otherwise it throws with
 * the name of the first missing ID.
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

import com.obnoro.code.CodeEditText;
import com.fenrivel.android.avatalk.R;

public final class DialogInputPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CodeEditText codeEditText;

  @NonNull
  public final TextView tvCommonCancel;

  @NonNull
  public final TextView tvCommonConfirm;

  @NonNull
  public final TextView tvCommonTitle;

  @NonNull
  public final TextView tvError;

  private DialogInputPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull CodeEditText codeEditText, @NonNull TextView tvCommonCancel,
      @NonNull TextView tvCommonConfirm, @NonNull TextView tvCommonTitle,
      @NonNull TextView tvError) {
    this.rootView = rootView;
    this.codeEditText = codeEditText;
    this.tvCommonCancel = tvCommonCancel;
    this.tvCommonConfirm = tvCommonConfirm;
    this.tvCommonTitle = tvCommonTitle;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; the view is added to it only in
    // the step below, and only when the caller asks.
    View root = inflater.inflate(R.layout.dialog_input_password, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputPasswordBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The first lookup assigns to CodeEditText, so a view with this ID of a different class
      // fails with a ClassCastException on assignment, not with the missing-view message.
      id = R.id.code_edit_text;
      CodeEditText codeEditText = ViewBindings.findChildViewById(rootView, id);
      if (codeEditText == null) {
        break missingId;
      }

      id = R.id.tv_common_cancel;
      TextView tvCommonCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonCancel == null) {
        break missingId;
      }

      id = R.id.tv_common_confirm;
      TextView tvCommonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonConfirm == null) {
        break missingId;
      }

      id = R.id.tv_common_title;
      TextView tvCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonTitle == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // Every argument has passed its null check by this point, which is what makes the @NonNull
      // fields hold.
      return new DialogInputPasswordBinding((LinearLayout) rootView, codeEditText, tvCommonCancel,
          tvCommonConfirm, tvCommonTitle, tvError);
    }
    // The failed ID is reported by resource name. For example, if tv_common_title is the first
    // absent view, the message ends in the tv_common_title entry, even if tv_error is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
