/*
 * Binds a small layout holding a country code text view and a country icon image under a
 * ConstraintLayout root. inflate delegates to bind, and bind throws if either view is absent, so
 * both fields are always set.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenrivel.android.avatalk.R;

/**
 * Created only through bind, since the constructor is private.
 */
public final class AccountViewCountryCodeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView countryCode;

  @NonNull
  public final ShapeableImageView countryIcon;

  private AccountViewCountryCodeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView countryCode, @NonNull ShapeableImageView countryIcon) {
    this.rootView = rootView;
    this.countryCode = countryCode;
    this.countryIcon = countryIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountViewCountryCodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountViewCountryCodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params; attaching happens below so that
    // bind receives the root rather than the parent.
    View root = inflater.inflate(R.layout.account_view_country_code_layout, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountViewCountryCodeLayoutBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so the error after the block can name the view that was not
    // found.
    int id;
    // A failed lookup breaks to the error path; if countryCode is missing, countryIcon is never
    // looked up.
    missingId: {
      id = R.id.countryCode;
      AppCompatTextView countryCode = ViewBindings.findChildViewById(rootView, id);
      if (countryCode == null) {
        break missingId;
      }

      id = R.id.countryIcon;
      ShapeableImageView countryIcon = ViewBindings.findChildViewById(rootView, id);
      if (countryIcon == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException.
      return new AccountViewCountryCodeLayoutBinding((ConstraintLayout) rootView, countryCode,
          countryIcon);
    }
    // Converts the numeric ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
