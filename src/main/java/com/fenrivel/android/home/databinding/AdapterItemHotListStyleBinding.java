/*
 * Binds the adapter_item_hot_list_style layout, whose root is a HotListStyleItemVIew with no bound
 * children. inflate hands the root to bind, which casts it once and stores the same instance in
 * both fields.
 */
package com.fenrivel.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivel.android.home.R;
import com.fenrivel.android.home.hot.ui.widget.HotListStyleItemVIew;

public final class AdapterItemHotListStyleBinding implements ViewBinding {
  @NonNull
  private final HotListStyleItemVIew rootView;

  /**
   * The same instance as rootView, since the layout is just this item view.
   */
  @NonNull
  public final HotListStyleItemVIew hotListStyleItemVIew;

  private AdapterItemHotListStyleBinding(@NonNull HotListStyleItemVIew rootView,
      @NonNull HotListStyleItemVIew hotListStyleItemVIew) {
    this.rootView = rootView;
    this.hotListStyleItemVIew = hotListStyleItemVIew;
  }

  @Override
  @NonNull
  public HotListStyleItemVIew getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemHotListStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout_ attributes on the root are not converted into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemHotListStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. A true attachToParent adds the root afterwards and throws
    // NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.adapter_item_hot_list_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemHotListStyleBinding bind(@NonNull View rootView) {
    // Fails early on a null root with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ClassCastException results if the root is not a HotListStyleItemVIew.
    HotListStyleItemVIew hotListStyleItemVIew = (HotListStyleItemVIew) rootView;

    return new AdapterItemHotListStyleBinding((HotListStyleItemVIew) rootView,
        hotListStyleItemVIew);
  }
}
