/*
 * Gives typed access to the views of the fragment_hall_adminlist layout: a refreshable
 * RecyclerView, an empty-state view with its container, and a header reached through its own
 * IncludeHeaderBgWhiteBinding. The inflate overloads inflate the layout and pass the root to bind.
 * bind looks up each required child by id and throws if one is absent, so every field of a
 * returned instance is non-null.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.EmptyView;
import com.fenrivel.android.avatalk.widget.databinding.IncludeHeaderBgWhiteBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHallAdminlistBinding implements ViewBinding {
  /**
   * Same object as chatRoomSettingRoot, because the layout's root view carries that id itself.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout chatRoomSettingRoot;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final LinearLayout emptyViewLayout;

  /**
   * A nested binding over the included header, not a plain view.
   */
  @NonNull
  public final IncludeHeaderBgWhiteBinding header;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentHallAdminlistBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout chatRoomSettingRoot, @NonNull EmptyView emptyView,
      @NonNull LinearLayout emptyViewLayout, @NonNull IncludeHeaderBgWhiteBinding header,
      @NonNull RecyclerView recycler, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.chatRoomSettingRoot = chatRoomSettingRoot;
    this.emptyView = emptyView;
    this.emptyViewLayout = emptyViewLayout;
    this.header = header;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHallAdminlistBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHallAdminlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand, so when attachToParent is
    // true the parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_hall_adminlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHallAdminlistBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that was not
    // found.
    missingId: {
      // The root is used as this view without a lookup, so rootView must be a RelativeLayout or
      // the cast fails.
      RelativeLayout chatRoomSettingRoot = (RelativeLayout) rootView;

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

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The included layout's root is handed to its own binding, which resolves the header's inner
      // views.
      IncludeHeaderBgWhiteBinding headerBinding = IncludeHeaderBgWhiteBinding.bind(header);

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new FragmentHallAdminlistBinding((RelativeLayout) rootView, chatRoomSettingRoot,
          emptyView, emptyViewLayout, headerBinding, recycler, refreshLayout);
    }
    // getResourceName turns the int id into a readable package:type/name; for example, a missing
    // recycler is reported by the recycler id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
