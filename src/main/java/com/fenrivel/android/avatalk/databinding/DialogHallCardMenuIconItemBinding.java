/*
 * Inflates the dialog_hall_card_menu_icon_item layout and holds its LinearLayout root, a nested
 * LinearLayout, a TextView and an ImageView as final fields. The inflate overloads route through
 * bind, which finds the three children by ID and throws, naming the first one missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

public final class DialogHallCardMenuIconItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by R.id.item_nemu_layout, the same ID constant the card menu item binding below
   * uses.
   */
  @NonNull
  public final LinearLayout itemNemuLayout;

  @NonNull
  public final TextView menuItemDesc;

  @NonNull
  public final ImageView menuItemIcon;

  private DialogHallCardMenuIconItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemNemuLayout, @NonNull TextView menuItemDesc,
      @NonNull ImageView menuItemIcon) {
    this.rootView = rootView;
    this.itemNemuLayout = itemNemuLayout;
    this.menuItemDesc = menuItemDesc;
    this.menuItemIcon = menuItemIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHallCardMenuIconItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHallCardMenuIconItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated view itself for bind. It is added to parent below
    // only when requested, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_hall_card_menu_icon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHallCardMenuIconItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set just before each lookup, so a break leaves the missing view's ID for the
    // exception.
    missingId: {
      id = R.id.item_nemu_layout;
      LinearLayout itemNemuLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemNemuLayout == null) {
        break missingId;
      }

      id = R.id.menu_item_desc;
      TextView menuItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (menuItemDesc == null) {
        break missingId;
      }

      id = R.id.menu_item_icon;
      ImageView menuItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuItemIcon == null) {
        break missingId;
      }

      return new DialogHallCardMenuIconItemBinding((LinearLayout) rootView, itemNemuLayout,
          menuItemDesc, menuItemIcon);
    }
    // For instance, with menu_item_icon absent, the two earlier lookups succeed and the message
    // ends in id/menu_item_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
