/*
 * Binds one forwarded message row layout and exposes its RelativeLayout root and thirteen typed
 * child views. These include two avatar frames, text views for name, time and read state, a
 * progress bar, a status icon, an unread counter, a checkbox, two content containers, a nested
 * group layout and a plain divider-like view. inflate creates the tree and always hands it to
 * bind. bind checks every child in a fixed order before the private constructor runs, so every
 * field of a returned binding is non-null. The first absent ID aborts binding with a
 * NullPointerException that names it.
 */
package com.fenrivel.android.im.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.base.avatarframe.KotlinAvatarFrameView;
import com.fenrivel.android.avatalk.base.widget.ShineTextView;
import com.fenrivel.android.im.uikit.R;
import com.fenrivel.android.im.uikit.component.UnreadCountTextView;

public final class WecoForwardMessageAdapterItemContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final UnreadCountTextView audioUnread;

  @NonNull
  public final TextView chatTimeTv;

  @NonNull
  public final TextView isReadTv;

  /**
   * leftUserIconView and rightUserIconView share the type KotlinAvatarFrameView but come from
   * different IDs, so swapping the IDs in the layout would swap which field each view lands in
   * without any error.
   */
  @NonNull
  public final KotlinAvatarFrameView leftUserIconView;

  @NonNull
  public final ProgressBar messageSendingPb;

  @NonNull
  public final ImageView messageStatusIv;

  @NonNull
  public final FrameLayout msgContentFl;

  @NonNull
  public final LinearLayout msgContentLl;

  @NonNull
  public final RelativeLayout rightGroupLayout;

  @NonNull
  public final KotlinAvatarFrameView rightUserIconView;

  @NonNull
  public final AppCompatCheckBox selectCheckbox;

  @NonNull
  public final ShineTextView userNameTv;

  /**
   * Typed as plain View, so any kind of view carrying this ID satisfies the lookup; only its
   * absence fails.
   */
  @NonNull
  public final View viewLine;

  /**
   * The constructor is private, so instances only come from bind, after every argument has passed
   * the null check.
   */
  private WecoForwardMessageAdapterItemContentBinding(@NonNull RelativeLayout rootView,
      @NonNull UnreadCountTextView audioUnread, @NonNull TextView chatTimeTv,
      @NonNull TextView isReadTv, @NonNull KotlinAvatarFrameView leftUserIconView,
      @NonNull ProgressBar messageSendingPb, @NonNull ImageView messageStatusIv,
      @NonNull FrameLayout msgContentFl, @NonNull LinearLayout msgContentLl,
      @NonNull RelativeLayout rightGroupLayout,
      @NonNull KotlinAvatarFrameView rightUserIconView,
      @NonNull AppCompatCheckBox selectCheckbox, @NonNull ShineTextView userNameTv,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.audioUnread = audioUnread;
    this.chatTimeTv = chatTimeTv;
    this.isReadTv = isReadTv;
    this.leftUserIconView = leftUserIconView;
    this.messageSendingPb = messageSendingPb;
    this.messageStatusIv = messageStatusIv;
    this.msgContentFl = msgContentFl;
    this.msgContentLl = msgContentLl;
    this.rightGroupLayout = rightGroupLayout;
    this.rightUserIconView = rightUserIconView;
    this.selectCheckbox = selectCheckbox;
    this.userNameTv = userNameTv;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WecoForwardMessageAdapterItemContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WecoForwardMessageAdapterItemContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, with the parent passed only
    // for layout parameters; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.weco_forward_message_adapter_item_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WecoForwardMessageAdapterItemContentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The lookups run in alphabetical order of the IDs, from audio_unread to view_line. When
      // several views are absent, the one reported is the alphabetically first. For example, if
      // both is_read_tv and user_name_tv are missing, the error names is_read_tv.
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

      id = R.id.right_group_layout;
      RelativeLayout rightGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightGroupLayout == null) {
        break missingId;
      }

      id = R.id.right_user_icon_view;
      KotlinAvatarFrameView rightUserIconView = ViewBindings.findChildViewById(rootView, id);
      if (rightUserIconView == null) {
        break missingId;
      }

      id = R.id.select_checkbox;
      // The checkbox must be an AppCompatCheckBox or a subclass; a plain CheckBox with this ID
      // would fail with ClassCastException at this assignment rather than the missing-view error.
      AppCompatCheckBox selectCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (selectCheckbox == null) {
        break missingId;
      }

      id = R.id.user_name_tv;
      ShineTextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, so a different root type fails only after all
      // thirteen child lookups have succeeded.
      return new WecoForwardMessageAdapterItemContentBinding((RelativeLayout) rootView, audioUnread,
          chatTimeTv, isReadTv, leftUserIconView, messageSendingPb, messageStatusIv, msgContentFl,
          msgContentLl, rightGroupLayout, rightUserIconView, selectCheckbox, userNameTv, viewLine);
    }
    // The name comes from the last ID assigned before the break, which is why each lookup sets id
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
