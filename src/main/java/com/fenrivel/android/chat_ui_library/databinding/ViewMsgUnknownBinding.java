/*
 * Binds the view_msg_unknown layout, which exposes no child views, so the binding holds only its
 * root as a plain View. Inflation follows the same path as the other message bindings: inflate
 * without attaching, add the view to the parent if asked, then bind.
 */
package com.fenrivel.android.chat_ui_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivel.android.chat_ui_library.R;

public final class ViewMsgUnknownBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ViewMsgUnknownBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMsgUnknownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMsgUnknownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true calls addView on parent, so parent must then be non-null.
    View root = inflater.inflate(R.layout.view_msg_unknown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMsgUnknownBinding bind(@NonNull View rootView) {
    // bind does no lookups or casts, so this null check is its only validation and any View type
    // is accepted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewMsgUnknownBinding(rootView);
  }
}
