/*
 * Caches the five child views of an album tag row: a delete image, the tag text, left and right
 * line views and an inner tag layout. inflate creates the row from item_album_tag and passes it to
 * bind, while bind alone wraps an existing row. Any absent id makes bind throw a
 * NullPointerException naming the first one missing.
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the inflater layout params to use. Attachment is done separately and only
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_album_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumTagBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried. Because each null lookup breaks out at once, that is
    // exactly the view reported below.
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

      // The cast assumes a LinearLayout root. A row whose root is some other type fails here even
      // when all five ids are present.
      return new ItemAlbumTagBinding((LinearLayout) rootView, deleteTag, itemTagText, leftLine,
          rightLine, tagLayout);
    }
    // getResourceName converts the integer id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
