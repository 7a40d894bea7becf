/*
 * Wraps fragment_rank_gift, whose RelativeLayout root holds date-filter radio buttons, three
 * top-ranked user views, a refreshable list and several empty-state and status containers. inflate
 * creates the tree and hands it to bind. bind looks up twenty-two children by id in a fixed order
 * and stops at the first missing one. The included bottom_mine_gift view is wrapped in its own
 * nested RankBottomMineUserBinding rather than stored as a raw view. The private constructor only
 * stores the results, so every field is non-null once an instance exists.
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
import com.fenrivel.android.avatalk.mvvm.rank.ui.view.RankGiftTopView;
import com.fenrivel.android.avatalk.view.RoundLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentRankGiftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding for the included bottom_mine_gift view, built during bind; its inner views are
   * reached through this object rather than through fields here.
   */
  @NonNull
  public final RankBottomMineUserBinding bottomMineGift;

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
   * Held as a plain View, so callers must cast before using anything type-specific; the three
   * giftHead fields differ only by id.
   */
  @NonNull
  public final View giftHead01;

  @NonNull
  public final View giftHead02;

  @NonNull
  public final View giftHead03;

  @NonNull
  public final RoundLinearLayout giftListView;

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

  /**
   * Custom views found under rank_userview_01 to rank_userview_03; each is required on its own, so
   * a layout holding only two of them fails bind.
   */
  @NonNull
  public final RankGiftTopView rankUserview01;

  @NonNull
  public final RankGiftTopView rankUserview02;

  @NonNull
  public final RankGiftTopView rankUserview03;

  @NonNull
  public final FrameLayout statusView;

  @NonNull
  public final RelativeLayout titleDateBar;

  @NonNull
  public final SwitchAnimationRadioGroup titleDateGroup;

  @NonNull
  public final ImageView topBgView;

  /**
   * Private; it receives the nested binding already built, not the raw included view.
   */
  private FragmentRankGiftBinding(@NonNull RelativeLayout rootView,
      @NonNull RankBottomMineUserBinding bottomMineGift, @NonNull RadioButton btnDaily,
      @NonNull RadioButton btnMonthly, @NonNull RadioButton btnWeekly,
      @NonNull FrameLayout emptyTabView, @NonNull FrameLayout emptyTitleView,
      @NonNull View giftHead01, @NonNull View giftHead02, @NonNull View giftHead03,
      @NonNull RoundLinearLayout giftListView, @NonNull LinearLayout layoutContent,
      @NonNull SmartRefreshLayout layoutRefresh, @NonNull RecyclerView list,
      @NonNull TextView listEmptyTips, @NonNull LinearLayout mineBottomLayout,
      @NonNull RankGiftTopView rankUserview01, @NonNull RankGiftTopView rankUserview02,
      @NonNull RankGiftTopView rankUserview03, @NonNull FrameLayout statusView,
      @NonNull RelativeLayout titleDateBar, @NonNull SwitchAnimationRadioGroup titleDateGroup,
      @NonNull ImageView topBgView) {
    this.rootView = rootView;
    this.bottomMineGift = bottomMineGift;
    this.btnDaily = btnDaily;
    this.btnMonthly = btnMonthly;
    this.btnWeekly = btnWeekly;
    this.emptyTabView = emptyTabView;
    this.emptyTitleView = emptyTitleView;
    this.giftHead01 = giftHead01;
    this.giftHead02 = giftHead02;
    this.giftHead03 = giftHead03;
    this.giftListView = giftListView;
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
  public static FragmentRankGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the root detached and with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the call returns this layout's root; with true the inflater would
    // return parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_rank_gift, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so a true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankGiftBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is reassigned before every lookup, so a break leaves the failing id in it. The lookups
    // run in the order listed, so if both btn_weekly and top_bg_view are missing, the report names
    // btn_weekly.
    missingId: {
      id = R.id.bottom_mine_gift;
      View bottomMineGift = ViewBindings.findChildViewById(rootView, id);
      if (bottomMineGift == null) {
        break missingId;
      }
      // Bound right after its own null check and before btn_daily is looked up, so this nested
      // bind runs even when a later required view is missing. Any exception it throws surfaces
      // ahead of the missing-id message.
      RankBottomMineUserBinding binding_bottomMineGift = RankBottomMineUserBinding.bind(bottomMineGift);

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
      // Looked up as a plain View, so any view type carrying this id passes the check.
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

      id = R.id.gift_list_view;
      // With a custom layout type, a view of another type under gift_list_view makes the
      // assignment throw ClassCastException rather than break to the missing-id path.
      RoundLinearLayout giftListView = ViewBindings.findChildViewById(rootView, id);
      if (giftListView == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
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
      RankGiftTopView rankUserview01 = ViewBindings.findChildViewById(rootView, id);
      if (rankUserview01 == null) {
        break missingId;
      }

      id = R.id.rank_userview_02;
      RankGiftTopView rankUserview02 = ViewBindings.findChildViewById(rootView, id);
      if (rankUserview02 == null) {
        break missingId;
      }

      id = R.id.rank_userview_03;
      RankGiftTopView rankUserview03 = ViewBindings.findChildViewById(rootView, id);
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
      // The custom radio group is required like every other view; the three date buttons are
      // checked separately above and are not taken from this group.
      SwitchAnimationRadioGroup titleDateGroup = ViewBindings.findChildViewById(rootView, id);
      if (titleDateGroup == null) {
        break missingId;
      }

      id = R.id.top_bg_view;
      ImageView topBgView = ViewBindings.findChildViewById(rootView, id);
      if (topBgView == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups pass; the cast requires the root to be a
      // RelativeLayout.
      return new FragmentRankGiftBinding((RelativeLayout) rootView, binding_bottomMineGift, btnDaily,
          btnMonthly, btnWeekly, emptyTabView, emptyTitleView, giftHead01, giftHead02, giftHead03,
          giftListView, layoutContent, layoutRefresh, list, listEmptyTips, mineBottomLayout,
          rankUserview01, rankUserview02, rankUserview03, statusView, titleDateBar, titleDateGroup,
          topBgView);
    }
    // Builds the NullPointerException message from the resource name of the first missing id; that
    // name lookup itself throws if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
