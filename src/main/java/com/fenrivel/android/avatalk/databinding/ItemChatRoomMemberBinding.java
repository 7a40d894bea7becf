package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemChatRoomMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView roomMemberIcon;

  private ItemChatRoomMemberBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView roomMemberIcon) {
    this.rootView = rootView;
    this.roomMemberIcon = roomMemberIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatRoomMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatRoomMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false, so the inflater uses parent only for layout params. Adding is done
    // explicitly below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_room_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatRoomMemberBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.room_member_icon;
      CircleImageView roomMemberIcon = ViewBindings.findChildViewById(rootView, id);
      if (roomMemberIcon == null) {
        break missingId;
      }

      // Reached only when room_member_icon was found; the cast throws ClassCastException if the
      // inflated root is not a LinearLayout.
      return new ItemChatRoomMemberBinding((LinearLayout) rootView, roomMemberIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
