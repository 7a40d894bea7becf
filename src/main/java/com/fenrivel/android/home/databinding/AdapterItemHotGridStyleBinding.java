/*
 * Binds the adapter_item_hot_grid_style layout, whose root is a HotGridStyleItemVIew and has no
 * bound children. Both inflate overloads end in bind, which casts the root and keeps it as
 * rootView and as hotGridStyleItemVIew.
 */
package com.fenrivel.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivel.android.home.R;
import com.fenrivel.android.home.hot.ui.widget.HotGridStyleItemVIew;

public final class AdapterItemHotGridStyleBinding implements ViewBinding {
  @NonNull
  private final HotGridStyleItemVIew rootView;

  /**
   * Refers to the root itself rather than to a child found by id.
   */
  @NonNull
  public final HotGridStyleItemVIew hotGridStyleItemVIew;

  private AdapterItemHotGridStyleBinding(@NonNull HotGridStyleItemVIew rootView,
      @NonNull HotGridStyleItemVIew hotGridStyleItemVIew) {
    this.rootView = rootView;
    this.hotGridStyleItemVIew = hotGridStyleItemVIew;
  }

  @Override
  @NonNull
  public HotGridStyleItemVIew getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemHotGridStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_ attributes are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemHotGridStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching with addView needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_item_hot_grid_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemHotGridStyleBinding bind(@NonNull View rootView) {
    // Rejects a null root before the cast, with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type makes this cast throw ClassCastException.
    HotGridStyleItemVIew hotGridStyleItemVIew = (HotGridStyleItemVIew) rootView;

    return new AdapterItemHotGridStyleBinding((HotGridStyleItemVIew) rootView,
        hotGridStyleItemVIew);
  }
}
