/*
 * Binds the game detail layout, whose RelativeLayout root also serves as chatRoomSettingRoot. The
 * other fields are an empty-state view, its LinearLayout container, a RecyclerView, a
 * SmartRefreshLayout and an included header. bind checks the children in a fixed order and hands
 * the header view to IncludeHeaderBgTransparentBinding.bind, so the nested layout gets its own
 * typed binding in the header field. Both inflate overloads inflate R.layout.fragment_game_detail
 * and pass the root to bind.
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
import com.fenrivel.android.avatalk.widget.databinding.IncludeHeaderBgTransparentBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentGameDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout chatRoomSettingRoot;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final LinearLayout emptyViewLayout;

  @NonNull
  public final IncludeHeaderBgTransparentBinding header;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentGameDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout chatRoomSettingRoot, @NonNull EmptyView emptyView,
      @NonNull LinearLayout emptyViewLayout, @NonNull IncludeHeaderBgTransparentBinding header,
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
  public static FragmentGameDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself; the parent, if given, only
    // shapes its layout parameters before addView attaches it.
    View root = inflater.inflate(R.layout.fragment_game_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root view is the setting root, so it is taken by cast rather than looked up and can
      // never be reported as missing.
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
      // The include is first found as a plain View, so a missing include reports R.id.header
      // before the nested binding is tried.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The nested bind checks the header's own children; any exception it throws propagates
      // directly rather than through the missingId label.
      IncludeHeaderBgTransparentBinding binding_header = IncludeHeaderBgTransparentBinding.bind(header);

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

      // The first and second arguments are the same root view.
      return new FragmentGameDetailBinding((RelativeLayout) rootView, chatRoomSettingRoot, emptyView,
          emptyViewLayout, binding_header, recycler, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
