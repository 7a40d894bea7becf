/*
 * Binds the item_world_head_user layout to typed fields. The layout is a RelativeLayout root
 * holding an avatar frame, a nickname view, a live tag and two containers. The inflate overloads
 * build the view tree and hand its root to bind. bind looks up each id in order and either returns
 * the binding or throws, naming the first missing id. The root is held twice: privately for
 * getRoot and publicly as rootView.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.avatarframe.KotlinAvatarFrameView;
import com.fenrivel.android.avatalk.base.widget.ShineTextView;
import com.fenrivel.android.avatalk.view.hall.HallLiveTagView;

public final class ItemWorldHeadUserBinding implements ViewBinding {
  /**
   * Same object as the public rootView field; this private reference is what getRoot returns.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final KotlinAvatarFrameView afMemberIcon;

  @NonNull
  public final LinearLayout headIcon;

  @NonNull
  public final ShineTextView itemUserNick;

  @NonNull
  public final HallLiveTagView liveTagView;

  /**
   * Not found by id. bind fills it with the root view itself, cast to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout userLayout;

  private ItemWorldHeadUserBinding(@NonNull RelativeLayout rootLayout,
      @NonNull KotlinAvatarFrameView afMemberIcon, @NonNull LinearLayout headIcon,
      @NonNull ShineTextView itemUserNick, @NonNull HallLiveTagView liveTagView,
      @NonNull RelativeLayout rootView, @NonNull RelativeLayout userLayout) {
    this.rootLayout = rootLayout;
    this.afMemberIcon = afMemberIcon;
    this.headIcon = headIcon;
    this.itemUserNick = itemUserNick;
    this.liveTagView = liveTagView;
    this.rootView = rootView;
    this.userLayout = userLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemWorldHeadUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorldHeadUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root. Attaching follows
    // separately and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_world_head_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorldHeadUserBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves the missing id in id for the message
    // after the block.
    missingId: {
      id = R.id.af_member_icon;
      KotlinAvatarFrameView afMemberIcon = ViewBindings.findChildViewById(rootView, id);
      if (afMemberIcon == null) {
        break missingId;
      }

      id = R.id.head_icon;
      LinearLayout headIcon = ViewBindings.findChildViewById(rootView, id);
      if (headIcon == null) {
        break missingId;
      }

      id = R.id.item_user_nick;
      ShineTextView itemUserNick = ViewBindings.findChildViewById(rootView, id);
      if (itemUserNick == null) {
        break missingId;
      }

      id = R.id.liveTagView;
      HallLiveTagView liveTagView = ViewBindings.findChildViewById(rootView, id);
      if (liveTagView == null) {
        break missingId;
      }

      // The root is cast here, before the user_layout lookup. A root that is not a RelativeLayout
      // throws ClassCastException even when user_layout is also missing. The trailing underscore
      // keeps this local apart from the rootView parameter.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.user_layout;
      RelativeLayout userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      // rootLayout and rootView both receive the same root object.
      return new ItemWorldHeadUserBinding((RelativeLayout) rootView, afMemberIcon, headIcon,
          itemUserNick, liveTagView, rootView_, userLayout);
    }
    // getResourceName turns the failed id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
