/*
 * Binds the set-password layout by inflating it and looking up seven required child views, which
 * it stores as final fields alongside the ConstraintLayout root. inflate always delegates to bind,
 * and bind may also be used directly on an existing tree. Views are checked in a fixed order; the
 * first absent one aborts binding with an exception, so a returned instance never holds a null
 * field.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.base.widget.materialedittext.MaterialEditText;

/**
 * Instances are made only through bind, because the constructor is private.
 */
public final class AccountFragmentSetPasswordLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton complete;

  @NonNull
  public final MaterialEditText etPassword;

  @NonNull
  public final IconfontTextView headerLeft;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final AppCompatTextView setPassword;

  @NonNull
  public final AppCompatTextView setPasswordTip;

  @NonNull
  public final AppCompatTextView tvContactUs;

  /**
   * Takes the views bind has already found and stores them without any checks.
   */
  private AccountFragmentSetPasswordLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton complete, @NonNull MaterialEditText etPassword,
      @NonNull IconfontTextView headerLeft, @NonNull TextView headerTitle,
      @NonNull AppCompatTextView setPassword, @NonNull AppCompatTextView setPasswordTip,
      @NonNull AppCompatTextView tvContactUs) {
    this.rootView = rootView;
    this.complete = complete;
    this.etPassword = etPassword;
    this.headerLeft = headerLeft;
    this.headerTitle = headerTitle;
    this.setPassword = setPassword;
    this.setPasswordTip = setPasswordTip;
    this.tvContactUs = tvContactUs;
  }

  /**
   * Gives back the root view that bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the inflated root is attached to nothing and gets no container layout
   * params.
   */
  @NonNull
  public static AccountFragmentSetPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountFragmentSetPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params for the
    // root while still returning the root itself, which is what bind must receive.
    View root = inflater.inflate(R.layout.account_fragment_set_password_layout, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountFragmentSetPasswordLayoutBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, after a failure, it identifies the view that was missing.
    int id;
    // A null result breaks to the code after this block; only when all seven lookups succeed is
    // the return reached.
    missingId: {
      id = R.id.complete;
      // Searching covers the root's descendants at any depth, not the root view itself.
      AppCompatButton complete = ViewBindings.findChildViewById(rootView, id);
      if (complete == null) {
        break missingId;
      }

      id = R.id.etPassword;
      MaterialEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.headerLeft;
      IconfontTextView headerLeft = ViewBindings.findChildViewById(rootView, id);
      if (headerLeft == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.setPassword;
      AppCompatTextView setPassword = ViewBindings.findChildViewById(rootView, id);
      if (setPassword == null) {
        break missingId;
      }

      id = R.id.setPasswordTip;
      AppCompatTextView setPasswordTip = ViewBindings.findChildViewById(rootView, id);
      if (setPasswordTip == null) {
        break missingId;
      }

      id = R.id.tvContactUs;
      AppCompatTextView tvContactUs = ViewBindings.findChildViewById(rootView, id);
      if (tvContactUs == null) {
        break missingId;
      }

      // The root must really be a ConstraintLayout, or this cast throws ClassCastException.
      return new AccountFragmentSetPasswordLayoutBinding((ConstraintLayout) rootView, complete,
          etPassword, headerLeft, headerTitle, setPassword, setPasswordTip, tvContactUs);
    }
    // The numeric ID is turned into its resource name so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
