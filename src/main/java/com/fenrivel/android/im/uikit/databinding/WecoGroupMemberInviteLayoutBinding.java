/*
 * Binds the member-invite layout. inflate builds the tree from weco_group_member_invite_layout and
 * passes the root to bind, which resolves the ContactListView and the TitleBarLayout by id and
 * stores both with the root. Callers that already hold an inflated tree can call bind directly,
 * provided its root is a LinearLayout.
 */
package com.fenrivel.android.im.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.im.uikit.R;
import com.fenrivel.android.im.uikit.component.TitleBarLayout;
import com.fenrivel.android.im.uikit.component.contact.ContactListView;

public final class WecoGroupMemberInviteLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContactListView groupInviteMemberList;

  @NonNull
  public final TitleBarLayout groupInviteTitleBar;

  private WecoGroupMemberInviteLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ContactListView groupInviteMemberList,
      @NonNull TitleBarLayout groupInviteTitleBar) {
    this.rootView = rootView;
    this.groupInviteMemberList = groupInviteMemberList;
    this.groupInviteTitleBar = groupInviteTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WecoGroupMemberInviteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout params from, so
    // they are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WecoGroupMemberInviteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches by hand below, so attachToParent true requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.weco_group_member_invite_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WecoGroupMemberInviteLayoutBinding bind(@NonNull View rootView) {
    // The id of the view currently being looked up is reported if it is missing.
    int id;
    missingId: {
      id = R.id.group_invite_member_list;
      ContactListView groupInviteMemberList = ViewBindings.findChildViewById(rootView, id);
      if (groupInviteMemberList == null) {
        break missingId;
      }

      // Reached only when the member list was found; if the title bar is missing, id now holds
      // group_invite_title_bar and its resource name goes into the exception.
      id = R.id.group_invite_title_bar;
      TitleBarLayout groupInviteTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (groupInviteTitleBar == null) {
        break missingId;
      }

      return new WecoGroupMemberInviteLayoutBinding((LinearLayout) rootView, groupInviteMemberList,
          groupInviteTitleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
