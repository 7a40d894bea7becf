/*
 * Binds the activity_invite_friends layout: an EditText with several IconfontTextView and TextView
 * controls, two RecyclerViews, two LinearLayout containers, an AppCompatButton and two included
 * layouts. Either inflate overload inflates that layout and passes the root to bind. bind resolves
 * twelve ids in order by id name and stops at the first absent one with a NullPointerException
 * naming it. Two fields, empty and header, are nested bindings built from the include roots that
 * were found, and their own bind calls can also fail. The instance keeps every view as a final
 * field and returns the RelativeLayout root from getRoot.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.widget.databinding.IncludeHeaderBgWhiteBinding;

public final class ActivityInviteFriendsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final AppCompatButton btnSend;

  /**
   * Nested binding over the included empty-search layout, built from the child with R.id.empty.
   */
  @NonNull
  public final CommonEmptySearchBinding empty;

  @NonNull
  public final EditText etSearch;

  /**
   * Two RecyclerViews share this layout and are told apart only by their ids, friend_list and
   * result_list.
   */
  @NonNull
  public final RecyclerView fragmentInviteFriendFriendList;

  @NonNull
  public final RecyclerView fragmentInviteFriendResultList;

  @NonNull
  public final LinearLayout fragmentInviteFriendSearchContainer;

  /**
   * Nested binding of the included white-background header layout.
   */
  @NonNull
  public final IncludeHeaderBgWhiteBinding header;

  @NonNull
  public final IconfontTextView tvAllSelect;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final IconfontTextView tvEditClean;

  @NonNull
  public final IconfontTextView tvSearch;

  /**
   * Each argument is stored unchanged. The order here must match the call at the end of bind.
   * Several arguments share a type (three IconfontTextViews, two RecyclerViews, two
   * LinearLayouts), so swapping any of them would still compile.
   */
  private ActivityInviteFriendsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull AppCompatButton btnSend,
      @NonNull CommonEmptySearchBinding empty, @NonNull EditText etSearch,
      @NonNull RecyclerView fragmentInviteFriendFriendList,
      @NonNull RecyclerView fragmentInviteFriendResultList,
      @NonNull LinearLayout fragmentInviteFriendSearchContainer,
      @NonNull IncludeHeaderBgWhiteBinding header, @NonNull IconfontTextView tvAllSelect,
      @NonNull TextView tvCancel, @NonNull IconfontTextView tvEditClean,
      @NonNull IconfontTextView tvSearch) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnSend = btnSend;
    this.empty = empty;
    this.etSearch = etSearch;
    this.fragmentInviteFriendFriendList = fragmentInviteFriendFriendList;
    this.fragmentInviteFriendResultList = fragmentInviteFriendResultList;
    this.fragmentInviteFriendSearchContainer = fragmentInviteFriendSearchContainer;
    this.header = header;
    this.tvAllSelect = tvAllSelect;
    this.tvCancel = tvCancel;
    this.tvEditClean = tvEditClean;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; if attachToParent is true, parent must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.activity_invite_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteFriendsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each of the twelve lookups sets id first; for example, if et_search is absent, the three
    // earlier lookups succeed, empty is already bound, and the exception names et_search.
    missingId: {
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btn_send;
      AppCompatButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so a missing view inside the included empty layout is
      // reported ahead of any missing view later in this list.
      CommonEmptySearchBinding binding_empty = CommonEmptySearchBinding.bind(empty);

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fragment_invite_friend_friend_list;
      RecyclerView fragmentInviteFriendFriendList = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInviteFriendFriendList == null) {
        break missingId;
      }

      id = R.id.fragment_invite_friend_result_list;
      RecyclerView fragmentInviteFriendResultList = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInviteFriendResultList == null) {
        break missingId;
      }

      id = R.id.fragment_invite_friend_search_container;
      LinearLayout fragmentInviteFriendSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInviteFriendSearchContainer == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // As with empty, the include's own bind may throw for views missing inside the header
      // layout.
      IncludeHeaderBgWhiteBinding binding_header = IncludeHeaderBgWhiteBinding.bind(header);

      id = R.id.tv_all_select;
      IconfontTextView tvAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvAllSelect == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_edit_clean;
      IconfontTextView tvEditClean = ViewBindings.findChildViewById(rootView, id);
      if (tvEditClean == null) {
        break missingId;
      }

      id = R.id.tv_search;
      IconfontTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The RelativeLayout cast fails with ClassCastException if the layout root has another type.
      return new ActivityInviteFriendsBinding((RelativeLayout) rootView, bottomLayout, btnSend,
          binding_empty, etSearch, fragmentInviteFriendFriendList, fragmentInviteFriendResultList,
          fragmentInviteFriendSearchContainer, binding_header, tvAllSelect, tvCancel, tvEditClean,
          tvSearch);
    }
    // Converts the failing id to its resource name, so the message identifies the view rather than
    // a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
