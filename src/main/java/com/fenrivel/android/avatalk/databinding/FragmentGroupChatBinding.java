/*
 * Binds the fragment_group_chat layout to typed fields for its message list, input layout and the
 * surrounding views. inflate builds the tree and passes it to bind. bind finds eight required
 * views under a ConstraintLayout root, wraps the header view in its own
 * IncludeHeaderBgWhiteChatBinding, and then calls the private constructor. If any lookup fails,
 * bind stops with a NullPointerException naming the missing id, so no instance ever exists with an
 * unset field.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.view.message.ForwardOrDeleteView;
import com.fenrivel.android.avatalk.view.message.NewMessageTips;
import com.fenrivel.android.avatalk.view.message.VoiceInputMask;
import com.fenrivel.android.avatalk.widget.databinding.IncludeHeaderBgWhiteChatBinding;
import com.fenrivel.android.im.uikit.component.input.InputLayout;
import com.fenrivel.android.im.uikit.component.message.MessageLayout;

public final class FragmentGroupChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final InputLayout chatInputLayout;

  @NonNull
  public final MessageLayout chatlist;

  @NonNull
  public final ForwardOrDeleteView forwardOrDeleteView;

  /**
   * Holds the nested binding of the header layout, not the header view itself. The header view is
   * reachable through this binding's getRoot.
   */
  @NonNull
  public final IncludeHeaderBgWhiteChatBinding header;

  @NonNull
  public final View line;

  @NonNull
  public final NewMessageTips newMessageTips;

  @NonNull
  public final VoiceInputMask voiceInputMask;

  /**
   * Private. The header parameter receives the binding that bind has already built, so a caller
   * never wraps the header view itself.
   */
  private FragmentGroupChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bottomLayout, @NonNull InputLayout chatInputLayout,
      @NonNull MessageLayout chatlist, @NonNull ForwardOrDeleteView forwardOrDeleteView,
      @NonNull IncludeHeaderBgWhiteChatBinding header, @NonNull View line,
      @NonNull NewMessageTips newMessageTips, @NonNull VoiceInputMask voiceInputMask) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.chatInputLayout = chatInputLayout;
    this.chatlist = chatlist;
    this.forwardOrDeleteView = forwardOrDeleteView;
    this.header = header;
    this.line = line;
    this.newMessageTips = newMessageTips;
    this.voiceInputMask = voiceInputMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). The result is a detached tree that the caller must
    // add to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the new root instead of the parent. The parent, if given,
    // only supplies layout params until the manual addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_group_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupChatBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // id is reassigned before every lookup. On a break it therefore holds the first absent view in
    // this sequence, and that view is the one named in the exception.
    missingId: {
      id = R.id.bottomLayout;
      FrameLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.chat_input_layout;
      InputLayout chatInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatInputLayout == null) {
        break missingId;
      }

      id = R.id.chatlist;
      MessageLayout chatlist = ViewBindings.findChildViewById(rootView, id);
      if (chatlist == null) {
        break missingId;
      }

      id = R.id.forwardOrDeleteView;
      ForwardOrDeleteView forwardOrDeleteView = ViewBindings.findChildViewById(rootView, id);
      if (forwardOrDeleteView == null) {
        break missingId;
      }

      id = R.id.header;
      // Looked up as a plain View, then handed to the header layout's binding class. That class
      // produces the typed header field.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives an existing view.
      IncludeHeaderBgWhiteChatBinding binding_header = IncludeHeaderBgWhiteChatBinding.bind(header);

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.newMessageTips;
      NewMessageTips newMessageTips = ViewBindings.findChildViewById(rootView, id);
      if (newMessageTips == null) {
        break missingId;
      }

      id = R.id.voiceInputMask;
      VoiceInputMask voiceInputMask = ViewBindings.findChildViewById(rootView, id);
      if (voiceInputMask == null) {
        break missingId;
      }

      // binding_header, not the raw header view, goes into the header field. The cast requires the
      // layout's root to be a ConstraintLayout.
      return new FragmentGroupChatBinding((ConstraintLayout) rootView, bottomLayout, chatInputLayout,
          chatlist, forwardOrDeleteView, binding_header, line, newMessageTips, voiceInputMask);
    }
    // Reached only through a break. The resource name makes the message readable, for example
    // package:id/chatlist when the message list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
