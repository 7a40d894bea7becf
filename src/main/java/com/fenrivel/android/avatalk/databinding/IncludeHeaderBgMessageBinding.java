/*
 * Binds the include_header_bg_message layout: a ConstraintLayout root with a save button, a left
 * icon, a title and a spacer view. bind looks up the four children in order and reuses the root as
 * titleBar, while inflate produces the root and hands it to bind. A binding is returned only when
 * every required view is found; otherwise a NullPointerException names the first missing id.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;

public final class IncludeHeaderBgMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final IconfontTextView headerLeft;

  @NonNull
  public final AppCompatTextView headerTitle;

  @NonNull
  public final View headerTitleMarginView;

  /**
   * This refers to the root itself, the same instance that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout titleBar;

  private IncludeHeaderBgMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSave, @NonNull IconfontTextView headerLeft,
      @NonNull AppCompatTextView headerTitle, @NonNull View headerTitleMarginView,
      @NonNull ConstraintLayout titleBar) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.headerLeft = headerLeft;
    this.headerTitle = headerTitle;
    this.headerTitleMarginView = headerTitleMarginView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHeaderBgMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is detached and gets no parent layout params, so callers must add
    // it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHeaderBgMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_header_bg_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHeaderBgMessageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // btn_save is checked first, so when several views are missing it is the one named in the
      // error.
      id = R.id.btn_save;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.header_left;
      IconfontTextView headerLeft = ViewBindings.findChildViewById(rootView, id);
      if (headerLeft == null) {
        break missingId;
      }

      id = R.id.header_title;
      AppCompatTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.headerTitleMarginView;
      View headerTitleMarginView = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleMarginView == null) {
        break missingId;
      }

      // titleBar is cast from the root rather than looked up, so no id check applies. A root that
      // is not a ConstraintLayout fails here with a ClassCastException.
      ConstraintLayout titleBar = (ConstraintLayout) rootView;

      return new IncludeHeaderBgMessageBinding((ConstraintLayout) rootView, btnSave, headerLeft,
          headerTitle, headerTitleMarginView, titleBar);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
