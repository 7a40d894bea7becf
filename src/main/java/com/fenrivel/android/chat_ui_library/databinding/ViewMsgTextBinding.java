/*
 * Wraps the view_msg_text layout, whose root view is itself the message text, so one
 * AppCompatTextView serves as both the binding root and msgText. Callers either inflate the
 * layout, optionally attaching it to a parent, or bind a view that is already inflated; both paths
 * end in bind.
 */
package com.fenrivel.android.chat_ui_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.fenrivel.android.chat_ui_library.R;

public final class ViewMsgTextBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView msgText;

  private ViewMsgTextBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView msgText) {
    this.rootView = rootView;
    this.msgText = msgText;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMsgTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMsgTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView still applies the parent's layout
    // params and returns the inflated view itself; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_msg_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMsgTextBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast rather than searched, so a root that is not an AppCompatTextView fails with
    // ClassCastException.
    AppCompatTextView msgText = (AppCompatTextView) rootView;

    return new ViewMsgTextBinding((AppCompatTextView) rootView, msgText);
  }
}
