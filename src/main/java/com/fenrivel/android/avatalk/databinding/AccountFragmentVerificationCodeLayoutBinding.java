/*
 * Binds the verification-code layout by inflating it and finding nine required child views, among
 * them a VerificationView, and keeping them as final fields with the ConstraintLayout root. Either
 * inflate overload inflates and then calls bind; bind also accepts an already inflated tree. bind
 * looks the views up one by one in a fixed order and throws when the first one is absent, so a
 * binding exists only when every view is present. Fields are assigned once and never changed.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.mvvm.account.ui.view.VerificationView;

/**
 * Only bind creates instances, since the constructor is private.
 */
public final class AccountFragmentVerificationCodeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView counterDownText;

  @NonNull
  public final IconfontTextView headerLeft;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final AppCompatTextView inputVerifyCode;

  @NonNull
  public final AppCompatTextView inputVerifyCodeTip;

  @NonNull
  public final AppCompatTextView phoneNum;

  @NonNull
  public final AppCompatTextView tvContactUs;

  @NonNull
  public final AppCompatTextView unReceiveTip;

  @NonNull
  public final VerificationView verificationCode;

  /**
   * Stores the views handed over by bind, which has already made sure each one exists.
   */
  private AccountFragmentVerificationCodeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView counterDownText, @NonNull IconfontTextView headerLeft,
      @NonNull TextView headerTitle, @NonNull AppCompatTextView inputVerifyCode,
      @NonNull AppCompatTextView inputVerifyCodeTip, @NonNull AppCompatTextView phoneNum,
      @NonNull AppCompatTextView tvContactUs, @NonNull AppCompatTextView unReceiveTip,
      @NonNull VerificationView verificationCode) {
    this.rootView = rootView;
    this.counterDownText = counterDownText;
    this.headerLeft = headerLeft;
    this.headerTitle = headerTitle;
    this.inputVerifyCode = inputVerifyCode;
    this.inputVerifyCodeTip = inputVerifyCodeTip;
    this.phoneNum = phoneNum;
    this.tvContactUs = tvContactUs;
    this.unReceiveTip = unReceiveTip;
    this.verificationCode = verificationCode;
  }

  /**
   * Returns the root view that was given to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent: the root is not attached and receives no layout params from a
   * container.
   */
  @NonNull
  public static AccountFragmentVerificationCodeLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountFragmentVerificationCodeLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done below, because asking the inflater
    // to attach would make it return the parent instead of the root.
    View root = inflater.inflate(R.layout.account_fragment_verification_code_layout, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountFragmentVerificationCodeLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so the failure path can report exactly which view
    // was absent.
    int id;
    // Each null lookup breaks out of this labelled block. For example, if counterDownText and
    // headerLeft are found but header_title is not, id still equals R.id.header_title when the
    // error is built.
    missingId: {
      id = R.id.counterDownText;
      // findChildViewById searches every descendant of the root but never matches the root view
      // itself.
      AppCompatTextView counterDownText = ViewBindings.findChildViewById(rootView, id);
      if (counterDownText == null) {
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

      id = R.id.inputVerifyCode;
      AppCompatTextView inputVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (inputVerifyCode == null) {
        break missingId;
      }

      id = R.id.inputVerifyCodeTip;
      AppCompatTextView inputVerifyCodeTip = ViewBindings.findChildViewById(rootView, id);
      if (inputVerifyCodeTip == null) {
        break missingId;
      }

      id = R.id.phoneNum;
      AppCompatTextView phoneNum = ViewBindings.findChildViewById(rootView, id);
      if (phoneNum == null) {
        break missingId;
      }

      id = R.id.tvContactUs;
      AppCompatTextView tvContactUs = ViewBindings.findChildViewById(rootView, id);
      if (tvContactUs == null) {
        break missingId;
      }

      id = R.id.unReceiveTip;
      AppCompatTextView unReceiveTip = ViewBindings.findChildViewById(rootView, id);
      if (unReceiveTip == null) {
        break missingId;
      }

      id = R.id.verificationCode;
      // The view is looked up as the custom VerificationView type, so the layout must declare it
      // with that class.
      VerificationView verificationCode = ViewBindings.findChildViewById(rootView, id);
      if (verificationCode == null) {
        break missingId;
      }

      // Casting to ConstraintLayout fails with ClassCastException if the root is any other type.
      return new AccountFragmentVerificationCodeLayoutBinding((ConstraintLayout) rootView,
          counterDownText, headerLeft, headerTitle, inputVerifyCode, inputVerifyCodeTip, phoneNum,
          tvContactUs, unReceiveTip, verificationCode);
    }
    // The resource name, in package:type/entry form, makes the thrown message identify the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
