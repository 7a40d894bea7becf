/*
 * Binds the common dialog layout: a LinearLayout root holding title, content, confirm and cancel
 * text views. inflate creates the view tree and hands it to bind, which looks up each child by ID
 * in a fixed order and keeps typed references in public final fields. If any child is missing,
 * bind fails with a NullPointerException naming the first missing resource instead of returning a
 * partial binding.
 */
package com.fenrivel.android.avatalk.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.widget.R;

public final class CommonDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCommonCancel;

  @NonNull
  public final TextView tvCommonConfirm;

  @NonNull
  public final TextView tvCommonContent;

  @NonNull
  public final TextView tvCommonTitle;

  private CommonDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCommonCancel, @NonNull TextView tvCommonConfirm,
      @NonNull TextView tvCommonContent, @NonNull TextView tvCommonTitle) {
    this.rootView = rootView;
    this.tvCommonCancel = tvCommonCancel;
    this.tvCommonConfirm = tvCommonConfirm;
    this.tvCommonContent = tvCommonContent;
    this.tvCommonTitle = tvCommonTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached; the addView below attaches it, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.common_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left by break as soon as a lookup returns null, and id still holds the
    // ID that failed, so the code after the block can report it. Example: if tv_common_confirm is
    // absent, cancel is found, confirm fails, and the message names tv_common_confirm without
    // checking content or title.
    missingId: {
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

      id = R.id.tv_common_content;
      TextView tvCommonContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonContent == null) {
        break missingId;
      }

      id = R.id.tv_common_title;
      TextView tvCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonTitle == null) {
        break missingId;
      }

      // Reached only when all four children exist; the cast assumes the layout root is a
      // LinearLayout.
      return new CommonDialogLayoutBinding((LinearLayout) rootView, tvCommonCancel,
          tvCommonConfirm, tvCommonContent, tvCommonTitle);
    }
    // Runs only after a break; getResourceName turns the numeric ID into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
