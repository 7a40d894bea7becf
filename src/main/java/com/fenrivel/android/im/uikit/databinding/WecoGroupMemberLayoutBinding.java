/*
 * Binds the full member grid layout. inflate builds the tree from weco_group_member_layout and
 * passes its root to bind, which resolves the GridView and the TitleBarLayout by id and stores
 * both alongside the root. The root must be a LinearLayout, and both views must exist somewhere
 * below it.
 */
package com.fenrivel.android.im.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.im.uikit.R;
import com.fenrivel.android.im.uikit.component.TitleBarLayout;

public final class WecoGroupMemberLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView groupAllMembers;

  @NonNull
  public final TitleBarLayout groupMemberTitleBar;

  private WecoGroupMemberLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull GridView groupAllMembers, @NonNull TitleBarLayout groupMemberTitleBar) {
    this.rootView = rootView;
    this.groupAllMembers = groupAllMembers;
    this.groupMemberTitleBar = groupMemberTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WecoGroupMemberLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WecoGroupMemberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.weco_group_member_layout, parent, false);
    // Attachment is done here rather than by the inflater, so the returned binding is the same
    // whether or not the view was added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WecoGroupMemberLayoutBinding bind(@NonNull View rootView) {
    // The id of the view currently being looked up is reported if it is missing.
    int id;
    missingId: {
      id = R.id.group_all_members;
      // findChildViewById looks only below rootView, not at rootView itself; a null result jumps
      // past the constructor to the error path.
      GridView groupAllMembers = ViewBindings.findChildViewById(rootView, id);
      if (groupAllMembers == null) {
        break missingId;
      }

      // This is the same id as the title bar in the deletion layout, so the resource name in the
      // message alone does not tell which of the two layouts lacked it.
      id = R.id.group_member_title_bar;
      TitleBarLayout groupMemberTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (groupMemberTitleBar == null) {
        break missingId;
      }

      return new WecoGroupMemberLayoutBinding((LinearLayout) rootView, groupAllMembers,
          groupMemberTitleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
