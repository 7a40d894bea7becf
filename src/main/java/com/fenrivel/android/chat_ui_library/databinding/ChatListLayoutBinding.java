/*
 * Binds the chat_list_layout layout, a SmartRefreshLayout root holding a RecyclerView. bind checks
 * for the one required child, and both inflate overloads end in bind, so a returned binding never
 * has a null field.
 */
package com.fenrivel.android.chat_ui_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.chat_ui_library.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ChatListLayoutBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView chatListLayout;

  /**
   * The same object as rootView, exposed under its layout name.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ChatListLayoutBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView chatListLayout, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.chatListLayout = chatListLayout;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_list_layout, parent, false);
    // A true attachToParent with a null parent throws at addView. With a parent, inflate still
    // uses it for layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the resource that
    // was not found, so the code after the block can name that view.
    missingId: {
      id = R.id.chatListLayout;
      // Searches only the views under rootView, not rootView itself.
      RecyclerView chatListLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatListLayout == null) {
        break missingId;
      }

      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new ChatListLayoutBinding((SmartRefreshLayout) rootView, chatListLayout, refreshLayout
          );
    }
    // getResourceName turns the int id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
