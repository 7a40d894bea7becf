/*
 * Binds the four child views of the dialog_base_common_confirm_center layout, along with its
 * ConstraintLayout root, into one holder. The inflate overloads inflate that layout and pass the
 * root to bind. bind finds each child by id in field order. It returns a holder only when all four
 * exist and otherwise throws, naming the first id it failed to find.
 */
package com.fenrivel.android.widget_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.widget_library.R;
import com.fenrivel.android.widget_library.SVGATextView;

public final class DialogBaseCommonConfirmCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btCancel;

  /**
   * bind casts the view under R.id.btConfirm to SVGATextView, while btCancel needs only
   * AppCompatTextView.
   */
  @NonNull
  public final SVGATextView btConfirm;

  /**
   * Read from R.id.dialogTtile; the field takes the id's spelling as it stands.
   */
  @NonNull
  public final AppCompatTextView dialogTtile;

  /**
   * R.id.viewContainer is also looked up by the active-center dialog binding, but each bind
   * searches only below the root it is given, so the two layouts do not pick up each other's view.
   */
  @NonNull
  public final LinearLayout viewContainer;

  private DialogBaseCommonConfirmCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btCancel, @NonNull SVGATextView btConfirm,
      @NonNull AppCompatTextView dialogTtile, @NonNull LinearLayout viewContainer) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btConfirm = btConfirm;
    this.dialogTtile = dialogTtile;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBaseCommonConfirmCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBaseCommonConfirmCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the return value as the layout root, not parent, while parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.dialog_base_common_confirm_center, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBaseCommonConfirmCenterBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be named in the exception.
    int id;
    // A failed lookup breaks to the throw with id still set. If only dialogTtile is missing,
    // btCancel and btConfirm pass, the third check breaks, and viewContainer is never searched.
    missingId: {
      id = R.id.btCancel;
      AppCompatTextView btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.btConfirm;
      SVGATextView btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.dialogTtile;
      AppCompatTextView dialogTtile = ViewBindings.findChildViewById(rootView, id);
      if (dialogTtile == null) {
        break missingId;
      }

      id = R.id.viewContainer;
      LinearLayout viewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      // Succeeds only for a ConstraintLayout root; another root type throws ClassCastException.
      return new DialogBaseCommonConfirmCenterBinding((ConstraintLayout) rootView, btCancel,
          btConfirm, dialogTtile, viewContainer);
    }
    // Converts the stored id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
