/*
 * Binds the dialog_comment_handle_layout layout to public final fields: a ConstraintLayout root
 * with three Group helpers, three plain Views and four text views. Both inflate overloads hand
 * their root to bind. bind resolves the ten IDs in the order they are listed and returns a binding
 * only when all are present. The IDs here are camelCase, such as R.id.tvCancel, whereas the
 * comment-delete binding's tvCancel field comes from R.id.tv_cancel, so matching field names do
 * not mean matching resource IDs.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

public final class DialogCommentHandleLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot as the ConstraintLayout type that bind casts it to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group deleteGroup;

  /**
   * divideDiv, divideReport and divideTranslate are typed as plain View, so any view class under
   * those IDs is accepted.
   */
  @NonNull
  public final View divideDiv;

  @NonNull
  public final View divideReport;

  @NonNull
  public final View divideTranslate;

  @NonNull
  public final Group reportGroup;

  @NonNull
  public final Group translateGroup;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvTranslate;

  /**
   * Private; bind is the only caller and passes ten views it has already checked for null.
   */
  private DialogCommentHandleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group deleteGroup, @NonNull View divideDiv, @NonNull View divideReport,
      @NonNull View divideTranslate, @NonNull Group reportGroup, @NonNull Group translateGroup,
      @NonNull TextView tvCancel, @NonNull TextView tvDelete, @NonNull TextView tvReport,
      @NonNull TextView tvTranslate) {
    this.rootView = rootView;
    this.deleteGroup = deleteGroup;
    this.divideDiv = divideDiv;
    this.divideReport = divideReport;
    this.divideTranslate = divideTranslate;
    this.reportGroup = reportGroup;
    this.translateGroup = translateGroup;
    this.tvCancel = tvCancel;
    this.tvDelete = tvDelete;
    this.tvReport = tvReport;
    this.tvTranslate = tvTranslate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommentHandleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommentHandleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root, not the parent; the parent
    // only contributes layout params.
    View root = inflater.inflate(R.layout.dialog_comment_handle_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null here, because attachToParent true leads straight to addView on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommentHandleLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, id still holds its resource ID for the error message.
    int id;
    missingId: {
      id = R.id.deleteGroup;
      // A view under R.id.deleteGroup that is not a Group makes this assignment throw
      // ClassCastException instead of reaching the missing-view path.
      Group deleteGroup = ViewBindings.findChildViewById(rootView, id);
      if (deleteGroup == null) {
        break missingId;
      }

      id = R.id.divideDiv;
      View divideDiv = ViewBindings.findChildViewById(rootView, id);
      if (divideDiv == null) {
        break missingId;
      }

      id = R.id.divideReport;
      View divideReport = ViewBindings.findChildViewById(rootView, id);
      if (divideReport == null) {
        break missingId;
      }

      id = R.id.divideTranslate;
      View divideTranslate = ViewBindings.findChildViewById(rootView, id);
      if (divideTranslate == null) {
        break missingId;
      }

      id = R.id.reportGroup;
      Group reportGroup = ViewBindings.findChildViewById(rootView, id);
      if (reportGroup == null) {
        break missingId;
      }

      id = R.id.translateGroup;
      Group translateGroup = ViewBindings.findChildViewById(rootView, id);
      if (translateGroup == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvReport;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tvTranslate;
      TextView tvTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslate == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; a root that is not a ConstraintLayout makes
      // the cast throw ClassCastException.
      return new DialogCommentHandleLayoutBinding((ConstraintLayout) rootView, deleteGroup,
          divideDiv, divideReport, divideTranslate, reportGroup, translateGroup, tvCancel, tvDelete,
          tvReport, tvTranslate);
    }
    // Example: with every view present except R.id.tvReport, id is R.id.tvReport here, tvTranslate
    // is never searched for, and the message names tvReport.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
