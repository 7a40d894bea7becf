/*
 * Binds a row layout with a bind-status text, an arrow IconfontTextView, an image and a name text
 * under a ConstraintLayout root. inflate inflates the layout and then calls bind, and bind checks
 * the four views in a fixed order, throwing at the first one absent. A returned instance therefore
 * always has every field set, and the fields never change.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;

/**
 * Instances exist only through bind, because the constructor is private.
 */
public final class AccountViewThirdBindLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView bindStatusTip;

  @NonNull
  public final IconfontTextView thirdArrow;

  @NonNull
  public final AppCompatImageView thirdLoginIcon;

  @NonNull
  public final AppCompatTextView thirdLoginName;

  /**
   * Keeps the views bind has already located; nothing is checked here.
   */
  private AccountViewThirdBindLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView bindStatusTip, @NonNull IconfontTextView thirdArrow,
      @NonNull AppCompatImageView thirdLoginIcon, @NonNull AppCompatTextView thirdLoginName) {
    this.rootView = rootView;
    this.bindStatusTip = bindStatusTip;
    this.thirdArrow = thirdArrow;
    this.thirdLoginIcon = thirdLoginIcon;
    this.thirdLoginName = thirdLoginName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is not attached and gets no layout params from a container.
   */
  @NonNull
  public static AccountViewThirdBindLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountViewThirdBindLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below so the inflater returns the
    // root, which bind needs.
    View root = inflater.inflate(R.layout.account_view_third_bind_layout, parent, false);
    // attachToParent true needs a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountViewThirdBindLayoutBinding bind(@NonNull View rootView) {
    // Set before every lookup so the failure path knows which ID was not found.
    int id;
    // Any null result breaks out to the error code; the return is reached only after all four
    // views are found.
    missingId: {
      id = R.id.bindStatusTip;
      // findChildViewById searches the root's descendants at any depth but does not match the root
      // view itself.
      AppCompatTextView bindStatusTip = ViewBindings.findChildViewById(rootView, id);
      if (bindStatusTip == null) {
        break missingId;
      }

      id = R.id.thirdArrow;
      IconfontTextView thirdArrow = ViewBindings.findChildViewById(rootView, id);
      if (thirdArrow == null) {
        break missingId;
      }

      id = R.id.thirdLoginIcon;
      AppCompatImageView thirdLoginIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdLoginIcon == null) {
        break missingId;
      }

      id = R.id.thirdLoginName;
      AppCompatTextView thirdLoginName = ViewBindings.findChildViewById(rootView, id);
      if (thirdLoginName == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new AccountViewThirdBindLayoutBinding((ConstraintLayout) rootView, bindStatusTip,
          thirdArrow, thirdLoginIcon, thirdLoginName);
    }
    // Turns the ID into its resource name so the exception states which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
