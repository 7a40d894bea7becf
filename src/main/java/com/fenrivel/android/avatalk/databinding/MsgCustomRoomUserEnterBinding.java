/*
 * Binds the msg_custom_room_user_enter layout, a LinearLayout root with a message TextView and a
 * UserTagsVIew, to final fields. The inflate overloads create the tree and hand it to bind. bind
 * checks tv_msg_content, then userTagsVIew, and builds the instance only when both exist.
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
import com.fenrivel.android.avatalk.view.UserTagsVIew;

public final class MsgCustomRoomUserEnterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMsgContent;

  @NonNull
  public final UserTagsVIew userTagsVIew;

  private MsgCustomRoomUserEnterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMsgContent, @NonNull UserTagsVIew userTagsVIew) {
    this.rootView = rootView;
    this.tvMsgContent = tvMsgContent;
    this.userTagsVIew = userTagsVIew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgCustomRoomUserEnterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root keeps only its own layout attributes and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgCustomRoomUserEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. addView below attaches the root, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.msg_custom_room_user_enter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgCustomRoomUserEnterBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.tv_msg_content;
      TextView tvMsgContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgContent == null) {
        break missingId;
      }

      id = R.id.userTagsVIew;
      UserTagsVIew userTagsVIew = ViewBindings.findChildViewById(rootView, id);
      if (userTagsVIew == null) {
        break missingId;
      }

      return new MsgCustomRoomUserEnterBinding((LinearLayout) rootView, tvMsgContent, userTagsVIew);
    }
    // If both views are missing, tv_msg_content is reported because it is checked first.
    // getResourceName gives the package:type/name form rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
