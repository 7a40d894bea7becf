package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemChatRoomMemberSelectBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to that class; getRoot returns this
   * instance unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flCover;

  @NonNull
  public final CircleImageView roomMemberIcon;

  @NonNull
  public final IconfontTextView roomMemberSign;

  @NonNull
  public final IconfontTextView tvCheck;

  private ItemChatRoomMemberSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flCover, @NonNull CircleImageView roomMemberIcon,
      @NonNull IconfontTextView roomMemberSign, @NonNull IconfontTextView tvCheck) {
    this.rootView = rootView;
    this.flCover = flCover;
    this.roomMemberIcon = roomMemberIcon;
    this.roomMemberSign = roomMemberSign;
    this.tvCheck = tvCheck;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatRoomMemberSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatRoomMemberSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the inflater reads parent only for layout params. The view is added
    // below, and a true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_chat_room_member_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatRoomMemberSelectBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Lookups run flCover, room_member_icon, room_member_sign, tv_check, and leaving at the first
    // null keeps id on that view. A layout missing only tv_check gets past the first three lookups
    // before failing.
    missingId: {
      id = R.id.flCover;
      FrameLayout flCover = ViewBindings.findChildViewById(rootView, id);
      if (flCover == null) {
        break missingId;
      }

      id = R.id.room_member_icon;
      CircleImageView roomMemberIcon = ViewBindings.findChildViewById(rootView, id);
      if (roomMemberIcon == null) {
        break missingId;
      }

      id = R.id.room_member_sign;
      IconfontTextView roomMemberSign = ViewBindings.findChildViewById(rootView, id);
      if (roomMemberSign == null) {
        break missingId;
      }

      id = R.id.tv_check;
      IconfontTextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      return new ItemChatRoomMemberSelectBinding((RelativeLayout) rootView, flCover, roomMemberIcon,
          roomMemberSign, tvCheck);
    }
    // The resource name, not the raw integer, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
