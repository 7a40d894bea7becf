/*
 * Binds a home anchor item to its avatar frame, avatar image, level background, description,
 * nickname and old-style VIP view under a RelativeLayout root. Both inflate overloads end in bind,
 * which finds the ids in order and throws with the resource name of the first one absent. The
 * switch container is not looked up by id: it is the root itself, so switchContainer and getRoot
 * return the same object.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.view.AvatarFrameView;
import com.fenrivel.android.avatalk.view.OldVipView;

public final class AdapterHomeAnchorItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AvatarFrameView avaFrame;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ShapeableImageView bgLevel;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView nickName;

  /**
   * Refers to the same view as rootView, so changes made through it apply to the whole item.
   */
  @NonNull
  public final RelativeLayout switchContainer;

  @NonNull
  public final OldVipView vipView;

  private AdapterHomeAnchorItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AvatarFrameView avaFrame, @NonNull ImageView avatar,
      @NonNull ShapeableImageView bgLevel, @NonNull TextView desc, @NonNull TextView nickName,
      @NonNull RelativeLayout switchContainer, @NonNull OldVipView vipView) {
    this.rootView = rootView;
    this.avaFrame = avaFrame;
    this.avatar = avatar;
    this.bgLevel = bgLevel;
    this.desc = desc;
    this.nickName = nickName;
    this.switchContainer = switchContainer;
    this.vipView = vipView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHomeAnchorItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to resolve the root's layout attributes against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeAnchorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind gets the item root; attachment happens through addView,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.adapter_home_anchor_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomeAnchorItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so a break leaves it naming the view that was not found.
    missingId: {
      id = R.id.avaFrame;
      AvatarFrameView avaFrame = ViewBindings.findChildViewById(rootView, id);
      if (avaFrame == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.bg_level;
      ShapeableImageView bgLevel = ViewBindings.findChildViewById(rootView, id);
      if (bgLevel == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.nickName;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      // The root layout itself is the switch container.
      RelativeLayout switchContainer = (RelativeLayout) rootView;

      // Looked up after the root-derived container, so a missing vipView is still reported after
      // any missing nickName.
      id = R.id.vipView;
      OldVipView vipView = ViewBindings.findChildViewById(rootView, id);
      if (vipView == null) {
        break missingId;
      }

      // Reached only when all six id lookups succeeded; rootView is cast to RelativeLayout here
      // and for switchContainer, so a root of another type throws ClassCastException.
      return new AdapterHomeAnchorItemBinding((RelativeLayout) rootView, avaFrame, avatar, bgLevel,
          desc, nickName, switchContainer, vipView);
    }
    // Only the first absent id in lookup order, starting from avaFrame, is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
