/*
 * Binds the im_message_adapter_custom_room_content layout, whose RelativeLayout root holds a
 * FrameLayout, a TextView, a ShineTextView and a CircleImageView looked up by id. The inflate
 * overloads inflate detached, optionally attach to parent, and then call bind. bind searches for
 * the four children in a fixed order and stops at the first one that is absent, so an instance
 * exists only with all four references set.
 */
package com.fenrivel.android.im.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.base.widget.ShineTextView;
import com.fenrivel.android.im.uikit.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ImMessageAdapterCustomRoomContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout msgContentFl;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final ShineTextView tvUserName;

  @NonNull
  public final CircleImageView userIconView;

  /**
   * Private, so construction goes through bind, which never passes a null argument.
   */
  private ImMessageAdapterCustomRoomContentBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout msgContentFl, @NonNull TextView tvText,
      @NonNull ShineTextView tvUserName, @NonNull CircleImageView userIconView) {
    this.rootView = rootView;
    this.msgContentFl = msgContentFl;
    this.tvText = tvText;
    this.tvUserName = tvUserName;
    this.userIconView = userIconView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImMessageAdapterCustomRoomContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImMessageAdapterCustomRoomContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning parent; addView below attaches instead and
    // throws on a null parent.
    View root = inflater.inflate(R.layout.im_message_adapter_custom_room_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImMessageAdapterCustomRoomContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order msg_content_fl, tv_text, tv_user_name, user_icon_view. If both
    // tv_text and user_icon_view were missing, the exception would name tv_text, because the block
    // is left at the first null and id is not overwritten.
    missingId: {
      id = R.id.msg_content_fl;
      FrameLayout msgContentFl = ViewBindings.findChildViewById(rootView, id);
      if (msgContentFl == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      ShineTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.user_icon_view;
      // The generic result is cast on assignment, so a view with this id that is not a
      // CircleImageView throws ClassCastException rather than leaving the block.
      CircleImageView userIconView = ViewBindings.findChildViewById(rootView, id);
      if (userIconView == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout, even though all four
      // children were found.
      return new ImMessageAdapterCustomRoomContentBinding((RelativeLayout) rootView, msgContentFl,
          tvText, tvUserName, userIconView);
    }
    // getResourceName turns the failed id into its full resource name, for example one ending in
    // id/tv_user_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
