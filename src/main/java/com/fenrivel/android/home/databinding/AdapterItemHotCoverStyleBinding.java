/*
 * Binds the adapter_item_hot_cover_style layout, whose root is a HotCoverStyleItemVIew with no
 * bound children. inflate defaults to no parent and passes the root to bind. bind casts it and
 * stores the same object both as rootView and as hotCoverStyleItemVIew.
 */
package com.fenrivel.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivel.android.home.R;
import com.fenrivel.android.home.hot.ui.widget.HotCoverStyleItemVIew;

public final class AdapterItemHotCoverStyleBinding implements ViewBinding {
  @NonNull
  private final HotCoverStyleItemVIew rootView;

  /**
   * The same object as rootView; the item view is the whole layout.
   */
  @NonNull
  public final HotCoverStyleItemVIew hotCoverStyleItemVIew;

  private AdapterItemHotCoverStyleBinding(@NonNull HotCoverStyleItemVIew rootView,
      @NonNull HotCoverStyleItemVIew hotCoverStyleItemVIew) {
    this.rootView = rootView;
    this.hotCoverStyleItemVIew = hotCoverStyleItemVIew;
  }

  @Override
  @NonNull
  public HotCoverStyleItemVIew getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemHotCoverStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout_ attributes on the root are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemHotCoverStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, and the item is added by hand only when asked. A true flag with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.adapter_item_hot_cover_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemHotCoverStyleBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a HotCoverStyleItemVIew.
    HotCoverStyleItemVIew hotCoverStyleItemVIew = (HotCoverStyleItemVIew) rootView;

    return new AdapterItemHotCoverStyleBinding((HotCoverStyleItemVIew) rootView,
        hotCoverStyleItemVIew);
  }
}
