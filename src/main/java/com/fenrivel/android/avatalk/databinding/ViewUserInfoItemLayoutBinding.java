/*
 * View binding for an info-row layout that exposes its arrow, its divider, its name and value
 * texts and a VIP unread-flag view. The inflate overloads inflate the layout and pass the root to
 * bind. bind finds each child by id and builds the binding through the private constructor, or
 * throws a NullPointerException naming the first missing id.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;

public final class ViewUserInfoItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconfontTextView itemArrow;

  @NonNull
  public final View itemDivide;

  @NonNull
  public final AppCompatTextView itemName;

  @NonNull
  public final AppCompatTextView itemValue;

  @NonNull
  public final View vipUnreadFlag;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private ViewUserInfoItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconfontTextView itemArrow, @NonNull View itemDivide,
      @NonNull AppCompatTextView itemName, @NonNull AppCompatTextView itemValue,
      @NonNull View vipUnreadFlag) {
    this.rootView = rootView;
    this.itemArrow = itemArrow;
    this.itemDivide = itemDivide;
    this.itemName = itemName;
    this.itemValue = itemValue;
    this.vipUnreadFlag = vipUnreadFlag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserInfoItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserInfoItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view separately. If attachToParent is true and
    // parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_user_info_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserInfoItemLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one throws with its resource name.
    int id;
    // Each break skips the return and falls to the throw below, with id still holding the id whose
    // lookup failed.
    missingId: {
      id = R.id.itemArrow;
      IconfontTextView itemArrow = ViewBindings.findChildViewById(rootView, id);
      if (itemArrow == null) {
        break missingId;
      }

      id = R.id.itemDivide;
      View itemDivide = ViewBindings.findChildViewById(rootView, id);
      if (itemDivide == null) {
        break missingId;
      }

      id = R.id.itemName;
      AppCompatTextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.itemValue;
      AppCompatTextView itemValue = ViewBindings.findChildViewById(rootView, id);
      if (itemValue == null) {
        break missingId;
      }

      id = R.id.vip_unread_flag;
      View vipUnreadFlag = ViewBindings.findChildViewById(rootView, id);
      if (vipUnreadFlag == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ViewUserInfoItemLayoutBinding((ConstraintLayout) rootView, itemArrow, itemDivide,
          itemName, itemValue, vipUnreadFlag);
    }
    // Resolves the failed numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
