package com.fenrivel.android.activity.databinding;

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

import com.fenrivel.android.activity.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds fragment_game_activity_layout: the refreshable activity list and the two title bars.
 */
public final class FragmentGameActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View batHeight;

  @NonNull
  public final View batHeight2;

  @NonNull
  public final LinearLayout embedTitleBar2;

  @NonNull
  public final LinearLayout floatTitleBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final FrameLayout topBar;

  private FragmentGameActivityLayoutBinding(@NonNull FrameLayout rootView, @NonNull View batHeight,
      @NonNull View batHeight2, @NonNull LinearLayout embedTitleBar2,
      @NonNull LinearLayout floatTitleBar, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull FrameLayout topBar) {
    this.rootView = rootView;
    this.batHeight = batHeight;
    this.batHeight2 = batHeight2;
    this.embedTitleBar2 = embedTitleBar2;
    this.floatTitleBar = floatTitleBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_game_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameActivityLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.batHeight;
      View batHeight = ViewBindings.findChildViewById(rootView, id);
      if (batHeight == null) {
        break missingId;
      }

      id = R.id.batHeight2;
      View batHeight2 = ViewBindings.findChildViewById(rootView, id);
      if (batHeight2 == null) {
        break missingId;
      }

      id = R.id.embedTitleBar2;
      LinearLayout embedTitleBar2 = ViewBindings.findChildViewById(rootView, id);
      if (embedTitleBar2 == null) {
        break missingId;
      }

      id = R.id.floatTitleBar;
      LinearLayout floatTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (floatTitleBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.topBar;
      FrameLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new FragmentGameActivityLayoutBinding((FrameLayout) rootView, batHeight, batHeight2,
          embedTitleBar2, floatTitleBar, recyclerView, refreshLayout, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
