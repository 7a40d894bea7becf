/*
 * Wraps the chat conversation layout: a RelativeLayout root holding a RecyclerView list, a
 * ConversationEmptyView, a NewGuideView and a pull-to-refresh container. Callers either inflate
 * the layout through one of the two inflate overloads or hand an existing root to bind. Both
 * routes end in bind, which resolves every child before the constructor runs, so a returned
 * binding never holds a null field.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.view.NewGuideView;
import com.fenrivel.android.avatalk.view.message.ConversationEmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ChatroomConversationFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView conversationList;

  @NonNull
  public final ConversationEmptyView emptyView;

  @NonNull
  public final NewGuideView messageGuide;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Only bind calls this, and only after it has found all four children.
   */
  private ChatroomConversationFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView conversationList, @NonNull ConversationEmptyView emptyView,
      @NonNull NewGuideView messageGuide, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.conversationList = conversationList;
    this.emptyView = emptyView;
    this.messageGuide = messageGuide;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatroomConversationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes from the XML are not applied to any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatroomConversationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and attached by addView below, so bind receives this
    // layout's root rather than the parent. The parent is still passed so layout params are
    // generated for it. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.chatroom_conversation_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatroomConversationFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.conversation_list;
      RecyclerView conversationList = ViewBindings.findChildViewById(rootView, id);
      if (conversationList == null) {
        break missingId;
      }

      id = R.id.emptyView;
      ConversationEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.messageGuide;
      NewGuideView messageGuide = ViewBindings.findChildViewById(rootView, id);
      if (messageGuide == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other type raises
      // ClassCastException here.
      return new ChatroomConversationFragmentBinding((RelativeLayout) rootView, conversationList,
          emptyView, messageGuide, refreshLayout);
    }
    // id still holds the ID whose lookup failed. For example, if emptyView is absent, the message
    // ends with the full resource name of R.id.emptyView in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
