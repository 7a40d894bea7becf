/*
 * Binds the views of dialog_visa_pay_edit to typed fields. inflate builds the layout and passes
 * its root to bind, which finds three required children by id and wraps them with the
 * ConstraintLayout root. The first id that cannot be found stops binding with a
 * NullPointerException naming it, so a returned binding never holds a null view.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;

public final class DialogVisaPayEditBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnPurchase;

  @NonNull
  public final IconfontTextView iconfClose;

  @NonNull
  public final RelativeLayout titleBar;

  private DialogVisaPayEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnPurchase, @NonNull IconfontTextView iconfClose,
      @NonNull RelativeLayout titleBar) {
    this.rootView = rootView;
    this.btnPurchase = btnPurchase;
    this.iconfClose = iconfClose;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVisaPayEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVisaPayEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. The parent is passed only so the root's layout
    // params are built from it, and attaching happens below.
    View root = inflater.inflate(R.layout.dialog_visa_pay_edit, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, or the cast at construction throws ClassCastException
   * once all three lookups succeed.
   */
  @NonNull
  public static DialogVisaPayEditBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is updated before each lookup, so a break leaves it naming the view that was missing. For
    // example, if btnPurchase is found but iconf_close is not, the message names iconf_close and
    // titleBar is never searched.
    missingId: {
      id = R.id.btnPurchase;
      // The result is cast to AppCompatButton by generic inference, so a view of another class
      // under this id throws ClassCastException.
      AppCompatButton btnPurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchase == null) {
        break missingId;
      }

      id = R.id.iconf_close;
      IconfontTextView iconfClose = ViewBindings.findChildViewById(rootView, id);
      if (iconfClose == null) {
        break missingId;
      }

      id = R.id.titleBar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new DialogVisaPayEditBinding((ConstraintLayout) rootView, btnPurchase, iconfClose,
          titleBar);
    }
    // getResourceName yields the package:type/entry form shown in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
