/*
 * Holds typed references to the message dialog layout, whose RelativeLayout root contains a
 * conversation area, a close icon, a conversation container and a title bar. Both inflate
 * overloads end in bind, which looks each child up by ID and throws naming the first one absent. A
 * returned binding therefore always has all four children set.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;

public final class FragmentDialogMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout dialogConversation;

  @NonNull
  public final IconfontTextView iconfClose;

  @NonNull
  public final FrameLayout layoutConversationContainer;

  @NonNull
  public final RelativeLayout titleBar;

  private FragmentDialogMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dialogConversation, @NonNull IconfontTextView iconfClose,
      @NonNull FrameLayout layoutConversationContainer, @NonNull RelativeLayout titleBar) {
    this.rootView = rootView;
    this.dialogConversation = dialogConversation;
    this.iconfClose = iconfClose;
    this.layoutConversationContainer = layoutConversationContainer;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving attachment to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; it is added to parent only when attachToParent
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dialog_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogMessageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each lookup records its ID first, so when a view is missing the break carries that ID to the
    // error below.
    missingId: {
      id = R.id.dialog_conversation;
      RelativeLayout dialogConversation = ViewBindings.findChildViewById(rootView, id);
      if (dialogConversation == null) {
        break missingId;
      }

      id = R.id.iconf_close;
      IconfontTextView iconfClose = ViewBindings.findChildViewById(rootView, id);
      if (iconfClose == null) {
        break missingId;
      }

      id = R.id.layoutConversationContainer;
      FrameLayout layoutConversationContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutConversationContainer == null) {
        break missingId;
      }

      id = R.id.titleBar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, matching the field type that getRoot returns.
      return new FragmentDialogMessageBinding((RelativeLayout) rootView, dialogConversation,
          iconfClose, layoutConversationContainer, titleBar);
    }
    // The numeric ID is resolved to its resource name so the thrown message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
