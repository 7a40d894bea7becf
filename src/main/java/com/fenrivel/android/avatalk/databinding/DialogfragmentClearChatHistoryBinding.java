/*
 * Binds the dialogfragment_clear_chat_history layout, whose LinearLayout root holds two required
 * TextViews, cancel and clear_chat_history. inflate builds the tree and hands its root to bind,
 * which looks both up in that order. bind builds the binding only when both exist; otherwise it
 * throws naming the first one missing.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

public final class DialogfragmentClearChatHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both text fields are non-null in any constructed instance, since bind checks each before
   * calling the constructor.
   */
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView clearChatHistory;

  private DialogfragmentClearChatHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancel, @NonNull TextView clearChatHistory) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.clearChatHistory = clearChatHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogfragmentClearChatHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogfragmentClearChatHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so attachment, when asked for, happens through addView and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialogfragment_clear_chat_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogfragmentClearChatHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.clear_chat_history;
      TextView clearChatHistory = ViewBindings.findChildViewById(rootView, id);
      if (clearChatHistory == null) {
        break missingId;
      }

      return new DialogfragmentClearChatHistoryBinding((LinearLayout) rootView, cancel,
          clearChatHistory);
    }
    // If cancel is missing, the message names cancel even when clear_chat_history is missing too,
    // because lookup stops at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
