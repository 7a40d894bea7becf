/*
 * Binds the views of the single-chat settings layout (fragment_single_chat_setting) into final
 * fields so callers reach them without repeated lookups. Either inflate overload loads the layout
 * and hands its root to bind. bind looks up twenty required IDs in a fixed order and wraps the two
 * included layouts in their own binding classes. It builds the instance only when all twenty are
 * found, and otherwise throws naming the first ID that failed. All fields are final and set only
 * in the private constructor, so a binding never changes after creation.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.view.AvatarFrameView;
import com.fenrivel.android.avatalk.widget.databinding.IncludeHeaderBgWhiteBinding;
import com.fenrivel.android.im.uikit.component.LineControllerView;
import com.fenrivel.android.im.uikit.databinding.WecoLineControllerViewAddMemberBinding;

public final class FragmentSingleChatSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the binding of an included layout rather than a plain view; the views inside that
   * include are reached through its own fields.
   */
  @NonNull
  public final WecoLineControllerViewAddMemberBinding addMember;

  @NonNull
  public final LineControllerView chatSettingBlock;

  @NonNull
  public final LineControllerView chatToTopSwitch;

  @NonNull
  public final LineControllerView clearChatHistory;

  @NonNull
  public final LineControllerView complaint;

  @NonNull
  public final LinearLayout csUserInfoLayout;

  @NonNull
  public final View dividerSetNotes;

  @NonNull
  public final RecyclerView groupMembers;

  @NonNull
  public final View groupMembersView;

  /**
   * This is also an included layout's binding, built by bind from the view found under
   * R.id.header.
   */
  @NonNull
  public final IncludeHeaderBgWhiteBinding header;

  @NonNull
  public final AvatarFrameView ivUserHead;

  @NonNull
  public final LineControllerView msgRevOption;

  @NonNull
  public final LineControllerView setNotes;

  @NonNull
  public final AppCompatTextView tvDeleteFriend;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final View viewChatSettingBlock;

  @NonNull
  public final View viewChatToTopSwitch;

  @NonNull
  public final View viewMsgRevOption;

  @NonNull
  public final View viewSetNotes;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null before calling here.
   */
  private FragmentSingleChatSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull WecoLineControllerViewAddMemberBinding addMember,
      @NonNull LineControllerView chatSettingBlock, @NonNull LineControllerView chatToTopSwitch,
      @NonNull LineControllerView clearChatHistory, @NonNull LineControllerView complaint,
      @NonNull LinearLayout csUserInfoLayout, @NonNull View dividerSetNotes,
      @NonNull RecyclerView groupMembers, @NonNull View groupMembersView,
      @NonNull IncludeHeaderBgWhiteBinding header, @NonNull AvatarFrameView ivUserHead,
      @NonNull LineControllerView msgRevOption, @NonNull LineControllerView setNotes,
      @NonNull AppCompatTextView tvDeleteFriend, @NonNull TextView tvNickname,
      @NonNull TextView tvUserId, @NonNull View viewChatSettingBlock,
      @NonNull View viewChatToTopSwitch, @NonNull View viewMsgRevOption,
      @NonNull View viewSetNotes) {
    this.rootView = rootView;
    this.addMember = addMember;
    this.chatSettingBlock = chatSettingBlock;
    this.chatToTopSwitch = chatToTopSwitch;
    this.clearChatHistory = clearChatHistory;
    this.complaint = complaint;
    this.csUserInfoLayout = csUserInfoLayout;
    this.dividerSetNotes = dividerSetNotes;
    this.groupMembers = groupMembers;
    this.groupMembersView = groupMembersView;
    this.header = header;
    this.ivUserHead = ivUserHead;
    this.msgRevOption = msgRevOption;
    this.setNotes = setNotes;
    this.tvDeleteFriend = tvDeleteFriend;
    this.tvNickname = tvNickname;
    this.tvUserId = tvUserId;
    this.viewChatSettingBlock = viewChatSettingBlock;
    this.viewChatToTopSwitch = viewChatToTopSwitch;
    this.viewMsgRevOption = viewMsgRevOption;
    this.viewSetNotes = viewSetNotes;
  }

  /**
   * Returns the outer ConstraintLayout, the view a caller attaches to the screen; the other fields
   * are descendants of it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated with no parent, so the root's layout_ attributes have no container to
   * resolve against until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentSingleChatSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSingleChatSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself rather than the parent,
    // using parent only to build layout params. Attaching is done by hand below so that bind
    // always receives the layout root.
    View root = inflater.inflate(R.layout.fragment_single_chat_setting, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first required ID that is not found, so a layout missing several views reports
   * only the earliest one in this sequence.
   */
  @NonNull
  public static FragmentSingleChatSettingBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID for the error below.
    int id;
    missingId: {
      // Setting id before each lookup is what makes the value read after the block correct; moving
      // an assignment after its lookup would report the previous view's ID instead.
      id = R.id.addMember;
      View addMember = ViewBindings.findChildViewById(rootView, id);
      if (addMember == null) {
        break missingId;
      }
      // The included layout's bind checks its own inner views and can throw for them even though
      // addMember itself was found.
      WecoLineControllerViewAddMemberBinding binding_addMember = WecoLineControllerViewAddMemberBinding.bind(addMember);

      id = R.id.chat_setting_block;
      LineControllerView chatSettingBlock = ViewBindings.findChildViewById(rootView, id);
      if (chatSettingBlock == null) {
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

      id = R.id.divider_set_notes;
      View dividerSetNotes = ViewBindings.findChildViewById(rootView, id);
      if (dividerSetNotes == null) {
        break missingId;
      }

      id = R.id.group_members;
      RecyclerView groupMembers = ViewBindings.findChildViewById(rootView, id);
      if (groupMembers == null) {
        break missingId;
      }

      id = R.id.group_members_view;
      View groupMembersView = ViewBindings.findChildViewById(rootView, id);
      if (groupMembersView == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // As with addMember, a missing view inside the included header fails in
      // IncludeHeaderBgWhiteBinding.bind, not in this method.
      IncludeHeaderBgWhiteBinding binding_header = IncludeHeaderBgWhiteBinding.bind(header);

      id = R.id.iv_user_head;
      AvatarFrameView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.msg_rev_option;
      LineControllerView msgRevOption = ViewBindings.findChildViewById(rootView, id);
      if (msgRevOption == null) {
        break missingId;
      }

      id = R.id.set_notes;
      LineControllerView setNotes = ViewBindings.findChildViewById(rootView, id);
      if (setNotes == null) {
        break missingId;
      }

      id = R.id.tv_delete_friend;
      AppCompatTextView tvDeleteFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteFriend == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.view_chat_setting_block;
      View viewChatSettingBlock = ViewBindings.findChildViewById(rootView, id);
      if (viewChatSettingBlock == null) {
        break missingId;
      }

      id = R.id.view_chat_to_top_switch;
      View viewChatToTopSwitch = ViewBindings.findChildViewById(rootView, id);
      if (viewChatToTopSwitch == null) {
        break missingId;
      }

      id = R.id.view_msg_rev_option;
      View viewMsgRevOption = ViewBindings.findChildViewById(rootView, id);
      if (viewMsgRevOption == null) {
        break missingId;
      }

      id = R.id.view_set_notes;
      View viewSetNotes = ViewBindings.findChildViewById(rootView, id);
      if (viewSetNotes == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with ClassCastException instead of the missing-view error.
      return new FragmentSingleChatSettingBinding((ConstraintLayout) rootView, binding_addMember,
          chatSettingBlock, chatToTopSwitch, clearChatHistory, complaint, csUserInfoLayout,
          dividerSetNotes, groupMembers, groupMembersView, binding_header, ivUserHead,
          msgRevOption, setNotes, tvDeleteFriend, tvNickname, tvUserId, viewChatSettingBlock,
          viewChatToTopSwitch, viewMsgRevOption, viewSetNotes);
    }
    // This line is reached only through a break. getResourceName turns the integer ID into its
    // package:type/name form, for example com.fenrivel.android.avatalk:id/complaint, so the
    // message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, which keeps the @NonNull promise on every
    // field: no binding is ever returned with a null member.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
