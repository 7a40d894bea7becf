/*
 * Holds the icon and name views of the item_member_settings_authority layout, a LinearLayout row.
 * inflate creates the row detached, attaches it only on request and passes it to bind. bind finds
 * item_icon, then item_name, and throws naming the first one missing. The icon must be the app's
 * IconfontTextView for the lookup's cast to succeed.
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

public final class ItemMemberSettingsAuthorityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconfontTextView itemIcon;

  @NonNull
  public final TextView itemName;

  private ItemMemberSettingsAuthorityBinding(@NonNull LinearLayout rootView,
      @NonNull IconfontTextView itemIcon, @NonNull TextView itemName) {
    this.rootView = rootView;
    this.itemIcon = itemIcon;
    this.itemName = itemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberSettingsAuthorityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the row is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberSettingsAuthorityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is attached by addView below when asked,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_member_settings_authority, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberSettingsAuthorityBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.item_icon;
      IconfontTextView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      // The root is cast directly, so it must be a LinearLayout or this throws ClassCastException.
      return new ItemMemberSettingsAuthorityBinding((LinearLayout) rootView, itemIcon, itemName);
    }
    // If item_icon is found but item_name is not, id holds R.id.item_name and the message names
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
