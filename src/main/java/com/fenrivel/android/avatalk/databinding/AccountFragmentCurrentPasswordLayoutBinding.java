/*
 * Gives typed access to the views of the current-password layout: title and tip texts, a
 * MaterialEditText for the password, a forget-password text, header icon and title, the next
 * button and the contact-us text. inflate inflates
 * R.layout.account_fragment_current_password_layout unattached, optionally adds it to the parent,
 * then calls bind. bind resolves the eight children in order and throws on the first missing one,
 * so any returned instance has every field non-null.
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

public final class AccountFragmentCurrentPasswordLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView currentPassword;

  @NonNull
  public final AppCompatTextView currentPasswordTip;

  @NonNull
  public final MaterialEditText etPassword;

  @NonNull
  public final AppCompatTextView forgetPassword;

  @NonNull
  public final IconfontTextView headerLeft;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final AppCompatButton next;

  @NonNull
  public final AppCompatTextView tvContactUs;

  /**
   * Private and used only by bind, once every child view has been found.
   */
  private AccountFragmentCurrentPasswordLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView currentPassword, @NonNull AppCompatTextView currentPasswordTip,
      @NonNull MaterialEditText etPassword, @NonNull AppCompatTextView forgetPassword,
      @NonNull IconfontTextView headerLeft, @NonNull TextView headerTitle,
      @NonNull AppCompatButton next, @NonNull AppCompatTextView tvContactUs) {
    this.rootView = rootView;
    this.currentPassword = currentPassword;
    this.currentPasswordTip = currentPasswordTip;
    this.etPassword = etPassword;
    this.forgetPassword = forgetPassword;
    this.headerLeft = headerLeft;
    this.headerTitle = headerTitle;
    this.next = next;
    this.tvContactUs = tvContactUs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountFragmentCurrentPasswordLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountFragmentCurrentPasswordLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that root is the inflated layout itself; with
    // attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.account_fragment_current_password_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountFragmentCurrentPasswordLayoutBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the throw below knows which lookup failed.
    int id;
    // Each null check breaks to the throw; the first absent id in this order is the one reported,
    // e.g. a missing etPassword is named even if tvContactUs is also absent.
    missingId: {
      id = R.id.currentPassword;
      AppCompatTextView currentPassword = ViewBindings.findChildViewById(rootView, id);
      if (currentPassword == null) {
        break missingId;
      }

      id = R.id.currentPasswordTip;
      AppCompatTextView currentPasswordTip = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordTip == null) {
        break missingId;
      }

      id = R.id.etPassword;
      MaterialEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.forgetPassword;
      AppCompatTextView forgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgetPassword == null) {
        break missingId;
      }

      id = R.id.headerLeft;
      IconfontTextView headerLeft = ViewBindings.findChildViewById(rootView, id);
      if (headerLeft == null) {
        break missingId;
      }

      // The headerTitle field comes from R.id.header_title, so the layout must use that snake-case
      // id.
      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.next;
      AppCompatButton next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.tvContactUs;
      AppCompatTextView tvContactUs = ViewBindings.findChildViewById(rootView, id);
      if (tvContactUs == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new AccountFragmentCurrentPasswordLayoutBinding((ConstraintLayout) rootView,
          currentPassword, currentPasswordTip, etPassword, forgetPassword, headerLeft, headerTitle,
          next, tvContactUs);
    }
    // Builds the message from the full resource name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
