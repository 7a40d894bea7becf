/*
 * Binds the single-view top-three item layout, whose root element is itself a RankTopPlayerView.
 * inflate inflates the layout and hands the root to bind, which performs no child lookup and only
 * casts the root.
 */
package com.fenrivel.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivel.android.home.R;
import com.fenrivel.android.home.top.widget.RankTopPlayerView;

/**
 * Holds no child views; both fields refer to the layout's root view.
 */
public final class AdapterItemTop3ItemBinding implements ViewBinding {
  @NonNull
  private final RankTopPlayerView rootView;

  /**
   * The same object as rootView, exposed under the layout's id so callers can reach the custom
   * view directly.
   */
  @NonNull
  public final RankTopPlayerView top3;

  private AdapterItemTop3ItemBinding(@NonNull RankTopPlayerView rootView,
      @NonNull RankTopPlayerView top3) {
    this.rootView = rootView;
    this.top3 = top3;
  }

  @Override
  @NonNull
  public RankTopPlayerView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemTop3ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemTop3ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams; attaching is done explicitly below.
    View root = inflater.inflate(R.layout.adapter_item_top_3_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemTop3ItemBinding bind(@NonNull View rootView) {
    // An explicit check, so a null argument fails with the message "rootView" rather than at the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a RankTopPlayerView; no id lookup happens, so
    // the missing-view message is never produced.
    RankTopPlayerView top3 = (RankTopPlayerView) rootView;

    return new AdapterItemTop3ItemBinding((RankTopPlayerView) rootView, top3);
  }
}
