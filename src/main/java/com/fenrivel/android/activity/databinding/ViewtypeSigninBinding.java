/*
 * Binds R.layout.viewtype_signin, whose root is a SigninCardView, and exposes that view as both
 * the root and signinCardView. The inflate overloads produce the tree and pass it to bind, which
 * rejects null and casts the root without searching for children.
 */
package com.fenrivel.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivel.android.activity.R;
import com.fenrivel.android.activity.ui.widget.SigninCardView;

public final class ViewtypeSigninBinding implements ViewBinding {
  @NonNull
  private final SigninCardView rootView;

  @NonNull
  public final SigninCardView signinCardView;

  private ViewtypeSigninBinding(@NonNull SigninCardView rootView,
      @NonNull SigninCardView signinCardView) {
    this.rootView = rootView;
    this.signinCardView = signinCardView;
  }

  @Override
  @NonNull
  public SigninCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewtypeSigninBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewtypeSigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that parent supplies layout params only; attaching happens
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.viewtype_signin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewtypeSigninBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException for any root other than a SigninCardView; rootView and
    // signinCardView are the same object.
    SigninCardView signinCardView = (SigninCardView) rootView;

    return new ViewtypeSigninBinding((SigninCardView) rootView, signinCardView);
  }
}
