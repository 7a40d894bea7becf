/*
 * Holds typed references to the child views of the rank_bottom_mine_room layout, so callers reach
 * them without repeated findViewById calls. Both inflate overloads end in bind, which also serves
 * callers that already have the inflated view. bind looks up each of the eight child ids under the
 * root. It either builds the binding from all of them or throws with the name of the first id it
 * could not find. Every field is final and set once by the private constructor, so a binding never
 * holds a partial set of views, and getRoot hands back the RelativeLayout root to show or attach.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.ShineTextView;

public final class RankBottomMineRoomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is the view whose id matches its name in snake case, as bind assigns them;
   * for example diamondsCount comes from R.id.diamonds_count and hallConverImage from
   * R.id.hall_conver_image.
   */
  @NonNull
  public final TextView diamondsCount;

  @NonNull
  public final ShapeableImageView hallConverImage;

  @NonNull
  public final ShineTextView itemTitle;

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

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found and is non-null.
   */
  private RankBottomMineRoomBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView diamondsCount, @NonNull ShapeableImageView hallConverImage,
      @NonNull ShineTextView itemTitle, @NonNull LinearLayout priceTotalLayout,
      @NonNull TextView rankOnlistTips, @NonNull LinearLayout rankUptotopTips,
      @NonNull TextView tvPriceTotal, @NonNull TextView tvRankingNum) {
    this.rootView = rootView;
    this.diamondsCount = diamondsCount;
    this.hallConverImage = hallConverImage;
    this.itemTitle = itemTitle;
    this.priceTotalLayout = priceTotalLayout;
    this.rankOnlistTips = rankOnlistTips;
    this.rankUptotopTips = rankUptotopTips;
    this.tvPriceTotal = tvPriceTotal;
    this.tvRankingNum = tvRankingNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankBottomMineRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument overload with no parent and no attach, so the root gets no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankBottomMineRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, because LayoutInflater returns the parent instead of the
    // layout root when it attaches, and bind needs the root itself. Passing parent still lets the
    // root's layout params be built for that container.
    View root = inflater.inflate(R.layout.rank_bottom_mine_room, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankBottomMineRoomBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.diamonds_count;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and yields null when the id is absent.
      TextView diamondsCount = ViewBindings.findChildViewById(rootView, id);
      if (diamondsCount == null) {
        break missingId;
      }

      id = R.id.hall_conver_image;
      ShapeableImageView hallConverImage = ViewBindings.findChildViewById(rootView, id);
      if (hallConverImage == null) {
        break missingId;
      }

      id = R.id.item_title;
      ShineTextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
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

      // The cast expects the layout's top element to be a RelativeLayout; any other root type
      // raises ClassCastException here.
      return new RankBottomMineRoomBinding((RelativeLayout) rootView, diamondsCount,
          hallConverImage, itemTitle, priceTotalLayout, rankOnlistTips, rankUptotopTips,
          tvPriceTotal, tvRankingNum);
    }
    // Reached only through a break, so id holds the failed lookup. An example message is "Missing
    // required view with ID: com.fenrivel.android.avatalk:id/item_title".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException rather than a null return, so no caller
    // ever receives a binding with an absent field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
