/*
 * Wraps the kick list item layout: a button, a user avatar, expiry text and a name. inflate
 * creates R.layout.item_chatroom_kick_list. bind resolves four children in order (btn_relieve,
 * iv_user_head, tv_expire_time, tv_user_name) and throws on the first one missing. Callers keep
 * the returned binding to reach these views without further lookups.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.ShineTextView;
import com.fenrivel.android.avatalk.view.AvatarFrameView;

public final class ItemChatroomKickListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnRelieve;

  @NonNull
  public final AvatarFrameView ivUserHead;

  @NonNull
  public final TextView tvExpireTime;

  @NonNull
  public final ShineTextView tvUserName;

  /**
   * Only bind reaches this constructor, so every field is non-null once a binding exists.
   */
  private ItemChatroomKickListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnRelieve, @NonNull AvatarFrameView ivUserHead,
      @NonNull TextView tvExpireTime, @NonNull ShineTextView tvUserName) {
    this.rootView = rootView;
    this.btnRelieve = btnRelieve;
    this.ivUserHead = ivUserHead;
    this.tvExpireTime = tvExpireTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatroomKickListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatroomKickListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView gives the same tree as attaching directly. It
    // also keeps root as the item itself rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.item_chatroom_kick_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each check records the id first. A null result breaks out of the labeled block with that id,
   * so no partly built binding is ever returned.
   */
  @NonNull
  public static ItemChatroomKickListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_relieve;
      AppCompatButton btnRelieve = ViewBindings.findChildViewById(rootView, id);
      if (btnRelieve == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      AvatarFrameView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.tv_expire_time;
      TextView tvExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      ShineTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ItemChatroomKickListBinding((LinearLayout) rootView, btnRelieve, ivUserHead,
          tvExpireTime, tvUserName);
    }
    // The NullPointerException carries the full resource name, for example
    // "<package>:id/btn_relieve" when the button is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
