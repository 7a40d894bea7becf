/*
 * Binds the view tree of the msg_custom_room_emoji layout, whose root is a LinearLayout, to final
 * fields so callers reach its children without repeated lookups. The inflate overloads create the
 * tree and pass it to bind, and bind also accepts a tree inflated elsewhere. bind looks up five
 * child views by id in a fixed order and hands them to the private constructor, so an instance
 * exists only when every view was found.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.avatarframe.KotlinAvatarFrameView;
import com.fenrivel.android.avatalk.base.widget.ShineTextView;
import com.fenrivel.android.avatalk.view.UserTagsVIew;

public final class MsgCustomRoomEmojiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView giftView;

  @NonNull
  public final KotlinAvatarFrameView leftUserIconView;

  @NonNull
  public final FrameLayout rootContainer;

  @NonNull
  public final ShineTextView tvSenderName;

  @NonNull
  public final UserTagsVIew userTagsVIew;

  private MsgCustomRoomEmojiBinding(@NonNull LinearLayout rootView, @NonNull ImageView giftView,
      @NonNull KotlinAvatarFrameView leftUserIconView, @NonNull FrameLayout rootContainer,
      @NonNull ShineTextView tvSenderName, @NonNull UserTagsVIew userTagsVIew) {
    this.rootView = rootView;
    this.giftView = giftView;
    this.leftUserIconView = leftUserIconView;
    this.rootContainer = rootContainer;
    this.tvSenderName = tvSenderName;
    this.userTagsVIew = userTagsVIew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgCustomRoomEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root gets no layout params from a container, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgCustomRoomEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and addView below does the attaching, so a given
    // parent only supplies layout params here. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.msg_custom_room_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgCustomRoomEmojiBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.gift_view;
      ImageView giftView = ViewBindings.findChildViewById(rootView, id);
      if (giftView == null) {
        break missingId;
      }

      id = R.id.left_user_icon_view;
      KotlinAvatarFrameView leftUserIconView = ViewBindings.findChildViewById(rootView, id);
      if (leftUserIconView == null) {
        break missingId;
      }

      id = R.id.root_container;
      FrameLayout rootContainer = ViewBindings.findChildViewById(rootView, id);
      if (rootContainer == null) {
        break missingId;
      }

      id = R.id.tv_sender_name;
      ShineTextView tvSenderName = ViewBindings.findChildViewById(rootView, id);
      if (tvSenderName == null) {
        break missingId;
      }

      id = R.id.userTagsVIew;
      UserTagsVIew userTagsVIew = ViewBindings.findChildViewById(rootView, id);
      if (userTagsVIew == null) {
        break missingId;
      }

      // This is reached only when all five lookups succeeded. The cast requires the root to be a
      // LinearLayout.
      return new MsgCustomRoomEmojiBinding((LinearLayout) rootView, giftView, leftUserIconView,
          rootContainer, tvSenderName, userTagsVIew);
    }
    // Lookups run in the order above. If both gift_view and tv_sender_name are absent, the message
    // names gift_view, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
