/*
 * Wraps the adapter_game_item_view layout, whose top view is itself a LeftImgRightTextGameItem.
 * bind looks up no children: it checks the view for null and casts it. Both the root and gameItem
 * refer to that one view.
 */
package com.fenrivel.android.game_center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivel.android.game_center.R;
import com.fenrivel.android.widget_library.LeftImgRightTextGameItem;

public final class AdapterGameItemViewBinding implements ViewBinding {
  @NonNull
  private final LeftImgRightTextGameItem rootView;

  /**
   * Same object as rootView, because the layout's top view is the item.
   */
  @NonNull
  public final LeftImgRightTextGameItem gameItem;

  private AdapterGameItemViewBinding(@NonNull LeftImgRightTextGameItem rootView,
      @NonNull LeftImgRightTextGameItem gameItem) {
    this.rootView = rootView;
    this.gameItem = gameItem;
  }

  @Override
  @NonNull
  public LeftImgRightTextGameItem getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterGameItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGameItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_game_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGameItemViewBinding bind(@NonNull View rootView) {
    // This null check is the only validation. A non-null view of another type fails at the cast
    // below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LeftImgRightTextGameItem gameItem = (LeftImgRightTextGameItem) rootView;

    return new AdapterGameItemViewBinding((LeftImgRightTextGameItem) rootView, gameItem);
  }
}
