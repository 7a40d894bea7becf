/*
 * Binds the invite_friend_msg_item layout, whose LinearLayout root holds four TextViews and one
 * LinearLayout, into typed final fields. Inflation and binding follow one path: inflate produces
 * the root, and bind finds each child by id in order. bind then either builds the binding or
 * throws a NullPointerException with the resource name of the first missing child.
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

public final class InviteFriendMsgItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView inviteAcceptTv;

  @NonNull
  public final LinearLayout inviteActionLl;

  @NonNull
  public final TextView inviteContentTv;

  @NonNull
  public final TextView inviteDenyTv;

  @NonNull
  public final TextView resultContentTv;

  /**
   * Private, and bind passes only non-null views, so callers never need to null-check the fields.
   */
  private InviteFriendMsgItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView inviteAcceptTv, @NonNull LinearLayout inviteActionLl,
      @NonNull TextView inviteContentTv, @NonNull TextView inviteDenyTv,
      @NonNull TextView resultContentTv) {
    this.rootView = rootView;
    this.inviteAcceptTv = inviteAcceptTv;
    this.inviteActionLl = inviteActionLl;
    this.inviteContentTv = inviteContentTv;
    this.inviteDenyTv = inviteDenyTv;
    this.resultContentTv = resultContentTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteFriendMsgItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment, so callers attach getRoot themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteFriendMsgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so inflate returns the item's own root. Attaching through addView
    // afterwards requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.invite_friend_msg_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteFriendMsgItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each null lookup breaks out with id still naming that view, so only the first missing view
    // is reported even if several are absent.
    missingId: {
      id = R.id.invite_accept_tv;
      TextView inviteAcceptTv = ViewBindings.findChildViewById(rootView, id);
      if (inviteAcceptTv == null) {
        break missingId;
      }

      id = R.id.invite_action_ll;
      LinearLayout inviteActionLl = ViewBindings.findChildViewById(rootView, id);
      if (inviteActionLl == null) {
        break missingId;
      }

      id = R.id.invite_content_tv;
      TextView inviteContentTv = ViewBindings.findChildViewById(rootView, id);
      if (inviteContentTv == null) {
        break missingId;
      }

      id = R.id.invite_deny_tv;
      TextView inviteDenyTv = ViewBindings.findChildViewById(rootView, id);
      if (inviteDenyTv == null) {
        break missingId;
      }

      id = R.id.result_content_tv;
      TextView resultContentTv = ViewBindings.findChildViewById(rootView, id);
      if (resultContentTv == null) {
        break missingId;
      }

      return new InviteFriendMsgItemBinding((LinearLayout) rootView, inviteAcceptTv,
          inviteActionLl, inviteContentTv, inviteDenyTv, resultContentTv);
    }
    // Translates the integer id to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
