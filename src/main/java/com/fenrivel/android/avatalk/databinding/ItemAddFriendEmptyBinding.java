/*
 * Wraps the item_add_friend_empty layout, whose only bound view is its FrameLayout root, and
 * exposes that root through getRoot after inflation or binding.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivel.android.avatalk.R;

public final class ItemAddFriendEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemAddFriendEmptyBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddFriendEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddFriendEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the FrameLayout root itself is returned; a true attachToParent
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_add_friend_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddFriendEmptyBinding bind(@NonNull View rootView) {
    // With no child ids to look up, bind's only checks are this null test and the FrameLayout cast
    // below, which throws ClassCastException for any other view type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemAddFriendEmptyBinding((FrameLayout) rootView);
  }
}
