/*
 * Provides typed references to the five child views of the dialog_enter_private_table layout and
 * to its ConstraintLayout root. The inflate overloads build the layout and hand its root to bind,
 * which can also be called on an existing tree. bind looks up each id in field order and
 * constructs the holder only when all five are present. If any is absent, it throws and names the
 * first missing id.
 */
package com.fenrivel.android.widget_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.widget_library.R;
import com.fenrivel.android.widget_library.WeGameConfirmBtn;

public final class DialogEnterPrivateTableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The cast in bind requires the view under R.id.inputEdt to be an AppCompatEditText.
   */
  @NonNull
  public final AppCompatEditText inputEdt;

  @NonNull
  public final ImageView stickIcon;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvCancel;

  /**
   * Despite its tv prefix, this field needs the view under R.id.tv_confirm to be a
   * WeGameConfirmBtn, not just a TextView.
   */
  @NonNull
  public final WeGameConfirmBtn tvConfirm;

  private DialogEnterPrivateTableBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText inputEdt, @NonNull ImageView stickIcon, @NonNull TextView titleTv,
      @NonNull TextView tvCancel, @NonNull WeGameConfirmBtn tvConfirm) {
    this.rootView = rootView;
    this.inputEdt = inputEdt;
    this.stickIcon = stickIcon;
    this.titleTv = titleTv;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnterPrivateTableBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnterPrivateTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root, which bind needs, while parent
    // still provides layout params.
    View root = inflater.inflate(R.layout.dialog_enter_private_table, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnterPrivateTableBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be named in the exception.
    int id;
    // Lookups proceed in field order and break out at the first null. If only tv_cancel is
    // missing, three views have been found, id holds R.id.tv_cancel, and tv_confirm is not
    // searched.
    missingId: {
      id = R.id.inputEdt;
      AppCompatEditText inputEdt = ViewBindings.findChildViewById(rootView, id);
      if (inputEdt == null) {
        break missingId;
      }

      id = R.id.stickIcon;
      ImageView stickIcon = ViewBindings.findChildViewById(rootView, id);
      if (stickIcon == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The ids mix two naming styles: inputEdt, stickIcon and titleTv match their fields exactly,
      // while tv_cancel and tv_confirm map to the camel-case fields tvCancel and tvConfirm.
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

      // bind works only on a ConstraintLayout root; any other root type throws ClassCastException
      // here.
      return new DialogEnterPrivateTableBinding((ConstraintLayout) rootView, inputEdt, stickIcon,
          titleTv, tvCancel, tvConfirm);
    }
    // The message uses the failed id's package:type/entry resource name rather than its integer
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
