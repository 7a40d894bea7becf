/*
 * Holds typed references to the fragment_topic_detail layout under a RelativeLayout root: two
 * LinearLayouts, an EmptyView, an edit icon, a RecyclerView, a SmartRefreshLayout and the title
 * bar. bind finds six views by id and a seventh, title_bar, whose view is wrapped in its own
 * IncludeHeaderBgTransparentBinding; the titleBar field keeps that binding, not the view. The
 * inflate overloads only produce a root and then defer to bind.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.EmptyView;
import com.fenrivel.android.avatalk.widget.databinding.IncludeHeaderBgTransparentBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentTopicDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout detailErrorLayout;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final LinearLayout emptyViewLayout;

  @NonNull
  public final ImageView ivFeedEdit;

  @NonNull
  public final RecyclerView postList;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Holds a nested binding rather than a view; the included header's views belong to that binding.
   */
  @NonNull
  public final IncludeHeaderBgTransparentBinding titleBar;

  private FragmentTopicDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout detailErrorLayout, @NonNull EmptyView emptyView,
      @NonNull LinearLayout emptyViewLayout, @NonNull ImageView ivFeedEdit,
      @NonNull RecyclerView postList, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull IncludeHeaderBgTransparentBinding titleBar) {
    this.rootView = rootView;
    this.detailErrorLayout = detailErrorLayout;
    this.emptyView = emptyView;
    this.emptyViewLayout = emptyViewLayout;
    this.ivFeedEdit = ivFeedEdit;
    this.postList = postList;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the inflated root; attaching happens below through
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_topic_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopicDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.detail_error_layout;
      LinearLayout detailErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailErrorLayout == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.empty_view_layout;
      LinearLayout emptyViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewLayout == null) {
        break missingId;
      }

      id = R.id.iv_feed_edit;
      ImageView ivFeedEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedEdit == null) {
        break missingId;
      }

      // These two resource ids are camelCase, unlike the snake_case ids around them, so the R.id
      // names must match the layout exactly as written.
      id = R.id.postList;
      RecyclerView postList = ViewBindings.findChildViewById(rootView, id);
      if (postList == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // The include's top view is found as a plain View under the title_bar id and then passed to
      // the nested binding's bind.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Built before the constructor call, so anything the nested bind throws leaves this method
      // before any FragmentTopicDetailBinding exists.
      IncludeHeaderBgTransparentBinding binding_titleBar = IncludeHeaderBgTransparentBinding.bind(titleBar);

      // Casts the top view to RelativeLayout, throwing ClassCastException for any other class;
      // reached only once all seven lookups succeed.
      return new FragmentTopicDetailBinding((RelativeLayout) rootView, detailErrorLayout, emptyView,
          emptyViewLayout, ivFeedEdit, postList, smartRefreshLayout, binding_titleBar);
    }
    // id holds the first missing id in lookup order, e.g. detail_error_layout when nothing is
    // found, because that lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
