/*
 * Binds the item_rank_medal_user_layout resource: it wraps a RelativeLayout-rooted tree and
 * exposes eight required descendants. One of them, userHeadLayout, is a second RelativeLayout,
 * separate from the root. bind is public, so a tree inflated elsewhere can be wrapped as well as
 * one made by inflate. bind finishes all lookups before the private constructor runs, so every
 * public field of a returned binding is non-null. A tree lacking any listed ID raises a
 * NullPointerException that names it.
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

public final class ItemRankMedalUserLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottomLine;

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
   * Declared as AppCompatTextView, so the view under tv_score must be of that type; a plain
   * TextView with that ID would fail the implicit cast in bind with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvScore;

  @NonNull
  public final RelativeLayout userHeadLayout;

  /**
   * Stores each argument unchanged; outside code cannot reach it and goes through bind.
   */
  private ItemRankMedalUserLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottomLine, @NonNull LinearLayout contentLayout,
      @NonNull ShineTextView itemTitle, @NonNull AvatarFrameView ivUserHead,
      @NonNull MedalRankIconList medalIconList, @NonNull TextView tvRankingNum,
      @NonNull AppCompatTextView tvScore, @NonNull RelativeLayout userHeadLayout) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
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
  public static ItemRankMedalUserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflate(inflater, null, false): the returned root is detached and, having no
    // parent, gets no layout params from the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankMedalUserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout's own root rather than parent.
    // The root is then added only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_rank_medal_user_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankMedalUserLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its ID.
    int id;
    missingId: {
      // Lookups run in field order; the first null ends the block with id still set to that view's
      // ID, and the later views are not searched.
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

      // Reached only when all eight lookups returned non-null; the root itself must be a
      // RelativeLayout for this cast.
      return new ItemRankMedalUserLayoutBinding((RelativeLayout) rootView, bottomLine, contentLayout,
          itemTitle, ivUserHead, medalIconList, tvRankingNum, tvScore, userHeadLayout);
    }
    // Example: if iv_user_head is absent, the three earlier lookups succeed and id is
    // R.id.iv_user_head here. The message is "Missing required view with ID: " followed by its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
