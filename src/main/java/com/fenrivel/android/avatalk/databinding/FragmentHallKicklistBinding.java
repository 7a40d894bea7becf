/*
 * Gives typed access to the fragment_hall_kicklist layout. Its RelativeLayout root holds a header
 * include, a refresh layout, a RecyclerView, an empty-state view and its container, and a tips
 * TextView. inflate creates the tree and hands it to bind. bind resolves each child by id in field
 * order, wraps the header in its own binding, and throws a NullPointerException naming the first
 * id it cannot find. The root is exposed both by getRoot and as chatRoomSettingRoot.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.EmptyView;
import com.fenrivel.android.avatalk.widget.databinding.IncludeHeaderBgWhiteBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHallKicklistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as the root view, not a separate child; bind assigns the cast root here.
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
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tipsText;

  private FragmentHallKicklistBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout chatRoomSettingRoot, @NonNull EmptyView emptyView,
      @NonNull LinearLayout emptyViewLayout, @NonNull IncludeHeaderBgWhiteBinding header,
      @NonNull RecyclerView recycler, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tipsText) {
    this.rootView = rootView;
    this.chatRoomSettingRoot = chatRoomSettingRoot;
    this.emptyView = emptyView;
    this.emptyViewLayout = emptyViewLayout;
    this.header = header;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHallKicklistBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHallKicklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root. Attaching, if requested,
    // happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_hall_kicklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHallKicklistBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Taken from the root itself rather than looked up, so it can never be the missing view; a
      // root that is not a RelativeLayout fails this cast first.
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
      // The include is found as a plain View and bound by its own class, which checks the header's
      // inner views.
      IncludeHeaderBgWhiteBinding binding_header = IncludeHeaderBgWhiteBinding.bind(header);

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

      id = R.id.tips_text;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      return new FragmentHallKicklistBinding((RelativeLayout) rootView, chatRoomSettingRoot,
          emptyView, emptyViewLayout, binding_header, recycler, refreshLayout, tipsText);
    }
    // id still holds the failed lookup. For example, if recycler is missing, empty_view,
    // empty_view_layout and header succeed first and the message names the recycler resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
