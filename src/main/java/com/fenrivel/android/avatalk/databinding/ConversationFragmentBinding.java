/*
 * Binds the conversation screen's RelativeLayout root to fourteen typed fields, two of which are
 * themselves binding objects for included layouts. inflate builds the tree from
 * R.layout.conversation_fragment and passes it to bind. bind checks each id in turn and builds the
 * nested bindings for the friends and header includes from the views it finds. The private
 * constructor runs only when every lookup succeeds, so an instance always carries every view.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.base.widget.SearchBar;
import com.fenrivel.android.avatalk.view.NewGuideView;
import com.fenrivel.android.avatalk.view.message.ConversationEmptyView;
import com.fenrivel.android.avatalk.view.message.NoticeAuthorityTips;
import com.fenrivel.android.avatalk.widget.databinding.IncludeHeaderBgWhiteBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ConversationFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView conversationList;

  @NonNull
  public final RecyclerView conversationSearchList;

  @NonNull
  public final ConversationEmptyView emptyView;

  /**
   * Holds a binding for the layout included under the friends id, not the view itself; the
   * included views are reached through that binding's own fields.
   */
  @NonNull
  public final ItemSomeoneMayKnowBinding friends;

  /**
   * Likewise a nested binding, of a class from the widget databinding package, wrapping the view
   * found under the header id.
   */
  @NonNull
  public final IncludeHeaderBgWhiteBinding header;

  @NonNull
  public final CoordinatorLayout layoutSnackbar;

  @NonNull
  public final View line;

  @NonNull
  public final IconfontTextView messageFilter;

  @NonNull
  public final NewGuideView messageGuide;

  @NonNull
  public final NoticeAuthorityTips noticeAuthorityTips;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SearchBar searchBar;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final View viewUnread;

  /**
   * Private and called only by bind, which supplies the two nested bindings already built from the
   * raw include views.
   */
  private ConversationFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView conversationList, @NonNull RecyclerView conversationSearchList,
      @NonNull ConversationEmptyView emptyView, @NonNull ItemSomeoneMayKnowBinding friends,
      @NonNull IncludeHeaderBgWhiteBinding header, @NonNull CoordinatorLayout layoutSnackbar,
      @NonNull View line, @NonNull IconfontTextView messageFilter,
      @NonNull NewGuideView messageGuide, @NonNull NoticeAuthorityTips noticeAuthorityTips,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull SearchBar searchBar,
      @NonNull RelativeLayout searchLayout, @NonNull View viewUnread) {
    this.rootView = rootView;
    this.conversationList = conversationList;
    this.conversationSearchList = conversationSearchList;
    this.emptyView = emptyView;
    this.friends = friends;
    this.header = header;
    this.layoutSnackbar = layoutSnackbar;
    this.line = line;
    this.messageFilter = messageFilter;
    this.messageGuide = messageGuide;
    this.noticeAuthorityTips = noticeAuthorityTips;
    this.refreshLayout = refreshLayout;
    this.searchBar = searchBar;
    this.searchLayout = searchLayout;
    this.viewUnread = viewUnread;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. If attachToParent is true, parent must be non-null for the
    // addView call that follows.
    View root = inflater.inflate(R.layout.conversation_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets every failed lookup jump to one shared error path. Because id always
    // holds the id being tried, the message names the first missing one in the order listed here.
    missingId: {
      id = R.id.conversation_list;
      RecyclerView conversationList = ViewBindings.findChildViewById(rootView, id);
      if (conversationList == null) {
        break missingId;
      }

      id = R.id.conversation_search_list;
      RecyclerView conversationSearchList = ViewBindings.findChildViewById(rootView, id);
      if (conversationSearchList == null) {
        break missingId;
      }

      id = R.id.emptyView;
      ConversationEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.friends;
      // Found as a plain View because only its presence matters at this point; the next step hands
      // it to ItemSomeoneMayKnowBinding.bind, which does its own child lookups.
      View friends = ViewBindings.findChildViewById(rootView, id);
      if (friends == null) {
        break missingId;
      }
      // Built before header and the later ids are checked, so if a later id is missing this nested
      // binding is dropped. Any exception thrown by this bind call propagates straight out of the
      // method, without passing through the shared error path below.
      ItemSomeoneMayKnowBinding binding_friends = ItemSomeoneMayKnowBinding.bind(friends);

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Same pattern as friends: the nested bind runs here, before layout_snackbar and the rest
      // are looked up, and its exceptions bypass the missingId path.
      IncludeHeaderBgWhiteBinding binding_header = IncludeHeaderBgWhiteBinding.bind(header);

      id = R.id.layout_snackbar;
      CoordinatorLayout layoutSnackbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutSnackbar == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.message_filter;
      IconfontTextView messageFilter = ViewBindings.findChildViewById(rootView, id);
      if (messageFilter == null) {
        break missingId;
      }

      id = R.id.messageGuide;
      NewGuideView messageGuide = ViewBindings.findChildViewById(rootView, id);
      if (messageGuide == null) {
        break missingId;
      }

      id = R.id.noticeAuthorityTips;
      NoticeAuthorityTips noticeAuthorityTips = ViewBindings.findChildViewById(rootView, id);
      if (noticeAuthorityTips == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.searchBar;
      SearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_layout;
      RelativeLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.view_unread;
      View viewUnread = ViewBindings.findChildViewById(rootView, id);
      if (viewUnread == null) {
        break missingId;
      }

      // The constructor stores the nested bindings, not the raw friends and header views. The root
      // cast requires the layout's top element to be a RelativeLayout.
      return new ConversationFragmentBinding((RelativeLayout) rootView, conversationList,
          conversationSearchList, emptyView, binding_friends, binding_header, layoutSnackbar, line,
          messageFilter, messageGuide, noticeAuthorityTips, refreshLayout, searchBar, searchLayout,
          viewUnread);
    }
    // Example: if the layout lacked search_layout, every earlier lookup would succeed, id would be
    // R.id.search_layout, and the message would end with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
