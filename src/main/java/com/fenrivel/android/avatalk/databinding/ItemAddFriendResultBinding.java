/*
 * Holds direct references to the three child views of the add-friend result row, so callers can
 * fill them without repeated lookups. Both inflate overloads end in bind, and bind can also wrap a
 * row that is already inflated. If a required view cannot be found, bind throws a
 * NullPointerException that names the first one missing.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemAddFriendResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemAddFriendDsc;

  @NonNull
  public final CircleImageView itemAddFriendIcon;

  @NonNull
  public final TextView itemAddFriendNickname;

  private ItemAddFriendResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemAddFriendDsc, @NonNull CircleImageView itemAddFriendIcon,
      @NonNull TextView itemAddFriendNickname) {
    this.rootView = rootView;
    this.itemAddFriendDsc = itemAddFriendDsc;
    this.itemAddFriendIcon = itemAddFriendIcon;
    this.itemAddFriendNickname = itemAddFriendNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddFriendResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddFriendResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it. Attaching is left
    // to the next step and decided by attachToParent, so a true value needs a non-null parent.
    View root = inflater.inflate(R.layout.item_add_friend_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddFriendResultBinding bind(@NonNull View rootView) {
    int id;
    // The id is overwritten before each lookup. When a lookup returns null and the block is left,
    // id still holds that first absent view's id for the message below.
    missingId: {
      id = R.id.item_add_friend_dsc;
      TextView itemAddFriendDsc = ViewBindings.findChildViewById(rootView, id);
      if (itemAddFriendDsc == null) {
        break missingId;
      }

      id = R.id.item_add_friend_icon;
      CircleImageView itemAddFriendIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemAddFriendIcon == null) {
        break missingId;
      }

      id = R.id.item_add_friend_nickname;
      TextView itemAddFriendNickname = ViewBindings.findChildViewById(rootView, id);
      if (itemAddFriendNickname == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemAddFriendResultBinding((ConstraintLayout) rootView, itemAddFriendDsc,
          itemAddFriendIcon, itemAddFriendNickname);
    }
    // getResourceName turns the numeric id into its readable resource name, such as the entry for
    // item_add_friend_icon when the icon lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
