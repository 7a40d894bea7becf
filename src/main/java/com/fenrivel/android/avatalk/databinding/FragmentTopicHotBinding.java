/*
 * Holds typed references to the fragment_topic_hot layout, whose RelativeLayout root is exposed
 * twice, through getRoot and as chatRoomSettingRoot. bind takes the root itself for
 * chatRoomSettingRoot, then finds five views by id and wraps the header view in an
 * IncludeHeaderBgWhiteBinding before handing everything to the private constructor. Both inflate
 * overloads end in bind.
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

public final class FragmentTopicHotBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind assigns the root itself instead of looking it up.
   */
  @NonNull
  public final RelativeLayout chatRoomSettingRoot;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final LinearLayout emptyViewLayout;

  @NonNull
  public final IncludeHeaderBgWhiteBinding header;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentTopicHotBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout chatRoomSettingRoot, @NonNull EmptyView emptyView,
      @NonNull LinearLayout emptyViewLayout, @NonNull IncludeHeaderBgWhiteBinding header,
      @NonNull View line, @NonNull RecyclerView recycler,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.chatRoomSettingRoot = chatRoomSettingRoot;
    this.emptyView = emptyView;
    this.emptyViewLayout = emptyViewLayout;
    this.header = header;
    this.line = line;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopicHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopicHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root rather than the parent;
    // addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_topic_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopicHotBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Not looked up, because findChildViewById only searches below the root; the cast runs
      // before any lookup, so a root of another class fails with ClassCastException while id is
      // still unassigned, and the cast at the return then always succeeds.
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
      // The header binding is built as soon as its view is found, so anything its bind throws
      // surfaces before line, recycler and refresh_layout are checked.
      IncludeHeaderBgWhiteBinding binding_header = IncludeHeaderBgWhiteBinding.bind(header);

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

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

      // All five lookups have succeeded here; rootView and chatRoomSettingRoot receive the same
      // object.
      return new FragmentTopicHotBinding((RelativeLayout) rootView, chatRoomSettingRoot, emptyView,
          emptyViewLayout, binding_header, line, recycler, refreshLayout);
    }
    // The name reported is the first id in lookup order that was not found, such as one ending in
    // id/recycler when only the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
