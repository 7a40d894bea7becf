/*
 * Binds the album_select_grid_item layout, a SquareRelativeLayout root holding an ImageView and a
 * check TextView, to typed fields. Inflating goes through bind, which looks up ivPicture before
 * tvCheck and stops at the first one absent, throwing a NullPointerException with that id's
 * resource name; a root of another type fails at the cast with a ClassCastException.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luck.picture.lib.widget.SquareRelativeLayout;
import com.fenrivel.android.avatalk.R;

public final class AlbumSelectGridItemBinding implements ViewBinding {
  @NonNull
  private final SquareRelativeLayout rootView;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final TextView tvCheck;

  private AlbumSelectGridItemBinding(@NonNull SquareRelativeLayout rootView,
      @NonNull ImageView ivPicture, @NonNull TextView tvCheck) {
    this.rootView = rootView;
    this.ivPicture = ivPicture;
    this.tvCheck = tvCheck;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumSelectGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only supplies layout parameters during inflation; attaching happens
   * separately through addView, which needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static AlbumSelectGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.album_select_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumSelectGridItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivPicture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      // Reached only once ivPicture was found, so if tvCheck is missing, its id is the one
      // reported.
      id = R.id.tvCheck;
      TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      return new AlbumSelectGridItemBinding((SquareRelativeLayout) rootView, ivPicture, tvCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
