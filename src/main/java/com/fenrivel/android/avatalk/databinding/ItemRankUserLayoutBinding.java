/*
 * Gives typed access to the five required descendants of the item_rank_user_layout tree, whose
 * root must be a ConstraintLayout. inflate creates the tree and hands it to bind. bind checks each
 * ID in turn and builds the binding only after all five are found; otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.view.UserIdentifyFlagsItemView;

public final class ItemRankUserLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final LinearLayout itemContent;

  /**
   * Typed as UserIdentifyFlagsItemView; the view under itemHallUserMedalLayout must be of that
   * class, or the implicit cast in bind throws.
   */
  @NonNull
  public final UserIdentifyFlagsItemView itemHallUserMedalLayout;

  @NonNull
  public final TextView tvPriceTotal;

  @NonNull
  public final TextView tvRankingNum;

  private ItemRankUserLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLine, @NonNull LinearLayout itemContent,
      @NonNull UserIdentifyFlagsItemView itemHallUserMedalLayout,
      @NonNull TextView tvPriceTotal, @NonNull TextView tvRankingNum) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.itemContent = itemContent;
    this.itemHallUserMedalLayout = itemHallUserMedalLayout;
    this.tvPriceTotal = tvPriceTotal;
    this.tvRankingNum = tvRankingNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankUserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankUserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The inflated root is added to it afterwards
    // only if attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_rank_user_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankUserLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its ID.
    int id;
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.item_content;
      LinearLayout itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      // Third of five lookups; if it fails, id already holds R.id.itemHallUserMedalLayout, so the
      // message names this view and the last two lookups never run.
      id = R.id.itemHallUserMedalLayout;
      UserIdentifyFlagsItemView itemHallUserMedalLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemHallUserMedalLayout == null) {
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

      // The cast needs the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemRankUserLayoutBinding((ConstraintLayout) rootView, bottomLine, itemContent,
          itemHallUserMedalLayout, tvPriceTotal, tvRankingNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
