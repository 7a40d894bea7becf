/*
 * Gives typed access to the widgets of the im_group_info_layout screen. Its root is a LinearLayout
 * holding a title bar, a member grid, a dissolve button and ten LineControllerView rows. Instances
 * come only from the static factories: both inflate variants build the tree from the layout
 * resource and pass its root to bind. bind looks up thirteen required children by id and throws if
 * any is absent. Each field is final and points into the tree returned by getRoot, so a binding is
 * tied to one inflated tree for its lifetime.
 */
package com.fenrivel.android.im.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.im.uikit.R;
import com.fenrivel.android.im.uikit.component.GridViewInScrollView;
import com.fenrivel.android.im.uikit.component.LineControllerView;
import com.fenrivel.android.im.uikit.component.TitleBarLayout;

public final class ImGroupInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineControllerView chatToTopSwitch;

  @NonNull
  public final LineControllerView groupAccount;

  @NonNull
  public final Button groupDissolveButton;

  @NonNull
  public final LineControllerView groupIcon;

  @NonNull
  public final TitleBarLayout groupInfoTitleBar;

  @NonNull
  public final LineControllerView groupMemberBar;

  @NonNull
  public final GridViewInScrollView groupMembers;

  @NonNull
  public final LineControllerView groupName;

  @NonNull
  public final LineControllerView groupNotice;

  @NonNull
  public final LineControllerView groupTypeBar;

  @NonNull
  public final LineControllerView joinTypeBar;

  @NonNull
  public final LineControllerView msgRevOption;

  @NonNull
  public final LineControllerView selfNicknameBar;

  /**
   * Private: the only caller is bind, after it has found every argument.
   */
  private ImGroupInfoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LineControllerView chatToTopSwitch, @NonNull LineControllerView groupAccount,
      @NonNull Button groupDissolveButton, @NonNull LineControllerView groupIcon,
      @NonNull TitleBarLayout groupInfoTitleBar, @NonNull LineControllerView groupMemberBar,
      @NonNull GridViewInScrollView groupMembers, @NonNull LineControllerView groupName,
      @NonNull LineControllerView groupNotice, @NonNull LineControllerView groupTypeBar,
      @NonNull LineControllerView joinTypeBar, @NonNull LineControllerView msgRevOption,
      @NonNull LineControllerView selfNicknameBar) {
    this.rootView = rootView;
    this.chatToTopSwitch = chatToTopSwitch;
    this.groupAccount = groupAccount;
    this.groupDissolveButton = groupDissolveButton;
    this.groupIcon = groupIcon;
    this.groupInfoTitleBar = groupInfoTitleBar;
    this.groupMemberBar = groupMemberBar;
    this.groupMembers = groupMembers;
    this.groupName = groupName;
    this.groupNotice = groupNotice;
    this.groupTypeBar = groupTypeBar;
    this.joinTypeBar = joinTypeBar;
    this.msgRevOption = msgRevOption;
    this.selfNicknameBar = selfNicknameBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout already checked by the cast in bind, so callers need no cast of
    // their own.
    return rootView;
  }

  @NonNull
  public static ImGroupInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, so the root gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImGroupInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater: with true it would return parent instead
    // of the layout's root, and bind needs the root.
    View root = inflater.inflate(R.layout.im_group_info_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImGroupInfoLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups run in declaration order from chat_to_top_switch to self_nickname_bar, and id is set
    // before each one. A break therefore leaves id at the first absent view even if later ones are
    // also absent. For example, with both group_notice and join_type_bar missing, the error names
    // group_notice.
    missingId: {
      id = R.id.chat_to_top_switch;
      // Returns null when no view below rootView has this id. A view of another class with this id
      // is not caught by the null check and fails at this assignment with ClassCastException.
      LineControllerView chatToTopSwitch = ViewBindings.findChildViewById(rootView, id);
      if (chatToTopSwitch == null) {
        break missingId;
      }

      id = R.id.group_account;
      LineControllerView groupAccount = ViewBindings.findChildViewById(rootView, id);
      if (groupAccount == null) {
        break missingId;
      }

      id = R.id.group_dissolve_button;
      Button groupDissolveButton = ViewBindings.findChildViewById(rootView, id);
      if (groupDissolveButton == null) {
        break missingId;
      }

      id = R.id.group_icon;
      LineControllerView groupIcon = ViewBindings.findChildViewById(rootView, id);
      if (groupIcon == null) {
        break missingId;
      }

      id = R.id.group_info_title_bar;
      TitleBarLayout groupInfoTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (groupInfoTitleBar == null) {
        break missingId;
      }

      id = R.id.group_member_bar;
      LineControllerView groupMemberBar = ViewBindings.findChildViewById(rootView, id);
      if (groupMemberBar == null) {
        break missingId;
      }

      id = R.id.group_members;
      GridViewInScrollView groupMembers = ViewBindings.findChildViewById(rootView, id);
      if (groupMembers == null) {
        break missingId;
      }

      id = R.id.group_name;
      LineControllerView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.group_notice;
      LineControllerView groupNotice = ViewBindings.findChildViewById(rootView, id);
      if (groupNotice == null) {
        break missingId;
      }

      id = R.id.group_type_bar;
      LineControllerView groupTypeBar = ViewBindings.findChildViewById(rootView, id);
      if (groupTypeBar == null) {
        break missingId;
      }

      id = R.id.join_type_bar;
      LineControllerView joinTypeBar = ViewBindings.findChildViewById(rootView, id);
      if (joinTypeBar == null) {
        break missingId;
      }

      id = R.id.msg_rev_option;
      LineControllerView msgRevOption = ViewBindings.findChildViewById(rootView, id);
      if (msgRevOption == null) {
        break missingId;
      }

      id = R.id.self_nickname_bar;
      LineControllerView selfNicknameBar = ViewBindings.findChildViewById(rootView, id);
      if (selfNicknameBar == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ImGroupInfoLayoutBinding((LinearLayout) rootView, chatToTopSwitch, groupAccount,
          groupDissolveButton, groupIcon, groupInfoTitleBar, groupMemberBar, groupMembers, groupName,
          groupNotice, groupTypeBar, joinTypeBar, msgRevOption, selfNicknameBar);
    }
    // Resolves the failing id to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
