/*
 * Binds the adapter_item_hot_recently_style layout, whose root is a RecentlyStyleItemVIew from the
 * widget library rather than from this module. Both inflate overloads pass the root to bind, which
 * casts it and stores the same object as rootView and as hotRecentlyStyleItemVIew.
 */
package com.fenrivel.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivel.android.home.R;
import com.fenrivel.android.widget_library.RecentlyStyleItemVIew;

public final class AdapterItemHotRecentlyStyleBinding implements ViewBinding {
  @NonNull
  private final RecentlyStyleItemVIew rootView;

  /**
   * Holds the root itself; the field name differs from the class name of the view.
   */
  @NonNull
  public final RecentlyStyleItemVIew hotRecentlyStyleItemVIew;

  private AdapterItemHotRecentlyStyleBinding(@NonNull RecentlyStyleItemVIew rootView,
      @NonNull RecentlyStyleItemVIew hotRecentlyStyleItemVIew) {
    this.rootView = rootView;
    this.hotRecentlyStyleItemVIew = hotRecentlyStyleItemVIew;
  }

  @Override
  @NonNull
  public RecentlyStyleItemVIew getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemHotRecentlyStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemHotRecentlyStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, and the root is added by hand only when asked. A true flag
    // needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.adapter_item_hot_recently_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemHotRecentlyStyleBinding bind(@NonNull View rootView) {
    // A null root fails here, naming rootView in the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a RecentlyStyleItemVIew.
    RecentlyStyleItemVIew hotRecentlyStyleItemVIew = (RecentlyStyleItemVIew) rootView;

    return new AdapterItemHotRecentlyStyleBinding((RecentlyStyleItemVIew) rootView,
        hotRecentlyStyleItemVIew);
  }
}
