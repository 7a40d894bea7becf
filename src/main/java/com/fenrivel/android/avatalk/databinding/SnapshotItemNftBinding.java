/*
 * Binds the snapshot_item_nft layout, exposing its LinearLayout root and three required children.
 * These are a SquareView container, an ImageView inside the lookup set, and an AppCompatTextView
 * name. The inflate overloads inflate detached, attach to a parent on request, and pass the root
 * to bind. bind can also bind a view inflated elsewhere, such as a list item. bind resolves
 * item_nft_layout, item_nft_view and name in that order and builds the immutable binding only when
 * all three are present. Otherwise it throws naming the first absent id.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.SquareView;

public final class SnapshotItemNftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's SquareView; a view with this id of another class would fail at assignment
   * with ClassCastException rather than as a missing view.
   */
  @NonNull
  public final SquareView itemNftLayout;

  @NonNull
  public final ImageView itemNftView;

  @NonNull
  public final AppCompatTextView name;

  /**
   * Private so that only bind creates instances, with all three views already confirmed non-null.
   */
  private SnapshotItemNftBinding(@NonNull LinearLayout rootView,
      @NonNull SquareView itemNftLayout, @NonNull ImageView itemNftView,
      @NonNull AppCompatTextView name) {
    this.rootView = rootView;
    this.itemNftLayout = itemNftLayout;
    this.itemNftView = itemNftView;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnapshotItemNftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnapshotItemNftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the returned view is the layout root rather than the parent; passing
    // parent still builds the root's layout params for it.
    View root = inflater.inflate(R.layout.snapshot_item_nft, parent, false);
    // Calls addView on parent directly, so parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnapshotItemNftBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.item_nft_layout;
      // The lookup covers descendants of rootView but not rootView itself, returning null when
      // nothing has the id.
      SquareView itemNftLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemNftLayout == null) {
        break missingId;
      }

      id = R.id.item_nft_view;
      ImageView itemNftView = ViewBindings.findChildViewById(rootView, id);
      if (itemNftView == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new SnapshotItemNftBinding((LinearLayout) rootView, itemNftLayout, itemNftView, name);
    }
    // id names the first absent view in lookup order, e.g. "Missing required view with ID:
    // com.fenrivel.android.avatalk:id/name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
