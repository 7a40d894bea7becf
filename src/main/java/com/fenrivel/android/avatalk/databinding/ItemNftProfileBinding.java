/*
 * View binding for item_nft_profile, whose root is a SquareView. bind casts the root, then
 * requires the image view and the risk-mask shadow layout by id, and throws with the missing id's
 * name if either is absent. The root is passed to the constructor twice, so getRoot and
 * itemNftLayout refer to the same view.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.componentbase.widget.shadow.ShadowLayout;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.SquareView;

public final class ItemNftProfileBinding implements ViewBinding {
  @NonNull
  private final SquareView rootView;

  @NonNull
  public final SquareView itemNftLayout;

  @NonNull
  public final ImageView itemNftView;

  @NonNull
  public final ShadowLayout riskMask;

  private ItemNftProfileBinding(@NonNull SquareView rootView, @NonNull SquareView itemNftLayout,
      @NonNull ImageView itemNftView, @NonNull ShadowLayout riskMask) {
    this.rootView = rootView;
    this.itemNftLayout = itemNftLayout;
    this.itemNftView = itemNftView;
    this.riskMask = riskMask;
  }

  @Override
  @NonNull
  public SquareView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNftProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNftProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_nft_profile, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNftProfileBinding bind(@NonNull View rootView) {
    // The root view itself is the item layout
    SquareView view = (SquareView) rootView;

    int id;
    missingId: {
      id = R.id.item_nft_view;
      ImageView itemNftView = ViewBindings.findChildViewById(rootView, id);
      if (itemNftView == null) {
        break missingId;
      }

      id = R.id.riskMask;
      ShadowLayout riskMask = ViewBindings.findChildViewById(rootView, id);
      if (riskMask == null) {
        break missingId;
      }

      // rootView and view are the same object here, giving itemNftLayout and getRoot() one shared
      // view.
      return new ItemNftProfileBinding((SquareView) rootView, view, itemNftView, riskMask);
    }
    // id holds whichever lookup failed; item_nft_view is checked before riskMask.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
