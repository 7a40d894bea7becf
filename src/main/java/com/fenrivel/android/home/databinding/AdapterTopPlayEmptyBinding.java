/*
 * Binds an empty-state item layout whose ConstraintLayout root has no children addressed by id.
 * inflate inflates it and bind only wraps and casts the root, so the binding's sole content is
 * getRoot().
 */
package com.fenrivel.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenrivel.android.home.R;

/**
 * Exposes no child fields; callers use getRoot() alone.
 */
public final class AdapterTopPlayEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private AdapterTopPlayEmptyBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTopPlayEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTopPlayEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams; addView below attaches the view on
    // request.
    View root = inflater.inflate(R.layout.adapter_top_play_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTopPlayEmptyBinding bind(@NonNull View rootView) {
    // Fails fast with the message "rootView" on null input, before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a ConstraintLayout.
    return new AdapterTopPlayEmptyBinding((ConstraintLayout) rootView);
  }
}
