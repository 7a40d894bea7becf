/*
 * Binds the four children of dialog_more_login, three ImageViews and one ImageFilterView, under a
 * ConstraintLayout root. inflate builds the tree and delegates to bind, which finds each child by
 * id in field order. It calls the private constructor only after all four are found, and a missing
 * view ends in NullPointerException naming its resource.
 */
package com.fenrivel.android.widget_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.widget_library.R;

public final class DialogMoreLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ImageView emailIcon;

  @NonNull
  public final ImageView phoneIcon;

  @NonNull
  public final ImageFilterView twitterIcon;

  /**
   * closeIv, emailIcon and phoneIcon share the ImageView type, so the argument order in bind is
   * what ties each field to its id.
   */
  private DialogMoreLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeIv,
      @NonNull ImageView emailIcon, @NonNull ImageView phoneIcon,
      @NonNull ImageFilterView twitterIcon) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.emailIcon = emailIcon;
    this.phoneIcon = phoneIcon;
    this.twitterIcon = twitterIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMoreLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMoreLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while attachment is left to addView, so the root is added at
    // most once. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_more_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMoreLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.emailIcon;
      ImageView emailIcon = ViewBindings.findChildViewById(rootView, id);
      if (emailIcon == null) {
        break missingId;
      }

      id = R.id.phoneIcon;
      ImageView phoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (phoneIcon == null) {
        break missingId;
      }

      id = R.id.twitterIcon;
      // twitterIcon must be an ImageFilterView. A view of another type with this id throws
      // ClassCastException here rather than the missing-view error.
      ImageFilterView twitterIcon = ViewBindings.findChildViewById(rootView, id);
      if (twitterIcon == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ConstraintLayout.
      return new DialogMoreLoginBinding((ConstraintLayout) rootView, closeIv, emailIcon, phoneIcon,
          twitterIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
