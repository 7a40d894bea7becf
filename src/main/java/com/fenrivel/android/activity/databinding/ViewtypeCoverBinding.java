/*
 * Binds R.layout.viewtype_cover, whose root is a CoverView, and exposes that one view as both the
 * root and coverView. The inflate overloads create the tree and delegate to bind, which checks for
 * null and casts without searching for children.
 */
package com.fenrivel.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivel.android.activity.R;
import com.fenrivel.android.activity.ui.widget.CoverView;

public final class ViewtypeCoverBinding implements ViewBinding {
  @NonNull
  private final CoverView rootView;

  @NonNull
  public final CoverView coverView;

  private ViewtypeCoverBinding(@NonNull CoverView rootView, @NonNull CoverView coverView) {
    this.rootView = rootView;
    this.coverView = coverView;
  }

  @Override
  @NonNull
  public CoverView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewtypeCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewtypeCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, and addView runs only when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.viewtype_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewtypeCoverBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here; rootView and coverView hold the
    // same instance.
    CoverView coverView = (CoverView) rootView;

    return new ViewtypeCoverBinding((CoverView) rootView, coverView);
  }
}
