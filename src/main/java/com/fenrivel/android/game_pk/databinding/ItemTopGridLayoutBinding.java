/*
 * Wraps the item_top_grid_layout tree, whose root is itself a TopMatchingCardItemView, so getRoot
 * and topItemView return the same object. The inflate overloads build the tree and hand it to
 * bind, which does no child lookup and only null-checks and casts the root.
 */
package com.fenrivel.android.game_pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivel.android.game_pk.R;
import com.fenrivel.android.game_pk.widget.TopMatchingCardItemView;

public final class ItemTopGridLayoutBinding implements ViewBinding {
  @NonNull
  private final TopMatchingCardItemView rootView;

  @NonNull
  public final TopMatchingCardItemView topItemView;

  private ItemTopGridLayoutBinding(@NonNull TopMatchingCardItemView rootView,
      @NonNull TopMatchingCardItemView topItemView) {
    this.rootView = rootView;
    this.topItemView = topItemView;
  }

  @Override
  @NonNull
  public TopMatchingCardItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopGridLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopGridLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here; attachToParent with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.item_top_grid_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopGridLayoutBinding bind(@NonNull View rootView) {
    // Casting null would succeed and store null fields, so this check makes a null root fail at
    // once with a message naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    TopMatchingCardItemView topItemView = (TopMatchingCardItemView) rootView;

    return new ItemTopGridLayoutBinding((TopMatchingCardItemView) rootView, topItemView);
  }
}
