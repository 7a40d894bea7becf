/*
 * Holds typed references to the views of the user profile screen layout: a header include, a
 * loading view, a refresh container, a list, and a chat button with its container. inflate
 * inflates R.layout.activity_profile_user_sb and passes the root to bind. bind looks up each child
 * by id and either builds the binding or throws, naming the first missing id. The layout root is
 * stored twice, once privately for getRoot and once as the public rootView field, so both always
 * point to the same ConstraintLayout.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.view.LoadingLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityProfileUserSbBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final TopViewLayoutBinding headerTitle;

  @NonNull
  public final LoadingLayout layoutLoading;

  @NonNull
  public final SmartRefreshLayout layoutRefresh;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Public alias of the layout root, set from the same cast as rootLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout userProfileChat;

  @NonNull
  public final FrameLayout userProfileChatContainer;

  private ActivityProfileUserSbBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TopViewLayoutBinding headerTitle, @NonNull LoadingLayout layoutLoading,
      @NonNull SmartRefreshLayout layoutRefresh, @NonNull RecyclerView recycler,
      @NonNull ConstraintLayout rootView, @NonNull LinearLayout userProfileChat,
      @NonNull FrameLayout userProfileChatContainer) {
    this.rootLayout = rootLayout;
    this.headerTitle = headerTitle;
    this.layoutLoading = layoutLoading;
    this.layoutRefresh = layoutRefresh;
    this.recycler = recycler;
    this.rootView = rootView;
    this.userProfileChat = userProfileChat;
    this.userProfileChatContainer = userProfileChatContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityProfileUserSbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileUserSbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done below so that inflate returns
    // the layout root, not the parent.
    View root = inflater.inflate(R.layout.activity_profile_user_sb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileUserSbBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break out of this block leaves it holding the id of
    // the view that was not found.
    missingId: {
      id = R.id.headerTitle;
      View headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }
      TopViewLayoutBinding headerTitleBinding = TopViewLayoutBinding.bind(headerTitle);

      id = R.id.layout_loading;
      LoadingLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.layout_refresh;
      SmartRefreshLayout layoutRefresh = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefresh == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The layout's root view is also exposed as the rootView field.
      ConstraintLayout rootConstraint = (ConstraintLayout) rootView;

      id = R.id.user_profile_chat;
      LinearLayout userProfileChat = ViewBindings.findChildViewById(rootView, id);
      if (userProfileChat == null) {
        break missingId;
      }

      id = R.id.user_profile_chat_container;
      FrameLayout userProfileChatContainer = ViewBindings.findChildViewById(rootView, id);
      if (userProfileChatContainer == null) {
        break missingId;
      }

      // rootConstraint fills both the rootLayout and rootView parameters, which makes the two
      // fields the same object.
      return new ActivityProfileUserSbBinding(rootConstraint, headerTitleBinding,
          layoutLoading, layoutRefresh, recycler, rootConstraint, userProfileChat,
          userProfileChatContainer);
    }
    // Builds the error from the full resource name of the id left by the failed lookup; for
    // example, the name ends in id/recycler when the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
