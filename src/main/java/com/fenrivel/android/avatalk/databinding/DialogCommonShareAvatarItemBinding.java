/*
 * Binds the dialog_common_share_avatar_item layout, a LinearLayout item holding a conversation
 * icon, an avatar frame and a name text. inflate builds the view tree from the layout and hands
 * the root to bind. bind resolves the three children in a fixed order and wraps them together with
 * the root. A view created elsewhere can be given to bind directly.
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

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.ShineTextView;
import com.fenrivel.android.avatalk.view.AvatarFrameView;
import com.fenrivel.android.im.uikit.component.conversation.ConversationIconView;

public final class DialogCommonShareAvatarItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConversationIconView groupIcon;

  @NonNull
  public final AvatarFrameView ivUserHead;

  @NonNull
  public final ShineTextView tvName;

  private DialogCommonShareAvatarItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConversationIconView groupIcon, @NonNull AvatarFrameView ivUserHead,
      @NonNull ShineTextView tvName) {
    this.rootView = rootView;
    this.groupIcon = groupIcon;
    this.ivUserHead = ivUserHead;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonShareAvatarItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent, so the root gets no layout params from a container
    // and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonShareAvatarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_common_share_avatar_item, parent, false);
    // Passing true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonShareAvatarItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order group_icon, iv_user_head, tv_name. On the first null, id still
    // holds that view's id, which the code after the block turns into a resource name for the
    // exception message.
    missingId: {
      id = R.id.group_icon;
      ConversationIconView groupIcon = ViewBindings.findChildViewById(rootView, id);
      if (groupIcon == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      AvatarFrameView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.tv_name;
      ShineTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding any other root type throws
      // ClassCastException.
      return new DialogCommonShareAvatarItemBinding((LinearLayout) rootView, groupIcon, ivUserHead,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
