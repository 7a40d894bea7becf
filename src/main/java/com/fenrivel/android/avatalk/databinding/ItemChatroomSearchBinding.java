/*
 * Provides typed references to the chatroom search item's views: an IconfontTextView, a user
 * avatar and three text views for room id, name and number. inflate produces
 * R.layout.item_chatroom_search and hands its root to bind. bind resolves the five children by id
 * in declaration order and either constructs the binding or throws, naming the missing id. The
 * shape matches the hall search item, except the avatar id is iv_user_head and there is no cover
 * image.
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
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.view.AvatarFrameView;

public final class ItemChatroomSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconfontTextView dialogOnMic;

  @NonNull
  public final AvatarFrameView ivUserHead;

  @NonNull
  public final TextView tvRoomId;

  @NonNull
  public final TextView tvRoomName;

  @NonNull
  public final TextView tvRoomNum;

  /**
   * Private; bind is the only caller and supplies every view already checked for null.
   */
  private ItemChatroomSearchBinding(@NonNull LinearLayout rootView,
      @NonNull IconfontTextView dialogOnMic, @NonNull AvatarFrameView ivUserHead,
      @NonNull TextView tvRoomId, @NonNull TextView tvRoomName, @NonNull TextView tvRoomNum) {
    this.rootView = rootView;
    this.dialogOnMic = dialogOnMic;
    this.ivUserHead = ivUserHead;
    this.tvRoomId = tvRoomId;
    this.tvRoomName = tvRoomName;
    this.tvRoomNum = tvRoomNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatroomSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached item; the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatroomSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here makes the returned view the item root rather than parent, which bind needs
    // because it searches below the view it is given.
    View root = inflater.inflate(R.layout.item_chatroom_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order matters for the error message: when several views are missing, the one reported
   * is the earliest in this order.
   */
  @NonNull
  public static ItemChatroomSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dialog_on_mic;
      IconfontTextView dialogOnMic = ViewBindings.findChildViewById(rootView, id);
      if (dialogOnMic == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      AvatarFrameView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.tv_room_id;
      TextView tvRoomId = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomId == null) {
        break missingId;
      }

      id = R.id.tv_room_name;
      TextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      id = R.id.tv_room_num;
      TextView tvRoomNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomNum == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemChatroomSearchBinding((LinearLayout) rootView, dialogOnMic, ivUserHead,
          tvRoomId, tvRoomName, tvRoomNum);
    }
    // For example, a layout with dialog_on_mic and iv_user_head but lacking tv_room_id reports
    // "<package>:id/tv_room_id".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
