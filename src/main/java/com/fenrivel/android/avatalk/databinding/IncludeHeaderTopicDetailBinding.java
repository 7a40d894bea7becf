/*
 * Binds the views of the include_header_topic_detail layout into one object whose final fields
 * hold each looked-up child, with getRoot returning the RelativeLayout at the top. Callers either
 * inflate the layout through one of the two inflate methods or pass an already inflated view to
 * bind. Both paths end in bind, which finds all twelve children by id and builds the instance
 * through the private constructor. A missing child stops construction with a NullPointerException
 * naming the first absent id, so a returned binding always has every field set.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.EmptyView;
import com.fenrivel.android.avatalk.view.topic.IconFontLayoutView;
import com.fenrivel.android.avatalk.view.world.MoreView;

public final class IncludeHeaderTopicDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final LinearLayout emptyViewLayout;

  @NonNull
  public final CardView itemCardview;

  @NonNull
  public final TextView itemTopicName;

  @NonNull
  public final TextView itemTopicUp;

  @NonNull
  public final IconFontLayoutView itemViewBrowse;

  @NonNull
  public final IconFontLayoutView itemViewComments;

  @NonNull
  public final IconFontLayoutView itemViewFav;

  @NonNull
  public final IconFontLayoutView itemViewUser;

  @NonNull
  public final View line1;

  @NonNull
  public final ImageView topBg;

  @NonNull
  public final MoreView topicContentText;

  /**
   * Private so that instances come only from bind, which has already checked that none of the
   * arguments is null.
   */
  private IncludeHeaderTopicDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyView emptyView, @NonNull LinearLayout emptyViewLayout,
      @NonNull CardView itemCardview, @NonNull TextView itemTopicName, @NonNull TextView itemTopicUp,
      @NonNull IconFontLayoutView itemViewBrowse, @NonNull IconFontLayoutView itemViewComments,
      @NonNull IconFontLayoutView itemViewFav, @NonNull IconFontLayoutView itemViewUser,
      @NonNull View line1, @NonNull ImageView topBg, @NonNull MoreView topicContentText) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.emptyViewLayout = emptyViewLayout;
    this.itemCardview = itemCardview;
    this.itemTopicName = itemTopicName;
    this.itemTopicUp = itemTopicUp;
    this.itemViewBrowse = itemViewBrowse;
    this.itemViewComments = itemViewComments;
    this.itemViewFav = itemViewFav;
    this.itemViewUser = itemViewUser;
    this.line1 = line1;
    this.topBg = topBg;
    this.topicContentText = topicContentText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the top view of the layout, the same view given to bind, typed as RelativeLayout
    // because bind casts it to that type.
    return rootView;
  }

  @NonNull
  public static IncludeHeaderTopicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHeaderTopicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false even when attaching, so inflate returns the layout's own root
    // rather than the parent; the parent is still used to build layout params for that root.
    View root = inflater.inflate(R.layout.include_header_topic_detail, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires parent to be non-null because it
      // is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHeaderTopicDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each successful lookup falls through to the next, and any null breaks out of the labeled
    // block, skipping the constructor and leaving id on the view that was not found. For example,
    // if item_topic_up is absent, the first five lookups run, the break leaves id as
    // R.id.item_topic_up, and the exception names that resource.
    missingId: {
      id = R.id.empty_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.empty_view_layout;
      LinearLayout emptyViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewLayout == null) {
        break missingId;
      }

      id = R.id.item_cardview;
      CardView itemCardview = ViewBindings.findChildViewById(rootView, id);
      if (itemCardview == null) {
        break missingId;
      }

      id = R.id.item_topic_name;
      TextView itemTopicName = ViewBindings.findChildViewById(rootView, id);
      if (itemTopicName == null) {
        break missingId;
      }

      id = R.id.item_topic_up;
      TextView itemTopicUp = ViewBindings.findChildViewById(rootView, id);
      if (itemTopicUp == null) {
        break missingId;
      }

      id = R.id.item_view_browse;
      IconFontLayoutView itemViewBrowse = ViewBindings.findChildViewById(rootView, id);
      if (itemViewBrowse == null) {
        break missingId;
      }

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

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.top_bg;
      ImageView topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.topic_content_text;
      MoreView topicContentText = ViewBindings.findChildViewById(rootView, id);
      if (topicContentText == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if bind is given a view that is not a
      // RelativeLayout.
      return new IncludeHeaderTopicDetailBinding((RelativeLayout) rootView, emptyView,
          emptyViewLayout, itemCardview, itemTopicName, itemTopicUp, itemViewBrowse,
          itemViewComments, itemViewFav, itemViewUser, line1, topBg, topicContentText);
    }
    // Reached only after a break; getResourceName turns the numeric id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
