/*
 * Binds the im_message_adapter_item_content layout: a ConstraintLayout root with twenty children
 * found by id, several of them in left and right pairs of the same types. Both inflate overloads
 * inflate detached, optionally attach to parent, and then call bind. bind checks the twenty ids
 * one after another and either builds the instance with every reference set or throws, naming the
 * first id that was missing. messsageContentLayout is not looked up; it is the root itself, so it
 * and getRoot() return the same object.
 */
package com.fenrivel.android.im.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.fenrivel.android.avatalk.base.widget.MessageContainerFrameLayout;
import com.fenrivel.android.avatalk.base.widget.ShineTextView;
import com.fenrivel.android.avatalk.base.widget.TextTranslationView;
import com.fenrivel.android.avatalk.base.widget.vip.VipView;
import com.fenrivel.android.avatalk.base.widget.web3.Web3SignView;
import com.fenrivel.android.im.uikit.R;

public final class ImMessageAdapterItemContentBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the same object a second time in messsageContentLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so only View methods are available without a cast. The chatroom
   * binding in this package types the same id as UnreadCountTextView.
   */
  @NonNull
  public final View audioUnread;

  @NonNull
  public final ConstraintLayout bubbleBgRl;

  @NonNull
  public final TextView chatTimeTv;

  @NonNull
  public final TextView isReadTv;

  @NonNull
  public final LinearLayout leftMsgTranslatingLayout;

  @NonNull
  public final TextTranslationView leftTextTranslationView;

  @NonNull
  public final KotlinAvatarFrameView leftUserIconView;

  @NonNull
  public final LinearLayout llUserName;

  @NonNull
  public final ProgressBar messageSendingPb;

  @NonNull
  public final ImageView messageStatusIv;

  /**
   * Not a child: bind assigns the root view itself here, so changes made through this field also
   * affect getRoot().
   */
  @NonNull
  public final ConstraintLayout messsageContentLayout;

  /**
   * The layout must declare msg_content_fl with this class or a subclass, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final MessageContainerFrameLayout msgContentFl;

  @NonNull
  public final LinearLayout msgContentLl;

  @NonNull
  public final TextView revokeMsgTv;

  @NonNull
  public final LinearLayout rightMsgTranslatingLayout;

  @NonNull
  public final TextTranslationView rightTextTranslationView;

  @NonNull
  public final KotlinAvatarFrameView rightUserIconView;

  @NonNull
  public final AppCompatCheckBox selectCheckbox;

  @NonNull
  public final ShineTextView userNameTv;

  @NonNull
  public final VipView vipView;

  @NonNull
  public final Web3SignView web3SignView;

  private ImMessageAdapterItemContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View audioUnread, @NonNull ConstraintLayout bubbleBgRl, @NonNull TextView chatTimeTv,
      @NonNull TextView isReadTv, @NonNull LinearLayout leftMsgTranslatingLayout,
      @NonNull TextTranslationView leftTextTranslationView,
      @NonNull KotlinAvatarFrameView leftUserIconView, @NonNull LinearLayout llUserName,
      @NonNull ProgressBar messageSendingPb, @NonNull ImageView messageStatusIv,
      @NonNull ConstraintLayout messsageContentLayout,
      @NonNull MessageContainerFrameLayout msgContentFl, @NonNull LinearLayout msgContentLl,
      @NonNull TextView revokeMsgTv, @NonNull LinearLayout rightMsgTranslatingLayout,
      @NonNull TextTranslationView rightTextTranslationView,
      @NonNull KotlinAvatarFrameView rightUserIconView,
      @NonNull AppCompatCheckBox selectCheckbox, @NonNull ShineTextView userNameTv,
      @NonNull VipView vipView, @NonNull Web3SignView web3SignView) {
    this.rootView = rootView;
    this.audioUnread = audioUnread;
    this.bubbleBgRl = bubbleBgRl;
    this.chatTimeTv = chatTimeTv;
    this.isReadTv = isReadTv;
    this.leftMsgTranslatingLayout = leftMsgTranslatingLayout;
    this.leftTextTranslationView = leftTextTranslationView;
    this.leftUserIconView = leftUserIconView;
    this.llUserName = llUserName;
    this.messageSendingPb = messageSendingPb;
    this.messageStatusIv = messageStatusIv;
    this.messsageContentLayout = messsageContentLayout;
    this.msgContentFl = msgContentFl;
    this.msgContentLl = msgContentLl;
    this.revokeMsgTv = revokeMsgTv;
    this.rightMsgTranslatingLayout = rightMsgTranslatingLayout;
    this.rightTextTranslationView = rightTextTranslationView;
    this.rightUserIconView = rightUserIconView;
    this.selectCheckbox = selectCheckbox;
    this.userNameTv = userNameTv;
    this.vipView = vipView;
    this.web3SignView = web3SignView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImMessageAdapterItemContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from XML are not turned into LayoutParams, so
    // the caller supplies them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImMessageAdapterItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns this layout's root, which bind needs,
    // rather than parent. Attaching happens through addView instead, and a true attachToParent
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.im_message_adapter_item_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImMessageAdapterItemContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before searching. When a lookup returns null and the block is left,
    // id therefore names exactly that view, and all later lookups are skipped.
    missingId: {
      id = R.id.audio_unread;
      // findChildViewById searches only below rootView, never rootView itself. If rootView is not
      // a ViewGroup, every lookup returns null and the first id, audio_unread, is reported.
      View audioUnread = ViewBindings.findChildViewById(rootView, id);
      if (audioUnread == null) {
        break missingId;
      }

      id = R.id.bubble_bg_rl;
      ConstraintLayout bubbleBgRl = ViewBindings.findChildViewById(rootView, id);
      if (bubbleBgRl == null) {
        break missingId;
      }

      id = R.id.chat_time_tv;
      TextView chatTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (chatTimeTv == null) {
        break missingId;
      }

      id = R.id.is_read_tv;
      TextView isReadTv = ViewBindings.findChildViewById(rootView, id);
      if (isReadTv == null) {
        break missingId;
      }

      id = R.id.left_msg_translating_layout;
      LinearLayout leftMsgTranslatingLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftMsgTranslatingLayout == null) {
        break missingId;
      }

      id = R.id.left_textTranslationView;
      TextTranslationView leftTextTranslationView = ViewBindings.findChildViewById(rootView, id);
      if (leftTextTranslationView == null) {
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

      // A child search would never find the root's own id, so the root is cast directly. A root
      // that is not a ConstraintLayout throws ClassCastException here, before msg_content_fl is
      // checked.
      ConstraintLayout messsageContentLayout = (ConstraintLayout) rootView;

      id = R.id.msg_content_fl;
      // Assigning the generic result to a custom type inserts a cast, so a view with this id of
      // another class throws ClassCastException instead of breaking out of the block.
      MessageContainerFrameLayout msgContentFl = ViewBindings.findChildViewById(rootView, id);
      if (msgContentFl == null) {
        break missingId;
      }

      id = R.id.msg_content_ll;
      LinearLayout msgContentLl = ViewBindings.findChildViewById(rootView, id);
      if (msgContentLl == null) {
        break missingId;
      }

      id = R.id.revoke_msg_tv;
      TextView revokeMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (revokeMsgTv == null) {
        break missingId;
      }

      id = R.id.right_msg_translating_layout;
      LinearLayout rightMsgTranslatingLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightMsgTranslatingLayout == null) {
        break missingId;
      }

      id = R.id.right_textTranslationView;
      TextTranslationView rightTextTranslationView = ViewBindings.findChildViewById(rootView, id);
      if (rightTextTranslationView == null) {
        break missingId;
      }

      id = R.id.right_user_icon_view;
      KotlinAvatarFrameView rightUserIconView = ViewBindings.findChildViewById(rootView, id);
      if (rightUserIconView == null) {
        break missingId;
      }

      id = R.id.select_checkbox;
      AppCompatCheckBox selectCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (selectCheckbox == null) {
        break missingId;
      }

      id = R.id.user_name_tv;
      ShineTextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      id = R.id.vipView;
      VipView vipView = ViewBindings.findChildViewById(rootView, id);
      if (vipView == null) {
        break missingId;
      }

      id = R.id.web3SignView;
      Web3SignView web3SignView = ViewBindings.findChildViewById(rootView, id);
      if (web3SignView == null) {
        break missingId;
      }

      // The root is cast again here; the same cast already passed at the messsageContentLayout
      // step, so it cannot fail at this point.
      return new ImMessageAdapterItemContentBinding((ConstraintLayout) rootView, audioUnread,
          bubbleBgRl, chatTimeTv, isReadTv, leftMsgTranslatingLayout, leftTextTranslationView,
          leftUserIconView, llUserName, messageSendingPb, messageStatusIv, messsageContentLayout,
          msgContentFl, msgContentLl, revokeMsgTv, rightMsgTranslatingLayout,
          rightTextTranslationView, rightUserIconView, selectCheckbox, userNameTv, vipView,
          web3SignView);
    }
    // Example: if only web3SignView is absent, the first nineteen lookups succeed, id is
    // R.id.web3SignView, and the message ends with id/web3SignView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
