/*
 * Gives typed access to every view with an ID in the room hall ranking layout. It follows the same
 * shape as the personal ranking binding, but the podium uses HallRankRoomTopView and the bottom
 * row is bound through RankBottomMineRoomBinding. inflate builds the tree and delegates to bind,
 * which checks thirteen children in order and either returns a fully populated holder or throws a
 * NullPointerException naming the first missing ID.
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
import com.fenrivel.android.avatalk.mvvm.rank.ui.view.HallRankRoomTopView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Immutable after construction: each public field is final and non-null, because bind refuses to
 * build an instance with any view absent.
 */
public final class FragmentHallRankRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HallRankRoomTopView RankingUserView1;

  @NonNull
  public final HallRankRoomTopView RankingUserView2;

  @NonNull
  public final HallRankRoomTopView RankingUserView3;

  /**
   * The bottom row's children are reached through this nested binding, which bind creates once the
   * row's own view is found.
   */
  @NonNull
  public final RankBottomMineRoomBinding bottomMineRanking;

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
   * Callers cannot construct this directly; bind is the only path, and it guarantees that no
   * argument is null.
   */
  private FragmentHallRankRoomBinding(@NonNull LinearLayout rootView,
      @NonNull HallRankRoomTopView RankingUserView1,
      @NonNull HallRankRoomTopView RankingUserView2,
      @NonNull HallRankRoomTopView RankingUserView3,
      @NonNull RankBottomMineRoomBinding bottomMineRanking, @NonNull RadioButton btnDaily,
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
public static FragmentHallRankRoomBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static FragmentHallRankRoomBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The inflater is told about parent so layout params match it, but attaching is done separately
  // so that bind always receives the new root itself.
  View root = inflater.inflate(R.layout.fragment_hall_rank_room, parent, false);
  // A null parent with attachToParent true fails at addView; callers must supply a parent whenever
  // they ask for an attach.
  if (attachToParent) {
    parent.addView(root);
  }
  // If a view is missing, bind throws after the root has already been attached to parent.
  return bind(root);
}

@NonNull
public static FragmentHallRankRoomBinding bind(@NonNull View rootView) {
  // A missing view breaks out with its ID kept for the error message.
  int id;
  missingId: {
    id = R.id.RankingUserView1;
    HallRankRoomTopView RankingUserView1 = ViewBindings.findChildViewById(rootView, id);
    if (RankingUserView1 == null) {
      break missingId;
    }

    id = R.id.RankingUserView2;
    HallRankRoomTopView RankingUserView2 = ViewBindings.findChildViewById(rootView, id);
    if (RankingUserView2 == null) {
      break missingId;
    }

    id = R.id.RankingUserView3;
    HallRankRoomTopView RankingUserView3 = ViewBindings.findChildViewById(rootView, id);
    if (RankingUserView3 == null) {
      break missingId;
    }

    id = R.id.bottom_mine_ranking;
    View bottomMineRanking = ViewBindings.findChildViewById(rootView, id);
    if (bottomMineRanking == null) {
      break missingId;
    }
    // The nested row binding is created only after its container passed the null check; errors
    // from inside that bind surface from RankBottomMineRoomBinding itself.
    RankBottomMineRoomBinding bindingBottomMineRanking = RankBottomMineRoomBinding.bind(bottomMineRanking);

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

    // The cast to LinearLayout runs only after all lookups succeed, so a root of another type
    // fails here with ClassCastException, not with a missing-view error.
    return new FragmentHallRankRoomBinding((LinearLayout) rootView, RankingUserView1,
        RankingUserView2, RankingUserView3, bindingBottomMineRanking, btnDaily, btnMonthly,
        btnWeekly, emptyText, layoutRefresh, list, listLayout, titleDateBar, topThreeLayout);
  }
  // id still holds the failing ID at this point; getResourceName gives its package:type/entry name
  // for the message.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
