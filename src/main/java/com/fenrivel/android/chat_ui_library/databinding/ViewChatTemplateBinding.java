/*
 * Wraps the view_chat_template layout, whose root is a ChatTemplateView. rootView and
 * chatTemplateView therefore hold one object, and bind does no child lookup.
 */
package com.fenrivel.android.chat_ui_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivel.android.chat_ui_library.R;
import com.fenrivel.android.chat_ui_library.widget.ChatTemplateView;

public final class ViewChatTemplateBinding implements ViewBinding {
  @NonNull
  private final ChatTemplateView rootView;

  @NonNull
  public final ChatTemplateView chatTemplateView;

  private ViewChatTemplateBinding(@NonNull ChatTemplateView rootView,
      @NonNull ChatTemplateView chatTemplateView) {
    this.rootView = rootView;
    this.chatTemplateView = chatTemplateView;
  }

  @Override
  @NonNull
  public ChatTemplateView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, if given, lends layout params. The view is attached by addView only when
    // attachToParent is true, and that call throws if the parent is null.
    View root = inflater.inflate(R.layout.view_chat_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatTemplateBinding bind(@NonNull View rootView) {
    // The explicit check makes a null argument fail with the message "rootView" before the cast. A
    // non-null view of another type throws ClassCastException at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ChatTemplateView chatTemplateView = (ChatTemplateView) rootView;

    return new ViewChatTemplateBinding((ChatTemplateView) rootView, chatTemplateView);
  }
}
