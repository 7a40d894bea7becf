/*
 * Binds the item_topic_search_list layout to seven required views under a LinearLayout root: a
 * name TextView, a nested LinearLayout, four IconFontLayoutView instances and a plain View.
 * inflate builds the tree and hands the root to bind. bind resolves the ids in declaration order
 * inside a labelled block. It returns a fully populated binding or throws a NullPointerException
 * that names the first missing id. Its field set is the default search item's set plus the
 * comments, fav and user views.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.view.topic.IconFontLayoutView;

public final class ItemTopicSearchListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemTopicName;

  @NonNull
  public final LinearLayout itemView;

  @NonNull
  public final IconFontLayoutView itemViewBrowse;

  @NonNull
  public final IconFontLayoutView itemViewComments;

  @NonNull
  public final IconFontLayoutView itemViewFav;

  @NonNull
  public final IconFontLayoutView itemViewUser;

  @NonNull
  public final View line;

  private ItemTopicSearchListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemTopicName, @NonNull LinearLayout itemView,
      @NonNull IconFontLayoutView itemViewBrowse, @NonNull IconFontLayoutView itemViewComments,
      @NonNull IconFontLayoutView itemViewFav, @NonNull IconFontLayoutView itemViewUser,
      @NonNull View line) {
    this.rootView = rootView;
    this.itemTopicName = itemTopicName;
    this.itemView = itemView;
    this.itemViewBrowse = itemViewBrowse;
    this.itemViewComments = itemViewComments;
    this.itemViewFav = itemViewFav;
    this.itemViewUser = itemViewUser;
    this.line = line;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The single-argument inflate passes null here and false for attach, giving a detached view
    // with no parent-derived layout params.
    View root = inflater.inflate(R.layout.item_topic_search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicSearchListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The label lets any of the seven null checks jump straight past the constructor to the error
    // lines, while id keeps the failed lookup.
    missingId: {
      id = R.id.item_topic_name;
      TextView itemTopicName = ViewBindings.findChildViewById(rootView, id);
      if (itemTopicName == null) {
        break missingId;
      }

      id = R.id.item_view;
      LinearLayout itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      id = R.id.item_view_browse;
      IconFontLayoutView itemViewBrowse = ViewBindings.findChildViewById(rootView, id);
      if (itemViewBrowse == null) {
        break missingId;
      }

      // The four IconFontLayoutView lookups differ only by id. A layout that reused one id for two
      // of them would bind the same view to both fields, since each lookup returns the first
      // match.
      id = R.id.item_view_comments;
      IconFontLayoutView itemViewComments = ViewBindings.findChildViewById(rootView, id);
      if (itemViewComments == null) {
        break missingId;
      }

      id = R.id.item_view_fav;
      IconFontLayoutView itemViewFav = ViewBindings.findChildViewById(rootView, id);
      if (itemViewFav == null) {
        break missingId;
      }

      id = R.id.item_view_user;
      IconFontLayoutView itemViewUser = ViewBindings.findChildViewById(rootView, id);
      if (itemViewUser == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The root cast happens last, so a layout whose root is not a LinearLayout passes all
      // lookups and then fails with ClassCastException here.
      return new ItemTopicSearchListBinding((LinearLayout) rootView, itemTopicName, itemView,
          itemViewBrowse, itemViewComments, itemViewFav, itemViewUser, line);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
