/*
 * Binds the recommendation title row, whose root is a single TextView exposed both through getRoot
 * and as tvTitleHistory, the same object.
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

public final class LayoutSearchRecommendTitleItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTitleHistory;

  private LayoutSearchRecommendTitleItemBinding(@NonNull TextView rootView,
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
  public static LayoutSearchRecommendTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchRecommendTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. With attachToParent true the root is added below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_search_recommend_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchRecommendTitleItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done: the root is cast to TextView, throwing ClassCastException for any
    // other type, and reused as the title field.
    TextView tvTitleHistory = (TextView) rootView;

    return new LayoutSearchRecommendTitleItemBinding((TextView) rootView, tvTitleHistory);
  }
}
