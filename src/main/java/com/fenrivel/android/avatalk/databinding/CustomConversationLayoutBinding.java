/*
 * Binds the custom conversation layout to typed fields: a RelativeLayout holding a conversation
 * list, an included header, a divider view and a refresh container. inflate builds it from
 * R.layout.custom_conversation_layout. bind finds the four children, turns the header view into an
 * IncludeHeaderBgWhiteBinding, and only then calls the private constructor.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.widget.databinding.IncludeHeaderBgWhiteBinding;
import com.fenrivel.android.im.uikit.component.conversation.ConversationListLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class CustomConversationLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as ConversationListLayout, so the view under conversation_list in this layout must be of
   * that class, or the lookup throws ClassCastException.
   */
  @NonNull
  public final ConversationListLayout conversationList;

  /**
   * A nested binding rather than a view, built by IncludeHeaderBgWhiteBinding.bind from the view
   * found under the header id.
   */
  @NonNull
  public final IncludeHeaderBgWhiteBinding header;

  @NonNull
  public final View line;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private CustomConversationLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ConversationListLayout conversationList, @NonNull IncludeHeaderBgWhiteBinding header,
      @NonNull View line, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.conversationList = conversationList;
    this.header = header;
    this.line = line;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomConversationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomConversationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by addView below, and only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_conversation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomConversationLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order conversation_list, header, line, refresh_layout. With the first two
    // present and line absent, the block breaks with id set to R.id.line.
    missingId: {
      id = R.id.conversation_list;
      ConversationListLayout conversationList = ViewBindings.findChildViewById(rootView, id);
      if (conversationList == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Runs before line and refresh_layout are checked. Any exception it throws leaves this
      // method directly instead of going through the shared error path.
      IncludeHeaderBgWhiteBinding binding_header = IncludeHeaderBgWhiteBinding.bind(header);

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root cast assumes a RelativeLayout at the top of the layout.
      return new CustomConversationLayoutBinding((RelativeLayout) rootView, conversationList,
          binding_header, line, refreshLayout);
    }
    // Names the id the block stopped on, using its resource name rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
