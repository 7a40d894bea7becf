/*
 * Holds typed references to the views of the room ranking layout: the daily, weekly and monthly
 * buttons, three top-rank views, a refreshable list, empty-state views, and a bottom area for the
 * current user's room. Both inflate overloads read the layout and pass its root to bind. bind
 * looks up every required child by ID and gives up at the first one that is missing. The bottom
 * room area is a sub-layout with its own binding. bind builds that binding from the found view, so
 * callers reach its children through a typed object rather than the raw view. All fields are final
 * and are filled once by the private constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.SwitchAnimationRadioGroup;
import com.fenrivel.android.avatalk.mvvm.rank.ui.view.RankRoomTopView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Built only through bind, so every public field refers to a view that the lookups actually found.
 */
public final class FragmentRankRoomBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the given view to RelativeLayout, so a root of any other type
   * causes a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomMineLine;

  /**
   * Binding for the bottom room sub-layout, built from the view under bottom_mine_room rather than
   * holding that view itself.
   */
  @NonNull
  public final RankBottomMineRoomBinding bottomMineRoom;

  @NonNull
  public final RadioButton btnDaily;

  @NonNull
  public final RadioButton btnMonthly;

  @NonNull
  public final RadioButton btnWeekly;

  @NonNull
  public final FrameLayout emptyTabView;

  @NonNull
  public final FrameLayout emptyTitleView;

  /**
   * Declared as plain View, so any widget type under gift_head_01 is accepted; the same holds for
   * giftHead02 and giftHead03.
   */
  @NonNull
  public final View giftHead01;

  @NonNull
  public final View giftHead02;

  @NonNull
  public final View giftHead03;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final SmartRefreshLayout layoutRefresh;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView listEmptyTips;

  @NonNull
  public final LinearLayout mineBottomLayout;

  @NonNull
  public final RankRoomTopView rankUserview01;

  @NonNull
  public final RankRoomTopView rankUserview02;

  @NonNull
  public final RankRoomTopView rankUserview03;

  @NonNull
  public final FrameLayout statusView;

  @NonNull
  public final RelativeLayout titleDateBar;

  @NonNull
  public final SwitchAnimationRadioGroup titleDateGroup;

  @NonNull
  public final ImageView topBgView;

  /**
   * Only stores what bind has already checked; it does no validation of its own.
   */
  private FragmentRankRoomBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomMineLine, @NonNull RankBottomMineRoomBinding bottomMineRoom,
      @NonNull RadioButton btnDaily, @NonNull RadioButton btnMonthly,
      @NonNull RadioButton btnWeekly, @NonNull FrameLayout emptyTabView,
      @NonNull FrameLayout emptyTitleView, @NonNull View giftHead01, @NonNull View giftHead02,
      @NonNull View giftHead03, @NonNull LinearLayout layoutContent,
      @NonNull SmartRefreshLayout layoutRefresh, @NonNull RecyclerView list,
      @NonNull TextView listEmptyTips, @NonNull LinearLayout mineBottomLayout,
      @NonNull RankRoomTopView rankUserview01, @NonNull RankRoomTopView rankUserview02,
      @NonNull RankRoomTopView rankUserview03, @NonNull FrameLayout statusView,
      @NonNull RelativeLayout titleDateBar, @NonNull SwitchAnimationRadioGroup titleDateGroup,
      @NonNull ImageView topBgView) {
    this.rootView = rootView;
    this.bottomMineLine = bottomMineLine;
    this.bottomMineRoom = bottomMineRoom;
    this.btnDaily = btnDaily;
    this.btnMonthly = btnMonthly;
    this.btnWeekly = btnWeekly;
    this.emptyTabView = emptyTabView;
    this.emptyTitleView = emptyTitleView;
    this.giftHead01 = giftHead01;
    this.giftHead02 = giftHead02;
    this.giftHead03 = giftHead03;
    this.layoutContent = layoutContent;
    this.layoutRefresh = layoutRefresh;
    this.list = list;
    this.listEmptyTips = listEmptyTips;
    this.mineBottomLayout = mineBottomLayout;
    this.rankUserview01 = rankUserview01;
    this.rankUserview02 = rankUserview02;
    this.rankUserview03 = rankUserview03;
    this.statusView = statusView;
    this.titleDateBar = titleDateBar;
    this.titleDateGroup = titleDateGroup;
    this.topBgView = topBgView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attaching is always refused here and
    // done just below when it is asked for.
    View root = inflater.inflate(R.layout.fragment_rank_room, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since this call is made on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankRoomBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported by its ID.
    int id;
    // Any failed lookup breaks out of this block past the return, leaving id set to the ID that
    // could not be found.
    missingId: {
      // Checks run in declaration order and stop at the first gap. For example, if both btn_weekly
      // and top_bg_view were missing, only btn_weekly would be named in the exception.
      id = R.id.bottom_mine_line;
      LinearLayout bottomMineLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomMineLine == null) {
        break missingId;
      }

      id = R.id.bottom_mine_room;
      // Fetched as a plain View because it is only the root handed to the nested binding, not a
      // widget used directly.
      View bottomMineRoom = ViewBindings.findChildViewById(rootView, id);
      if (bottomMineRoom == null) {
        break missingId;
      }
      // The nested binding is built here, before the remaining lookups. It is still created even
      // if a later ID turns out to be missing and the whole call then throws.
      RankBottomMineRoomBinding bottomMineRoomBinding = RankBottomMineRoomBinding.bind(bottomMineRoom);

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

      id = R.id.empty_tab_view;
      FrameLayout emptyTabView = ViewBindings.findChildViewById(rootView, id);
      if (emptyTabView == null) {
        break missingId;
      }

      id = R.id.empty_title_view;
      FrameLayout emptyTitleView = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitleView == null) {
        break missingId;
      }

      id = R.id.gift_head_01;
      // Typed as View, so the lookup succeeds for whatever widget carries this ID.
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

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_refresh;
      // Refresh container from the SmartRefreshLayout library; it is looked up like any other
      // child.
      SmartRefreshLayout layoutRefresh = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefresh == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.list_empty_tips;
      TextView listEmptyTips = ViewBindings.findChildViewById(rootView, id);
      if (listEmptyTips == null) {
        break missingId;
      }

      id = R.id.mine_bottom_layout;
      LinearLayout mineBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (mineBottomLayout == null) {
        break missingId;
      }

      id = R.id.rank_userview_01;
      // The three top-rank views are checked one by one, so a missing second view is reported even
      // if the first one is present.
      RankRoomTopView rankUserview01 = ViewBindings.findChildViewById(rootView, id);
      if (rankUserview01 == null) {
        break missingId;
      }

      id = R.id.rank_userview_02;
      RankRoomTopView rankUserview02 = ViewBindings.findChildViewById(rootView, id);
      if (rankUserview02 == null) {
        break missingId;
      }

      id = R.id.rank_userview_03;
      RankRoomTopView rankUserview03 = ViewBindings.findChildViewById(rootView, id);
      if (rankUserview03 == null) {
        break missingId;
      }

      id = R.id.status_view;
      FrameLayout statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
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

      id = R.id.top_bg_view;
      ImageView topBgView = ViewBindings.findChildViewById(rootView, id);
      if (topBgView == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups succeed. The nested binding is passed in place
      // of the raw view, giving bottomMineRoom typed access to that sub-layout.
      return new FragmentRankRoomBinding((RelativeLayout) rootView, bottomMineLine,
          bottomMineRoomBinding, btnDaily, btnMonthly, btnWeekly, emptyTabView, emptyTitleView,
          giftHead01, giftHead02, giftHead03, layoutContent, layoutRefresh, list, listEmptyTips,
          mineBottomLayout, rankUserview01, rankUserview02, rankUserview03, statusView,
          titleDateBar, titleDateGroup, topBgView);
    }
    // Converts the failing numeric ID into its resource name, so the exception message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
