/*
 * Binds the im_message_adapter_item_content_chatroom layout: a ConstraintLayout root with fourteen
 * children found by id, plus messsageContentLayout, which is the root itself. Compared with the
 * item content binding in this package, it has one left avatar, one translation view and one
 * translating layout, an ImageView under admin_mark_iv, and an UnreadCountTextView under
 * audio_unread. inflate always inflates detached and may attach with addView before calling bind.
 * bind fills every field or throws, naming the first id it could not find.
 */
package com.fenrivel.android.im.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.base.avatarframe.KotlinAvatarFrameView;
import com.fenrivel.android.avatalk.base.widget.ShineTextView;
import com.fenrivel.android.avatalk.base.widget.TextTranslationView;
import com.fenrivel.android.im.uikit.R;
import com.fenrivel.android.im.uikit.component.UnreadCountTextView;

public final class ImMessageAdapterItemContentChatroomBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object is exposed publicly as messsageContentLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView adminMarkIv;

  /**
   * Typed UnreadCountTextView here, so the audio_unread view in this layout must be that class or
   * a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final UnreadCountTextView audioUnread;

  @NonNull
  public final TextView chatTimeTv;

  @NonNull
  public final LinearLayout hallMsgTranslatingLayout;

  @NonNull
  public final TextView isReadTv;

  @NonNull
  public final KotlinAvatarFrameView leftUserIconView;

  @NonNull
  public final LinearLayout llUserName;

  @NonNull
  public final ProgressBar messageSendingPb;

  @NonNull
  public final ImageView messageStatusIv;

  /**
   * Same object as rootView, so changes made through this field also change getRoot().
   */
  @NonNull
  public final ConstraintLayout messsageContentLayout;

  /**
   * A plain FrameLayout here, while the item content binding types the same id as
   * MessageContainerFrameLayout.
   */
  @NonNull
  public final FrameLayout msgContentFl;

  @NonNull
  public final LinearLayout msgContentLl;

  @NonNull
  public final AppCompatCheckBox selectCheckbox;

  @NonNull
  public final TextTranslationView textTranslationView;

  @NonNull
  public final ShineTextView userNameTv;

  private ImMessageAdapterItemContentChatroomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView adminMarkIv, @NonNull UnreadCountTextView audioUnread,
      @NonNull TextView chatTimeTv, @NonNull LinearLayout hallMsgTranslatingLayout,
      @NonNull TextView isReadTv, @NonNull KotlinAvatarFrameView leftUserIconView,
      @NonNull LinearLayout llUserName, @NonNull ProgressBar messageSendingPb,
      @NonNull ImageView messageStatusIv, @NonNull ConstraintLayout messsageContentLayout,
      @NonNull FrameLayout msgContentFl, @NonNull LinearLayout msgContentLl,
      @NonNull AppCompatCheckBox selectCheckbox,
      @NonNull TextTranslationView textTranslationView, @NonNull ShineTextView userNameTv) {
    this.rootView = rootView;
    this.adminMarkIv = adminMarkIv;
    this.audioUnread = audioUnread;
    this.chatTimeTv = chatTimeTv;
    this.hallMsgTranslatingLayout = hallMsgTranslatingLayout;
    this.isReadTv = isReadTv;
    this.leftUserIconView = leftUserIconView;
    this.llUserName = llUserName;
    this.messageSendingPb = messageSendingPb;
    this.messageStatusIv = messageStatusIv;
    this.messsageContentLayout = messsageContentLayout;
    this.msgContentFl = msgContentFl;
    this.msgContentLl = msgContentLl;
    this.selectCheckbox = selectCheckbox;
    this.textTranslationView = textTranslationView;
    this.userNameTv = userNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImMessageAdapterItemContentChatroomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout attributes get no container LayoutParams until
    // the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImMessageAdapterItemContentChatroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from returning parent; attaching is done below with addView, which
    // throws if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.im_message_adapter_item_content_chatroom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImMessageAdapterItemContentChatroomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups follow a fixed order, and the block is left at the first null without id being
    // overwritten. For example, if both chat_time_tv and user_name_tv are missing, the message
    // names chat_time_tv.
    missingId: {
      id = R.id.admin_mark_iv;
      // Only descendants of rootView are searched; a root that is not a ViewGroup makes this first
      // lookup fail, so admin_mark_iv is reported.
      ImageView adminMarkIv = ViewBindings.findChildViewById(rootView, id);
      if (adminMarkIv == null) {
        break missingId;
      }

      id = R.id.audio_unread;
      UnreadCountTextView audioUnread = ViewBindings.findChildViewById(rootView, id);
      if (audioUnread == null) {
        break missingId;
      }

      id = R.id.chat_time_tv;
      TextView chatTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (chatTimeTv == null) {
        break missingId;
      }

      id = R.id.hall_msg_translating_layout;
      LinearLayout hallMsgTranslatingLayout = ViewBindings.findChildViewById(rootView, id);
      if (hallMsgTranslatingLayout == null) {
        break missingId;
      }

      id = R.id.is_read_tv;
      TextView isReadTv = ViewBindings.findChildViewById(rootView, id);
      if (isReadTv == null) {
        break missingId;
      }

      id = R.id.left_user_icon_view;
      KotlinAvatarFrameView leftUserIconView = ViewBindings.findChildViewById(rootView, id);
      if (leftUserIconView == null) {
        break missingId;
      }

      id = R.id.ll_user_name;
      LinearLayout llUserName = ViewBindings.findChildViewById(rootView, id);
      if (llUserName == null) {
        break missingId;
      }

      id = R.id.message_sending_pb;
      ProgressBar messageSendingPb = ViewBindings.findChildViewById(rootView, id);
      if (messageSendingPb == null) {
        break missingId;
      }

      id = R.id.message_status_iv;
      ImageView messageStatusIv = ViewBindings.findChildViewById(rootView, id);
      if (messageStatusIv == null) {
        break missingId;
      }

      // The root's own id cannot be found by a child search, so the root is cast directly. A
      // non-ConstraintLayout root throws ClassCastException here, before msg_content_fl is looked
      // up.
      ConstraintLayout messsageContentLayout = (ConstraintLayout) rootView;

      id = R.id.msg_content_fl;
      FrameLayout msgContentFl = ViewBindings.findChildViewById(rootView, id);
      if (msgContentFl == null) {
        break missingId;
      }

      id = R.id.msg_content_ll;
      LinearLayout msgContentLl = ViewBindings.findChildViewById(rootView, id);
      if (msgContentLl == null) {
        break missingId;
      }

      id = R.id.select_checkbox;
      AppCompatCheckBox selectCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (selectCheckbox == null) {
        break missingId;
      }

      id = R.id.textTranslationView;
      TextTranslationView textTranslationView = ViewBindings.findChildViewById(rootView, id);
      if (textTranslationView == null) {
        break missingId;
      }

      id = R.id.user_name_tv;
      ShineTextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      // This cast repeats the one already done for messsageContentLayout, so it cannot fail at
      // this point.
      return new ImMessageAdapterItemContentChatroomBinding((ConstraintLayout) rootView, adminMarkIv,
          audioUnread, chatTimeTv, hallMsgTranslatingLayout, isReadTv, leftUserIconView, llUserName,
          messageSendingPb, messageStatusIv, messsageContentLayout, msgContentFl, msgContentLl,
          selectCheckbox, textTranslationView, userNameTv);
    }
    // Example: if textTranslationView alone is absent, the first twelve lookups pass, id is
    // R.id.textTranslationView, and the resource name in the message ends in
    // id/textTranslationView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
