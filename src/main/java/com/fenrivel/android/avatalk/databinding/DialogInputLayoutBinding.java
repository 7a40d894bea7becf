/*
 * Binds the dialog_input_layout layout, exposing its edit field, clear image and four text views
 * as typed final fields over a ConstraintLayout root. inflate creates the tree, optionally adds it
 * to a parent, and delegates to bind. bind resolves all six IDs in declaration order and either
 * returns a fully populated instance or throws. Once construction succeeds no field is null, so
 * callers need no null checks on these views.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

public final class DialogInputLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView dialogBtnClear;

  @NonNull
  public final AppCompatTextView dialogBtnConfirm;

  @NonNull
  public final AppCompatTextView dialogClose;

  @NonNull
  public final AppCompatEditText dialogEdit;

  @NonNull
  public final AppCompatTextView dialogTextCount;

  @NonNull
  public final AppCompatTextView dialogTitleBar;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found.
   */
  private DialogInputLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView dialogBtnClear, @NonNull AppCompatTextView dialogBtnConfirm,
      @NonNull AppCompatTextView dialogClose, @NonNull AppCompatEditText dialogEdit,
      @NonNull AppCompatTextView dialogTextCount, @NonNull AppCompatTextView dialogTitleBar) {
    this.rootView = rootView;
    this.dialogBtnClear = dialogBtnClear;
    this.dialogBtnConfirm = dialogBtnConfirm;
    this.dialogClose = dialogClose;
    this.dialogEdit = dialogEdit;
    this.dialogTextCount = dialogTextCount;
    this.dialogTitleBar = dialogTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is handled separately below so that the
    // returned root is the inflated layout itself rather than the parent.
    View root = inflater.inflate(R.layout.dialog_input_layout, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must supply a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The lookup order decides which ID is reported when several are absent. With dialogBtnClear
      // present but dialogBtnConfirm and dialogClose both missing, only dialogBtnConfirm is named,
      // because the first break ends the block.
      id = R.id.dialogBtnClear;
      AppCompatImageView dialogBtnClear = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnClear == null) {
        break missingId;
      }

      id = R.id.dialogBtnConfirm;
      AppCompatTextView dialogBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnConfirm == null) {
        break missingId;
      }

      id = R.id.dialogClose;
      AppCompatTextView dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.dialogEdit;
      AppCompatEditText dialogEdit = ViewBindings.findChildViewById(rootView, id);
      if (dialogEdit == null) {
        break missingId;
      }

      id = R.id.dialogTextCount;
      AppCompatTextView dialogTextCount = ViewBindings.findChildViewById(rootView, id);
      if (dialogTextCount == null) {
        break missingId;
      }

      id = R.id.dialogTitleBar;
      AppCompatTextView dialogTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleBar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout to match the field type; a layout whose root is
      // another class would throw ClassCastException instead of the missing-view error.
      return new DialogInputLayoutBinding((ConstraintLayout) rootView, dialogBtnClear,
          dialogBtnConfirm, dialogClose, dialogEdit, dialogTextCount, dialogTitleBar);
    }
    // getResourceName turns the int ID into its package:type/entry form, so the message names the
    // failed view by its resource name rather than by a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
