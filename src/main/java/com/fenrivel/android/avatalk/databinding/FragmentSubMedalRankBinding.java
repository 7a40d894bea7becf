/*
 * Binds the eleven ID'd views of the medal rank sub-layout (fragment_sub_medal_rank) into final
 * fields under a ConstraintLayout root. inflate loads the layout and passes its root to bind. bind
 * checks each ID in turn and constructs the binding only when all are present, and otherwise
 * throws naming the first missing ID. Nothing is mutable after construction.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.mvvm.medal.ui.view.RankAvatarUserView;
import com.fenrivel.android.avatalk.mvvm.medal.ui.view.RankBottomView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * getRoot exposes the ConstraintLayout root, and every other field is a view found beneath it.
 */
public final class FragmentSubMedalRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View giftHead01;

  @NonNull
  public final View giftHead02;

  @NonNull
  public final View giftHead03;

  /**
   * The pull-to-refresh container comes from the SmartRefreshLayout library; a layout that uses a
   * different class under this ID would fail at the typed assignment in bind.
   */
  @NonNull
  public final SmartRefreshLayout layoutRefresh;

  @NonNull
  public final TextView listEmptyTips;

  @NonNull
  public final RankBottomView rankBottomView;

  @NonNull
  public final RankAvatarUserView rankNo1;

  @NonNull
  public final RankAvatarUserView rankNo2;

  @NonNull
  public final RankAvatarUserView rankNo3;

  @NonNull
  public final LinearLayout rankUserIcon;

  @NonNull
  public final RecyclerView userlist;

  /**
   * The constructor is reachable only from bind, after all eleven lookups have succeeded.
   */
  private FragmentSubMedalRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull View giftHead01, @NonNull View giftHead02, @NonNull View giftHead03,
      @NonNull SmartRefreshLayout layoutRefresh, @NonNull TextView listEmptyTips,
      @NonNull RankBottomView rankBottomView, @NonNull RankAvatarUserView rankNo1,
      @NonNull RankAvatarUserView rankNo2, @NonNull RankAvatarUserView rankNo3,
      @NonNull LinearLayout rankUserIcon, @NonNull RecyclerView userlist) {
    this.rootView = rootView;
    this.giftHead01 = giftHead01;
    this.giftHead02 = giftHead02;
    this.giftHead03 = giftHead03;
    this.layoutRefresh = layoutRefresh;
    this.listEmptyTips = listEmptyTips;
    this.rankBottomView = rankBottomView;
    this.rankNo1 = rankNo1;
    this.rankNo2 = rankNo2;
    this.rankNo3 = rankNo3;
    this.rankUserIcon = rankUserIcon;
    this.userlist = userlist;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes are not resolved against any
   * container.
   */
  @NonNull
  public static FragmentSubMedalRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubMedalRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout root itself; parent, when given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_sub_medal_rank, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, and only the first missing ID is reported.
   */
  @NonNull
  public static FragmentSubMedalRankBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID for the error below.
    int id;
    missingId: {
      // Each id assignment precedes its lookup so that, after a break, id still names the view
      // that failed.
      id = R.id.gift_head_01;
      View giftHead01 = ViewBindings.findChildViewById(rootView, id);
      if (giftHead01 == null) {
        break missingId;
      }

      id = R.id.gift_head_02;
      View giftHead02 = ViewBindings.findChildViewById(rootView, id);
      if (giftHead02 == null) {
        break missingId;
      }

      id = R.id.gift_head_03;
      View giftHead03 = ViewBindings.findChildViewById(rootView, id);
      if (giftHead03 == null) {
        break missingId;
      }

      id = R.id.layout_refresh;
      SmartRefreshLayout layoutRefresh = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefresh == null) {
        break missingId;
      }

      id = R.id.list_empty_tips;
      TextView listEmptyTips = ViewBindings.findChildViewById(rootView, id);
      if (listEmptyTips == null) {
        break missingId;
      }

      id = R.id.rankBottomView;
      RankBottomView rankBottomView = ViewBindings.findChildViewById(rootView, id);
      if (rankBottomView == null) {
        break missingId;
      }

      id = R.id.rankNo1;
      RankAvatarUserView rankNo1 = ViewBindings.findChildViewById(rootView, id);
      if (rankNo1 == null) {
        break missingId;
      }

      id = R.id.rankNo2;
      RankAvatarUserView rankNo2 = ViewBindings.findChildViewById(rootView, id);
      if (rankNo2 == null) {
        break missingId;
      }

      id = R.id.rankNo3;
      RankAvatarUserView rankNo3 = ViewBindings.findChildViewById(rootView, id);
      if (rankNo3 == null) {
        break missingId;
      }

      id = R.id.rankUserIcon;
      LinearLayout rankUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (rankUserIcon == null) {
        break missingId;
      }

      id = R.id.userlist;
      RecyclerView userlist = ViewBindings.findChildViewById(rootView, id);
      if (userlist == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a different root type throws ClassCastException here
      // rather than the missing-view error.
      return new FragmentSubMedalRankBinding((ConstraintLayout) rootView, giftHead01, giftHead02,
          giftHead03, layoutRefresh, listEmptyTips, rankBottomView, rankNo1, rankNo2, rankNo3,
          rankUserIcon, userlist);
    }
    // This line is reached only on a break. getResourceName renders the ID as package:type/name,
    // for example com.fenrivel.android.avatalk:id/userlist, and the throw reports it as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
