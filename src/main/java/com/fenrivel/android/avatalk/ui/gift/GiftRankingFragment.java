/*
 * Shows one gift leaderboard, received (page 0) or sent (page 1), for a daily, weekly or monthly
 * period. Page and period come from saved state or arguments. The period buttons change the period
 * and call getBillboards, which posts to the billboard history endpoint. onRequestSuccess splits
 * the response into the countdown, the reward rules, the user's own rank and the board. The board
 * is copied into a per-period cache and shown as a top-three podium plus a list of the rest; if
 * the request fails, the cached board for the current period is shown again.
 */
package com.fenrivel.android.avatalk.ui.gift;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.app.WecoApp;
import com.fenrivel.android.avatalk.base.BaseFragment;
import com.fenrivel.android.avatalk.base.ConfigManager;
import com.fenrivel.android.avatalk.base.model.Result;
import com.fenrivel.android.avatalk.base.utils.JsonUtils;
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils;
import com.fenrivel.android.avatalk.base.utils.SPUtils;
import com.fenrivel.android.avatalk.base.utils.language.LanguageUtil;
import com.fenrivel.android.avatalk.base.widget.SwitchAnimationRadioGroup;
import com.fenrivel.android.avatalk.databinding.FragmentGiftRankingBinding;
import com.fenrivel.android.avatalk.listener.OnCountDownListener;
import com.fenrivel.android.avatalk.model.RankingModel;
import com.fenrivel.android.avatalk.model.RewardDescModel;
import com.fenrivel.android.avatalk.model.response.RankingResponse;
import com.fenrivel.android.avatalk.mvvm.mine.UserInfoNav;
import com.fenrivel.android.avatalk.ui.gift.adapter.GiftRankingAdapter;
import com.fenrivel.android.avatalk.ui.webview.WebViewActivity;
import com.fenrivel.android.avatalk.view.CountDownTimeView;
import com.fenrivel.android.avatalk.view.RankingItemView;
import com.fenrivel.android.avatalk.view.RankingUserView;
import com.fenrivel.android.avatalk.view.RewardRuleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GiftRankingFragment extends BaseFragment implements View.OnClickListener {


    /**
     * 0 requests type RECEVIED and uses the primary colour scheme; 1 requests GIVE and uses the
     * green scheme.
     */
    private int showPage = 0;
    private String period = "WEEKLY";
    /**
     * Per-period caches holding the last board loaded for each period. onRequestFailure shows them
     * again when a later history request fails.
     */
    private List<RankingModel> dayRankingList = new ArrayList<>();
    private List<RankingModel> weekRankingList = new ArrayList<>();
    private List<RankingModel> monthRankingList = new ArrayList<>();
    private RankingModel my_ranking = null;
    private List<RankingModel> board = new ArrayList<>();
    private long expireTime;
    private RewardDescModel rewardDesc;
    /**
     * Size of the list last passed to initRankingListView. Zero makes setEmptyLayout show the
     * empty text.
     */
    private int rankingNum = 0;
    private FragmentGiftRankingBinding binding;
    FrameLayout topView;
    RadioButton btnDaily;
    RadioButton btnWeekly;
    RadioButton btnMonthly;
    SwitchAnimationRadioGroup titleDateGroup;
    RelativeLayout titleDateBar;

    CountDownTimeView countDownTimeView;

    RankingUserView RankingUserView1;
    RankingUserView RankingUserView2;
    RankingUserView RankingUserView3;

    RecyclerView recycler;
    private GiftRankingAdapter giftRankingAdapter;
    TextView emptyText;
    View line;

    RankingItemView bottomMineRanking;


    TextView tvRewardNotice;
    RewardRuleView rewardRuleView1;
    RewardRuleView rewardRuleView2;
    RewardRuleView rewardRuleView3;

    FrameLayout bgView;
    FrameLayout rankBg;
    ImageView titleLeft;
    ImageView titleRight;

    /**
     * Puts no period in the arguments, so initIntentData leaves the fragment on WEEKLY.
     */
    public static GiftRankingFragment newInstance(int page) {
        GiftRankingFragment fragment = new GiftRankingFragment();
        Bundle args = new Bundle();
        args.putInt("showPage", page);
        fragment.setArguments(args);
        return fragment;
    }

    public static GiftRankingFragment newInstance(int page, String period) {
        GiftRankingFragment fragment = new GiftRankingFragment();
        Bundle args = new Bundle();
        args.putInt("showPage", page);
        args.putString("period", period);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // Saved state takes priority over arguments, so the period chosen before recreation is
        // kept. This runs before super.onViewCreated, so any work done in that call sees the
        // restored page and period.
        if (savedInstanceState != null) {
            initIntentData(savedInstanceState);
        } else if (getArguments() != null) {
            initIntentData(getArguments());
        }
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("showPage", showPage);
        outState.putString("period", period);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentGiftRankingBinding.inflate(inflater, container, false);
        initBindView();
        return binding.getRoot();
    }

    private void initIntentData(Bundle bundle) {
        // getInt yields 0 when the key is absent.
        showPage = bundle.getInt("showPage");
        String tempPeriod = bundle.getString("period");
        // Only a non-empty period that differs from the current one is applied and its button
        // toggled. On a fresh fragment WEEKLY already equals the field, so it toggles nothing. An
        // unrecognised value is stored, but no button changes. The buttons are bound in
        // onCreateView, which runs before onViewCreated calls this.
        if (!TextUtils.isEmpty(tempPeriod) && !tempPeriod.equals(period)) {
            period = tempPeriod;
            switch (tempPeriod) {
                case "DAILY":
                    btnDaily.toggle();
                    break;
                case "WEEKLY":
                    btnWeekly.toggle();
                    break;
                case "MONTHLY":
                    btnMonthly.toggle();
                    break;
            }
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_gift_ranking;
    }

    @Override
    public void initData() {
        super.initData();
        getBillboards();
    }

    @Override
    public void initView(View rootView) {
        initBackground();
        initAdapter();
        if (null != recycler) {
            recycler.setLayoutManager(new LinearLayoutManager(getContext()));
            recycler.setAdapter(giftRankingAdapter);
        }
        // Language type 4 mirrors both title images horizontally. Any other type resets them to
        // normal scale, which undoes an earlier flip.
        if (4 == LanguageUtil.getInstance().getLanguageType()) {
            titleLeft.setScaleX(-1);
            titleRight.setScaleX(-1);
        } else {
            titleRight.setScaleX(1);
            titleLeft.setScaleX(1);
        }
    }

    private void initBackground() {
        // A missing background view skips all styling. A showPage other than 0 or 1 also leaves
        // the defaults.
        if (null == bgView || null == topView || null == rankBg) return;
        switch (showPage) {
            case 0:
                setTopViewBackground(R.color.bg_color_primary);
                setRadioButtonTextColor(R.color.color_text_primary_white_selector);
                setRankBg("rank_bg_0");
                break;
            case 1:
                setTopViewBackground(R.color.bg_color_green);
                setRadioButtonTextColor(R.color.color_text_green_white_selector);
                setRankBg("rank_bg_1");
                break;
        }
    }

    private void setTopViewBackground(int colorId) {
        if (null != bgView)
            bgView.setBackgroundColor(ResourcesUtils.getColor(colorId));
        if (null != topView)
            topView.setBackgroundColor(ResourcesUtils.getColor(colorId));
        if (null != titleDateBar)
            titleDateBar.setBackgroundColor(ResourcesUtils.getColor(colorId));
    }

    private void setRadioButtonTextColor(int colorId) {
        if (null != btnDaily)
            btnDaily.setTextColor(ResourcesUtils.getColorStateList(colorId));
        if (null != btnWeekly)
            btnWeekly.setTextColor(ResourcesUtils.getColorStateList(colorId));
        if (null != btnMonthly)
            btnMonthly.setTextColor(ResourcesUtils.getColorStateList(colorId));
    }

    private void setRankBg(String resName) {
        if (null != rankBg) {
            // The background is looked up by name among mipmap resources, for example rank_bg_1 on
            // the sent page.
            rankBg.setBackgroundResource(ResourcesUtils.getResId(resName, "mipmap"));
        }
    }

    private void initAdapter() {
        giftRankingAdapter = new GiftRankingAdapter();
        giftRankingAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Opens the tapped row's user profile by uid. Rows hold ranks from the fourth on,
                // because initRankingListView sends the top three to the podium views.
                RankingModel info = (RankingModel) adapter.getItem(position);
                if (null != info) {
                    UserInfoNav.INSTANCE.navToUserInfoPage(getContext(), info.getUid(), null);
                }
            }
        });
    }

    /*
     * Give：赠送 Received：接收
     * period 榜单类型
     */
    private void getBillboards() {
        // type is RECEVIED for page 0 and GIVE otherwise. The reply reaches onRequestSuccess or
        // onRequestFailure, which match on the URL suffix.
        Map<String, Object> paraMap = new HashMap();
        paraMap.put("type", showPage == 0 ? "RECEVIED" : "GIVE");
        paraMap.put("period", period);
        sendRequest("v1/gift/billboardhistory", JsonUtils.getJsonParams(paraMap), ResourcesUtils.getStr(R.string.loading));
    }

    private void getBillboardConfig() {
        Map<String, Object> paraMap = new HashMap();
        // Sends only the board type, with no period. A successful reply with a non-empty body
        // leads to viewReward.
        paraMap.put("type", showPage == 0 ? "RECEVIED" : "GIVE");
        sendRequest("v1/gift/billboardconfig", JsonUtils.getJsonParams(paraMap), ResourcesUtils.getStr(R.string.loading));
    }

    @Override
    public void onRequestSuccess(String url, String json, Object... tag) {
        super.onRequestSuccess(url, json, tag);
        if (url.endsWith("v1/gift/billboardhistory")) {
            Result result = JsonUtils.fromResultJson(json, RankingResponse.class);
            // On a missing result the user's rank and the board are reset, but expireTime and
            // rewardDesc keep the values from the previous response. The countdown and reward
            // views below are then rebuilt from those older values.
            if (result != null && result.data != null) {
                my_ranking = ((RankingResponse) result.data).getMy_ranking();
                board = ((RankingResponse) result.data).getBoard();
                expireTime = ((RankingResponse) result.data).getExpire_time();
                rewardDesc = ((RankingResponse) result.data).getReward_desc();
            } else {
                my_ranking = null;
                board = new ArrayList<>();
            }
            initCountDownTimer(expireTime);
            initRankingReward(rewardDesc);
            initMyRankingView(my_ranking);
            // The board is copied into the cache for the current period and then drawn.
            updateRankingListData(board);
        } else if (url.endsWith("v1/gift/billboardconfig")) {
            if (!TextUtils.isEmpty(json)) {
                // The raw config JSON is saved under the key Data before the reward page opens. An
                // empty body opens nothing.
                SPUtils.getInstance().put("Data", json);
                viewReward();
            }
        }
    }

    @Override
    public void onRequestFailure(String url, String errorcode, String error, String errorObj, Object... tag) {
        super.onRequestFailure(url, errorcode, error, errorObj, tag);
        if (url.endsWith("v1/gift/billboardhistory")) {
            // Shows the cached board for the current period: the last successful load for it, or
            // an empty list with the empty text if none has loaded. An unrecognised period leaves
            // the view as it is.
            switch (period) {
                case "DAILY":
                    initRankingListView(dayRankingList);
                    break;
                case "WEEKLY":
                    initRankingListView(weekRankingList);
                    break;
                case "MONTHLY":
                    initRankingListView(monthRankingList);
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onViewClicked(v);
        int i = v.getId();
        if (i == R.id.btn_daily) {
            // Clicking the active period again returns early, so no duplicate request is sent.
            if ("DAILY".equals(period)) return;
            period = "DAILY";
            getBillboards();

        } else if (i == R.id.btn_weekly) {
            if ("WEEKLY".equals(period)) return;
            period = "WEEKLY";
            getBillboards();

        } else if (i == R.id.btn_monthly) {
            if ("MONTHLY".equals(period)) return;
            period = "MONTHLY";
            getBillboards();
        } else if (i == R.id.btn_view_reward) {
            getBillboardConfig();
        }
    }

    private void initCountDownTimer(long expireTime) {
        // A non-positive expiry or a missing view leaves the timer untouched. When the timer
        // finishes, the board is fetched again for the same page and period. The second argument
        // is true only for DAILY.
        if (null == countDownTimeView || expireTime <= 0) return;
        countDownTimeView.setOnCountDownListener(new OnCountDownListener() {
            @Override
            public void onFinish() {
                getBillboards();
            }
        });
        countDownTimeView.initCountDownTime(expireTime, "DAILY".equals(period));
    }

    private void initRankingReward(RewardDescModel rewardDesc) {
        if (null == rewardDesc) return;
        // The notice keeps its old text when the new one is empty.
        if (!TextUtils.isEmpty(rewardDesc.getNotice()) && null != tvRewardNotice) {
            tvRewardNotice.setText(rewardDesc.getNotice());
        }

        // Fills up to three rule views with rules 0 to 2. Rules past the third are not shown, and
        // when there are fewer rules the spare views are neither cleared nor refilled. Example:
        // two rules clear and fill views 1 and 2 and leave view 3 as it was.
        if (null != rewardDesc.getRules() && !rewardDesc.getRules().isEmpty()) {
            if (rewardDesc.getRules().size() > 0) {
                if (null != rewardRuleView1) {
                    rewardRuleView1.cleanRewardView();
                    rewardRuleView1.initRewardRuleInfo(rewardDesc.getRules().get(0));
                }
            }
            if (rewardDesc.getRules().size() > 1) {
                if (null != rewardRuleView2) {
                    rewardRuleView2.cleanRewardView();
                    rewardRuleView2.initRewardRuleInfo(rewardDesc.getRules().get(1));
                }
            }
            if (rewardDesc.getRules().size() > 2) {
                if (null != rewardRuleView3) {
                    rewardRuleView3.cleanRewardView();
                    rewardRuleView3.initRewardRuleInfo(rewardDesc.getRules().get(2));
                }
            }
        }
    }

    private void viewReward() {
        StringBuilder route = new StringBuilder(ConfigManager.newInstance().getBaseH5Url());
        StringBuilder tiles = new StringBuilder();

        // Page 0 appends the receive route and title, page 1 the send route and title. The title
        // then gets a space and the ranking rewards text. Any other page opens the bare base URL
        // with only the rewards part of the title.
        switch (showPage) {
            case 0:
                route.append("rules/#/gift_receive?type=receive");
                tiles.append(ResourcesUtils.getStr(R.string.received));
                break;
            case 1:
                route.append("rules/#/gift_send?type=send/present");
                tiles.append(ResourcesUtils.getStr(R.string.send));
                break;
        }
        tiles.append(" " + ResourcesUtils.getStr(R.string.ranking_rewards));

        WebViewActivity.startUrl(WecoApp.getContext(), tiles.toString() ,route.toString(),"排行榜");
    }

    private void initMyRankingView(RankingModel info) {
        if (null != bottomMineRanking) {
            // A null rank is passed through as is, so the view itself handles a user with no rank.
            bottomMineRanking.setRankingInfo(info);
        }
    }

    private void updateRankingListData(List<RankingModel> rankingModels) {
        // A null board changes nothing. Otherwise the cache for the current period is replaced in
        // place and displayed. An unrecognised period stores and shows nothing.
        if (null == rankingModels) return;
        switch (period) {
            case "DAILY":
                dayRankingList.clear();
                dayRankingList.addAll(rankingModels);
                initRankingListView(dayRankingList);
                break;
            case "WEEKLY":
                weekRankingList.clear();
                weekRankingList.addAll(rankingModels);
                initRankingListView(weekRankingList);
                break;
            case "MONTHLY":
                monthRankingList.clear();
                monthRankingList.addAll(rankingModels);
                initRankingListView(monthRankingList);
                break;
        }
    }

    private void initRankingListView(List<RankingModel> rankingModels) {
        if (null != rankingModels) {
            // setEmptyLayout reads rankingNum after the views are filled.
            rankingNum = rankingModels.size();
            // Entries 0 to 2 go to the podium views, and a missing entry passes null to clear that
            // spot. Example: a board of two fills views 1 and 2 and clears view 3.
            if (rankingNum > 0) {
                setRankingUserInfo(RankingUserView1, rankingModels.get(0));
            } else {
                setRankingUserInfo(RankingUserView1, null);
            }
            if (rankingNum > 1) {
                setRankingUserInfo(RankingUserView2, rankingModels.get(1));
            } else {
                setRankingUserInfo(RankingUserView2, null);
            }
            if (rankingNum > 2) {
                setRankingUserInfo(RankingUserView3, rankingModels.get(2));
            } else {
                setRankingUserInfo(RankingUserView3, null);
            }
            // The adapter gets only entries from index 3 on, so five entries give a two-row list
            // and three or fewer give an empty one. The divider is shown only when rows exist, and
            // setEmptyLayout hides it again only for an empty board.
            List<RankingModel> tempRankingList = new ArrayList<>();
            if (rankingModels.size() > 3) {
                for (int i = 3; i < rankingModels.size(); i++) {
                    tempRankingList.add(rankingModels.get(i));
                }
                setVisibility(line, View.VISIBLE);
            }
            if (null != giftRankingAdapter) {
                giftRankingAdapter.setList(tempRankingList);
                giftRankingAdapter.notifyDataSetChanged();
            }
            setEmptyLayout();
        }
    }

    private void setRankingUserInfo(RankingUserView rankingUserView, RankingModel userInfo) {
        if (null != rankingUserView) {
            rankingUserView.setRankingUserInfo(userInfo);
        }
    }

    /**
     * Relies on the rankingNum just set by initRankingListView.
     */
    private void setEmptyLayout() {
        if (null == emptyText) return;
        if (rankingNum <= 0) {
            setVisibility(line, View.GONE);
            setVisibility(emptyText, View.VISIBLE);
        } else {
            setVisibility(emptyText, View.GONE);
        }
    }

    /**
     * Copies binding views into fields and makes this fragment the click listener for the three
     * period buttons and the view-reward button. It is called from onCreateView, so the buttons
     * are set before initIntentData toggles them.
     */
    private void initBindView() {

        bgView = binding.bgView;
        rankBg = binding.rankBg;
        topView = binding.topView;
        btnDaily = binding.btnDaily;
        btnMonthly = binding.btnMonthly;
        btnWeekly = binding.btnWeekly;
        titleDateGroup = binding.titleDateGroup;
        titleDateBar = binding.titleDateBar;

        countDownTimeView = binding.countDownTimeView;
        RankingUserView1 = binding.RankingUserView1;
        RankingUserView2 = binding.RankingUserView2;
        RankingUserView3 = binding.RankingUserView3;
        recycler = binding.recycler;
        emptyText = binding.emptyText;
        line = binding.line;
        bottomMineRanking = binding.bottomMineRanking;

        tvRewardNotice = binding.tvRewardNotice;
        rewardRuleView1 = binding.rewardRuleView1;
        rewardRuleView2 = binding.rewardRuleView2;
        rewardRuleView3 = binding.rewardRuleView3;
        titleLeft = binding.titleLeft;
        titleRight = binding.titleRight;

        setOnclickListener(btnDaily, this);
        setOnclickListener(btnMonthly, this);
        setOnclickListener(btnWeekly, this);
        setOnclickListener(binding.btnViewReward, this);

    }

}
