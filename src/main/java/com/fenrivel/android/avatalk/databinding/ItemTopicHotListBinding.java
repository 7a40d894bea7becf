/*
 * Maps the item_topic_hot_list layout, a LinearLayout root with twelve required descendant views,
 * onto public typed fields. inflate builds the tree from the layout resource, optionally adds it
 * to a parent, and passes the root to bind. bind looks up each id in a fixed order inside a
 * labelled block and constructs the binding only when all twelve are present. The fields are final
 * and set once in the private constructor, so a binding refers to the same views for its whole
 * lifetime.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.view.topic.IconFontLayoutView;

public final class ItemTopicHotListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView hotNum;

  @NonNull
  public final IconfontTextView hotNumBg;

  @NonNull
  public final TextView itemTopicName;

  @NonNull
  public final RelativeLayout itemView;

  /**
   * itemViewBrowse, itemViewComments, itemViewFav and itemViewUser share one view class and differ
   * only by id, so each needs its own lookup in bind.
   */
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

  @NonNull
  public final RelativeLayout numLayout;

  @NonNull
  public final ImageView topicEventFlag;

  private ItemTopicHotListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull TextView hotNum,
      @NonNull IconfontTextView hotNumBg, @NonNull TextView itemTopicName,
      @NonNull RelativeLayout itemView, @NonNull IconFontLayoutView itemViewBrowse,
      @NonNull IconFontLayoutView itemViewComments, @NonNull IconFontLayoutView itemViewFav,
      @NonNull IconFontLayoutView itemViewUser, @NonNull View line,
      @NonNull RelativeLayout numLayout, @NonNull ImageView topicEventFlag) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.hotNum = hotNum;
    this.hotNumBg = hotNumBg;
    this.itemTopicName = itemTopicName;
    this.itemView = itemView;
    this.itemViewBrowse = itemViewBrowse;
    this.itemViewComments = itemViewComments;
    this.itemViewFav = itemViewFav;
    this.itemViewUser = itemViewUser;
    this.line = line;
    this.numLayout = numLayout;
    this.topicEventFlag = topicEventFlag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicHotListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicHotListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_topic_hot_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicHotListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first null. When several views are absent, only
    // the first is reported, for example hot_num rather than num_layout.
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.hot_num;
      TextView hotNum = ViewBindings.findChildViewById(rootView, id);
      if (hotNum == null) {
        break missingId;
      }

      id = R.id.hot_num_bg;
      // hotNumBg is typed as IconfontTextView, so the view at hot_num_bg must be that class or a
      // subclass. A plain TextView there fails with ClassCastException at this assignment.
      IconfontTextView hotNumBg = ViewBindings.findChildViewById(rootView, id);
      if (hotNumBg == null) {
        break missingId;
      }

      id = R.id.item_topic_name;
      TextView itemTopicName = ViewBindings.findChildViewById(rootView, id);
      if (itemTopicName == null) {
        break missingId;
      }

      id = R.id.item_view;
      RelativeLayout itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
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

      // line is held as a plain View, so any view type at this id satisfies the lookup.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.num_layout;
      RelativeLayout numLayout = ViewBindings.findChildViewById(rootView, id);
      if (numLayout == null) {
        break missingId;
      }

      id = R.id.topic_event_flag;
      ImageView topicEventFlag = ViewBindings.findChildViewById(rootView, id);
      if (topicEventFlag == null) {
        break missingId;
      }

      // Reaching here means all twelve lookups returned non-null, which is what lets every field
      // carry @NonNull.
      return new ItemTopicHotListBinding((LinearLayout) rootView, contentLayout, hotNum, hotNumBg,
          itemTopicName, itemView, itemViewBrowse, itemViewComments, itemViewFav, itemViewUser,
          line, numLayout, topicEventFlag);
    }
    // getResourceName turns the failed id into its full package:type/entry name, so the exception
    // shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
