/*
 * Wraps the room member count item: a RelativeLayout root holding one RoomMemberCountView. inflate
 * inflates adapter_home_room_member_count and passes its root to bind. bind finds the single child
 * by id and returns the holder, or throws naming roomMemberCountView if the layout lacks it.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.view.home.RoomMemberCountView;

public final class AdapterHomeRoomMemberCountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoomMemberCountView roomMemberCountView;

  private AdapterHomeRoomMemberCountBinding(@NonNull RelativeLayout rootView,
      @NonNull RoomMemberCountView roomMemberCountView) {
    this.rootView = rootView;
    this.roomMemberCountView = roomMemberCountView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHomeRoomMemberCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeRoomMemberCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the item root that bind expects; attaching to
    // parent, when asked, is done separately.
    View root = inflater.inflate(R.layout.adapter_home_room_member_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomeRoomMemberCountBinding bind(@NonNull View rootView) {
    int id;
    // With only one required child, any failure here names roomMemberCountView.
    missingId: {
      id = R.id.roomMemberCountView;
      RoomMemberCountView roomMemberCountView = ViewBindings.findChildViewById(rootView, id);
      if (roomMemberCountView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or the cast throws.
      return new AdapterHomeRoomMemberCountBinding((RelativeLayout) rootView, roomMemberCountView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
