package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.EmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds fragment_search_topic_subfragment: the empty view and the refreshable topic list.
 */
public final class FragmentSearchTopicSubfragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final FrameLayout emptyViewLayout;

  @NonNull
  public final RecyclerView topicList;

  @NonNull
  public final SmartRefreshLayout topicSmartRefreshLayout;

  private FragmentSearchTopicSubfragmentBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyView emptyView, @NonNull FrameLayout emptyViewLayout,
      @NonNull RecyclerView topicList, @NonNull SmartRefreshLayout topicSmartRefreshLayout) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.emptyViewLayout = emptyViewLayout;
    this.topicList = topicList;
    this.topicSmartRefreshLayout = topicSmartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchTopicSubfragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchTopicSubfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search_topic_subfragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchTopicSubfragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emptyView;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.empty_view_layout;
      FrameLayout emptyViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewLayout == null) {
        break missingId;
      }

      id = R.id.topicList;
      RecyclerView topicList = ViewBindings.findChildViewById(rootView, id);
      if (topicList == null) {
        break missingId;
      }

      id = R.id.topicSmartRefreshLayout;
      SmartRefreshLayout topicSmartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (topicSmartRefreshLayout == null) {
        break missingId;
      }

      return new FragmentSearchTopicSubfragmentBinding((LinearLayout) rootView, emptyView,
          emptyViewLayout, topicList, topicSmartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
