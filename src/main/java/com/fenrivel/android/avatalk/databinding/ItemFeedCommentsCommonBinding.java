/*
 * Gives typed access to the twenty-four named views of the item_feed_comments_common layout, whose
 * root is a LinearLayout. Besides TextViews and LinearLayouts, they include a RecyclerView and the
 * app's ExpandableTextView, IconfontTextView and PhotoGridView widgets. Both inflate overloads
 * inflate the layout and pass its root to bind. bind looks up each view in a fixed order and stops
 * at the first absent one, throwing with its name; otherwise it hands all of them to the private
 * constructor. So every field of a returned instance is non-null, and any version of the layout
 * must keep all twenty-four ids.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.ExpandableTextView;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.view.PhotoGridView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemFeedCommentsCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every view field here, set once in the constructor and never null, because bind refuses
   * to build an instance if its view is absent.
   */
  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final LinearLayout feedPhotoContainer;

  @NonNull
  public final TextView feedPhotoContainerTitle;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final LinearLayout idFooter;

  @NonNull
  public final LinearLayout itemFeedCommentsOption;

  @NonNull
  public final TextView itemMaguaMore;

  @NonNull
  public final CircleImageView ivCommHead;

  /**
   * Despite the iv prefix, ivCommThumbs, ivCommemt and ivMore are typed IconfontTextView, not
   * ImageView.
   */
  @NonNull
  public final IconfontTextView ivCommThumbs;

  @NonNull
  public final IconfontTextView ivCommemt;

  @NonNull
  public final IconfontTextView ivMore;

  /**
   * Declared as plain View, so the layout may give this id to any view class without bind failing
   * on the type.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llCommTranslateLine;

  @NonNull
  public final LinearLayout llShowComms;

  @NonNull
  public final LinearLayout llShowTnumbs;

  /**
   * Only the RecyclerView reference is held; no adapter or layout manager is set in this class.
   */
  @NonNull
  public final RecyclerView lvCommComment;

  @NonNull
  public final PhotoGridView rvCommPic;

  /**
   * bind assigns the found view to ExpandableTextView, so a view of another class under
   * tv_comm_content throws ClassCastException there.
   */
  @NonNull
  public final ExpandableTextView tvCommContent;

  @NonNull
  public final TextView tvCommName;

  @NonNull
  public final TextView tvCommThumbs;

  @NonNull
  public final TextView tvCommTime;

  @NonNull
  public final TextView tvCommTranslateText;

  @NonNull
  public final TextView tvCommViews;

  @NonNull
  public final TextView tvShowThumbs;

  /**
   * Parameter order must match the argument order in bind's constructor call. Most parameters
   * share the type TextView or LinearLayout, so swapping two would still compile but wire fields
   * to the wrong views.
   */
  private ItemFeedCommentsCommonBinding(@NonNull LinearLayout rootView,
      @NonNull TextView errorMessage, @NonNull LinearLayout feedPhotoContainer,
      @NonNull TextView feedPhotoContainerTitle, @NonNull LinearLayout headerContainer,
      @NonNull LinearLayout idFooter, @NonNull LinearLayout itemFeedCommentsOption,
      @NonNull TextView itemMaguaMore, @NonNull CircleImageView ivCommHead,
      @NonNull IconfontTextView ivCommThumbs, @NonNull IconfontTextView ivCommemt,
      @NonNull IconfontTextView ivMore, @NonNull View line,
      @NonNull LinearLayout llCommTranslateLine, @NonNull LinearLayout llShowComms,
      @NonNull LinearLayout llShowTnumbs, @NonNull RecyclerView lvCommComment,
      @NonNull PhotoGridView rvCommPic, @NonNull ExpandableTextView tvCommContent,
      @NonNull TextView tvCommName, @NonNull TextView tvCommThumbs, @NonNull TextView tvCommTime,
      @NonNull TextView tvCommTranslateText, @NonNull TextView tvCommViews,
      @NonNull TextView tvShowThumbs) {
    this.rootView = rootView;
    this.errorMessage = errorMessage;
    this.feedPhotoContainer = feedPhotoContainer;
    this.feedPhotoContainerTitle = feedPhotoContainerTitle;
    this.headerContainer = headerContainer;
    this.idFooter = idFooter;
    this.itemFeedCommentsOption = itemFeedCommentsOption;
    this.itemMaguaMore = itemMaguaMore;
    this.ivCommHead = ivCommHead;
    this.ivCommThumbs = ivCommThumbs;
    this.ivCommemt = ivCommemt;
    this.ivMore = ivMore;
    this.line = line;
    this.llCommTranslateLine = llCommTranslateLine;
    this.llShowComms = llShowComms;
    this.llShowTnumbs = llShowTnumbs;
    this.lvCommComment = lvCommComment;
    this.rvCommPic = rvCommPic;
    this.tvCommContent = tvCommContent;
    this.tvCommName = tvCommName;
    this.tvCommThumbs = tvCommThumbs;
    this.tvCommTime = tvCommTime;
    this.tvCommTranslateText = tvCommTranslateText;
    this.tvCommViews = tvCommViews;
    this.tvShowThumbs = tvShowThumbs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout passed to bind, which is the layout root when the instance came
    // from inflate.
    return rootView;
  }

  @NonNull
  public static ItemFeedCommentsCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the root's XML layout attributes, so the caller must
    // set layout params if they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedCommentsCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind needs; parent,
    // when given, only supplies layout params.
    View root = inflater.inflate(R.layout.item_feed_comments_common, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedCommentsCommonBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its id in id, so a break leaves id holding the id that failed. If
    // iv_more and tv_comm_time were both absent, iv_more is reported because it is checked first.
    missingId: {
      id = R.id.error_message;
      // findChildViewById is generic, so its result is cast to the declared local type here. A
      // view of another class under this id throws ClassCastException at the assignment rather
      // than reaching the missing-id path.
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.feed_photo_container;
      LinearLayout feedPhotoContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedPhotoContainer == null) {
        break missingId;
      }

      id = R.id.feed_photo_container_title;
      TextView feedPhotoContainerTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedPhotoContainerTitle == null) {
        break missingId;
      }

      id = R.id.header_container;
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.id_footer;
      LinearLayout idFooter = ViewBindings.findChildViewById(rootView, id);
      if (idFooter == null) {
        break missingId;
      }

      id = R.id.item_feed_comments_option;
      LinearLayout itemFeedCommentsOption = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedCommentsOption == null) {
        break missingId;
      }

      id = R.id.item_magua_more;
      TextView itemMaguaMore = ViewBindings.findChildViewById(rootView, id);
      if (itemMaguaMore == null) {
        break missingId;
      }

      id = R.id.iv_comm_head;
      CircleImageView ivCommHead = ViewBindings.findChildViewById(rootView, id);
      if (ivCommHead == null) {
        break missingId;
      }

      id = R.id.iv_comm_thumbs;
      IconfontTextView ivCommThumbs = ViewBindings.findChildViewById(rootView, id);
      if (ivCommThumbs == null) {
        break missingId;
      }

      id = R.id.iv_commemt;
      IconfontTextView ivCommemt = ViewBindings.findChildViewById(rootView, id);
      if (ivCommemt == null) {
        break missingId;
      }

      id = R.id.iv_more;
      IconfontTextView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_comm_translate_line;
      LinearLayout llCommTranslateLine = ViewBindings.findChildViewById(rootView, id);
      if (llCommTranslateLine == null) {
        break missingId;
      }

      id = R.id.ll_show_comms;
      LinearLayout llShowComms = ViewBindings.findChildViewById(rootView, id);
      if (llShowComms == null) {
        break missingId;
      }

      id = R.id.ll_show_tnumbs;
      LinearLayout llShowTnumbs = ViewBindings.findChildViewById(rootView, id);
      if (llShowTnumbs == null) {
        break missingId;
      }

      id = R.id.lv_comm_comment;
      RecyclerView lvCommComment = ViewBindings.findChildViewById(rootView, id);
      if (lvCommComment == null) {
        break missingId;
      }

      id = R.id.rv_comm_pic;
      PhotoGridView rvCommPic = ViewBindings.findChildViewById(rootView, id);
      if (rvCommPic == null) {
        break missingId;
      }

      id = R.id.tv_comm_content;
      ExpandableTextView tvCommContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCommContent == null) {
        break missingId;
      }

      id = R.id.tv_comm_name;
      TextView tvCommName = ViewBindings.findChildViewById(rootView, id);
      if (tvCommName == null) {
        break missingId;
      }

      id = R.id.tv_comm_thumbs;
      TextView tvCommThumbs = ViewBindings.findChildViewById(rootView, id);
      if (tvCommThumbs == null) {
        break missingId;
      }

      id = R.id.tv_comm_time;
      TextView tvCommTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCommTime == null) {
        break missingId;
      }

      id = R.id.tv_comm_translate_text;
      TextView tvCommTranslateText = ViewBindings.findChildViewById(rootView, id);
      if (tvCommTranslateText == null) {
        break missingId;
      }

      id = R.id.tv_comm_views;
      TextView tvCommViews = ViewBindings.findChildViewById(rootView, id);
      if (tvCommViews == null) {
        break missingId;
      }

      id = R.id.tv_show_thumbs;
      TextView tvShowThumbs = ViewBindings.findChildViewById(rootView, id);
      if (tvShowThumbs == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, throwing ClassCastException if bind was handed a view of
      // another class; the arguments follow the constructor's parameter order.
      return new ItemFeedCommentsCommonBinding((LinearLayout) rootView, errorMessage,
          feedPhotoContainer, feedPhotoContainerTitle, headerContainer, idFooter,
          itemFeedCommentsOption, itemMaguaMore, ivCommHead, ivCommThumbs, ivCommemt, ivMore, line,
          llCommTranslateLine, llShowComms, llShowTnumbs, lvCommComment, rvCommPic, tvCommContent,
          tvCommName, tvCommThumbs, tvCommTime, tvCommTranslateText, tvCommViews, tvShowThumbs);
    }
    // getResourceName converts the failing id to its resource name, so the NullPointerException
    // message shows the view's id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
