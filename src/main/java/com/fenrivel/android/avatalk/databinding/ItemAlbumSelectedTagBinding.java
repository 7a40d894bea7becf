/*
 * Caches the five child views of a selected album tag: a delete image, the tag text, two side line
 * views and an inner tag layout. The same five ids are looked up by ItemAlbumTagBinding, but this
 * class inflates item_album_selected_tag, so each binding works only on rows of its own layout.
 * Binding stops at the first id it cannot find and throws a NullPointerException naming it.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

public final class ItemAlbumSelectedTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteTag;

  @NonNull
  public final TextView itemTagText;

  @NonNull
  public final View leftLine;

  @NonNull
  public final View rightLine;

  @NonNull
  public final LinearLayout tagLayout;

  private ItemAlbumSelectedTagBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView deleteTag, @NonNull TextView itemTagText, @NonNull View leftLine,
      @NonNull View rightLine, @NonNull LinearLayout tagLayout) {
    this.rootView = rootView;
    this.deleteTag = deleteTag;
    this.itemTagText = itemTagText;
    this.leftLine = leftLine;
    this.rightLine = rightLine;
    this.tagLayout = tagLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumSelectedTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumSelectedTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only. Attaching happens in the next step when requested,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_album_selected_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumSelectedTagBinding bind(@NonNull View rootView) {
    int id;
    // The checks go delete_tag, item_tag_text, left_line, right_line, tag_layout. If both
    // delete_tag and right_line were absent, only delete_tag would be reported, because the first
    // failure ends the block.
    missingId: {
      id = R.id.delete_tag;
      ImageView deleteTag = ViewBindings.findChildViewById(rootView, id);
      if (deleteTag == null) {
        break missingId;
      }

      id = R.id.item_tag_text;
      TextView itemTagText = ViewBindings.findChildViewById(rootView, id);
      if (itemTagText == null) {
        break missingId;
      }

      id = R.id.left_line;
      // leftLine and rightLine are typed as plain View, so any widget with these ids is accepted.
      View leftLine = ViewBindings.findChildViewById(rootView, id);
      if (leftLine == null) {
        break missingId;
      }

      id = R.id.right_line;
      View rightLine = ViewBindings.findChildViewById(rootView, id);
      if (rightLine == null) {
        break missingId;
      }

      id = R.id.tag_layout;
      LinearLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout. tagLayout is a different LinearLayout, found by id
      // beneath it.
      return new ItemAlbumSelectedTagBinding((LinearLayout) rootView, deleteTag, itemTagText,
          leftLine, rightLine, tagLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
