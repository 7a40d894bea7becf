/*
 * Binds the rank_bottom_mine_user_hall layout, exposing ten required child views and the
 * RelativeLayout root through immutable fields. The inflate overloads inflate the layout detached,
 * attach it to a parent on request, and then go through bind. bind is also the entry point for a
 * view inflated elsewhere. bind checks each id in turn and constructs the binding only when every
 * lookup succeeds. The first absent id instead stops the scan and is reported in a
 * NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.ShineTextView;
import com.fenrivel.android.avatalk.view.AvatarFrameView;

public final class RankBottomMineUserHallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * boostRanking is looked up first in bind, so it is the id named when it and any later view are
   * both missing.
   */
  @NonNull
  public final TextView boostRanking;

  @NonNull
  public final TextView diamondsCount;

  @NonNull
  public final ShineTextView itemTitle;

  @NonNull
  public final AvatarFrameView ivUserHead;

  @NonNull
  public final LinearLayout priceTotalLayout;

  @NonNull
  public final TextView rankOnlistTips;

  @NonNull
  public final LinearLayout rankUptotopTips;

  @NonNull
  public final TextView tvPriceTotal;

  @NonNull
  public final TextView tvRankingNum;

  @NonNull
  public final RelativeLayout userHeadLayout;

  /**
   * Private so that only bind creates instances, after confirming that all ten views exist.
   */
  private RankBottomMineUserHallBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView boostRanking, @NonNull TextView diamondsCount,
      @NonNull ShineTextView itemTitle, @NonNull AvatarFrameView ivUserHead,
      @NonNull LinearLayout priceTotalLayout, @NonNull TextView rankOnlistTips,
      @NonNull LinearLayout rankUptotopTips, @NonNull TextView tvPriceTotal,
      @NonNull TextView tvRankingNum, @NonNull RelativeLayout userHeadLayout) {
    this.rootView = rootView;
    this.boostRanking = boostRanking;
    this.diamondsCount = diamondsCount;
    this.itemTitle = itemTitle;
    this.ivUserHead = ivUserHead;
    this.priceTotalLayout = priceTotalLayout;
    this.rankOnlistTips = rankOnlistTips;
    this.rankUptotopTips = rankUptotopTips;
    this.tvPriceTotal = tvPriceTotal;
    this.tvRankingNum = tvRankingNum;
    this.userHeadLayout = userHeadLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankBottomMineUserHallBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach; the root then has no layout params
    // derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankBottomMineUserHallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root, which bind needs,
    // while the parent argument still shapes its layout params; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.rank_bottom_mine_user_hall, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankBottomMineUserHallBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.boost_ranking;
      // findChildViewById searches only below rootView, never rootView itself, and gives null when
      // no descendant has the id.
      TextView boostRanking = ViewBindings.findChildViewById(rootView, id);
      if (boostRanking == null) {
        break missingId;
      }

      id = R.id.diamonds_count;
      TextView diamondsCount = ViewBindings.findChildViewById(rootView, id);
      if (diamondsCount == null) {
        break missingId;
      }

      id = R.id.item_title;
      ShineTextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      // The lookup is generic, so a view with this id but another class fails at assignment with
      // ClassCastException instead of taking the missing-view path.
      AvatarFrameView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.price_total_layout;
      LinearLayout priceTotalLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceTotalLayout == null) {
        break missingId;
      }

      id = R.id.rank_onlist_tips;
      TextView rankOnlistTips = ViewBindings.findChildViewById(rootView, id);
      if (rankOnlistTips == null) {
        break missingId;
      }

      id = R.id.rank_uptotop_tips;
      LinearLayout rankUptotopTips = ViewBindings.findChildViewById(rootView, id);
      if (rankUptotopTips == null) {
        break missingId;
      }

      id = R.id.tv_price_total;
      TextView tvPriceTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTotal == null) {
        break missingId;
      }

      id = R.id.tv_ranking_num;
      TextView tvRankingNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRankingNum == null) {
        break missingId;
      }

      id = R.id.user_head_layout;
      RelativeLayout userHeadLayout = ViewBindings.findChildViewById(rootView, id);
      if (userHeadLayout == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; otherwise
      // ClassCastException is thrown here.
      return new RankBottomMineUserHallBinding((RelativeLayout) rootView, boostRanking, diamondsCount,
          itemTitle, ivUserHead, priceTotalLayout, rankOnlistTips, rankUptotopTips, tvPriceTotal,
          tvRankingNum, userHeadLayout);
    }
    // Runs only on a break, with id naming the first absent view, e.g. "Missing required view with
    // ID: com.fenrivel.android.avatalk:id/boost_ranking".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
