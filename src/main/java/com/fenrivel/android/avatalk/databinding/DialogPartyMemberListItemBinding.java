/*
 * Gives typed access to the nine child views of the dialog_party_member_list_item layout, whose
 * root is a LinearLayout. Callers either inflate the layout through one of the inflate overloads
 * or pass an existing root to bind. Both paths end in bind, which checks every required id before
 * it builds the binding. The binding is built through its private constructor only after all nine
 * views are found. Its fields are final, so a binding always points at the same view tree it was
 * built from.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.base.widget.NewPersonViewMark;
import com.fenrivel.android.avatalk.base.widget.ShineTextView;
import com.fenrivel.android.avatalk.base.widget.viewmark.AllLevelsView;
import com.fenrivel.android.avatalk.view.AvatarFrameView;
import com.fenrivel.android.avatalk.view.IDLevelView;

public final class DialogPartyMemberListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AllLevelsView allLevelsView;

  @NonNull
  public final ImageView dialogAdmin;

  @NonNull
  public final IconfontTextView dialogFollow;

  @NonNull
  public final IconfontTextView dialogOnMic;

  @NonNull
  public final ShineTextView dialogTvNickname;

  @NonNull
  public final TextView dialogTvStatus;

  @NonNull
  public final IDLevelView dialogTvUserId;

  @NonNull
  public final AvatarFrameView ivUserHead;

  @NonNull
  public final NewPersonViewMark newPersonViewMark;

  /**
   * This constructor is private, so the only way to get an instance is bind, which passes views it
   * has already checked for null.
   */
  private DialogPartyMemberListItemBinding(@NonNull LinearLayout rootView,
      @NonNull AllLevelsView allLevelsView, @NonNull ImageView dialogAdmin,
      @NonNull IconfontTextView dialogFollow, @NonNull IconfontTextView dialogOnMic,
      @NonNull ShineTextView dialogTvNickname, @NonNull TextView dialogTvStatus,
      @NonNull IDLevelView dialogTvUserId, @NonNull AvatarFrameView ivUserHead,
      @NonNull NewPersonViewMark newPersonViewMark) {
    this.rootView = rootView;
    this.allLevelsView = allLevelsView;
    this.dialogAdmin = dialogAdmin;
    this.dialogFollow = dialogFollow;
    this.dialogOnMic = dialogOnMic;
    this.dialogTvNickname = dialogTvNickname;
    this.dialogTvStatus = dialogTvStatus;
    this.dialogTvUserId = dialogTvUserId;
    this.ivUserHead = ivUserHead;
    this.newPersonViewMark = newPersonViewMark;
  }

  /**
   * The return type is narrowed to LinearLayout, matching the cast that bind applies to the root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPartyMemberListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached, and the inflater has no parent to build layout params
    // for the root from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPartyMemberListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false on purpose. The manual addView below
    // attaches the view instead, so the view given to bind is the item root and not the parent. If
    // attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_party_member_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPartyMemberListItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order, from allLevelsView to newPersonViewMark. Only the first
    // absent view is reported. For example, if dialog_admin and dialog_tv_status are both absent,
    // the loop stops at dialog_admin and the later lookups never run.
    missingId: {
      id = R.id.allLevelsView;
      AllLevelsView allLevelsView = ViewBindings.findChildViewById(rootView, id);
      if (allLevelsView == null) {
        break missingId;
      }

      id = R.id.dialog_admin;
      ImageView dialogAdmin = ViewBindings.findChildViewById(rootView, id);
      if (dialogAdmin == null) {
        break missingId;
      }

      id = R.id.dialog_follow;
      IconfontTextView dialogFollow = ViewBindings.findChildViewById(rootView, id);
      if (dialogFollow == null) {
        break missingId;
      }

      id = R.id.dialog_on_mic;
      IconfontTextView dialogOnMic = ViewBindings.findChildViewById(rootView, id);
      if (dialogOnMic == null) {
        break missingId;
      }

      id = R.id.dialog_tv_nickname;
      ShineTextView dialogTvNickname = ViewBindings.findChildViewById(rootView, id);
      if (dialogTvNickname == null) {
        break missingId;
      }

      id = R.id.dialog_tv_status;
      TextView dialogTvStatus = ViewBindings.findChildViewById(rootView, id);
      if (dialogTvStatus == null) {
        break missingId;
      }

      id = R.id.dialog_tv_user_id;
      IDLevelView dialogTvUserId = ViewBindings.findChildViewById(rootView, id);
      if (dialogTvUserId == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      AvatarFrameView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.newPersonViewMark;
      NewPersonViewMark newPersonViewMark = ViewBindings.findChildViewById(rootView, id);
      if (newPersonViewMark == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all nine lookups succeed. A root of another
      // type therefore reports a missing id first, if any id is missing, and otherwise throws
      // ClassCastException here.
      return new DialogPartyMemberListItemBinding((LinearLayout) rootView, allLevelsView,
          dialogAdmin, dialogFollow, dialogOnMic, dialogTvNickname, dialogTvStatus,
          dialogTvUserId, ivUserHead, newPersonViewMark);
    }
    // getResourceName turns the stored integer into the package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
