/*
 * Wraps the medal wall entry layout, whose root is itself a single ImageView, in a typed binding
 * object. Either inflate overload ends in bind, which casts the root and stores it twice: as the
 * private root returned by getRoot and as the public iconWallEntry field, so both refer to the
 * same view.
 */
package com.fenrivel.android.avatalk.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivel.android.avatalk.widget.R;

public final class AdapterMedalWallEntryBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView iconWallEntry;

  private AdapterMedalWallEntryBinding(@NonNull ImageView rootView,
      @NonNull ImageView iconWallEntry) {
    this.rootView = rootView;
    this.iconWallEntry = iconWallEntry;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMedalWallEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMedalWallEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view to parent afterwards, so when
    // attachToParent is true the parent must not be null.
    View root = inflater.inflate(R.layout.adapter_medal_wall_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMedalWallEntryBinding bind(@NonNull View rootView) {
    // A null view is rejected with a NullPointerException whose message is rootView, before any
    // cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the bound view is the root itself.
    ImageView iconWallEntry = (ImageView) rootView;

    return new AdapterMedalWallEntryBinding((ImageView) rootView, iconWallEntry);
  }
}
