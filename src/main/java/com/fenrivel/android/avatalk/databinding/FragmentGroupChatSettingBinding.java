/*
 * Binds the fragment_group_chat_setting layout to typed final fields. The layout holds a scroll
 * container, several LineControllerView rows, a member RecyclerView, and text and icon views.
 * inflate creates the tree, and bind then looks up seventeen required views in a fixed order.
 * Before calling the private constructor, bind wraps the header in an IncludeHeaderBgWhiteBinding.
 * The first lookup that finds nothing ends bind with a NullPointerException naming that id.
 * Otherwise the ConstraintLayout root and all seventeen references are stored.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.widget.databinding.IncludeHeaderBgWhiteBinding;
import com.fenrivel.android.im.uikit.component.LineControllerView;
import com.fenrivel.android.im.uikit.component.conversation.ConversationIconView;

public final class FragmentGroupChatSettingBinding implements ViewBinding {
  /**
   * The inflated top view, exposed through getRoot as a ConstraintLayout. Each other field is
   * found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field shares its name with its type. In an expression inside this class, a bare
   * NestedScrollView means this field, while in a type position it still means the class.
   */
  @NonNull
  public final NestedScrollView NestedScrollView;

  @NonNull
  public final LineControllerView chatToTopSwitch;

  @NonNull
  public final LineControllerView clearChatHistory;

  @NonNull
  public final LineControllerView complaint;

  @NonNull
  public final LinearLayout csUserInfoLayout;

  @NonNull
  public final RecyclerView groupMembers;

  @NonNull
  public final TextView groupMembersTips;

  @NonNull
  public final LineControllerView groupNotice;

  /**
   * The nested binding built from the header view, not the view itself. Its getRoot returns that
   * header view.
   */
  @NonNull
  public final IncludeHeaderBgWhiteBinding header;

  @NonNull
  public final ConversationIconView ivUserHead;

  @NonNull
  public final LineControllerView msgRevOption;

  @NonNull
  public final LineControllerView selfNicknameBar;

  @NonNull
  public final TextView tvLeave;

  @NonNull
  public final TextView tvMemberCount;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final IconfontTextView userInfoLayoutArrow;

  @NonNull
  public final LineControllerView viewMoreMembers;

  /**
   * Private. The eighteen parameters arrive in field order, root first. They are stored without
   * checks because bind has already rejected every null.
   */
  private FragmentGroupChatSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView NestedScrollView, @NonNull LineControllerView chatToTopSwitch,
      @NonNull LineControllerView clearChatHistory, @NonNull LineControllerView complaint,
      @NonNull LinearLayout csUserInfoLayout, @NonNull RecyclerView groupMembers,
      @NonNull TextView groupMembersTips, @NonNull LineControllerView groupNotice,
      @NonNull IncludeHeaderBgWhiteBinding header, @NonNull ConversationIconView ivUserHead,
      @NonNull LineControllerView msgRevOption, @NonNull LineControllerView selfNicknameBar,
      @NonNull TextView tvLeave, @NonNull TextView tvMemberCount, @NonNull TextView tvNickname,
      @NonNull IconfontTextView userInfoLayoutArrow, @NonNull LineControllerView viewMoreMembers) {
    this.rootView = rootView;
    this.NestedScrollView = NestedScrollView;
    this.chatToTopSwitch = chatToTopSwitch;
    this.clearChatHistory = clearChatHistory;
    this.complaint = complaint;
    this.csUserInfoLayout = csUserInfoLayout;
    this.groupMembers = groupMembers;
    this.groupMembersTips = groupMembersTips;
    this.groupNotice = groupNotice;
    this.header = header;
    this.ivUserHead = ivUserHead;
    this.msgRevOption = msgRevOption;
    this.selfNicknameBar = selfNicknameBar;
    this.tvLeave = tvLeave;
    this.tvMemberCount = tvMemberCount;
    this.tvNickname = tvNickname;
    this.userInfoLayoutArrow = userInfoLayoutArrow;
    this.viewMoreMembers = viewMoreMembers;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupChatSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). The returned root is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupChatSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false so that the new root, not the parent, is returned. Attaching
    // happens by hand next and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_group_chat_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupChatSettingBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // Every lookup writes id first. A break therefore leaves id on the earliest missing view of
    // the seventeen, and only that one appears in the exception.
    missingId: {
      id = R.id.NestedScrollView;
      // The local variable also takes the type's name. The declared type fixes the generic result
      // of findChildViewById.
      NestedScrollView NestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (NestedScrollView == null) {
        break missingId;
      }

      id = R.id.chat_to_top_switch;
      LineControllerView chatToTopSwitch = ViewBindings.findChildViewById(rootView, id);
      if (chatToTopSwitch == null) {
        break missingId;
      }

      id = R.id.clearChatHistory;
      LineControllerView clearChatHistory = ViewBindings.findChildViewById(rootView, id);
      if (clearChatHistory == null) {
        break missingId;
      }

      id = R.id.complaint;
      LineControllerView complaint = ViewBindings.findChildViewById(rootView, id);
      if (complaint == null) {
        break missingId;
      }

      id = R.id.cs_user_info_layout;
      LinearLayout csUserInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (csUserInfoLayout == null) {
        break missingId;
      }

      id = R.id.group_members;
      RecyclerView groupMembers = ViewBindings.findChildViewById(rootView, id);
      if (groupMembers == null) {
        break missingId;
      }

      id = R.id.group_members_tips;
      TextView groupMembersTips = ViewBindings.findChildViewById(rootView, id);
      if (groupMembersTips == null) {
        break missingId;
      }

      id = R.id.group_notice;
      LineControllerView groupNotice = ViewBindings.findChildViewById(rootView, id);
      if (groupNotice == null) {
        break missingId;
      }

      id = R.id.header;
      // Found as a plain View and only then wrapped below. A missing header breaks out before the
      // nested bind is called.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The wrapping binding, not the raw view, is what the constructor receives for the header
      // field.
      IncludeHeaderBgWhiteBinding binding_header = IncludeHeaderBgWhiteBinding.bind(header);

      id = R.id.iv_user_head;
      ConversationIconView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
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

      id = R.id.tv_leave;
      TextView tvLeave = ViewBindings.findChildViewById(rootView, id);
      if (tvLeave == null) {
        break missingId;
      }

      id = R.id.tv_member_count;
      TextView tvMemberCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberCount == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.userInfoLayoutArrow;
      IconfontTextView userInfoLayoutArrow = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayoutArrow == null) {
        break missingId;
      }

      id = R.id.viewMoreMembers;
      LineControllerView viewMoreMembers = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreMembers == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new FragmentGroupChatSettingBinding((ConstraintLayout) rootView, NestedScrollView,
          chatToTopSwitch, clearChatHistory, complaint, csUserInfoLayout, groupMembers,
          groupMembersTips, groupNotice, binding_header, ivUserHead, msgRevOption, selfNicknameBar,
          tvLeave, tvMemberCount, tvNickname, userInfoLayoutArrow, viewMoreMembers);
    }
    // Converts the stored id into a name such as package:id/tv_leave, so the message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
