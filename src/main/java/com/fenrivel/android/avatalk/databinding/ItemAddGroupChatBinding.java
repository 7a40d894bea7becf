/*
 * Caches the six child views of the add-group-chat row: an icon font view with its frame
 * container, a nested layout, a plain separator view and two text views. inflate builds the row
 * from its layout resource and hands it to bind, and bind can also wrap a row inflated elsewhere.
 * Lookups run in a fixed order, and the first one that returns null ends binding with a
 * NullPointerException.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;

public final class ItemAddGroupChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconfontTextView icon;

  @NonNull
  public final FrameLayout iconContainer;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvFriendsNum;

  @NonNull
  public final TextView tvJoinGroup;

  private ItemAddGroupChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconfontTextView icon, @NonNull FrameLayout iconContainer,
      @NonNull ConstraintLayout itemLayout, @NonNull View line, @NonNull TextView tvFriendsNum,
      @NonNull TextView tvJoinGroup) {
    this.rootView = rootView;
    this.icon = icon;
    this.iconContainer = iconContainer;
    this.itemLayout = itemLayout;
    this.line = line;
    this.tvFriendsNum = tvFriendsNum;
    this.tvJoinGroup = tvJoinGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddGroupChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddGroupChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching yields correctly typed layout params. addView
    // then attaches only when asked, and for that a parent must be supplied.
    View root = inflater.inflate(R.layout.item_add_group_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddGroupChatBinding bind(@NonNull View rootView) {
    int id;
    // The six checks run in sequence. If icon and icon_container are found but item_layout is not,
    // the block is left at the third check with id equal to R.id.item_layout, so the message names
    // that view.
    missingId: {
      id = R.id.icon;
      IconfontTextView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_container;
      FrameLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.item_layout;
      ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      // The lookup is typed as a plain View, so any widget that carries this id satisfies it.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_friends_num;
      TextView tvFriendsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendsNum == null) {
        break missingId;
      }

      id = R.id.tv_join_group;
      TextView tvJoinGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinGroup == null) {
        break missingId;
      }

      // The cast requires the inflated root itself to be a ConstraintLayout. itemLayout is a
      // separate ConstraintLayout found by id beneath it.
      return new ItemAddGroupChatBinding((ConstraintLayout) rootView, icon, iconContainer,
          itemLayout, line, tvFriendsNum, tvJoinGroup);
    }
    // This line is reached only through a break, so id is always the one whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
