/*
 * Turns the fragment_gift_ranking resource into an object holding typed references to 25 of its
 * views plus the RelativeLayout root. Both inflate methods build the view tree from that resource
 * and pass its root to bind. bind looks up each view by id in a fixed order and stops at the first
 * one that is absent, throwing a NullPointerException that names it. Only when all 25 are found
 * does it call the private constructor, so a caller either gets a fully populated binding or an
 * exception, never a partial one. The instance keeps no state beyond these final references.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.SwitchAnimationRadioGroup;
import com.fenrivel.android.avatalk.view.CountDownTimeView;
import com.fenrivel.android.avatalk.view.RankingItemView;
import com.fenrivel.android.avatalk.view.RankingUserView;
import com.fenrivel.android.avatalk.view.RewardRuleView;

public final class FragmentGiftRankingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RankingUserView RankingUserView1;

  @NonNull
  public final RankingUserView RankingUserView2;

  @NonNull
  public final RankingUserView RankingUserView3;

  @NonNull
  public final FrameLayout bgView;

  @NonNull
  public final RankingItemView bottomMineRanking;

  @NonNull
  public final RadioButton btnDaily;

  @NonNull
  public final RadioButton btnMonthly;

  @NonNull
  public final AppCompatButton btnViewReward;

  @NonNull
  public final RadioButton btnWeekly;

  @NonNull
  public final CountDownTimeView countDownTimeView;

  @NonNull
  public final TextView emptyText;

  /**
   * Declared as plain View, so whatever view class the layout uses under the line id is accepted
   * without a cast failure.
   */
  @NonNull
  public final View line;

  @NonNull
  public final FrameLayout rankBg;

  @NonNull
  public final LinearLayout rankingRewardsLayout;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RewardRuleView rewardRuleView1;

  @NonNull
  public final RewardRuleView rewardRuleView2;

  @NonNull
  public final RewardRuleView rewardRuleView3;

  @NonNull
  public final RelativeLayout titleDateBar;

  @NonNull
  public final SwitchAnimationRadioGroup titleDateGroup;

  @NonNull
  public final ImageView titleLeft;

  @NonNull
  public final ImageView titleRight;

  @NonNull
  public final LinearLayout topThreeLayout;

  @NonNull
  public final FrameLayout topView;

  @NonNull
  public final TextView tvRewardNotice;

  /**
   * Takes the root and the 25 views in the same order bind passes them; several parameters share a
   * type (three RankingUserViews, three RadioButtons, three RewardRuleViews), so swapping two of
   * them would still compile but attach the wrong views to the fields.
   */
  private FragmentGiftRankingBinding(@NonNull RelativeLayout rootView,
      @NonNull RankingUserView RankingUserView1, @NonNull RankingUserView RankingUserView2,
      @NonNull RankingUserView RankingUserView3, @NonNull FrameLayout bgView,
      @NonNull RankingItemView bottomMineRanking, @NonNull RadioButton btnDaily,
      @NonNull RadioButton btnMonthly, @NonNull AppCompatButton btnViewReward,
      @NonNull RadioButton btnWeekly, @NonNull CountDownTimeView countDownTimeView,
      @NonNull TextView emptyText, @NonNull View line, @NonNull FrameLayout rankBg,
      @NonNull LinearLayout rankingRewardsLayout, @NonNull RecyclerView recycler,
      @NonNull RewardRuleView rewardRuleView1, @NonNull RewardRuleView rewardRuleView2,
      @NonNull RewardRuleView rewardRuleView3, @NonNull RelativeLayout titleDateBar,
      @NonNull SwitchAnimationRadioGroup titleDateGroup, @NonNull ImageView titleLeft,
      @NonNull ImageView titleRight, @NonNull LinearLayout topThreeLayout,
      @NonNull FrameLayout topView, @NonNull TextView tvRewardNotice) {
    this.rootView = rootView;
    this.RankingUserView1 = RankingUserView1;
    this.RankingUserView2 = RankingUserView2;
    this.RankingUserView3 = RankingUserView3;
    this.bgView = bgView;
    this.bottomMineRanking = bottomMineRanking;
    this.btnDaily = btnDaily;
    this.btnMonthly = btnMonthly;
    this.btnViewReward = btnViewReward;
    this.btnWeekly = btnWeekly;
    this.countDownTimeView = countDownTimeView;
    this.emptyText = emptyText;
    this.line = line;
    this.rankBg = rankBg;
    this.rankingRewardsLayout = rankingRewardsLayout;
    this.recycler = recycler;
    this.rewardRuleView1 = rewardRuleView1;
    this.rewardRuleView2 = rewardRuleView2;
    this.rewardRuleView3 = rewardRuleView3;
    this.titleDateBar = titleDateBar;
    this.titleDateGroup = titleDateGroup;
    this.titleLeft = titleLeft;
    this.titleRight = titleRight;
    this.topThreeLayout = topThreeLayout;
    this.topView = topView;
    this.tvRewardNotice = tvRewardNotice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root's layout params can be generated for
    // it; attaching is done by addView below, which throws NullPointerException if attachToParent
    // is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_gift_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftRankingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view to report it.
    int id;
    // The block is left by break at the first null lookup, so id then holds exactly that view's
    // id; for example, if btn_daily is absent, the lookups from btn_monthly onward never run and
    // btn_daily is the id reported.
    missingId: {
      id = R.id.RankingUserView1;
      // The generic lookup result is assigned straight to the declared field type, so a view of
      // another class under this id fails with ClassCastException here rather than with the
      // missing-view exception below.
      RankingUserView RankingUserView1 = ViewBindings.findChildViewById(rootView, id);
      if (RankingUserView1 == null) {
        break missingId;
      }

      id = R.id.RankingUserView2;
      RankingUserView RankingUserView2 = ViewBindings.findChildViewById(rootView, id);
      if (RankingUserView2 == null) {
        break missingId;
      }

      id = R.id.RankingUserView3;
      RankingUserView RankingUserView3 = ViewBindings.findChildViewById(rootView, id);
      if (RankingUserView3 == null) {
        break missingId;
      }

      id = R.id.bg_view;
      FrameLayout bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.bottom_mine_ranking;
      RankingItemView bottomMineRanking = ViewBindings.findChildViewById(rootView, id);
      if (bottomMineRanking == null) {
        break missingId;
      }

      // The three RadioButtons are found on their own ids; bind does not check whether they sit
      // inside title_date_group.
      id = R.id.btn_daily;
      RadioButton btnDaily = ViewBindings.findChildViewById(rootView, id);
      if (btnDaily == null) {
        break missingId;
      }

      id = R.id.btn_monthly;
      RadioButton btnMonthly = ViewBindings.findChildViewById(rootView, id);
      if (btnMonthly == null) {
        break missingId;
      }

      id = R.id.btn_view_reward;
      AppCompatButton btnViewReward = ViewBindings.findChildViewById(rootView, id);
      if (btnViewReward == null) {
        break missingId;
      }

      id = R.id.btn_weekly;
      RadioButton btnWeekly = ViewBindings.findChildViewById(rootView, id);
      if (btnWeekly == null) {
        break missingId;
      }

      id = R.id.count_down_time_view;
      CountDownTimeView countDownTimeView = ViewBindings.findChildViewById(rootView, id);
      if (countDownTimeView == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rank_bg;
      FrameLayout rankBg = ViewBindings.findChildViewById(rootView, id);
      if (rankBg == null) {
        break missingId;
      }

      id = R.id.ranking_rewards_layout;
      LinearLayout rankingRewardsLayout = ViewBindings.findChildViewById(rootView, id);
      if (rankingRewardsLayout == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.reward_rule_view_1;
      RewardRuleView rewardRuleView1 = ViewBindings.findChildViewById(rootView, id);
      if (rewardRuleView1 == null) {
        break missingId;
      }

      id = R.id.reward_rule_view_2;
      RewardRuleView rewardRuleView2 = ViewBindings.findChildViewById(rootView, id);
      if (rewardRuleView2 == null) {
        break missingId;
      }

      id = R.id.reward_rule_view_3;
      RewardRuleView rewardRuleView3 = ViewBindings.findChildViewById(rootView, id);
      if (rewardRuleView3 == null) {
        break missingId;
      }

      id = R.id.title_date_bar;
      RelativeLayout titleDateBar = ViewBindings.findChildViewById(rootView, id);
      if (titleDateBar == null) {
        break missingId;
      }

      id = R.id.title_date_group;
      SwitchAnimationRadioGroup titleDateGroup = ViewBindings.findChildViewById(rootView, id);
      if (titleDateGroup == null) {
        break missingId;
      }

      id = R.id.titleLeft;
      ImageView titleLeft = ViewBindings.findChildViewById(rootView, id);
      if (titleLeft == null) {
        break missingId;
      }

      id = R.id.titleRight;
      ImageView titleRight = ViewBindings.findChildViewById(rootView, id);
      if (titleRight == null) {
        break missingId;
      }

      id = R.id.top_three_layout;
      LinearLayout topThreeLayout = ViewBindings.findChildViewById(rootView, id);
      if (topThreeLayout == null) {
        break missingId;
      }

      id = R.id.top_view;
      FrameLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_reward_notice;
      TextView tvRewardNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardNotice == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout; any other root type throws ClassCastException
      // here even after all lookups succeed.
      return new FragmentGiftRankingBinding((RelativeLayout) rootView, RankingUserView1,
          RankingUserView2, RankingUserView3, bgView, bottomMineRanking, btnDaily, btnMonthly,
          btnViewReward, btnWeekly, countDownTimeView, emptyText, line, rankBg, rankingRewardsLayout,
          recycler, rewardRuleView1, rewardRuleView2, rewardRuleView3, titleDateBar, titleDateGroup,
          titleLeft, titleRight, topThreeLayout, topView, tvRewardNotice);
    }
    // getResourceName gives the name in the form package:id/entry, so a missing btn_daily yields a
    // message ending in id/btn_daily.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
