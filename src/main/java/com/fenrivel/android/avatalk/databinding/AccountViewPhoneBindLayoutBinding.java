/*
 * Binds a row layout with two IconfontTextView views, a name text, an image tip and a value text
 * under a ConstraintLayout root. inflate inflates the layout and passes it to bind, and bind can
 * also be used on a tree that already exists. bind finds the five views in a fixed order and
 * throws on the first absent one, so every field of a returned binding is non-null.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;

/**
 * The private constructor means bind is the only way to obtain an instance.
 */
public final class AccountViewPhoneBindLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconfontTextView viewArrow;

  @NonNull
  public final IconfontTextView viewIcon;

  @NonNull
  public final AppCompatTextView viewName;

  @NonNull
  public final ImageView viewTip;

  @NonNull
  public final AppCompatTextView viewValue;

  /**
   * Assigns the views bind found, with no checks of its own.
   */
  private AccountViewPhoneBindLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconfontTextView viewArrow, @NonNull IconfontTextView viewIcon,
      @NonNull AppCompatTextView viewName, @NonNull ImageView viewTip,
      @NonNull AppCompatTextView viewValue) {
    this.rootView = rootView;
    this.viewArrow = viewArrow;
    this.viewIcon = viewIcon;
    this.viewName = viewName;
    this.viewTip = viewTip;
    this.viewValue = viewValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root stays unattached and has no container layout params.
   */
  @NonNull
  public static AccountViewPhoneBindLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountViewPhoneBindLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params from that parent while
    // returning the root itself for bind.
    View root = inflater.inflate(R.layout.account_view_phone_bind_layout, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountViewPhoneBindLayoutBinding bind(@NonNull View rootView) {
    // Always holds the ID of the current lookup, so after a break it identifies the missing view.
    int id;
    // Lookups run in field order and stop at the first null, which jumps past the return to the
    // error code.
    missingId: {
      id = R.id.viewArrow;
      IconfontTextView viewArrow = ViewBindings.findChildViewById(rootView, id);
      if (viewArrow == null) {
        break missingId;
      }

      id = R.id.viewIcon;
      IconfontTextView viewIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewIcon == null) {
        break missingId;
      }

      id = R.id.viewName;
      AppCompatTextView viewName = ViewBindings.findChildViewById(rootView, id);
      if (viewName == null) {
        break missingId;
      }

      id = R.id.viewTip;
      // viewTip is bound as a plain ImageView, unlike the text-based views around it.
      ImageView viewTip = ViewBindings.findChildViewById(rootView, id);
      if (viewTip == null) {
        break missingId;
      }

      id = R.id.viewValue;
      AppCompatTextView viewValue = ViewBindings.findChildViewById(rootView, id);
      if (viewValue == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; any other root type causes a ClassCastException.
      return new AccountViewPhoneBindLayoutBinding((ConstraintLayout) rootView, viewArrow, viewIcon,
          viewName, viewTip, viewValue);
    }
    // The resource name makes the message point to the view that the layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
