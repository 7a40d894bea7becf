/*
 * Binds a hall member list row: a LinearLayout root holding an IconfontTextView button and a
 * UserIdentifyFlagsItemView. Either inflate overload ends in bind, which needs both children
 * present. Otherwise it throws NullPointerException naming the first missing id.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.view.UserIdentifyFlagsItemView;

public final class DialogHallMemberListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconfontTextView itemBtn;

  @NonNull
  public final UserIdentifyFlagsItemView userIdentifyFlagsItemView;

  private DialogHallMemberListItemBinding(@NonNull LinearLayout rootView,
      @NonNull IconfontTextView itemBtn,
      @NonNull UserIdentifyFlagsItemView userIdentifyFlagsItemView) {
    this.rootView = rootView;
    this.itemBtn = itemBtn;
    this.userIdentifyFlagsItemView = userIdentifyFlagsItemView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHallMemberListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHallMemberListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so root is the row's own view. With attachToParent true the row is added
    // by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_hall_member_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHallMemberListItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.item_btn;
      // The found view is cast to IconfontTextView, so a view with this id of another class throws
      // ClassCastException.
      IconfontTextView itemBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemBtn == null) {
        break missingId;
      }

      id = R.id.userIdentifyFlagsItemView;
      UserIdentifyFlagsItemView userIdentifyFlagsItemView = ViewBindings.findChildViewById(rootView, id);
      if (userIdentifyFlagsItemView == null) {
        break missingId;
      }

      // Requires a LinearLayout root. Example: if item_btn exists but userIdentifyFlagsItemView
      // does not, id is R.id.userIdentifyFlagsItemView when the block is left.
      return new DialogHallMemberListItemBinding((LinearLayout) rootView, itemBtn,
          userIdentifyFlagsItemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
