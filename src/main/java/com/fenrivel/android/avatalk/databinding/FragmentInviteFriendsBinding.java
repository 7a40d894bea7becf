/*
 * Binds the invite-friends fragment layout to typed view references, without data binding. inflate
 * builds the view tree and hands it to bind. bind looks up each required child by id, wraps the
 * included header in its own binding, and passes everything to the private constructor. If any
 * child is missing, bind throws a NullPointerException naming that id's resource, so a layout edit
 * that drops an id fails when the layout is bound rather than at first use.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

public final class FragmentInviteFriendsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the passed root to ConstraintLayout,
   * so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View actionbarForeground;

  @NonNull
  public final LinearLayout fragmentInviteFriendActionbar;

  @NonNull
  public final TextView fragmentInviteFriendCancel;

  @NonNull
  public final EditText fragmentInviteFriendEdit;

  @NonNull
  public final RecyclerView fragmentInviteFriendFriendList;

  @NonNull
  public final RecyclerView fragmentInviteFriendResultList;

  @NonNull
  public final RelativeLayout fragmentInviteFriendSearchContainer;

  @NonNull
  public final View fragmentInviteFriendSearchLine;

  /**
   * A nested binding built from the view with id header, not a raw view, so callers reach the
   * included layout's children through it.
   */
  @NonNull
  public final TopViewLayoutBinding header;

  /**
   * Private so instances come only from bind, after every argument has been found in the tree.
   */
  private FragmentInviteFriendsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View actionbarForeground, @NonNull LinearLayout fragmentInviteFriendActionbar,
      @NonNull TextView fragmentInviteFriendCancel, @NonNull EditText fragmentInviteFriendEdit,
      @NonNull RecyclerView fragmentInviteFriendFriendList,
      @NonNull RecyclerView fragmentInviteFriendResultList,
      @NonNull RelativeLayout fragmentInviteFriendSearchContainer,
      @NonNull View fragmentInviteFriendSearchLine, @NonNull TopViewLayoutBinding header) {
    this.rootView = rootView;
    this.actionbarForeground = actionbarForeground;
    this.fragmentInviteFriendActionbar = fragmentInviteFriendActionbar;
    this.fragmentInviteFriendCancel = fragmentInviteFriendCancel;
    this.fragmentInviteFriendEdit = fragmentInviteFriendEdit;
    this.fragmentInviteFriendFriendList = fragmentInviteFriendFriendList;
    this.fragmentInviteFriendResultList = fragmentInviteFriendResultList;
    this.fragmentInviteFriendSearchContainer = fragmentInviteFriendSearchContainer;
    this.fragmentInviteFriendSearchLine = fragmentInviteFriendSearchLine;
    this.header = header;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the caller must add getRoot to a container itself.
   */
  @NonNull
  public static FragmentInviteFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInviteFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view afterwards, so the returned binding's
    // root is always the inflated layout rather than the parent; when attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_invite_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInviteFriendsBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id before searching, so a break leaves id holding the first view not
    // found; lookups run in this fixed order and stop at the first miss, so only one missing view
    // is ever reported.
    missingId: {
      id = R.id.actionbar_foreground;
      View actionbarForeground = ViewBindings.findChildViewById(rootView, id);
      if (actionbarForeground == null) {
        break missingId;
      }

      id = R.id.fragment_invite_friend_actionbar;
      LinearLayout fragmentInviteFriendActionbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInviteFriendActionbar == null) {
        break missingId;
      }

      id = R.id.fragment_invite_friend_cancel;
      TextView fragmentInviteFriendCancel = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInviteFriendCancel == null) {
        break missingId;
      }

      id = R.id.fragment_invite_friend_edit;
      EditText fragmentInviteFriendEdit = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInviteFriendEdit == null) {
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
      RelativeLayout fragmentInviteFriendSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInviteFriendSearchContainer == null) {
        break missingId;
      }

      id = R.id.fragment_invite_friend_search_line;
      View fragmentInviteFriendSearchLine = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInviteFriendSearchLine == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Built only after the header view is found.
      TopViewLayoutBinding bindingHeader = TopViewLayoutBinding.bind(header);

      // The cast runs after every lookup succeeds and throws ClassCastException if the root is not
      // a ConstraintLayout.
      return new FragmentInviteFriendsBinding((ConstraintLayout) rootView, actionbarForeground,
          fragmentInviteFriendActionbar, fragmentInviteFriendCancel, fragmentInviteFriendEdit,
          fragmentInviteFriendFriendList, fragmentInviteFriendResultList,
          fragmentInviteFriendSearchContainer, fragmentInviteFriendSearchLine, bindingHeader);
    }
    // getResourceName turns the numeric id into its package:type/entry name, e.g. one ending in
    // id/header when the header is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
