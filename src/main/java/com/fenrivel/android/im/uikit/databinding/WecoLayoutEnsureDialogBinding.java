/*
 * Binds a confirmation dialog layout: a LinearLayout root with title and content TextViews and
 * cancel and sure TextViews. inflate builds the tree unattached, optionally adds it to the parent,
 * then calls bind. bind finds the four children in a fixed order and either constructs the binding
 * or throws naming the first missing ID. Unlike the editor dialog binding, the content slot here
 * is a plain TextView.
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

public final class WecoLayoutEnsureDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogCancelBtn;

  @NonNull
  public final TextView dialogContent;

  @NonNull
  public final TextView dialogSureBtn;

  @NonNull
  public final TextView dialogTitle;

  private WecoLayoutEnsureDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogCancelBtn, @NonNull TextView dialogContent,
      @NonNull TextView dialogSureBtn, @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.dialogCancelBtn = dialogCancelBtn;
    this.dialogContent = dialogContent;
    this.dialogSureBtn = dialogSureBtn;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WecoLayoutEnsureDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WecoLayoutEnsureDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.weco_layout_ensure_dialog, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws NullPointerException,
      // so callers who attach must pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WecoLayoutEnsureDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialog_cancel_btn;
      TextView dialogCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancelBtn == null) {
        break missingId;
      }

      // Any TextView subclass with this ID, such as an EditText, passes this assignment. A view
      // with this ID that is not a TextView throws ClassCastException instead of the missing-view
      // error.
      id = R.id.dialog_content;
      TextView dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialog_sure_btn;
      TextView dialogSureBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogSureBtn == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      return new WecoLayoutEnsureDialogBinding((LinearLayout) rootView, dialogCancelBtn,
          dialogContent, dialogSureBtn, dialogTitle);
    }
    // The message ends in the full resource name of the failed ID, so a missing title reports the
    // dialog_title entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
