/*
 * Holds a layout whose root is itself a RecyclerView, used for a photo grid. inflate creates
 * R.layout.photo_grid_layout and passes it to bind. bind does no child lookups: it wraps the root
 * and exposes it both as getRoot() and as recyclerView.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenrivel.android.avatalk.R;

public final class PhotoGridLayoutBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private PhotoGridLayoutBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoGridLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoGridLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the RecyclerView take the parent's layout
    // params. Attachment follows only when attachToParent is true, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.photo_grid_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoGridLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation bind does before casting.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // recyclerView and rootView end up as the same object, so configuring one configures the
    // other. A root of any other type fails this cast with ClassCastException.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new PhotoGridLayoutBinding((RecyclerView) rootView, recyclerView);
  }
}
