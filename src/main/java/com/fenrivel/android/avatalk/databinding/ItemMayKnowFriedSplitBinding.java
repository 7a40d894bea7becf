/*
 * Wraps the item_may_know_fried_split layout, keeping only its root because no child views are
 * bound. bind does no lookups and only rejects a null view.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivel.android.avatalk.R;

public final class ItemMayKnowFriedSplitBinding implements ViewBinding {
  /**
   * Typed as View, so any root class the layout declares is accepted without a cast.
   */
  @NonNull
  private final View rootView;

  private ItemMayKnowFriedSplitBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMayKnowFriedSplitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMayKnowFriedSplitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the addView below attaches it only on request and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_may_know_fried_split, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMayKnowFriedSplitBinding bind(@NonNull View rootView) {
    // Explicit guard since no lookup follows; a null root throws with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemMayKnowFriedSplitBinding(rootView);
  }
}
