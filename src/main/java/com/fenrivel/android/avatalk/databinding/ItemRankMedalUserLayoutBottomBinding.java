/*
 * Wraps a RelativeLayout-rooted tree inflated from item_rank_medal_user_layout_bottom and exposes
 * seven required descendants. Its view set matches ItemRankMedalUserLayoutBinding, except that no
 * bottom_line view is looked up, so this layout may lack that ID without failing. Callers get an
 * instance from inflate, which creates the tree and passes it on, or from bind on a tree they
 * already have. Either way, all seven lookups must succeed before the private constructor is
 * called.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.ShineTextView;
import com.fenrivel.android.avatalk.base.widget.medal.MedalRankIconList;
import com.fenrivel.android.avatalk.view.AvatarFrameView;

public final class ItemRankMedalUserLayoutBottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ShineTextView itemTitle;

  @NonNull
  public final AvatarFrameView ivUserHead;

  @NonNull
  public final MedalRankIconList medalIconList;

  @NonNull
  public final TextView tvRankingNum;

  /**
   * AppCompatTextView rather than TextView: the view under tv_score must have that type, or bind
   * fails at the implicit cast.
   */
  @NonNull
  public final AppCompatTextView tvScore;

  @NonNull
  public final RelativeLayout userHeadLayout;

  /**
   * Runs only from bind, after every lookup has succeeded; it copies the references into final
   * fields.
   */
  private ItemRankMedalUserLayoutBottomBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull ShineTextView itemTitle,
      @NonNull AvatarFrameView ivUserHead, @NonNull MedalRankIconList medalIconList,
      @NonNull TextView tvRankingNum, @NonNull AppCompatTextView tvScore,
      @NonNull RelativeLayout userHeadLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.itemTitle = itemTitle;
    this.ivUserHead = ivUserHead;
    this.medalIconList = medalIconList;
    this.tvRankingNum = tvRankingNum;
    this.tvScore = tvScore;
    this.userHeadLayout = userHeadLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankMedalUserLayoutBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller must place getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankMedalUserLayoutBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the layout's root, not parent; adding it afterwards
    // keeps that while still honoring attachToParent. A true attachToParent with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_rank_medal_user_layout_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankMedalUserLayoutBottomBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its ID.
    int id;
    missingId: {
      // Each step sets id before its lookup; that order is what lets the code after the block
      // report which view was missing.
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.item_title;
      ShineTextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      AvatarFrameView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.medalIconList;
      MedalRankIconList medalIconList = ViewBindings.findChildViewById(rootView, id);
      if (medalIconList == null) {
        break missingId;
      }

      id = R.id.tv_ranking_num;
      TextView tvRankingNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRankingNum == null) {
        break missingId;
      }

      id = R.id.tv_score;
      AppCompatTextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.user_head_layout;
      RelativeLayout userHeadLayout = ViewBindings.findChildViewById(rootView, id);
      if (userHeadLayout == null) {
        break missingId;
      }

      // The seven references are passed in declaration order; the cast fails with
      // ClassCastException if the root is not a RelativeLayout.
      return new ItemRankMedalUserLayoutBottomBinding((RelativeLayout) rootView, contentLayout,
          itemTitle, ivUserHead, medalIconList, tvRankingNum, tvScore, userHeadLayout);
    }
    // Example: if content_layout is missing, the very first lookup breaks with id equal to
    // R.id.content_layout. getResourceName turns that ID into a package:type/entry string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
