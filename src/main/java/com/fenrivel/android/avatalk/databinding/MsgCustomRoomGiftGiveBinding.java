/*
 * Binds the view tree of the msg_custom_room_gift_give layout to final fields, one per child view,
 * plus the LinearLayout root returned by getRoot. Both inflate overloads funnel into bind, which
 * can also wrap a tree inflated elsewhere. bind checks eight ids in a fixed order, from backGift
 * to tv_to_user_name, and builds an instance only after all are found. Otherwise it throws a
 * NullPointerException carrying the resource name of the first missing id.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.view.UserIdentifyFlagsItemView;

public final class MsgCustomRoomGiftGiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backGift;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final AppCompatTextView giftIcon;

  @NonNull
  public final UserIdentifyFlagsItemView itemHallUserMedalLayout;

  @NonNull
  public final ImageView ivGiftView;

  @NonNull
  public final IconfontTextView sendIcon;

  @NonNull
  public final TextView tvGiftNumber;

  @NonNull
  public final AppCompatTextView tvToUserName;

  /**
   * The constructor is private so that instances come only from bind, which guarantees every
   * argument was found in the tree.
   */
  private MsgCustomRoomGiftGiveBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backGift, @NonNull ConstraintLayout clContainer,
      @NonNull AppCompatTextView giftIcon, @NonNull UserIdentifyFlagsItemView itemHallUserMedalLayout,
      @NonNull ImageView ivGiftView, @NonNull IconfontTextView sendIcon,
      @NonNull TextView tvGiftNumber, @NonNull AppCompatTextView tvToUserName) {
    this.rootView = rootView;
    this.backGift = backGift;
    this.clContainer = clContainer;
    this.giftIcon = giftIcon;
    this.itemHallUserMedalLayout = itemHallUserMedalLayout;
    this.ivGiftView = ivGiftView;
    this.sendIcon = sendIcon;
    this.tvGiftNumber = tvGiftNumber;
    this.tvToUserName = tvToUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgCustomRoomGiftGiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root's layout params come from the layout
    // alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgCustomRoomGiftGiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. A given parent only supplies layout params, and
    // addView below attaches the root, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.msg_custom_room_gift_give, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgCustomRoomGiftGiveBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.backGift;
      AppCompatImageView backGift = ViewBindings.findChildViewById(rootView, id);
      if (backGift == null) {
        break missingId;
      }

      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.giftIcon;
      AppCompatTextView giftIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      id = R.id.itemHallUserMedalLayout;
      UserIdentifyFlagsItemView itemHallUserMedalLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemHallUserMedalLayout == null) {
        break missingId;
      }

      id = R.id.iv_gift_view;
      ImageView ivGiftView = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftView == null) {
        break missingId;
      }

      id = R.id.sendIcon;
      IconfontTextView sendIcon = ViewBindings.findChildViewById(rootView, id);
      if (sendIcon == null) {
        break missingId;
      }

      id = R.id.tv_gift_number;
      TextView tvGiftNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftNumber == null) {
        break missingId;
      }

      id = R.id.tv_to_user_name;
      AppCompatTextView tvToUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvToUserName == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the bound root is not a LinearLayout, even
      // when every child was found.
      return new MsgCustomRoomGiftGiveBinding((LinearLayout) rootView, backGift, clContainer,
          giftIcon, itemHallUserMedalLayout, ivGiftView, sendIcon, tvGiftNumber, tvToUserName);
    }
    // Checks stop at the first miss, so a tree lacking both giftIcon and sendIcon reports
    // giftIcon, which is checked third, not sendIcon, which is checked sixth.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
