/*
 * Binds a layout whose root is itself a RecyclerView for recommendations, with no child lookups,
 * so getRoot is the only view it exposes.
 */
package com.fenrivel.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenrivel.android.home.R;

public final class LayoutSearchRecommendBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private LayoutSearchRecommendBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated RecyclerView itself comes back. The attach step afterwards
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_search_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchRecommendBinding bind(@NonNull View rootView) {
    // Beyond this null check, the cast below throws ClassCastException if the root is not a
    // RecyclerView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutSearchRecommendBinding((RecyclerView) rootView);
  }
}
