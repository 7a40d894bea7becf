/*
 * Binds forward_conversation_item: a LinearLayout root holding a conversation icon view, a
 * last-message text view and a title text view. inflate creates the views from that layout, and
 * bind finds the three children by id. bind returns a binding or throws for the first missing one.
 * itemLeft is not a child lookup but the root cast to LinearLayout, so itemLeft and getRoot()
 * refer to the same view.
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
import com.fenrivel.android.im.uikit.component.conversation.ConversationIconView;

public final class ForwardConversationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConversationIconView conversationIcon;

  @NonNull
  public final TextView conversationLastMsg;

  @NonNull
  public final TextView conversationTitle;

  @NonNull
  public final LinearLayout itemLeft;

  private ForwardConversationItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConversationIconView conversationIcon, @NonNull TextView conversationLastMsg,
      @NonNull TextView conversationTitle, @NonNull LinearLayout itemLeft) {
    this.rootView = rootView;
    this.conversationIcon = conversationIcon;
    this.conversationLastMsg = conversationLastMsg;
    this.conversationTitle = conversationTitle;
    this.itemLeft = itemLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForwardConversationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForwardConversationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call; addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.forward_conversation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForwardConversationItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Checks run conversation_icon, conversation_last_msg, conversation_title; if only the title
    // is missing, id ends as R.id.conversation_title and the message names it.
    missingId: {
      id = R.id.conversation_icon;
      ConversationIconView conversationIcon = ViewBindings.findChildViewById(rootView, id);
      if (conversationIcon == null) {
        break missingId;
      }

      id = R.id.conversation_last_msg;
      TextView conversationLastMsg = ViewBindings.findChildViewById(rootView, id);
      if (conversationLastMsg == null) {
        break missingId;
      }

      id = R.id.conversation_title;
      TextView conversationTitle = ViewBindings.findChildViewById(rootView, id);
      if (conversationTitle == null) {
        break missingId;
      }

      // The root doubles as itemLeft, so no id lookup is made and no missing-view error can come
      // from it.
      LinearLayout itemLeft = (LinearLayout) rootView;

      return new ForwardConversationItemBinding((LinearLayout) rootView, conversationIcon,
          conversationLastMsg, conversationTitle, itemLeft);
    }
    // Turns the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
