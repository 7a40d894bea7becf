/*
 * Binds the rank_bottom_mine_user layout to ten typed child-view fields plus its RelativeLayout
 * root. Either inflate overload inflates the layout detached, optionally adds it to the given
 * parent, and passes the root to bind. bind can also be called on an already inflated view. bind
 * resolves the ids one by one in field order and builds the immutable binding only when all ten
 * are present. Otherwise it throws with the resource name of the first id that failed.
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
import com.fenrivel.android.avatalk.base.widget.vip.VipView;
import com.fenrivel.android.avatalk.view.AvatarFrameView;

public final class RankBottomMineUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView diamondsCount;

  @NonNull
  public final ShineTextView itemTitle;

  @NonNull
  public final VipView itemVip;

  /**
   * ivUserHead and userHeadLayout are app widget types; bind's generic lookup returns whatever
   * view has the id, so a mismatched type in the layout fails at assignment with
   * ClassCastException, not with the missing-view message.
   */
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
   * Private; bind is the only caller and passes views it has already verified as non-null.
   */
  private RankBottomMineUserBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView diamondsCount, @NonNull ShineTextView itemTitle, @NonNull VipView itemVip,
      @NonNull AvatarFrameView ivUserHead, @NonNull LinearLayout priceTotalLayout,
      @NonNull TextView rankOnlistTips, @NonNull LinearLayout rankUptotopTips,
      @NonNull TextView tvPriceTotal, @NonNull TextView tvRankingNum,
      @NonNull RelativeLayout userHeadLayout) {
    this.rootView = rootView;
    this.diamondsCount = diamondsCount;
    this.itemTitle = itemTitle;
    this.itemVip = itemVip;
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
  public static RankBottomMineUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the inflated root carries no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankBottomMineUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, because an attaching inflate returns the parent rather than the
    // layout root; attaching is done afterwards by addView so bind still receives the root.
    View root = inflater.inflate(R.layout.rank_bottom_mine_user, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is invoked on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankBottomMineUserBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Lookups run in a fixed order; if several views are absent, the message names the earliest,
      // so missing item_vip and user_head_layout together report item_vip.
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

      id = R.id.item_vip;
      VipView itemVip = ViewBindings.findChildViewById(rootView, id);
      if (itemVip == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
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

      // Casting the root assumes the layout's top element is a RelativeLayout; another root type
      // throws ClassCastException here.
      return new RankBottomMineUserBinding((RelativeLayout) rootView, diamondsCount, itemTitle,
          itemVip, ivUserHead, priceTotalLayout, rankOnlistTips, rankUptotopTips, tvPriceTotal,
          tvRankingNum, userHeadLayout);
    }
    // Reached only through a break, so id still holds the failed lookup; for example a missing
    // tv_ranking_num gives "Missing required view with ID:
    // com.fenrivel.android.avatalk:id/tv_ranking_num".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
