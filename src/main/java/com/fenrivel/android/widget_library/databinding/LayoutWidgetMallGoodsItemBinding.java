/*
 * Binds the mall goods item layout: an ImageFilterView, a nested ConstraintLayout, four TextViews
 * and an ImageView state icon are held as public final fields under a ConstraintLayout root. Both
 * inflate overloads create the tree, optionally add it to a parent, and hand the root to bind.
 * bind checks seven ids in a fixed order and either returns a binding or throws, naming the first
 * id it did not find. The same bind path works for views inflated elsewhere that carry these ids.
 */
package com.fenrivel.android.widget_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.widget_library.R;

public final class LayoutWidgetMallGoodsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView itemImg;

  /**
   * This is a nested ConstraintLayout held separately from rootView. bind finds it among the
   * root's children, so it is a different object from the root.
   */
  @NonNull
  public final ConstraintLayout itemInfo;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemPrice;

  @NonNull
  public final ImageView itemState;

  @NonNull
  public final TextView itemTag;

  @NonNull
  public final TextView itemType;

  private LayoutWidgetMallGoodsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView itemImg, @NonNull ConstraintLayout itemInfo,
      @NonNull TextView itemName, @NonNull TextView itemPrice, @NonNull ImageView itemState,
      @NonNull TextView itemTag, @NonNull TextView itemType) {
    this.rootView = rootView;
    this.itemImg = itemImg;
    this.itemInfo = itemInfo;
    this.itemName = itemName;
    this.itemPrice = itemPrice;
    this.itemState = itemState;
    this.itemTag = itemTag;
    this.itemType = itemType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWidgetMallGoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is involved, so the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWidgetMallGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always gets the layout's root. When attachToParent is
    // true, the add is done afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_widget_mall_goods_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWidgetMallGoodsItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.item_img;
      ImageFilterView itemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
        break missingId;
      }

      id = R.id.item_info;
      // The local's type decides the unchecked cast. A view with this id that is not a
      // ConstraintLayout throws ClassCastException rather than taking the missing-view path.
      ConstraintLayout itemInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemInfo == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_price;
      TextView itemPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemPrice == null) {
        break missingId;
      }

      id = R.id.item_state;
      ImageView itemState = ViewBindings.findChildViewById(rootView, id);
      if (itemState == null) {
        break missingId;
      }

      id = R.id.item_tag;
      TextView itemTag = ViewBindings.findChildViewById(rootView, id);
      if (itemTag == null) {
        break missingId;
      }

      id = R.id.item_type;
      TextView itemType = ViewBindings.findChildViewById(rootView, id);
      if (itemType == null) {
        break missingId;
      }

      // This runs only when none of the seven lookups broke out. The root cast throws if the root
      // is not a ConstraintLayout.
      return new LayoutWidgetMallGoodsItemBinding((ConstraintLayout) rootView, itemImg, itemInfo,
          itemName, itemPrice, itemState, itemTag, itemType);
    }
    // If item_img and item_info exist but item_name does not, id is R.id.item_name here and the
    // message names it in package:id/item_name form. item_price onward are left unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
