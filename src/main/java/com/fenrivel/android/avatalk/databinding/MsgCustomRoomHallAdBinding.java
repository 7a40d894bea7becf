/*
 * Binds the msg_custom_room_hall_ad layout, a CardView root holding one image, to final fields for
 * direct access. The inflate overloads create the tree and pass it to bind, which looks up the
 * single msgImage child. If that child is absent, bind fails with a NullPointerException naming
 * the id.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

public final class MsgCustomRoomHallAdBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView msgImage;

  private MsgCustomRoomHallAdBinding(@NonNull CardView rootView, @NonNull ImageView msgImage) {
    this.rootView = rootView;
    this.msgImage = msgImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgCustomRoomHallAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgCustomRoomHallAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below rather than by the inflater, so a given parent only
    // supplies layout params. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.msg_custom_room_hall_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgCustomRoomHallAdBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.msgImage;
      ImageView msgImage = ViewBindings.findChildViewById(rootView, id);
      if (msgImage == null) {
        break missingId;
      }

      // Here the root must be a CardView, not the LinearLayout that most of the other message
      // bindings in this package expect.
      return new MsgCustomRoomHallAdBinding((CardView) rootView, msgImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
