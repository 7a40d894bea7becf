/*
 * Binds the member pop-up menu layout. inflate builds the tree from weco_group_member_pop_menu and
 * passes the root to bind, which looks up the add, cancel and remove buttons by id. The holder
 * keeps the RelativeLayout root and the three Button fields, none of which change after
 * construction.
 */
package com.fenrivel.android.im.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.im.uikit.R;

public final class WecoGroupMemberPopMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button addGroupMember;

  @NonNull
  public final Button cancel;

  @NonNull
  public final Button removeGroupMember;

  private WecoGroupMemberPopMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull Button addGroupMember, @NonNull Button cancel,
      @NonNull Button removeGroupMember) {
    this.rootView = rootView;
    this.addGroupMember = addGroupMember;
    this.cancel = cancel;
    this.removeGroupMember = removeGroupMember;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WecoGroupMemberPopMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WecoGroupMemberPopMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachToParent true requires a non-null parent
    // for the addView below.
    View root = inflater.inflate(R.layout.weco_group_member_pop_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WecoGroupMemberPopMenuBinding bind(@NonNull View rootView) {
    // The id of the view currently being looked up is reported if it is missing.
    int id;
    missingId: {
      // Buttons are checked in the order add, cancel, remove; when several are missing, only the
      // first one is named in the exception.
      id = R.id.add_group_member;
      Button addGroupMember = ViewBindings.findChildViewById(rootView, id);
      if (addGroupMember == null) {
        break missingId;
      }

      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.remove_group_member;
      Button removeGroupMember = ViewBindings.findChildViewById(rootView, id);
      if (removeGroupMember == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast; any other root type throws
      // ClassCastException even though all three buttons were found.
      return new WecoGroupMemberPopMenuBinding((RelativeLayout) rootView, addGroupMember, cancel,
          removeGroupMember);
    }
    // Example: with remove_group_member absent, id still holds that id, and getResourceName turns
    // it into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
