/*
 * Holds the forward screen layout whose root is a LinearLayout, with a reference to its
 * empty-state container. Both inflate overloads end in bind, which looks up empty_view and either
 * wraps it or throws naming that id.
 */
package com.fenrivel.android.im.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.im.uikit.R;

/**
 * Code-generated view binding for the {@code weco_forward_activity} layout.
 */
public final class WecoForwardActivityBinding implements ViewBinding {
  /**
   * Outermost view of the screen, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout emptyView;

  private WecoForwardActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout emptyView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WecoForwardActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WecoForwardActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.weco_forward_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WecoForwardActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.empty_view;
      RelativeLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; another root type throws ClassCastException here.
      return new WecoForwardActivityBinding((LinearLayout) rootView, emptyView);
    }
    // Reached only when empty_view was not found; its id is resolved to a resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
