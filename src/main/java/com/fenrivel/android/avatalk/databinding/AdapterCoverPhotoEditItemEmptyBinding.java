/*
 * Wraps the empty cover photo item, whose layout has no child views to bind, so the binding holds
 * only its FrameLayout root. Both inflate overloads inflate the layout and hand its root to bind.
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

public final class AdapterCoverPhotoEditItemEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Private, so bind is the only way to build an instance.
   */
  private AdapterCoverPhotoEditItemEmptyBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCoverPhotoEditItemEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCoverPhotoEditItemEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here; adding to the parent is done by hand below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.adapter_cover_photo_edit_item_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCoverPhotoEditItemEmptyBinding bind(@NonNull View rootView) {
    // With no child lookups to fail first, a null root is rejected here with the parameter name as
    // the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root element must be a FrameLayout, or this cast fails.
    return new AdapterCoverPhotoEditItemEmptyBinding((FrameLayout) rootView);
  }
}
