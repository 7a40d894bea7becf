/*
 * Wraps the im_message_adapter_content_header layout, whose root RelativeLayout exposes no child
 * views by id, so the binding only holds and returns that root. inflate builds the tree and passes
 * it to bind, which checks and casts the root.
 */
package com.fenrivel.android.im.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivel.android.im.uikit.R;

public final class ImMessageAdapterContentHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ImMessageAdapterContentHeaderBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImMessageAdapterContentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImMessageAdapterContentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.im_message_adapter_content_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImMessageAdapterContentHeaderBinding bind(@NonNull View rootView) {
    // The parameter is marked NonNull, yet this check makes a null root fail here with a named
    // NullPointerException instead of being stored as the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a RelativeLayout.
    return new ImMessageAdapterContentHeaderBinding((RelativeLayout) rootView);
  }
}
