/*
 * View binding for a layout whose only tracked view is its FlexboxLayout root, with no child
 * lookups. inflate passes the root to bind, which rejects null and casts.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.fenrivel.android.avatalk.R;

public final class ViewUserTagsLayoutBinding implements ViewBinding {
  @NonNull
  private final FlexboxLayout rootView;

  private ViewUserTagsLayoutBinding(@NonNull FlexboxLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FlexboxLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserTagsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserTagsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_user_tags_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserTagsLayoutBinding bind(@NonNull View rootView) {
    // The only check: a null root throws NullPointerException("rootView") rather than building a
    // binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FlexboxLayout throws ClassCastException here.
    return new ViewUserTagsLayoutBinding((FlexboxLayout) rootView);
  }
}
