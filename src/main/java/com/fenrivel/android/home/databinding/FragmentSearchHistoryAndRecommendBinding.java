/*
 * Binds the search history and recommendation layout, whose root view is itself a
 * SmartRefreshLayout holding a RecyclerView. The inflate overloads delegate to bind, which checks
 * for the one required child and exposes the root twice, as getRoot and as refreshLayout.
 */
package com.fenrivel.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.home.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentSearchHistoryAndRecommendBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView tvHistoryRecommend;

  private FragmentSearchHistoryAndRecommendBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView tvHistoryRecommend) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.tvHistoryRecommend = tvHistoryRecommend;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchHistoryAndRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchHistoryAndRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the returned view is the inflated root, not the parent. A true
    // attachToParent then adds it and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search_history_and_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchHistoryAndRecommendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type fails with
      // ClassCastException rather than the missing-view exception. refreshLayout and rootView end
      // up as the same object.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;
      id = R.id.tv_history_recommend;
      RecyclerView tvHistoryRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryRecommend == null) {
        break missingId;
      }

      return new FragmentSearchHistoryAndRecommendBinding((SmartRefreshLayout) rootView,
          refreshLayout, tvHistoryRecommend);
    }
    // Only reached when tv_history_recommend is absent, since that is the sole lookup that breaks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
