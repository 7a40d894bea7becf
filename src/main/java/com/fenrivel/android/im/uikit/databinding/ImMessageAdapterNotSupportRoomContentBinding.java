/*
 * Wraps the im_message_adapter_not_support_room_content layout. It exposes the content text, the
 * user name text and a round user icon from the circleimageview library. The inflate overloads
 * build the view tree and hand it to bind. bind searches for the three children in order and
 * either returns a fully populated instance or throws naming the first id it could not find. No
 * field is ever null on a returned instance, because construction happens only after every lookup
 * succeeds.
 */
package com.fenrivel.android.im.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.im.uikit.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ImMessageAdapterNotSupportRoomContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView messageTvContent;

  @NonNull
  public final TextView messageTvUserName;

  @NonNull
  public final CircleImageView messageUserIconView;

  private ImMessageAdapterNotSupportRoomContentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView messageTvContent, @NonNull TextView messageTvUserName,
      @NonNull CircleImageView messageUserIconView) {
    this.rootView = rootView;
    this.messageTvContent = messageTvContent;
    this.messageTvUserName = messageTvUserName;
    this.messageUserIconView = messageUserIconView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImMessageAdapterNotSupportRoomContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root gets no layout params from a container; they are
    // generated only once some container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImMessageAdapterNotSupportRoomContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets it generate matching layout params without attaching. The
    // manual addView then attaches only when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.im_message_adapter_not_support_room_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImMessageAdapterNotSupportRoomContentBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // Each check that fails jumps past the constructor call to the throw. Because id was just
    // assigned, the reported name is always that of the lookup that returned null.
    missingId: {
      id = R.id.message_tv_content;
      TextView messageTvContent = ViewBindings.findChildViewById(rootView, id);
      if (messageTvContent == null) {
        break missingId;
      }

      id = R.id.message_tv_user_name;
      TextView messageTvUserName = ViewBindings.findChildViewById(rootView, id);
      if (messageTvUserName == null) {
        break missingId;
      }

      id = R.id.message_user_icon_view;
      // findChildViewById is generic, so the assignment casts the found view to CircleImageView. A
      // view of another class under this id throws ClassCastException instead of being reported as
      // missing.
      CircleImageView messageUserIconView = ViewBindings.findChildViewById(rootView, id);
      if (messageUserIconView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ImMessageAdapterNotSupportRoomContentBinding((RelativeLayout) rootView,
          messageTvContent, messageTvUserName, messageUserIconView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
