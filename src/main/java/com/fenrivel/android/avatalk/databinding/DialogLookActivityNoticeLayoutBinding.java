/*
 * Binds the activity notice dialog layout: an avatar view, username, member count and date texts,
 * a content text with cancel and confirm actions, and a user info container, all under a
 * LinearLayout root. Both inflate overloads end in bind, which looks up all eight children in a
 * fixed order and hands them to the private constructor. Once built, the instance does not change.
 * A layout that lacks any of these ids makes bind throw instead of returning a partial binding.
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
import com.fenrivel.android.avatalk.view.AvatarFrameView;

public final class DialogLookActivityNoticeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarFrameView ivUserHead;

  @NonNull
  public final TextView noticeMemberCount;

  @NonNull
  public final TextView noticeMemberDate;

  @NonNull
  public final TextView tvCommonCancel;

  @NonNull
  public final TextView tvCommonConfirm;

  @NonNull
  public final TextView tvCommonContent;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final LinearLayout userInfoLayout;

  private DialogLookActivityNoticeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarFrameView ivUserHead, @NonNull TextView noticeMemberCount,
      @NonNull TextView noticeMemberDate, @NonNull TextView tvCommonCancel,
      @NonNull TextView tvCommonConfirm, @NonNull TextView tvCommonContent,
      @NonNull TextView tvUsername, @NonNull LinearLayout userInfoLayout) {
    this.rootView = rootView;
    this.ivUserHead = ivUserHead;
    this.noticeMemberCount = noticeMemberCount;
    this.noticeMemberDate = noticeMemberDate;
    this.tvCommonCancel = tvCommonCancel;
    this.tvCommonConfirm = tvCommonConfirm;
    this.tvCommonContent = tvCommonContent;
    this.tvUsername = tvUsername;
    this.userInfoLayout = userInfoLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLookActivityNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root is detached and has no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLookActivityNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from it while
    // this method keeps control of attachment.
    View root = inflater.inflate(R.layout.dialog_look_activity_notice_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLookActivityNoticeLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block with id still set to that view's id, which skips
    // the constructor. Views are checked in declaration order, so if both tv_common_cancel and
    // tv_username are absent, the message names tv_common_cancel.
    missingId: {
      id = R.id.iv_user_head;
      AvatarFrameView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.notice_member_count;
      TextView noticeMemberCount = ViewBindings.findChildViewById(rootView, id);
      if (noticeMemberCount == null) {
        break missingId;
      }

      id = R.id.notice_member_date;
      TextView noticeMemberDate = ViewBindings.findChildViewById(rootView, id);
      if (noticeMemberDate == null) {
        break missingId;
      }

      id = R.id.tv_common_cancel;
      TextView tvCommonCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonCancel == null) {
        break missingId;
      }

      id = R.id.tv_common_confirm;
      TextView tvCommonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonConfirm == null) {
        break missingId;
      }

      id = R.id.tv_common_content;
      TextView tvCommonContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonContent == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.user_info_layout;
      // userInfoLayout is found as a descendant, so it cannot be the root LinearLayout itself;
      // findChildViewById searches only the root's children and their subtrees.
      LinearLayout userInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayout == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a missing child is reported before a
      // root that is not a LinearLayout raises ClassCastException.
      return new DialogLookActivityNoticeLayoutBinding((LinearLayout) rootView, ivUserHead,
          noticeMemberCount, noticeMemberDate, tvCommonCancel, tvCommonConfirm, tvCommonContent,
          tvUsername, userInfoLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
