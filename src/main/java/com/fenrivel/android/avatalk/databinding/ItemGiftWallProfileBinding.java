/*
 * Binds the item_gift_wall_profile layout to an object with the same four views, ids and types as
 * the plain gift wall item. Callers inflate the layout or hand in an inflated root, and bind turns
 * it into typed fields or fails at the first absent view. The root RelativeLayout is exposed
 * twice, as getRoot() and as itemGiftLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

public final class ItemGiftWallProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemGiftAmount;

  @NonNull
  public final RelativeLayout itemGiftLayout;

  @NonNull
  public final TextView itemGiftName;

  @NonNull
  public final ImageView itemGiftView;

  /**
   * Only bind calls this; every argument is non-null by the time it runs.
   */
  private ItemGiftWallProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemGiftAmount, @NonNull RelativeLayout itemGiftLayout,
      @NonNull TextView itemGiftName, @NonNull ImageView itemGiftView) {
    this.rootView = rootView;
    this.itemGiftAmount = itemGiftAmount;
    this.itemGiftLayout = itemGiftLayout;
    this.itemGiftName = itemGiftName;
    this.itemGiftView = itemGiftView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftWallProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftWallProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the view is added by hand afterwards, and a
    // null parent with attachToParent true would fail at addView.
    View root = inflater.inflate(R.layout.item_gift_wall_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftWallProfileBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.item_gift_amount;
      TextView itemGiftAmount = ViewBindings.findChildViewById(rootView, id);
      if (itemGiftAmount == null) {
        break missingId;
      }

      // The root is reused as the layout field instead of being looked up, so no lookup can fail
      // for it.
      RelativeLayout itemGiftLayout = (RelativeLayout) rootView;

      id = R.id.item_gift_name;
      TextView itemGiftName = ViewBindings.findChildViewById(rootView, id);
      if (itemGiftName == null) {
        break missingId;
      }

      id = R.id.item_gift_view;
      ImageView itemGiftView = ViewBindings.findChildViewById(rootView, id);
      if (itemGiftView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded, so this method never returns null.
      return new ItemGiftWallProfileBinding((RelativeLayout) rootView, itemGiftAmount,
          itemGiftLayout, itemGiftName, itemGiftView);
    }
    // Names the missing view by resource name, for example
    // "com.fenrivel.android.avatalk:id/item_gift_name", rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, with item_gift_name absent, the amount lookup succeeds, the name lookup breaks
    // out of the block, and this throws naming item_gift_name even if item_gift_view is also
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
