/*
 * Gives typed access to the views of the chatroom hall search item. inflate builds
 * R.layout.item_chatroom_hall_search and passes its root to bind. bind looks up six required
 * children by id and builds the binding, or throws NullPointerException naming the first id it
 * could not find. getRoot returns the LinearLayout that bind received.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.view.AvatarFrameView;

public final class ItemChatroomHallSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconfontTextView dialogOnMic;

  @NonNull
  public final ShapeableImageView ivHallConver;

  @NonNull
  public final AvatarFrameView ivPartyHead;

  @NonNull
  public final TextView tvRoomId;

  @NonNull
  public final TextView tvRoomName;

  @NonNull
  public final TextView tvRoomNum;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private ItemChatroomHallSearchBinding(@NonNull LinearLayout rootView,
      @NonNull IconfontTextView dialogOnMic, @NonNull ShapeableImageView ivHallConver,
      @NonNull AvatarFrameView ivPartyHead, @NonNull TextView tvRoomId,
      @NonNull TextView tvRoomName, @NonNull TextView tvRoomNum) {
    this.rootView = rootView;
    this.dialogOnMic = dialogOnMic;
    this.ivHallConver = ivHallConver;
    this.ivPartyHead = ivPartyHead;
    this.tvRoomId = tvRoomId;
    this.tvRoomName = tvRoomName;
    this.tvRoomNum = tvRoomNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, no LayoutParams are generated for the root, so its XML layout_ attributes wait
   * until it is added somewhere.
   */
  @NonNull
  public static ItemChatroomHallSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatroomHallSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attachment happens through the explicit addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_chatroom_hall_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in order: dialog_on_mic, iv_hall_conver, iv_party_head, tv_room_id, tv_room_name,
   * tv_room_num. They stop at the first miss, and id is set before each lookup so the break
   * carries it out of the block.
   */
  @NonNull
  public static ItemChatroomHallSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dialog_on_mic;
      IconfontTextView dialogOnMic = ViewBindings.findChildViewById(rootView, id);
      if (dialogOnMic == null) {
        break missingId;
      }

      id = R.id.iv_hall_conver;
      ShapeableImageView ivHallConver = ViewBindings.findChildViewById(rootView, id);
      if (ivHallConver == null) {
        break missingId;
      }

      id = R.id.iv_party_head;
      AvatarFrameView ivPartyHead = ViewBindings.findChildViewById(rootView, id);
      if (ivPartyHead == null) {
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

      // The cast requires the layout root to be a LinearLayout; a different root throws
      // ClassCastException even when all children were found.
      return new ItemChatroomHallSearchBinding((LinearLayout) rootView, dialogOnMic, ivHallConver,
          ivPartyHead, tvRoomId, tvRoomName, tvRoomNum);
    }
    // Example: if only tv_room_num is absent, the five earlier lookups succeed, id holds
    // R.id.tv_room_num, and the message ends with "<package>:id/tv_room_num".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
