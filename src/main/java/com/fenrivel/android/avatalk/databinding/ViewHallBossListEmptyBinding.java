/*
 * Wraps the view_hall_boss_list_empty layout, whose LinearLayout root is the only view it exposes;
 * both inflate methods end in bind, which looks up no children.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivel.android.avatalk.R;

public final class ViewHallBossListEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewHallBossListEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHallBossListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHallBossListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached; with attachToParent true the root is added to parent here,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.view_hall_boss_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHallBossListEmptyBinding bind(@NonNull View rootView) {
    // With no child views to find, this null check and the cast to LinearLayout are the only
    // validation; a root of another type throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewHallBossListEmptyBinding((LinearLayout) rootView);
  }
}
