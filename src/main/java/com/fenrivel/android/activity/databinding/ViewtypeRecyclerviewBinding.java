/*
 * Binds R.layout.viewtype_recyclerview, whose root is a CoverRecyclerView, and exposes it both as
 * the root and as coverRecyclerView. Callers inflate through either overload, which both delegate
 * to bind, or call bind on an existing view. bind performs only a null check and a cast.
 */
package com.fenrivel.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivel.android.activity.R;
import com.fenrivel.android.activity.ui.widget.CoverRecyclerView;

public final class ViewtypeRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final CoverRecyclerView rootView;

  @NonNull
  public final CoverRecyclerView coverRecyclerView;

  private ViewtypeRecyclerviewBinding(@NonNull CoverRecyclerView rootView,
      @NonNull CoverRecyclerView coverRecyclerView) {
    this.rootView = rootView;
    this.coverRecyclerView = coverRecyclerView;
  }

  @Override
  @NonNull
  public CoverRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewtypeRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewtypeRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so parent only shapes layout params; addView
    // afterwards requires parent to be non-null.
    View root = inflater.inflate(R.layout.viewtype_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewtypeRecyclerviewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CoverRecyclerView throws ClassCastException here; rootView and
    // coverRecyclerView end up identical.
    CoverRecyclerView coverRecyclerView = (CoverRecyclerView) rootView;

    return new ViewtypeRecyclerviewBinding((CoverRecyclerView) rootView, coverRecyclerView);
  }
}
