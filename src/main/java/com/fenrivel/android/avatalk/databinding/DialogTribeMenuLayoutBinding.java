/*
 * Binds the dialog_tribe_menu_layout views: a divider, three LinearLayout rows (leaveTribe, sign,
 * tribeSetting) and a cancel text view. The inflate overloads inflate the layout and pass the root
 * to bind; bind finds each child by ID in a fixed order and builds the instance only when all five
 * exist. The first absent view makes bind throw with that view's resource name.
 */
package com.fenrivel.android.avatalk.databinding;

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

import com.fenrivel.android.avatalk.R;

public final class DialogTribeMenuLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the view to set as the dialog's content.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View div;

  @NonNull
  public final LinearLayout leaveTribe;

  @NonNull
  public final AppCompatTextView menuCancel;

  @NonNull
  public final LinearLayout sign;

  @NonNull
  public final LinearLayout tribeSetting;

  /**
   * Private, so an instance only exists once bind has confirmed all five views.
   */
  private DialogTribeMenuLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View div,
      @NonNull LinearLayout leaveTribe, @NonNull AppCompatTextView menuCancel,
      @NonNull LinearLayout sign, @NonNull LinearLayout tribeSetting) {
    this.rootView = rootView;
    this.div = div;
    this.leaveTribe = leaveTribe;
    this.menuCancel = menuCancel;
    this.sign = sign;
    this.tribeSetting = tribeSetting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTribeMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so no container params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTribeMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned root is the layout's own top view; attachment, if
    // asked for, follows separately.
    View root = inflater.inflate(R.layout.dialog_tribe_menu_layout, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTribeMenuLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to report its ID.
    int id;
    // Breaking out of this block skips the constructor and reaches the error path with id set to
    // the failed lookup.
    missingId: {
      id = R.id.div;
      View div = ViewBindings.findChildViewById(rootView, id);
      if (div == null) {
        break missingId;
      }

      id = R.id.leaveTribe;
      LinearLayout leaveTribe = ViewBindings.findChildViewById(rootView, id);
      if (leaveTribe == null) {
        break missingId;
      }

      id = R.id.menuCancel;
      AppCompatTextView menuCancel = ViewBindings.findChildViewById(rootView, id);
      if (menuCancel == null) {
        break missingId;
      }

      id = R.id.sign;
      LinearLayout sign = ViewBindings.findChildViewById(rootView, id);
      if (sign == null) {
        break missingId;
      }

      id = R.id.tribeSetting;
      LinearLayout tribeSetting = ViewBindings.findChildViewById(rootView, id);
      if (tribeSetting == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout and throws ClassCastException otherwise.
      return new DialogTribeMenuLayoutBinding((ConstraintLayout) rootView, div, leaveTribe,
          menuCancel, sign, tribeSetting);
    }
    // Resolves the ID to its package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
