/*
 * Binds the checkbox variant of the common dialog: a LinearLayout root with a check icon view, its
 * label, and title, content, confirm and cancel text views. inflate builds the tree and passes it
 * to bind, which resolves the six children by ID and returns a binding only when all are present.
 * A missing child ends the lookup early and raises a NullPointerException naming that resource.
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

import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.widget.R;

public final class CommonDialogLayoutWithCheckboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the check icon view; its lookup runs first, so a layout lacking it fails before any
   * other child is checked.
   */
  @NonNull
  public final IconfontTextView iconfCheck;

  @NonNull
  public final TextView tvCheckText;

  @NonNull
  public final TextView tvCommonCancel;

  @NonNull
  public final TextView tvCommonConfirm;

  @NonNull
  public final TextView tvCommonContent;

  @NonNull
  public final TextView tvCommonTitle;

  private CommonDialogLayoutWithCheckboxBinding(@NonNull LinearLayout rootView,
      @NonNull IconfontTextView iconfCheck, @NonNull TextView tvCheckText,
      @NonNull TextView tvCommonCancel, @NonNull TextView tvCommonConfirm,
      @NonNull TextView tvCommonContent, @NonNull TextView tvCommonTitle) {
    this.rootView = rootView;
    this.iconfCheck = iconfCheck;
    this.tvCheckText = tvCheckText;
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
  public static CommonDialogLayoutWithCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogLayoutWithCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, attachToParent true requires a non-null parent, because the root
    // is added by hand afterwards.
    View root = inflater.inflate(R.layout.common_dialog_layout_with_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogLayoutWithCheckboxBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order: iconf_check, tv_check_text, then the four common dialog
    // views. id is updated before each lookup so that, after a break, it names the view that was
    // not found; for example, a layout without tv_check_text reports that ID even if later views
    // are also missing.
    missingId: {
      id = R.id.iconf_check;
      IconfontTextView iconfCheck = ViewBindings.findChildViewById(rootView, id);
      if (iconfCheck == null) {
        break missingId;
      }

      id = R.id.tv_check_text;
      TextView tvCheckText = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckText == null) {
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

      // Only reached once all six lookups succeed; the root is cast to LinearLayout.
      return new CommonDialogLayoutWithCheckboxBinding((LinearLayout) rootView, iconfCheck,
          tvCheckText, tvCommonCancel, tvCommonConfirm, tvCommonContent, tvCommonTitle);
    }
    // getResourceName turns the numeric ID left in id into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
