/*
 * Binds the world_detail_emptyview layout, a RelativeLayout that holds one ImageView and five
 * children typed only as View. inflate creates the tree and attaches it only on request. bind then
 * looks up all six children in declaration order and throws on the first id it cannot find.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

public final class WorldDetailEmptyviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView avatarEmpty;

  /**
   * Typed as plain View, so callers get only View methods on this field and the other four
   * non-image fields unless they cast.
   */
  @NonNull
  public final View content1Empty;

  @NonNull
  public final View content2Empty;

  @NonNull
  public final View photoEmpty;

  @NonNull
  public final View summaryEmpty;

  @NonNull
  public final View titleEmpty;

  private WorldDetailEmptyviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView avatarEmpty, @NonNull View content1Empty, @NonNull View content2Empty,
      @NonNull View photoEmpty, @NonNull View summaryEmpty, @NonNull View titleEmpty) {
    this.rootView = rootView;
    this.avatarEmpty = avatarEmpty;
    this.content1Empty = content1Empty;
    this.content2Empty = content2Empty;
    this.photoEmpty = photoEmpty;
    this.summaryEmpty = summaryEmpty;
    this.titleEmpty = titleEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorldDetailEmptyviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorldDetailEmptyviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout's own root. The parent only supplies LayoutParams,
    // and addView below does the attaching.
    View root = inflater.inflate(R.layout.world_detail_emptyview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorldDetailEmptyviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of these six checks decides which id the exception reports when several are
      // missing: only the first absent one is named.
      id = R.id.avatar_empty;
      ImageView avatarEmpty = ViewBindings.findChildViewById(rootView, id);
      if (avatarEmpty == null) {
        break missingId;
      }

      id = R.id.content1_empty;
      View content1Empty = ViewBindings.findChildViewById(rootView, id);
      if (content1Empty == null) {
        break missingId;
      }

      id = R.id.content2_empty;
      View content2Empty = ViewBindings.findChildViewById(rootView, id);
      if (content2Empty == null) {
        break missingId;
      }

      id = R.id.photo_empty;
      View photoEmpty = ViewBindings.findChildViewById(rootView, id);
      if (photoEmpty == null) {
        break missingId;
      }

      id = R.id.summary_empty;
      View summaryEmpty = ViewBindings.findChildViewById(rootView, id);
      if (summaryEmpty == null) {
        break missingId;
      }

      id = R.id.title_empty;
      View titleEmpty = ViewBindings.findChildViewById(rootView, id);
      if (titleEmpty == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast fails unless the root is a
      // RelativeLayout.
      return new WorldDetailEmptyviewBinding((RelativeLayout) rootView, avatarEmpty, content1Empty,
          content2Empty, photoEmpty, summaryEmpty, titleEmpty);
    }
    // The message joins the fixed prefix with the resource name, for example a name ending in
    // id/photo_empty when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
