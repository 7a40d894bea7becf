package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.view.UserIdentifyFlagsItemView;

/**
 * Binds item_hall_boss_list: rank number, user flags, gift icon and count.
 */
public final class ItemHallBossListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UserIdentifyFlagsItemView itemHallUserMedalLayout;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final TextView tvRankingNum;

  @NonNull
  public final TextView txtNumber;

  private ItemHallBossListBinding(@NonNull LinearLayout rootView,
      @NonNull UserIdentifyFlagsItemView itemHallUserMedalLayout, @NonNull ImageView ivGift,
      @NonNull TextView tvRankingNum, @NonNull TextView txtNumber) {
    this.rootView = rootView;
    this.itemHallUserMedalLayout = itemHallUserMedalLayout;
    this.ivGift = ivGift;
    this.tvRankingNum = tvRankingNum;
    this.txtNumber = txtNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHallBossListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHallBossListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_hall_boss_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHallBossListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.itemHallUserMedalLayout;
      UserIdentifyFlagsItemView itemHallUserMedalLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemHallUserMedalLayout == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.tv_ranking_num;
      TextView tvRankingNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRankingNum == null) {
        break missingId;
      }

      id = R.id.txtNumber;
      TextView txtNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtNumber == null) {
        break missingId;
      }

      return new ItemHallBossListBinding((LinearLayout) rootView, itemHallUserMedalLayout, ivGift,
          tvRankingNum, txtNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
