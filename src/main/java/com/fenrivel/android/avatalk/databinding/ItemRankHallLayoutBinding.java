/*
 * Holds typed references to the eight required child views of the item_rank_hall_layout resource,
 * whose root is a RelativeLayout, so callers read public fields instead of searching the tree.
 * Both inflate overloads inflate the resource and pass the root to bind. bind does every lookup
 * before it calls the private constructor. As a result, a binding either exists with all nine
 * references set or is never created, and a tree missing any listed ID fails at once with a
 * NullPointerException naming that ID.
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
import com.fenrivel.android.avatalk.base.widget.viewmark.AllLevelsView;

public final class ItemRankHallLayoutBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, whose return type is narrowed from View to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AllLevelsView allLevelsView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ShapeableImageView hallConverImage;

  @NonNull
  public final LinearLayout itemContent;

  @NonNull
  public final ShineTextView itemTitle;

  @NonNull
  public final TextView tvPriceTotal;

  @NonNull
  public final TextView tvRankingNum;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it just stores the
   * references.
   */
  private ItemRankHallLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AllLevelsView allLevelsView, @NonNull View bottomLine,
      @NonNull LinearLayout contentLayout, @NonNull ShapeableImageView hallConverImage,
      @NonNull LinearLayout itemContent, @NonNull ShineTextView itemTitle,
      @NonNull TextView tvPriceTotal, @NonNull TextView tvRankingNum) {
    this.rootView = rootView;
    this.allLevelsView = allLevelsView;
    this.bottomLine = bottomLine;
    this.contentLayout = contentLayout;
    this.hallConverImage = hallConverImage;
    this.itemContent = itemContent;
    this.itemTitle = itemTitle;
    this.tvPriceTotal = tvPriceTotal;
    this.tvRankingNum = tvRankingNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankHallLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the returned root
    // is detached and its layout_ attributes are not applied by the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankHallLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create matching layout params, and false stops
    // it from attaching here; attaching happens on the next lines instead. If attachToParent is
    // true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_rank_hall_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankHallLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its ID.
    int id;
    missingId: {
      id = R.id.allLevelsView;
      AllLevelsView allLevelsView = ViewBindings.findChildViewById(rootView, id);
      if (allLevelsView == null) {
        break missingId;
      }

      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.hall_conver_image;
      ShapeableImageView hallConverImage = ViewBindings.findChildViewById(rootView, id);
      if (hallConverImage == null) {
        break missingId;
      }

      id = R.id.item_content;
      LinearLayout itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.item_title;
      ShineTextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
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

      // Reached only when all eight lookups fall through; this cast throws ClassCastException if
      // the inflated root is not a RelativeLayout.
      return new ItemRankHallLayoutBinding((RelativeLayout) rootView, allLevelsView, bottomLine,
          contentLayout, hallConverImage, itemContent, itemTitle, tvPriceTotal, tvRankingNum);
    }
    // Reached only through a break, so id holds the ID whose lookup just failed. For example, if
    // allLevelsView is found but bottom_line is not, the message ends with bottom_line's
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
