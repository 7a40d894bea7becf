/*
 * View binding for a layout with two radio buttons and their RadioGroup under a ConstraintLayout
 * root. The inflate overloads inflate the layout and call bind. bind resolves the three children
 * by id in the order rb_web2, rb_web3, web3_radio_group and builds the binding only when all three
 * are found.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

public final class ViewWeb2ToWeb3BtnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton rbWeb2;

  @NonNull
  public final RadioButton rbWeb3;

  @NonNull
  public final RadioGroup web3RadioGroup;

  /**
   * Private, and bind is its only caller, so it runs only after all three lookups succeed.
   */
  private ViewWeb2ToWeb3BtnBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton rbWeb2, @NonNull RadioButton rbWeb3,
      @NonNull RadioGroup web3RadioGroup) {
    this.rootView = rootView;
    this.rbWeb2 = rbWeb2;
    this.rbWeb3 = rbWeb3;
    this.web3RadioGroup = web3RadioGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWeb2ToWeb3BtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWeb2ToWeb3BtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the root is added to parent below only when attachToParent is
    // true, and a null parent then throws.
    View root = inflater.inflate(R.layout.view_web2_to_web3_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWeb2ToWeb3BtnBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one throws with its resource name.
    int id;
    // The labeled block lets any failed lookup jump to the throw with id still naming that view.
    // If both buttons are missing, only rb_web2 is reported.
    missingId: {
      id = R.id.rb_web2;
      RadioButton rbWeb2 = ViewBindings.findChildViewById(rootView, id);
      if (rbWeb2 == null) {
        break missingId;
      }

      id = R.id.rb_web3;
      RadioButton rbWeb3 = ViewBindings.findChildViewById(rootView, id);
      if (rbWeb3 == null) {
        break missingId;
      }

      id = R.id.web3_radio_group;
      RadioGroup web3RadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (web3RadioGroup == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException.
      return new ViewWeb2ToWeb3BtnBinding((ConstraintLayout) rootView, rbWeb2, rbWeb3,
          web3RadioGroup);
    }
    // Turns the failing integer id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
