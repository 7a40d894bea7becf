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
import com.fenrivel.android.avatalk.base.widget.ShineTextView;
import com.fenrivel.android.avatalk.base.widget.vip.VipView;
import com.fenrivel.android.avatalk.view.AvatarFrameView;
import com.fenrivel.android.avatalk.view.IDLevelView;

public final class ItemBlacklistBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, unlike the ConstraintLayout roots of the bindings above. getRoot
   * returns it with that type, so callers can use LinearLayout methods without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShineTextView dialogTvNickname;

  @NonNull
  public final IDLevelView dialogTvUserId;

  @NonNull
  public final AvatarFrameView ivUserHead;

  @NonNull
  public final TextView tvRemove;

  @NonNull
  public final VipView vipView;

  private ItemBlacklistBinding(@NonNull LinearLayout rootView,
      @NonNull ShineTextView dialogTvNickname, @NonNull IDLevelView dialogTvUserId,
      @NonNull AvatarFrameView ivUserHead, @NonNull TextView tvRemove,
      @NonNull VipView vipView) {
    this.rootView = rootView;
    this.dialogTvNickname = dialogTvNickname;
    this.dialogTvUserId = dialogTvUserId;
    this.ivUserHead = ivUserHead;
    this.tvRemove = tvRemove;
    this.vipView = vipView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlacklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlacklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing over the parent with attach false lets the inflater read it for layout params but
    // not add the view. The addView below does the adding and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_blacklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlacklistBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Lookups go nickname, user id, head, remove text, VipView, and the block is left at the first
    // null with id still set to that view. A layout missing both dialog_tv_user_id and tvRemove
    // therefore reports dialog_tv_user_id.
    missingId: {
      id = R.id.dialog_tv_nickname;
      ShineTextView dialogTvNickname = ViewBindings.findChildViewById(rootView, id);
      if (dialogTvNickname == null) {
        break missingId;
      }

      id = R.id.dialog_tv_user_id;
      IDLevelView dialogTvUserId = ViewBindings.findChildViewById(rootView, id);
      if (dialogTvUserId == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      AvatarFrameView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.tvRemove;
      TextView tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      id = R.id.vipView;
      VipView vipView = ViewBindings.findChildViewById(rootView, id);
      if (vipView == null) {
        break missingId;
      }

      // All five children were found; the cast fails with ClassCastException if the root is not a
      // LinearLayout.
      return new ItemBlacklistBinding((LinearLayout) rootView, dialogTvNickname, dialogTvUserId,
          ivUserHead, tvRemove, vipView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
