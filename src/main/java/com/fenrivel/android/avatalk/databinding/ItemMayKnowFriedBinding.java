/*
 * Binds the item_may_know_fried layout: a ConstraintLayout holding add and message buttons, a
 * HeadHallLiveSign, an AvatarFrameView and two text views. inflate creates the tree detached,
 * attaches it by hand if asked and calls bind. bind resolves six children by id in a fixed order
 * and returns a holder only when all six are present. The lookup's result is cast to each field's
 * type when assigned. A view with the right id but a different class therefore fails with
 * ClassCastException rather than at the null check.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.hall.HeadHallLiveSign;
import com.fenrivel.android.avatalk.view.AvatarFrameView;

public final class ItemMayKnowFriedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAdd;

  @NonNull
  public final AppCompatButton btnMessage;

  @NonNull
  public final HeadHallLiveSign headHallLiveSign;

  @NonNull
  public final AvatarFrameView ivAvatar;

  @NonNull
  public final TextView tvFriend;

  @NonNull
  public final TextView tvUserName;

  private ItemMayKnowFriedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAdd, @NonNull AppCompatButton btnMessage,
      @NonNull HeadHallLiveSign headHallLiveSign, @NonNull AvatarFrameView ivAvatar,
      @NonNull TextView tvFriend, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnMessage = btnMessage;
    this.headHallLiveSign = headHallLiveSign;
    this.ivAvatar = ivAvatar;
    this.tvFriend = tvFriend;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMayKnowFriedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is detached and has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMayKnowFriedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachment is the addView below, so a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_may_know_fried, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMayKnowFriedBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.btn_add;
      AppCompatButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_message;
      AppCompatButton btnMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnMessage == null) {
        break missingId;
      }

      // This lookup yields the app's HeadHallLiveSign widget; the layout must declare that class
      // for this id.
      id = R.id.headHallLiveSign;
      HeadHallLiveSign headHallLiveSign = ViewBindings.findChildViewById(rootView, id);
      if (headHallLiveSign == null) {
        break missingId;
      }

      // iv_avatar must be an AvatarFrameView here, not a plain image view.
      id = R.id.iv_avatar;
      AvatarFrameView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_friend;
      TextView tvFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvFriend == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root is cast without a lookup; a non-ConstraintLayout root throws ClassCastException
      // here.
      return new ItemMayKnowFriedBinding((ConstraintLayout) rootView, btnAdd, btnMessage,
          headHallLiveSign, ivAvatar, tvFriend, tvUserName);
    }
    // id holds whichever of the six ids was tried last. Example: if btn_add and btn_message are
    // found but headHallLiveSign is not, the message names headHallLiveSign.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
