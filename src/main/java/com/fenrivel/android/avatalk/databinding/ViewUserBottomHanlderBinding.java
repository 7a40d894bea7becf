/*
 * Binds the view_user_bottom_hanlder layout, a LinearLayout root with eight required child views:
 * four item rows for adding a friend, chat, follow status and sending a gift, plus two icon and
 * text pairs. All inflate paths end in bind, which resolves the eight ids in a fixed sequence and
 * builds the binding only if every one is found. Otherwise bind throws a NullPointerException
 * carrying the resource name of the first absent id. The fields are final and set once in the
 * private constructor, so a binding always refers to the views it was built from.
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

public final class ViewUserBottomHanlderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by its own id, independently of itemAddFriend. bind does not check where either view
   * sits in the tree.
   */
  @NonNull
  public final IconfontTextView addFriend;

  @NonNull
  public final TextView addFriendText;

  @NonNull
  public final IconfontTextView followStatus;

  @NonNull
  public final TextView followStatusText;

  @NonNull
  public final LinearLayout itemAddFriend;

  /**
   * The chat and send-gift rows have no separate icon or text fields in this binding, only their
   * row layouts.
   */
  @NonNull
  public final LinearLayout itemChat;

  @NonNull
  public final LinearLayout itemFollowStatus;

  @NonNull
  public final LinearLayout itemSendGift;

  private ViewUserBottomHanlderBinding(@NonNull LinearLayout rootView,
      @NonNull IconfontTextView addFriend, @NonNull TextView addFriendText,
      @NonNull IconfontTextView followStatus, @NonNull TextView followStatusText,
      @NonNull LinearLayout itemAddFriend, @NonNull LinearLayout itemChat,
      @NonNull LinearLayout itemFollowStatus, @NonNull LinearLayout itemSendGift) {
    this.rootView = rootView;
    this.addFriend = addFriend;
    this.addFriendText = addFriendText;
    this.followStatus = followStatus;
    this.followStatusText = followStatusText;
    this.itemAddFriend = itemAddFriend;
    this.itemChat = itemChat;
    this.itemFollowStatus = itemFollowStatus;
    this.itemSendGift = itemSendGift;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserBottomHanlderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserBottomHanlderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so parent only supplies layout params. The addView below attaches on
    // request and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_user_bottom_hanlder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserBottomHanlderBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups run in field order, and each assigns id first, so a break leaves id naming the
    // view that failed. For example, with everything present except followStatusText and
    // itemSendGift, the exception names followStatusText and the remaining four lookups are
    // skipped.
    missingId: {
      id = R.id.addFriend;
      IconfontTextView addFriend = ViewBindings.findChildViewById(rootView, id);
      if (addFriend == null) {
        break missingId;
      }

      id = R.id.addFriendText;
      TextView addFriendText = ViewBindings.findChildViewById(rootView, id);
      if (addFriendText == null) {
        break missingId;
      }

      id = R.id.followStatus;
      IconfontTextView followStatus = ViewBindings.findChildViewById(rootView, id);
      if (followStatus == null) {
        break missingId;
      }

      id = R.id.followStatusText;
      TextView followStatusText = ViewBindings.findChildViewById(rootView, id);
      if (followStatusText == null) {
        break missingId;
      }

      id = R.id.itemAddFriend;
      LinearLayout itemAddFriend = ViewBindings.findChildViewById(rootView, id);
      if (itemAddFriend == null) {
        break missingId;
      }

      id = R.id.itemChat;
      LinearLayout itemChat = ViewBindings.findChildViewById(rootView, id);
      if (itemChat == null) {
        break missingId;
      }

      id = R.id.itemFollowStatus;
      LinearLayout itemFollowStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemFollowStatus == null) {
        break missingId;
      }

      id = R.id.itemSendGift;
      LinearLayout itemSendGift = ViewBindings.findChildViewById(rootView, id);
      if (itemSendGift == null) {
        break missingId;
      }

      // All eight references were checked non-null above, which matches the @NonNull fields. The
      // root cast throws ClassCastException if the root is not a LinearLayout.
      return new ViewUserBottomHanlderBinding((LinearLayout) rootView, addFriend, addFriendText,
          followStatus, followStatusText, itemAddFriend, itemChat, itemFollowStatus, itemSendGift);
    }
    // Reported as a NullPointerException with the full name, such as
    // "com.fenrivel.android.avatalk:id/itemChat".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
