/*
 * Wraps a layout whose root is itself a single TextView and gives typed access to it. inflate
 * builds the view tree and hands it to bind, which casts the root, so getRoot and tvTitleHistory
 * return the same object.
 */
package com.fenrivel.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivel.android.home.R;

public final class LayoutSearchResultTitleItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same instance as rootView, because bind passes the root for both constructor arguments.
   */
  @NonNull
  public final TextView tvTitleHistory;

  private LayoutSearchResultTitleItemBinding(@NonNull TextView rootView,
      @NonNull TextView tvTitleHistory) {
    this.rootView = rootView;
    this.tvTitleHistory = tvTitleHistory;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchResultTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchResultTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_search_result_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchResultTitleItemBinding bind(@NonNull View rootView) {
    // Rejects a null argument even though it is annotated, and the message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a TextView; no child lookup is done.
    TextView tvTitleHistory = (TextView) rootView;

    return new LayoutSearchResultTitleItemBinding((TextView) rootView, tvTitleHistory);
  }
}
