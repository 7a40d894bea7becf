/*
 * Binds the dialog_table_code_share layout. Unlike the sibling dialog bindings, its root is a
 * FrameLayout, and a ConstraintLayout sits among the six required children. inflate builds the
 * tree, attaches it by hand when asked, and passes it to bind. bind resolves the ids in a fixed
 * order and stops with a NullPointerException naming the first absent one, so callers never see a
 * partly set binding.
 */
package com.fenrivel.android.widget_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.widget_library.R;
import com.fenrivel.android.widget_library.WeGameConfirmBtn;

/**
 * Immutable after construction; only bind creates instances.
 */
public final class DialogTableCodeShareBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed from View to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView codeTv;

  /**
   * contentV is a child ConstraintLayout, separate from the root, and is found by id like the
   * other children.
   */
  @NonNull
  public final ConstraintLayout contentV;

  @NonNull
  public final ImageView copyIcon;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvCancel;

  /**
   * Typed as WeGameConfirmBtn; the view under tv_confirm must be of that type, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final WeGameConfirmBtn tvConfirm;

  private DialogTableCodeShareBinding(@NonNull FrameLayout rootView, @NonNull TextView codeTv,
      @NonNull ConstraintLayout contentV, @NonNull ImageView copyIcon, @NonNull TextView titleTv,
      @NonNull TextView tvCancel, @NonNull WeGameConfirmBtn tvConfirm) {
    this.rootView = rootView;
    this.codeTv = codeTv;
    this.contentV = contentV;
    this.copyIcon = copyIcon;
    this.titleTv = titleTv;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTableCodeShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root starts without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTableCodeShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching happens below.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_table_code_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTableCodeShareBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.codeTv;
      // Lookups cover only the root's descendants, in the order listed here; the first null
      // decides the reported id.
      TextView codeTv = ViewBindings.findChildViewById(rootView, id);
      if (codeTv == null) {
        break missingId;
      }

      id = R.id.contentV;
      ConstraintLayout contentV = ViewBindings.findChildViewById(rootView, id);
      if (contentV == null) {
        break missingId;
      }

      id = R.id.copyIcon;
      ImageView copyIcon = ViewBindings.findChildViewById(rootView, id);
      if (copyIcon == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Ids mix styles, camelCase codeTv and snake_case tv_cancel, and each field takes its name
      // from its own id.
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      WeGameConfirmBtn tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The root must be a FrameLayout here, not a ConstraintLayout; any other type throws
      // ClassCastException.
      return new DialogTableCodeShareBinding((FrameLayout) rootView, codeTv, contentV, copyIcon,
          titleTv, tvCancel, tvConfirm);
    }
    // Example: if only tv_cancel is missing, the first four lookups pass, id is R.id.tv_cancel at
    // the break, and the message ends with package:id/tv_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
