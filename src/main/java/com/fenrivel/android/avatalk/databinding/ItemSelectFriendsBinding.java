/*
 * Binds the item_select_friends row, a LinearLayout, and exposes six required child views: four
 * text views, a conversation icon view and a selection icon text view. inflate creates the row and
 * passes it to bind. bind resolves the children in a fixed order and either builds the binding
 * with all of them or throws, naming the first absent id. Nothing here sets content; callers write
 * into the public fields.
 */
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
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.im.uikit.component.conversation.ConversationIconView;

public final class ItemSelectFriendsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemGroupNum;

  @NonNull
  public final TextView itemType;

  @NonNull
  public final TextView itemUserId;

  @NonNull
  public final TextView itemUserName;

  @NonNull
  public final ConversationIconView ivUserIcon;

  @NonNull
  public final IconfontTextView tvSelect;

  private ItemSelectFriendsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemGroupNum, @NonNull TextView itemType, @NonNull TextView itemUserId,
      @NonNull TextView itemUserName, @NonNull ConversationIconView ivUserIcon,
      @NonNull IconfontTextView tvSelect) {
    this.rootView = rootView;
    this.itemGroupNum = itemGroupNum;
    this.itemType = itemType;
    this.itemUserId = itemUserId;
    this.itemUserName = itemUserName;
    this.ivUserIcon = ivUserIcon;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and the row is attached below. With attachToParent
    // true, a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_select_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectFriendsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in order: item_group_num, item_type, item_user_id, item_user_name, iv_user_icon,
    // tv_select. If both item_type and tv_select are missing, the block stops at item_type and
    // reports only that id. The later gap shows up only after this one is fixed.
    missingId: {
      id = R.id.item_group_num;
      // The lookup result is cast to the variable's type, so a view that has this id but is not a
      // TextView fails with a ClassCastException.
      TextView itemGroupNum = ViewBindings.findChildViewById(rootView, id);
      if (itemGroupNum == null) {
        break missingId;
      }

      id = R.id.item_type;
      TextView itemType = ViewBindings.findChildViewById(rootView, id);
      if (itemType == null) {
        break missingId;
      }

      id = R.id.item_user_id;
      TextView itemUserId = ViewBindings.findChildViewById(rootView, id);
      if (itemUserId == null) {
        break missingId;
      }

      id = R.id.item_user_name;
      TextView itemUserName = ViewBindings.findChildViewById(rootView, id);
      if (itemUserName == null) {
        break missingId;
      }

      id = R.id.iv_user_icon;
      ConversationIconView ivUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUserIcon == null) {
        break missingId;
      }

      id = R.id.tv_select;
      IconfontTextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout.
      return new ItemSelectFriendsBinding((LinearLayout) rootView, itemGroupNum, itemType,
          itemUserId, itemUserName, ivUserIcon, tvSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
