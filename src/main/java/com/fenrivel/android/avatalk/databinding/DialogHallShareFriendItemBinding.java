/*
 * Binds the views of the dialog_hall_share_friend_item layout: a nickname ShineTextView, a
 * ConversationIconView, an AvatarFrameView, a button and an online-time text. inflate creates the
 * LinearLayout root and hands it to bind, which looks up the five children in order and builds the
 * holder, or throws a NullPointerException naming the first missing id. The same bind can be
 * applied to a row view that has already been inflated.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.ShineTextView;
import com.fenrivel.android.avatalk.view.AvatarFrameView;
import com.fenrivel.android.im.uikit.component.conversation.ConversationIconView;

/**
 * Instances are built only by bind, and each field keeps the view found for it.
 */
public final class DialogHallShareFriendItemBinding implements ViewBinding {
  /**
   * The layout's top view, typed as LinearLayout because bind casts to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShineTextView dialogTvNickname;

  @NonNull
  public final ConversationIconView groupIcon;

  @NonNull
  public final AppCompatButton itemBtn;

  @NonNull
  public final AvatarFrameView ivUserHead;

  @NonNull
  public final TextView onlineTime;

  /**
   * Stores the five looked-up views as passed, without checking them again.
   */
  private DialogHallShareFriendItemBinding(@NonNull LinearLayout rootView,
      @NonNull ShineTextView dialogTvNickname, @NonNull ConversationIconView groupIcon,
      @NonNull AppCompatButton itemBtn, @NonNull AvatarFrameView ivUserHead,
      @NonNull TextView onlineTime) {
    this.rootView = rootView;
    this.dialogTvNickname = dialogTvNickname;
    this.groupIcon = groupIcon;
    this.itemBtn = itemBtn;
    this.ivUserHead = ivUserHead;
    this.onlineTime = onlineTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHallShareFriendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets inflation create layout params fitting that container; adding to it
   * happens separately and only when attachToParent is true, which then requires parent to be
   * non-null.
   */
  @NonNull
  public static DialogHallShareFriendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_hall_share_friend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up dialog_tv_nickname, group_icon, item_btn, iv_user_head and online_time in that order;
   * if, say, item_btn is absent, the error names item_btn and the last two ids are never searched.
   */
  @NonNull
  public static DialogHallShareFriendItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.dialog_tv_nickname;
      ShineTextView dialogTvNickname = ViewBindings.findChildViewById(rootView, id);
      if (dialogTvNickname == null) {
        break missingId;
      }

      id = R.id.group_icon;
      ConversationIconView groupIcon = ViewBindings.findChildViewById(rootView, id);
      if (groupIcon == null) {
        break missingId;
      }

      id = R.id.item_btn;
      AppCompatButton itemBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemBtn == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      AvatarFrameView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.online_time;
      TextView onlineTime = ViewBindings.findChildViewById(rootView, id);
      if (onlineTime == null) {
        break missingId;
      }

      // Every lookup succeeded at this point; a root that is not a LinearLayout makes the cast
      // throw ClassCastException.
      return new DialogHallShareFriendItemBinding((LinearLayout) rootView, dialogTvNickname,
          groupIcon, itemBtn, ivUserHead, onlineTime);
    }
    // Converts the numeric id left in id into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
