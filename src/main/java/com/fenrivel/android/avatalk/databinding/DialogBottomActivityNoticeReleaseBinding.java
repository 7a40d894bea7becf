/*
 * Binds the dialog_bottom_activity_notice_release layout, a form with a title, a cancel control, a
 * description label and text field, a selected date-time display, a frame container and a confirm
 * button. Callers create it through inflate, which hands the inflated root to bind, or call bind
 * on a view they already have. bind searches for all eight children in a fixed order and either
 * returns a fully populated binding or throws naming the first ID it could not find. Every field
 * is final, so a binding stays tied to the view tree it was built from.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;

public final class DialogBottomActivityNoticeReleaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final IconfontTextView cancel;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final EditText editActivityDesc;

  @NonNull
  public final FrameLayout fragmenFragment;

  @NonNull
  public final View selectTimeLayout;

  @NonNull
  public final TextView selectedDateTime;

  @NonNull
  public final TextView textActivityDesc;

  /**
   * Private; bind is the only caller and passes only views it has found.
   */
  private DialogBottomActivityNoticeReleaseBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnConfirm, @NonNull IconfontTextView cancel,
      @NonNull TextView dialogTitle, @NonNull EditText editActivityDesc,
      @NonNull FrameLayout fragmenFragment, @NonNull View selectTimeLayout,
      @NonNull TextView selectedDateTime, @NonNull TextView textActivityDesc) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cancel = cancel;
    this.dialogTitle = dialogTitle;
    this.editActivityDesc = editActivityDesc;
    this.fragmenFragment = fragmenFragment;
    this.selectTimeLayout = selectTimeLayout;
    this.selectedDateTime = selectedDateTime;
    this.textActivityDesc = textActivityDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomActivityNoticeReleaseBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, giving a detached root with default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomActivityNoticeReleaseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so the returned root is the layout's own top
    // element; attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_bottom_activity_notice_release, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomActivityNoticeReleaseBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // IDs are checked alphabetically by name; if btn_confirm and text_activity_desc were both
      // missing, btn_confirm would be the one reported.
      id = R.id.btn_confirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cancel;
      IconfontTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.edit_activity_desc;
      EditText editActivityDesc = ViewBindings.findChildViewById(rootView, id);
      if (editActivityDesc == null) {
        break missingId;
      }

      id = R.id.fragmen_fragment;
      FrameLayout fragmenFragment = ViewBindings.findChildViewById(rootView, id);
      if (fragmenFragment == null) {
        break missingId;
      }

      id = R.id.select_time_layout;
      View selectTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectTimeLayout == null) {
        break missingId;
      }

      id = R.id.selected_date_time;
      TextView selectedDateTime = ViewBindings.findChildViewById(rootView, id);
      if (selectedDateTime == null) {
        break missingId;
      }

      id = R.id.text_activity_desc;
      TextView textActivityDesc = ViewBindings.findChildViewById(rootView, id);
      if (textActivityDesc == null) {
        break missingId;
      }

      // The LinearLayout cast fails with ClassCastException if the layout's root element has
      // another type.
      return new DialogBottomActivityNoticeReleaseBinding((LinearLayout) rootView, btnConfirm,
          cancel, dialogTitle, editActivityDesc, fragmenFragment, selectTimeLayout, selectedDateTime,
          textActivityDesc);
    }
    // Runs only after a break out of the labelled block; e.g. if the first seven views exist but
    // text_activity_desc does not, id is R.id.text_activity_desc and the message carries its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
