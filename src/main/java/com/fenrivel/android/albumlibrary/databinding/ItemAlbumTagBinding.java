/*
 * Binds the item_album_tag layout, with a LinearLayout root, to a delete ImageView, a tag
 * TextView, two side Views and an inner LinearLayout, all required. The inflate overloads create
 * the tree and hand it to bind, attaching it to the given parent only when attachToParent is true.
 * bind checks the ids one after another and leaves the labelled block at the first miss, so the
 * exception names exactly one id, the first absent in that order.
 */
package com.fenrivel.android.albumlibrary.databinding;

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

import com.fenrivel.android.albumlibrary.R;

public final class ItemAlbumTagBinding implements ViewBinding {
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

  private ItemAlbumTagBinding(@NonNull LinearLayout rootView, @NonNull ImageView deleteTag,
      @NonNull TextView itemTagText, @NonNull View leftLine, @NonNull View rightLine,
      @NonNull LinearLayout tagLayout) {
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
  public static ItemAlbumTagBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so it gets no parent-derived layout params and is
    // left for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done manually below, so
    // attachToParent set to true with a null parent cannot succeed.
    View root = inflater.inflate(R.layout.item_album_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumTagBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // The lookup order is fixed: delete_tag, item_tag_text, left_line, right_line, tag_layout.
      // If only right_line is missing, the first three succeed and the message names right_line.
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

      // Casting rootView assumes the bound view is a LinearLayout; a differently typed root throws
      // ClassCastException.
      return new ItemAlbumTagBinding((LinearLayout) rootView, deleteTag, itemTagText, leftLine,
          rightLine, tagLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
