/*
 * Binds the view_room_member_count layout: a RelativeLayout root with a FrameLayout and a TextView
 * as required children. inflate builds the tree and delegates to bind. bind checks layoutContainer
 * before tvMemberCount and throws, naming whichever it finds missing first.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

public final class ViewRoomMemberCountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout layoutContainer;

  @NonNull
  public final TextView tvMemberCount;

  private ViewRoomMemberCountBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout layoutContainer, @NonNull TextView tvMemberCount) {
    this.rootView = rootView;
    this.layoutContainer = layoutContainer;
    this.tvMemberCount = tvMemberCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomMemberCountBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree without a parent, so it is never attached and gets no parent-based layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomMemberCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the root rather than parent. The root is attached
    // separately, before bind runs.
    View root = inflater.inflate(R.layout.view_room_member_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomMemberCountBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first child view that is missing.
    int id;
    missingId: {
      id = R.id.layoutContainer;
      FrameLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.tvMemberCount;
      // Looked up only after layoutContainer is found, so if both are missing, the exception names
      // layoutContainer.
      TextView tvMemberCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberCount == null) {
        break missingId;
      }

      return new ViewRoomMemberCountBinding((RelativeLayout) rootView, layoutContainer,
          tvMemberCount);
    }
    // For example, if tvMemberCount is absent, the message ends in a name like
    // package:id/tvMemberCount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
