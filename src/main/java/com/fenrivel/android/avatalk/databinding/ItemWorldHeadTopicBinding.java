/*
 * Binds the item_world_head_topic layout to typed references to its eight named child views. The
 * references are held in public final fields beside a private root. The inflate overloads turn the
 * layout resource into a view tree and pass its root to bind. bind finds each child by id and
 * either builds the binding or throws, naming the first id it could not find. Callers can inflate
 * a fresh tree or call bind on a view already inflated from this layout.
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

public final class ItemWorldHeadTopicBinding implements ViewBinding {
  /**
   * Root of the inflated layout, reached only through getRoot. bind casts the view it receives to
   * RelativeLayout, so a root of another class fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IconfontTextView forward;

  @NonNull
  public final LinearLayout itemMoreLayout;

  @NonNull
  public final LinearLayout itemTopicLayout;

  @NonNull
  public final TextView topicContent;

  @NonNull
  public final ImageView topicEventFlag;

  @NonNull
  public final TextView topicNumber;

  @NonNull
  public final ImageView topicNumberImg;

  @NonNull
  public final RelativeLayout topicNumberLayout;

  private ItemWorldHeadTopicBinding(@NonNull RelativeLayout rootView,
      @NonNull IconfontTextView forward, @NonNull LinearLayout itemMoreLayout,
      @NonNull LinearLayout itemTopicLayout, @NonNull TextView topicContent,
      @NonNull ImageView topicEventFlag, @NonNull TextView topicNumber,
      @NonNull ImageView topicNumberImg, @NonNull RelativeLayout topicNumberLayout) {
    this.rootView = rootView;
    this.forward = forward;
    this.itemMoreLayout = itemMoreLayout;
    this.itemTopicLayout = itemTopicLayout;
    this.topicContent = topicContent;
    this.topicEventFlag = topicEventFlag;
    this.topicNumber = topicNumber;
    this.topicNumberImg = topicNumberImg;
    this.topicNumberLayout = topicNumberLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorldHeadTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no layout params from a parent and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorldHeadTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, because inflate would then return the parent instead
    // of the layout root, and bind needs the root. The parent, when given, only supplies layout
    // params for the root.
    View root = inflater.inflate(R.layout.item_world_head_topic, parent, false);
    if (attachToParent) {
      // Attachment is done here instead. A true attachToParent therefore requires a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorldHeadTopicBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a failed lookup the code below the block knows which
    // view was missing.
    int id;
    // Labeled block: every failed lookup breaks out to the throw below it. Only falling through to
    // the return produces a binding.
    missingId: {
      // Lookups run in this fixed order, so when several ids are missing, the first one in this
      // order is reported. The generic result is assigned to the declared type, so a view with
      // this id but another class throws ClassCastException.
      id = R.id.forward;
      IconfontTextView forward = ViewBindings.findChildViewById(rootView, id);
      if (forward == null) {
        break missingId;
      }

      id = R.id.item_more_layout;
      LinearLayout itemMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemMoreLayout == null) {
        break missingId;
      }

      id = R.id.item_topic_layout;
      LinearLayout itemTopicLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemTopicLayout == null) {
        break missingId;
      }

      id = R.id.topic_content;
      TextView topicContent = ViewBindings.findChildViewById(rootView, id);
      if (topicContent == null) {
        break missingId;
      }

      id = R.id.topic_event_flag;
      ImageView topicEventFlag = ViewBindings.findChildViewById(rootView, id);
      if (topicEventFlag == null) {
        break missingId;
      }

      id = R.id.topic_number;
      TextView topicNumber = ViewBindings.findChildViewById(rootView, id);
      if (topicNumber == null) {
        break missingId;
      }

      id = R.id.topic_number_img;
      ImageView topicNumberImg = ViewBindings.findChildViewById(rootView, id);
      if (topicNumberImg == null) {
        break missingId;
      }

      id = R.id.topic_number_layout;
      RelativeLayout topicNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (topicNumberLayout == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views.
      return new ItemWorldHeadTopicBinding((RelativeLayout) rootView, forward, itemMoreLayout,
          itemTopicLayout, topicContent, topicEventFlag, topicNumber, topicNumberImg,
          topicNumberLayout);
    }
    // getResourceName gives the full package:type/entry name. For a missing forward view, the name
    // ends in id/forward.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked exception, so a layout lacking a required view fails at bind time,
    // not on later field use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
