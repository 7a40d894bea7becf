/*
 * Binds the views of a pager page, rooted in a RelativeLayout: a house image, a name, a room name,
 * a member list and a user icon. inflate creates the layout and passes it to bind. bind finds each
 * required child by ID in a fixed order and stops at the first one that is absent, throwing an
 * exception that names its resource. The rootContainer field is not looked up but is the root
 * itself, so it and getRoot refer to the same view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenrivel.android.avatalk.R;

public final class AdapterHouseViewpagerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHouse;

  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final RecyclerView rvRoomMembers;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRoomName;

  @NonNull
  public final ShapeableImageView userIcon;

  private AdapterHouseViewpagerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivHouse, @NonNull RelativeLayout rootContainer,
      @NonNull RecyclerView rvRoomMembers, @NonNull TextView tvName, @NonNull TextView tvRoomName,
      @NonNull ShapeableImageView userIcon) {
    this.rootView = rootView;
    this.ivHouse = ivHouse;
    this.rootContainer = rootContainer;
    this.rvRoomMembers = rvRoomMembers;
    this.tvName = tvName;
    this.tvRoomName = tvRoomName;
    this.userIcon = userIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHouseViewpagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHouseViewpagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the call returns the inflated root. addView then attaches it
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_house_viewpager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHouseViewpagerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivHouse;
      // findChildViewById searches only the root's descendants, not the root itself, and yields
      // null when no child carries the ID.
      ImageView ivHouse = ViewBindings.findChildViewById(rootView, id);
      if (ivHouse == null) {
        break missingId;
      }

      // No lookup here: the root is cast to RelativeLayout, which throws ClassCastException if
      // bind is given a view of another type.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.rvRoomMembers;
      RecyclerView rvRoomMembers = ViewBindings.findChildViewById(rootView, id);
      if (rvRoomMembers == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRoomName;
      TextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      id = R.id.user_icon;
      ShapeableImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      return new AdapterHouseViewpagerItemBinding((RelativeLayout) rootView, ivHouse, rootContainer,
          rvRoomMembers, tvName, tvRoomName, userIcon);
    }
    // Reached only after a break. id then holds the ID whose view was missing, e.g. R.id.tvName if
    // ivHouse and rvRoomMembers were found but tvName was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
