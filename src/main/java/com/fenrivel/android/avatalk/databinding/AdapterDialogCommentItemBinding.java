/*
 * Holds the comment row's root RelativeLayout and its four children: the avatar frame, the name
 * container, and the date and message texts. inflate builds the adapter_dialog_comment_item layout
 * and hands it to bind, which looks up each child by id. Every field is therefore non-null once an
 * instance exists, and a missing child makes bind throw instead. There is no model or rebind
 * state; callers set the views themselves.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.view.AvatarFrameView;
import com.fenrivel.android.avatalk.view.world.CommentNameContainer;

public final class AdapterDialogCommentItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AvatarFrameView avatarFrameView;

  @NonNull
  public final CommentNameContainer layoutName;

  @NonNull
  public final TextView tvCommentDate;

  @NonNull
  public final TextView tvCommentMessage;

  private AdapterDialogCommentItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AvatarFrameView avatarFrameView, @NonNull CommentNameContainer layoutName,
      @NonNull TextView tvCommentDate, @NonNull TextView tvCommentMessage) {
    this.rootView = rootView;
    this.avatarFrameView = avatarFrameView;
    this.layoutName = layoutName;
    this.tvCommentDate = tvCommentDate;
    this.tvCommentMessage = tvCommentMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDialogCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the row gets no layout parameters from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDialogCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards keeps the returned view as
    // the row itself rather than the parent, which bind needs, while the parent still supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.adapter_dialog_comment_item, parent, false);
    if (attachToParent) {
      // Passing true with a null parent reaches addView on null and throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDialogCommentItemBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      // Lookups run in field order, so only the first missing child is named in the error even if
      // several are absent.
      id = R.id.avatarFrameView;
      AvatarFrameView avatarFrameView = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrameView == null) {
        break missingId;
      }

      id = R.id.layoutName;
      CommentNameContainer layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.tvCommentDate;
      TextView tvCommentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentDate == null) {
        break missingId;
      }

      id = R.id.tvCommentMessage;
      TextView tvCommentMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentMessage == null) {
        break missingId;
      }

      // The cast requires the root of the layout to be a RelativeLayout.
      return new AdapterDialogCommentItemBinding((RelativeLayout) rootView, avatarFrameView,
          layoutName, tvCommentDate, tvCommentMessage);
    }
    // getResourceName yields the full name in package:type/entry form, so the message names
    // exactly which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
