/*
 * Binds the item_top_grid_small_layout tree, whose single view is a TopMatchingCardSmallItemView
 * serving as both root and bottomItemView. The inflate overloads build the tree and pass it to
 * bind, which needs no id lookup because the root is the only view exposed. The constructor
 * receives that one view twice.
 */
package com.fenrivel.android.game_pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivel.android.game_pk.R;
import com.fenrivel.android.game_pk.widget.small.TopMatchingCardSmallItemView;

public final class ItemTopGridSmallLayoutBinding implements ViewBinding {
  @NonNull
  private final TopMatchingCardSmallItemView rootView;

  @NonNull
  public final TopMatchingCardSmallItemView bottomItemView;

  private ItemTopGridSmallLayoutBinding(@NonNull TopMatchingCardSmallItemView rootView,
      @NonNull TopMatchingCardSmallItemView bottomItemView) {
    this.rootView = rootView;
    this.bottomItemView = bottomItemView;
  }

  @Override
  @NonNull
  public TopMatchingCardSmallItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopGridSmallLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopGridSmallLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false yields the parent's layout params without adding the
    // view. The explicit addView below then attaches it only on request.
    View root = inflater.inflate(R.layout.item_top_grid_small_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopGridSmallLayoutBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast and produce a binding whose fields are
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // bottomItemView is the root itself, so a root of another class throws ClassCastException
    // before any binding exists.
    TopMatchingCardSmallItemView bottomItemView = (TopMatchingCardSmallItemView) rootView;

    return new ItemTopGridSmallLayoutBinding((TopMatchingCardSmallItemView) rootView, bottomItemView);
  }
}
