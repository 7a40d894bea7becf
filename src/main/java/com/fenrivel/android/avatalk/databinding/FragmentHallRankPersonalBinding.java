/*
 * Gives typed, ready-made access to every view with an ID in the personal hall ranking layout, so
 * a screen needs no lookups of its own. Either inflate overload inflates the layout and passes the
 * new root to bind. bind resolves thirteen children in a fixed order, hands the included bottom
 * row to its own binding, and builds the holder only when every lookup succeeds. The first absent
 * ID ends binding with a NullPointerException naming that resource, and the views after it are
 * never searched.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.mvvm.rank.ui.view.HallRankPersonalTopView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * All fields are final and assigned once, so an instance reflects the view tree at bind time;
 * views swapped into the layout afterwards are not seen through it.
 */
public final class FragmentHallRankPersonalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HallRankPersonalTopView RankingUserView1;

  @NonNull
  public final HallRankPersonalTopView RankingUserView2;

  @NonNull
  public final HallRankPersonalTopView RankingUserView3;

  /**
   * Held as a nested binding rather than a raw view: the included row's own children are resolved
   * by RankBottomMineUserHallBinding.bind while this class binds.
   */
  @NonNull
  public final RankBottomMineUserHallBinding bottomMineRanking;

  @NonNull
  public final RadioButton btnDaily;

  @NonNull
  public final RadioButton btnMonthly;

  @NonNull
  public final RadioButton btnWeekly;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final SmartRefreshLayout layoutRefresh;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RelativeLayout listLayout;

  @NonNull
  public final RelativeLayout titleDateBar;

  @NonNull
  public final LinearLayout topThreeLayout;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentHallRankPersonalBinding(@NonNull LinearLayout rootView,
      @NonNull HallRankPersonalTopView RankingUserView1,
      @NonNull HallRankPersonalTopView RankingUserView2,
      @NonNull HallRankPersonalTopView RankingUserView3,
      @NonNull RankBottomMineUserHallBinding bottomMineRanking, @NonNull RadioButton btnDaily,
      @NonNull RadioButton btnMonthly, @NonNull RadioButton btnWeekly,
      @NonNull TextView emptyText, @NonNull SmartRefreshLayout layoutRefresh,
      @NonNull RecyclerView list, @NonNull RelativeLayout listLayout,
      @NonNull RelativeLayout titleDateBar, @NonNull LinearLayout topThreeLayout) {
    this.rootView = rootView;
    this.RankingUserView1 = RankingUserView1;
    this.RankingUserView2 = RankingUserView2;
    this.RankingUserView3 = RankingUserView3;
    this.bottomMineRanking = bottomMineRanking;
    this.btnDaily = btnDaily;
    this.btnMonthly = btnMonthly;
    this.btnWeekly = btnWeekly;
    this.emptyText = emptyText;
    this.layoutRefresh = layoutRefresh;
    this.list = list;
    this.listLayout = listLayout;
    this.titleDateBar = titleDateBar;
    this.topThreeLayout = topThreeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

@NonNull
public static FragmentHallRankPersonalBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static FragmentHallRankPersonalBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Passing parent with false lets the inflater build layout params suited to parent while leaving
  // the attach to the explicit step below.
  View root = inflater.inflate(R.layout.fragment_hall_rank_personal, parent, false);
  // When attachToParent is true, parent must be non-null; otherwise addView is called on null and
  // throws.
  if (attachToParent) {
    parent.addView(root);
  }
  // Binding runs after the attach, so if a view is missing the inflated root stays added to parent
  // when the exception propagates.
  return bind(root);
}

@NonNull
public static FragmentHallRankPersonalBinding bind(@NonNull View rootView) {
  // A missing view breaks out with its ID kept for the error message.
  int id;
  missingId: {
    id = R.id.RankingUserView1;
    HallRankPersonalTopView RankingUserView1 = ViewBindings.findChildViewById(rootView, id);
    if (RankingUserView1 == null) {
      break missingId;
    }

    id = R.id.RankingUserView2;
    HallRankPersonalTopView RankingUserView2 = ViewBindings.findChildViewById(rootView, id);
    if (RankingUserView2 == null) {
      break missingId;
    }

    id = R.id.RankingUserView3;
    HallRankPersonalTopView RankingUserView3 = ViewBindings.findChildViewById(rootView, id);
    if (RankingUserView3 == null) {
      break missingId;
    }

    id = R.id.bottom_mine_ranking;
    View bottomMineRanking = ViewBindings.findChildViewById(rootView, id);
    if (bottomMineRanking == null) {
      break missingId;
    }
    // Reached only after the null check above, so the nested bind never gets null; a failure
    // inside it is thrown from that class rather than through this label.
    RankBottomMineUserHallBinding bindingBottomMineRanking = RankBottomMineUserHallBinding.bind(bottomMineRanking);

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

    id = R.id.btn_weekly;
    RadioButton btnWeekly = ViewBindings.findChildViewById(rootView, id);
    if (btnWeekly == null) {
      break missingId;
    }

    id = R.id.empty_text;
    TextView emptyText = ViewBindings.findChildViewById(rootView, id);
    if (emptyText == null) {
      break missingId;
    }

    id = R.id.layout_refresh;
    SmartRefreshLayout layoutRefresh = ViewBindings.findChildViewById(rootView, id);
    if (layoutRefresh == null) {
      break missingId;
    }

    id = R.id.list;
    RecyclerView list = ViewBindings.findChildViewById(rootView, id);
    if (list == null) {
      break missingId;
    }

    id = R.id.list_layout;
    RelativeLayout listLayout = ViewBindings.findChildViewById(rootView, id);
    if (listLayout == null) {
      break missingId;
    }

    id = R.id.title_date_bar;
    RelativeLayout titleDateBar = ViewBindings.findChildViewById(rootView, id);
    if (titleDateBar == null) {
      break missingId;
    }

    id = R.id.top_three_layout;
    LinearLayout topThreeLayout = ViewBindings.findChildViewById(rootView, id);
    if (topThreeLayout == null) {
      break missingId;
    }

    // The cast requires the layout root to be a LinearLayout; any other root type throws
    // ClassCastException here, after every lookup has passed.
    return new FragmentHallRankPersonalBinding((LinearLayout) rootView, RankingUserView1,
        RankingUserView2, RankingUserView3, bindingBottomMineRanking, btnDaily, btnMonthly,
        btnWeekly, emptyText, layoutRefresh, list, listLayout, titleDateBar, topThreeLayout);
  }
  // Reached only through a break, so id holds the ID that failed; getResourceName returns the
  // qualified form package:type/entry for the message.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
