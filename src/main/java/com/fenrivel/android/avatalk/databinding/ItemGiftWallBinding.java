/*
 * Wraps an inflated item_gift_wall layout in an object that holds typed references to its amount
 * and name text views, its gift image and its root RelativeLayout. Both inflate overloads inflate
 * the layout unattached, attach it only if asked, and then pass it to bind. bind resolves each
 * child by id and builds the binding, so callers read public fields instead of searching the tree.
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

public final class ItemGiftWallBinding implements ViewBinding {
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
   * Private, so bind is the only way to get an instance, and it runs only after every child view
   * was found.
   */
  private ItemGiftWallBinding(@NonNull RelativeLayout rootView,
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
  public static ItemGiftWallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent supplies only layout params; attaching happens by hand
    // next, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_gift_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftWallBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.item_gift_amount;
      TextView itemGiftAmount = ViewBindings.findChildViewById(rootView, id);
      if (itemGiftAmount == null) {
        break missingId;
      }

      // This field is the root view itself, so itemGiftLayout and getRoot() return the same
      // object; the cast throws ClassCastException if the root is not a RelativeLayout.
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

      return new ItemGiftWallBinding((RelativeLayout) rootView, itemGiftAmount, itemGiftLayout,
          itemGiftName, itemGiftView);
    }
    // id still holds the id of the failed lookup, because each step assigns id before calling
    // findChildViewById.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
