/*
 * Binds the chat forward-history fragment layout to typed fields: a ConstraintLayout root with a
 * MessageLayout, an included white header and a plain View named line. Both inflate overloads end
 * in bind, which resolves the three ids in order and throws on the first one that is missing. The
 * header is wrapped in its own IncludeHeaderBgWhiteBinding, so a missing child inside the header
 * is reported by that class's bind rather than here.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.widget.databinding.IncludeHeaderBgWhiteBinding;
import com.fenrivel.android.im.uikit.component.message.MessageLayout;

public final class FragmentChatForwardHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MessageLayout chatlist;

  /**
   * A nested binding for the included header, giving typed access to the header's own children.
   */
  @NonNull
  public final IncludeHeaderBgWhiteBinding header;

  /**
   * Kept as a plain View because only its id is required, not any particular subclass.
   */
  @NonNull
  public final View line;

  private FragmentChatForwardHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull MessageLayout chatlist, @NonNull IncludeHeaderBgWhiteBinding header,
      @NonNull View line) {
    this.rootView = rootView;
    this.chatlist = chatlist;
    this.header = header;
    this.line = line;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatForwardHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the result is detached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatForwardHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself, which bind needs, and attaching happens
    // below only when asked. That step requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_chat_forward_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatForwardHistoryBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.chatlist;
      MessageLayout chatlist = ViewBindings.findChildViewById(rootView, id);
      if (chatlist == null) {
        break missingId;
      }

      id = R.id.header;
      // The include is first fetched as a View and wrapped only after the null check, so a missing
      // header is reported here as header.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      IncludeHeaderBgWhiteBinding binding_header = IncludeHeaderBgWhiteBinding.bind(header);

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The root passed to bind is cast and stored, so getRoot returns that same view.
      return new FragmentChatForwardHistoryBinding((ConstraintLayout) rootView, chatlist,
          binding_header, line);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the first id that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
