/*
 * Binds the activity_login_home2 layout, whose root is a RelativeLayout, to typed fields for two
 * buttons, a close icon text view, a logo image and a view flipper. The inflate overloads defer to
 * bind, which resolves the five children by id in field order. The first one not found stops the
 * lookup and raises a NullPointerException naming that id, so a layout change that removes or
 * renames any of these ids breaks binding at runtime.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;

public final class ActivityLoginHome2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names follow the layout ids, so Login and SignUp keep the capitalised form of R.id.Login
   * and R.id.SignUp.
   */
  @NonNull
  public final AppCompatButton Login;

  @NonNull
  public final AppCompatButton SignUp;

  @NonNull
  public final IconfontTextView btnClose;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ViewFlipper viewFlipper;

  private ActivityLoginHome2Binding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton Login, @NonNull AppCompatButton SignUp,
      @NonNull IconfontTextView btnClose, @NonNull ImageView logo,
      @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.Login = Login;
    this.SignUp = SignUp;
    this.btnClose = btnClose;
    this.logo = logo;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginHome2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginHome2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added to parent below only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login_home2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginHome2Binding bind(@NonNull View rootView) {
    // Breaks out to the error below with the id of the first missing view.
    int id;
    missingId: {
      // id is reassigned before each lookup so that after a break it still holds the failing one;
      // e.g. if btn_close is absent, Login and SignUp are already found, id equals R.id.btn_close
      // and the message names it.
      id = R.id.Login;
      AppCompatButton Login = ViewBindings.findChildViewById(rootView, id);
      if (Login == null) {
        break missingId;
      }

      id = R.id.SignUp;
      AppCompatButton SignUp = ViewBindings.findChildViewById(rootView, id);
      if (SignUp == null) {
        break missingId;
      }

      id = R.id.btn_close;
      IconfontTextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.view_flipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a root of another type throws ClassCastException
      // here.
      return new ActivityLoginHome2Binding((RelativeLayout) rootView, Login, SignUp, btnClose, logo,
          viewFlipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
