/*
 * Binds the item_home_chat_room_member layout, whose LinearLayout root holds one
 * ShapeableImageView for a member icon. inflate creates the view unattached, adds it to the parent
 * if asked, then calls bind. bind looks up room_member_icon and throws a NullPointerException
 * naming the ID if it is missing.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenrivel.android.avatalk.R;

public final class ItemHomeChatRoomMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView roomMemberIcon;

  private ItemHomeChatRoomMemberBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView roomMemberIcon) {
    this.rootView = rootView;
    this.roomMemberIcon = roomMemberIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeChatRoomMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root without any parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeChatRoomMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured afterwards through addView, so bind always receives the item
    // root.
    View root = inflater.inflate(R.layout.item_home_chat_room_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeChatRoomMemberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.room_member_icon;
      // A null result means the layout lacks room_member_icon, and control jumps to the error
      // path.
      ShapeableImageView roomMemberIcon = ViewBindings.findChildViewById(rootView, id);
      if (roomMemberIcon == null) {
        break missingId;
      }

      // The root must be a LinearLayout, matching getRoot; otherwise this cast throws
      // ClassCastException.
      return new ItemHomeChatRoomMemberBinding((LinearLayout) rootView, roomMemberIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
