/*
 * Gives typed access to the views of the phone bind layout: the country code view, phone input,
 * header icon and title, two text labels, the next button and the contact-us text. inflate
 * inflates R.layout.account_fragment_bind_phone_layout unattached, adds it to the parent if asked,
 * and passes the root to bind. bind checks the eight children in a fixed order and throws a
 * NullPointerException naming the first missing id, so a returned binding always has all fields
 * set.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.mvvm.account.ui.view.CountryCodeView;

public final class AccountFragmentBindPhoneLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CountryCodeView countryInfo;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final IconfontTextView headerLeft;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final AppCompatTextView inputPhone;

  @NonNull
  public final AppCompatTextView inputPhoneTip;

  @NonNull
  public final AppCompatButton next;

  @NonNull
  public final AppCompatTextView tvContactUs;

  /**
   * Reached only from bind after all eight lookups succeeded.
   */
  private AccountFragmentBindPhoneLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CountryCodeView countryInfo, @NonNull AppCompatEditText etPhone,
      @NonNull IconfontTextView headerLeft, @NonNull TextView headerTitle,
      @NonNull AppCompatTextView inputPhone, @NonNull AppCompatTextView inputPhoneTip,
      @NonNull AppCompatButton next, @NonNull AppCompatTextView tvContactUs) {
    this.rootView = rootView;
    this.countryInfo = countryInfo;
    this.etPhone = etPhone;
    this.headerLeft = headerLeft;
    this.headerTitle = headerTitle;
    this.inputPhone = inputPhone;
    this.inputPhoneTip = inputPhoneTip;
    this.next = next;
    this.tvContactUs = tvContactUs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountFragmentBindPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the view is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountFragmentBindPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the result is the layout root; requesting attachment with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.account_fragment_bind_phone_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountFragmentBindPhoneLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A null result from any lookup breaks to the throw below; earlier lookups win, so if
    // countryInfo and next are both missing, countryInfo is the id reported.
    missingId: {
      id = R.id.countryInfo;
      CountryCodeView countryInfo = ViewBindings.findChildViewById(rootView, id);
      if (countryInfo == null) {
        break missingId;
      }

      id = R.id.etPhone;
      AppCompatEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.headerLeft;
      IconfontTextView headerLeft = ViewBindings.findChildViewById(rootView, id);
      if (headerLeft == null) {
        break missingId;
      }

      // The field headerTitle is looked up under R.id.header_title, not R.id.headerTitle, so this
      // lookup follows the id in the layout, not the field name.
      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.inputPhone;
      AppCompatTextView inputPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputPhone == null) {
        break missingId;
      }

      id = R.id.inputPhoneTip;
      AppCompatTextView inputPhoneTip = ViewBindings.findChildViewById(rootView, id);
      if (inputPhoneTip == null) {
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

      // Casts the root to ConstraintLayout; a root of any other type throws ClassCastException.
      return new AccountFragmentBindPhoneLayoutBinding((ConstraintLayout) rootView, countryInfo,
          etPhone, headerLeft, headerTitle, inputPhone, inputPhoneTip, next, tvContactUs);
    }
    // Turns the failing id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
