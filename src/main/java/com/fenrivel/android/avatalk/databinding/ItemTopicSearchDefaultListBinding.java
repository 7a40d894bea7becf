/*
 * Binds the item_topic_search_default_list layout, rooted at a LinearLayout, to four required
 * child views held in final fields. inflate creates the tree and delegates to bind. bind resolves
 * item_topic_name, item_view, item_view_browse and line in that order and throws, naming the first
 * one that cannot be found.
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

public final class ItemTopicSearchDefaultListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemTopicName;

  @NonNull
  public final LinearLayout itemView;

  @NonNull
  public final IconFontLayoutView itemViewBrowse;

  @NonNull
  public final View line;

  private ItemTopicSearchDefaultListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemTopicName, @NonNull LinearLayout itemView,
      @NonNull IconFontLayoutView itemViewBrowse, @NonNull View line) {
    this.rootView = rootView;
    this.itemTopicName = itemTopicName;
    this.itemView = itemView;
    this.itemViewBrowse = itemViewBrowse;
    this.line = line;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicSearchDefaultListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicSearchDefaultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_topic_search_default_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicSearchDefaultListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // id is updated before each lookup, so breaking out always leaves it at the failed id. With
    // line absent but the others present, the message names line.
    missingId: {
      id = R.id.item_topic_name;
      TextView itemTopicName = ViewBindings.findChildViewById(rootView, id);
      if (itemTopicName == null) {
        break missingId;
      }

      id = R.id.item_view;
      // The nested item_view is a separate LinearLayout found beneath the root. findChildViewById
      // searches below rootView, so the root itself does not satisfy this id.
      LinearLayout itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      id = R.id.item_view_browse;
      IconFontLayoutView itemViewBrowse = ViewBindings.findChildViewById(rootView, id);
      if (itemViewBrowse == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The root has the same view type as itemView but is a distinct object: getRoot returns the
      // cast rootView, while itemView holds the child found above.
      return new ItemTopicSearchDefaultListBinding((LinearLayout) rootView, itemTopicName, itemView,
          itemViewBrowse, line);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
