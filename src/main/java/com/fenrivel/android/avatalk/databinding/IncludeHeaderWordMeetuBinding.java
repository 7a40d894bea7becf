/*
 * Binds the include_header_word_meetu layout, whose root is a LinearLayout, to typed fields for
 * its banners, topic list and title area. Both inflate methods inflate the layout and hand the
 * root to bind. bind looks up each child by id in a fixed order and stops at the first missing one
 * with a NullPointerException that names it. The field titleBar is not a child but the root view
 * itself, so titleBar and getRoot refer to the same object.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.view.NobleEntrySmallView;
import com.fenrivel.android.avatalk.view.recharge.RechargeHomeBanner;
import com.fenrivel.android.avatalk.view.recharge.WorldLuckyBanner;

public final class IncludeHeaderWordMeetuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RechargeHomeBanner banner;

  @NonNull
  public final TextView itemTopicName;

  @NonNull
  public final NobleEntrySmallView nobleEntrySmallView;

  @NonNull
  public final LinearLayout tipLayout;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final RelativeLayout topicListLayout;

  @NonNull
  public final RecyclerView topicRecycler;

  @NonNull
  public final WorldLuckyBanner winBanner;

  private IncludeHeaderWordMeetuBinding(@NonNull LinearLayout rootView,
      @NonNull RechargeHomeBanner banner, @NonNull TextView itemTopicName,
      @NonNull NobleEntrySmallView nobleEntrySmallView, @NonNull LinearLayout tipLayout,
      @NonNull LinearLayout titleBar, @NonNull RelativeLayout topicListLayout,
      @NonNull RecyclerView topicRecycler, @NonNull WorldLuckyBanner winBanner) {
    this.rootView = rootView;
    this.banner = banner;
    this.itemTopicName = itemTopicName;
    this.nobleEntrySmallView = nobleEntrySmallView;
    this.tipLayout = tipLayout;
    this.titleBar = titleBar;
    this.topicListLayout = topicListLayout;
    this.topicRecycler = topicRecycler;
    this.winBanner = winBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHeaderWordMeetuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHeaderWordMeetuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is done by addView below so that
    // bind gets the layout root; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.include_header_word_meetu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHeaderWordMeetuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups run in field order, and the id left in place on a break is the one reported, so a
    // layout missing both banner and win_banner reports only banner.
    missingId: {
      id = R.id.banner;
      RechargeHomeBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.item_topic_name;
      TextView itemTopicName = ViewBindings.findChildViewById(rootView, id);
      if (itemTopicName == null) {
        break missingId;
      }

      id = R.id.nobleEntrySmallView;
      NobleEntrySmallView nobleEntrySmallView = ViewBindings.findChildViewById(rootView, id);
      if (nobleEntrySmallView == null) {
        break missingId;
      }

      id = R.id.tip_layout;
      LinearLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      // titleBar needs no lookup and cannot be missing because it is the root cast to
      // LinearLayout. id still holds tip_layout's value at this point, which has no effect because
      // no break can occur before the next assignment.
      LinearLayout titleBar = (LinearLayout) rootView;

      id = R.id.topic_list_layout;
      RelativeLayout topicListLayout = ViewBindings.findChildViewById(rootView, id);
      if (topicListLayout == null) {
        break missingId;
      }

      id = R.id.topic_recycler;
      RecyclerView topicRecycler = ViewBindings.findChildViewById(rootView, id);
      if (topicRecycler == null) {
        break missingId;
      }

      id = R.id.win_banner;
      WorldLuckyBanner winBanner = ViewBindings.findChildViewById(rootView, id);
      if (winBanner == null) {
        break missingId;
      }

      // The root is cast a second time for rootView; a root that is not a LinearLayout would
      // already have failed at the titleBar cast.
      return new IncludeHeaderWordMeetuBinding((LinearLayout) rootView, banner, itemTopicName,
          nobleEntrySmallView, tipLayout, titleBar, topicListLayout, topicRecycler, winBanner);
    }
    // Only reached through a break, when id names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
